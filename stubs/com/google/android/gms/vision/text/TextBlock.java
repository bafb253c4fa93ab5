// Stand-in for the vision library's text block (not served): one recognised line of text.
package com.google.android.gms.vision.text;

public class TextBlock {
    public final String value;

    public TextBlock(String text) {
        value = text;
    }

    public String getValue() {
        return value;
    }
}
