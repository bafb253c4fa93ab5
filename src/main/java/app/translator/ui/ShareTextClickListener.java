/*
 * Holds an adapter and one bound entry; a tap forwards both to the static
 * TranslationAdapter.shareText, which starts a plain-text send intent with the entry's first
 * string.
 */
package app.translator.ui;

import android.view.View;

import app.model.StringTriple;

public class ShareTextClickListener implements View.OnClickListener {
    public final TranslationAdapter adapter;
    public final StringTriple item;

    public ShareTextClickListener(TranslationAdapter adapter, StringTriple item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.shareText(adapter,item);
    }
}
