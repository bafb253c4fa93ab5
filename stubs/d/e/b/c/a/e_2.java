// Stand-in for the ads library's ad request and its builder (not served).
package d.e.b.c.a;

public class e_2 {
    public e_2(a builder) {
    }

    public static class a {
    }
}
