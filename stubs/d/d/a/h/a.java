// Stand-in for the colour picker's OK listener (not served): the picked colour and all slot colours.
package d.d.a.h;

import android.content.DialogInterface;

public interface a {
    void a(DialogInterface dialog, int color, Integer[] allColors);
}
