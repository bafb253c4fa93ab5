/*
 * Caches the views of one chat row, which has a left and a right message bubble, each with its own
 * message text, language label and speak, copy and share icons. Every lookup runs once in the
 * constructor, so binding code can reach each view through a public field instead of searching the
 * row again.
 */
package app.translator.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovel.apps.translator.R;

public class ChatViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout leftMessageLayout, rightMessageLayout;

    public TextView messageTextLeft, messageTextRight, languageTextLeft, languageTextRight;

    public ImageView copyLeftButton, copyRightButton, speakLeftButton, speakRightButton, shareLeftButton, shareRightButton;

    /**
     * Each field is null when the inflated row lacks the matching id, so the row layout must
     * define every id looked up here.
     */
    public ChatViewHolder(@NonNull View itemView) {
        super(itemView);

        leftMessageLayout = itemView.findViewById(R.id.leftMessage);
        rightMessageLayout = itemView.findViewById(R.id.rightMessage);

        messageTextLeft = itemView.findViewById(R.id.messageTextLeft);
        messageTextRight = itemView.findViewById(R.id.messageTextRight);

        languageTextLeft = itemView.findViewById(R.id.languageMessageLeft);
        languageTextRight = itemView.findViewById(R.id.languageMessageright);

        speakLeftButton = itemView.findViewById(R.id.speakMessageLeft);
        speakRightButton = itemView.findViewById(R.id.speakMessageright);

        copyLeftButton = itemView.findViewById(R.id.copyMessageLeft);
        copyRightButton = itemView.findViewById(R.id.copyMessageright);

        shareLeftButton = itemView.findViewById(R.id.shareMessageLeft);
        shareRightButton = itemView.findViewById(R.id.shareMessageright);
    }
}
