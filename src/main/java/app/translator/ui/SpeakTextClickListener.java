/*
 * Holds an adapter and one bound entry; a tap forwards both to the static
 * TranslationAdapter.speakText, which picks a locale from the entry's third string and speaks the
 * first.
 */
package app.translator.ui;

import android.view.View;

import app.model.StringTriple;

public class SpeakTextClickListener implements View.OnClickListener {
    public final TranslationAdapter adapter;
    public final StringTriple item;

    public SpeakTextClickListener(TranslationAdapter adapter, StringTriple item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.speakText(adapter,item);
    }
}
