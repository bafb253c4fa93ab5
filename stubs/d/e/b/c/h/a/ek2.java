// Stand-in for the ads library's client registry (not served): j the shared instance, b its client.
package d.e.b.c.h.a;

public class ek2 {
    public static final ek2 j = new ek2();

    public final vj2 b = new vj2();
}
