// Stand-in for the ads library's argument checks (not served).
package d.e.b.c.d.p;

public class o {
    public static <T> T h(T reference, Object message) {
        if (reference == null)
            throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
