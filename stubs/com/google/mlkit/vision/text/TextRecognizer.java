// Stand-in for the text recognition library's recognizer type (not served).
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.common.InputImage;

public interface TextRecognizer {
    d.e.b.c.l.f_2<Text> process(InputImage image);
}
