// Stand-in for the colour picker's colour-changed listener (not served).
package d.d.a;

public interface e_2 {
    void a(int color);
}
