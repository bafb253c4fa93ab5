/*
 * Click listener holding an adapter and one bound entry; a tap passes both to the static
 * TranslationAdapter.copyText, which puts the entry's first string on the clipboard.
 */
package app.translator.ui;

import android.view.View;

import app.model.StringTriple;

public class CopyTextClickListener implements View.OnClickListener {
    public final TranslationAdapter adapter;
    public final StringTriple item;

    public CopyTextClickListener(TranslationAdapter adapter, StringTriple item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.copyText(adapter, item);
    }
}
