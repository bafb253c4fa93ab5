// Stand-in for the vision library's text recognizer handle (not served): reads a frame's text with Tesseract (Tess4J).
package d.e.b.c.h.n;

import android.content.Context;

import com.google.mlkit.vision.text.internal.TextRecognizerImpl;

import java.awt.image.BufferedImage;
import java.io.File;

import net.sourceforge.tess4j.TesseractException;

public class n {
    public final Context a;
    public final m b;

    public n(Context context, m options) {
        a = context;
        b = options;
    }

    /** Operational when Tesseract's English data is installed. */
    public boolean a() {
        return new File(TextRecognizerImpl.tessdata(), "eng.traineddata").isFile();
    }

    public String a(BufferedImage frame) throws TesseractException {
        return TextRecognizerImpl.recognize(frame);
    }
}
