// Stand-in for the text recognition library's result (not served): b is the recognised text.
package d.e.h.b.b;

public class a {
    public final String b;

    public a(String text) {
        b = text;
    }
}
