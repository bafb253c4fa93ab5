// Stand-in for the vision library's text recognizer (not served): each non-empty line Tesseract reads in a frame becomes a text block.
package d.e.b.c.m.f;

import android.util.SparseArray;

import java.awt.image.BufferedImage;

public class e_2 extends d.e.b.c.m.b_2<d_2> {
    public final d.e.b.c.h.n.n c;

    public e_2(d.e.b.c.h.n.n recognizer, d.e.b.c.m.b_2.a<d_2> processor) {
        c = recognizer;
        b = processor;
    }

    @Override
    public boolean b() {
        return c.a();
    }

    @Override
    public SparseArray<d_2> d(BufferedImage frame) throws Exception {
        SparseArray<d_2> blocks = new SparseArray<>();
        for (String line : c.a(frame).split("\n")) {
            if (!line.trim().isEmpty()) {
                blocks.append(blocks.size(), new d_2(line.trim()));
            }
        }
        return blocks;
    }
}
