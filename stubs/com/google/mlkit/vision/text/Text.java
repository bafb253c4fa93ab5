// Stand-in for the text recognition library's result (not served): the recognised text.
package com.google.mlkit.vision.text;

public class Text {
    public final String text;

    public Text(String text) {
        this.text = text;
    }
}
