/*
 * Runs as an AsyncTask off the main thread: it builds a d_2 instance, fills its o field through
 * n_2.a when o is still null, and hands o to the owner's pref.
 */
package app.chat.ui;

import android.os.AsyncTask;

public class LoadModelTask extends AsyncTask<Void, Void, Void> {
    public final TranslatorFragment owner;

    public LoadModelTask(TranslatorFragment owner) {
        this.owner = owner;
    }

    @Override
    public Void doInBackground(Void... param) {
        d.e.e.l.d_2.b_2 builder = new d.e.e.l.d_2.b_2(null);
        d.e.e.h instance = new d.e.e.l.d_2(builder, null);
        boolean modelMissing = false;
        if (instance.o == null) {
            modelMissing = true;
        }
        if (modelMissing) {
            instance.o = instance.n_2.a(instance);
        }
        // The cast throws ClassCastException if o holds any other type.
        owner.pref = (d.e.e.l.a) instance.o;
        return null;
    }
}
