// Stand-in for the tasks library's failure listener.
package d.e.b.c.l;

public interface c_2 {
    void a(Exception e);
}
