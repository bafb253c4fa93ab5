/*
 * Hands one favorite's shown text to other apps through a plain-text ACTION_SEND intent when its
 * share icon is tapped.
 */
package app.translator.ui;

import android.content.Intent;
import android.view.View;

import app.model.StringTriple;

public class FavoriteShareClickListener implements View.OnClickListener {

    public final FavoriteAdapter adapter;
    public final StringTriple item;

    public FavoriteShareClickListener(FavoriteAdapter adapter, StringTriple item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, item.first);
        // The intent is sent as it is, with no chooser wrapped around it, so the system's own
        // resolver handles picking a receiving app.
        adapter.context.startActivity(sendIntent);
    }
}
