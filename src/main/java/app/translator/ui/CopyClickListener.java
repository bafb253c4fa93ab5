/*
 * Click listener that keeps the adapter and the entry it was bound with, and on a tap copies that
 * entry's text through TranslationAdapter.copyText.
 */
package app.translator.ui;

import android.view.View;

import app.model.StringTriple;

public class CopyClickListener implements View.OnClickListener {
    public final TranslationAdapter adapter;
    public final StringTriple item;

    public CopyClickListener(TranslationAdapter adapter, StringTriple item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.copyText(adapter, item);
    }
}
