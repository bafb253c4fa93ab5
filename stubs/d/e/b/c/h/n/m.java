// Stand-in for the vision library's recognizer options (not served): the defaults, English text.
package d.e.b.c.h.n;

public class m {
    public m() {
    }
}
