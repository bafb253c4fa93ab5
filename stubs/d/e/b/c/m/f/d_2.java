// Stand-in for the vision library's text block (not served): one recognised line of text.
package d.e.b.c.m.f;

public class d_2 {
    public final String b;

    public d_2(String text) {
        b = text;
    }

    public String a() {
        return b;
    }
}
