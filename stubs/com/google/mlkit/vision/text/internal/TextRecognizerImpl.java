// Stand-in for the text recognition library's recognizer (not served): recognises with Tesseract (Tess4J).
package com.google.mlkit.vision.text.internal;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognizer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;

public class TextRecognizerImpl implements TextRecognizer {

    /** Recognises the image's text on a worker thread; the task fails when there is no picture or Tesseract fails. */
    @Override
    public d.e.b.c.l.f_2<Text> process(final InputImage image) {
        final d.e.b.c.l.t<Text> task = new d.e.b.c.l.t<>();
        d.e.b.c.l.u.b.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (image.picture == null) {
                        throw new IOException("Not a picture");
                    }
                    task.setResult(new Text(recognize(image.picture)));
                } catch (Exception e) {
                    task.setException(e);
                }
            }
        });
        return task;
    }

    /** The English text Tesseract reads in the picture, trimmed. */
    public static String recognize(BufferedImage picture) throws TesseractException {
        if (!new File(tessdata(), "eng.traineddata").isFile()) {
            throw new TesseractException("No English data in " + tessdata());
        }
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(tessdata());
        tesseract.setLanguage("eng");
        return tesseract.doOCR(picture).trim();
    }

    /**
     * The tessdata folder: system property "tessdata.dir", else TESSDATA_PREFIX, else the first
     * /usr/share/tesseract-ocr/<version>/tessdata holding eng.traineddata.
     */
    public static String tessdata() {
        String dir = System.getProperty("tessdata.dir");
        if (dir == null) {
            dir = System.getenv("TESSDATA_PREFIX");
        }
        if (dir != null) {
            return dir;
        }
        File[] versions = new File("/usr/share/tesseract-ocr").listFiles();
        if (versions != null) {
            for (File version : versions) {
                File data = new File(version, "tessdata");
                if (new File(data, "eng.traineddata").isFile()) {
                    return data.getPath();
                }
            }
        }
        return "/usr/share/tesseract-ocr/5/tessdata";
    }
}
