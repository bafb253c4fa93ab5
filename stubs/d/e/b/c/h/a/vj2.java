// Stand-in for the ads library's client entry point (not served).
package d.e.b.c.h.a;

public class vj2 {
}
