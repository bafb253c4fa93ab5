// Stand-in for the text recognition library's entry point (not served): I() gives the recognizer client.
package d.e.b.d;

import com.google.mlkit.vision.text.internal.TextRecognizerImpl;

public class a {
    public static d.e.h.b.b.b_2 I() {
        return new TextRecognizerImpl();
    }
}
