// Stand-in for the text recognition library's entry point (not served): gives the recognizer client.
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.internal.TextRecognizerImpl;

public class TextRecognition {
    public static TextRecognizer getClient() {
        return new TextRecognizerImpl();
    }
}
