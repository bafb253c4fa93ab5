// Stand-in for an outside settings component (not served): the settings made for a holder.
package d.e.e.l;

public class a {
    public final d.e.e.h a;

    public a(d.e.e.h owner) {
        a = owner;
    }
}
