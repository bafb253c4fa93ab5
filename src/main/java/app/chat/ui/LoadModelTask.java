package app.chat.ui;

import android.os.AsyncTask;

import java.util.logging.Logger;

public class LoadModelTask extends AsyncTask<Void, Void, Void> {
    public final TranslatorFragment owner;

    public LoadModelTask(TranslatorFragment owner) {
        this.owner = owner;
    }

    @Override
    public Void doInBackground(Void... param) {
        TranslatorFragment me = this.owner;
        Logger logger = d.e.e.l.d_2.t;
        d.e.e.l.d_2.b_2 builder = new d.e.e.l.d_2.b_2(null);
        d.e.e.h instance = new d.e.e.l.d_2(builder, null);
        boolean localModelPresent = false;
        if (instance.o == null) {
            localModelPresent = true;
        }
        if (localModelPresent) {
            instance.o = instance.n_2.a(instance);
        }
        me.pref = (d.e.e.l.a) instance.o;
        return null;
    }
}
