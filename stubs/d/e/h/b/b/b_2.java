// Stand-in for the text recognition library's recognizer type (not served).
package d.e.h.b.b;

public interface b_2 {
    d.e.b.c.l.f_2<a> m(d.e.h.b.a.a image);
}
