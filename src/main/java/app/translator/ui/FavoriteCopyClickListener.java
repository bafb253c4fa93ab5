/*
 * Puts one favorite's shown text on the system clipboard when its copy icon is tapped, then
 * confirms with a short toast.
 */
package app.translator.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.model.StringTriple;

import java.util.Objects;

public class FavoriteCopyClickListener implements View.OnClickListener {

    public final FavoriteAdapter adapter;
    public final StringTriple item;

    public FavoriteCopyClickListener(FavoriteAdapter adapter, StringTriple item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        // Throws NullPointerException before touching the clipboard if the adapter holds no
        // context.
        ClipboardManager clipboard = (ClipboardManager) Objects.requireNonNull(adapter.context).getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText("translated", item.first);

        // Replaces whatever clip the user had before.
        clipboard.setPrimaryClip(clip);

        Toast.makeText(adapter.context, "Copied to clipboard!", Toast.LENGTH_SHORT).show();
    }
}
