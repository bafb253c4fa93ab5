// Stand-in for the ads library's mediation adapter creator (not served).
package d.e.b.c.h.a;

public class na {
}
