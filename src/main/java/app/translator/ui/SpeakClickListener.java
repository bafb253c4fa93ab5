/*
 * Click listener that captures the adapter and its bound entry, and on a tap calls
 * TranslationAdapter.speakText to read the entry aloud in its labelled language.
 */
package app.translator.ui;

import android.view.View;

import app.model.StringTriple;

public class SpeakClickListener implements View.OnClickListener {
    public final TranslationAdapter adapter;
    public final StringTriple item;

    public SpeakClickListener(TranslationAdapter adapter, StringTriple item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.speakText(adapter,item);
    }
}
