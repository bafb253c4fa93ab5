/*
 * Click listener that captures the adapter and the entry bound to a row, and on a tap hands both
 * to TranslationAdapter.shareText to send the text out.
 */
package app.translator.ui;

import android.view.View;

import app.model.StringTriple;

public class ShareClickListener implements View.OnClickListener {
    public final TranslationAdapter adapter;
    public final StringTriple item;

    public ShareClickListener(TranslationAdapter adapter, StringTriple item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.shareText(adapter,item);
    }
}
