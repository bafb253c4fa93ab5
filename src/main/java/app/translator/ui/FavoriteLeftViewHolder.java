/*
 * Looks up the text and icon views of one favorite row once, when the holder is created, so
 * FavoriteAdapter.onBindViewHolder can fill them and attach listeners through the public fields.
 */
package app.translator.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovel.apps.translator.R;

public class FavoriteLeftViewHolder extends RecyclerView.ViewHolder {

    public TextView messageText, languageText;
    public ImageView copyButton, speakButton, shareButton;

    /**
     * Expects the fav_item row layout that FavoriteAdapter inflates; any id missing there leaves
     * its field null.
     */
    public FavoriteLeftViewHolder(@NonNull View itemView) {
        super(itemView);

        RelativeLayout leftMessageLayout = itemView.findViewById(R.id.leftMessageFav);

        messageText = itemView.findViewById(R.id.messageTextLeftFav);
        languageText = itemView.findViewById(R.id.languageMessageLeftFav);

        speakButton = itemView.findViewById(R.id.speakMessageLeftFav);
        copyButton = itemView.findViewById(R.id.copyMessageLeftFav);
        shareButton = itemView.findViewById(R.id.shareMessageLeftFav);
    }
}
