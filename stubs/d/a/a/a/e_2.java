// Stand-in for the billing library's setup listener.
package d.a.a.a;

public interface e_2 {
    void a(g_2 billingResult);

    void b();
}
