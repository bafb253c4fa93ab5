/*
 * Adds a text to ChatFragment's message list as a StringTriple with the sender's position and
 * toLang, refreshes the adapter and hides tapToChatView; an empty text only shows an error toast.
 */
package app.chat.ui;

import android.view.View;
import android.widget.Toast;

import app.model.StringTriple;

public class TextAddTask implements Runnable {
    public final ChatFragment.Sender owner;
    public final String text;

    public TextAddTask(ChatFragment.Sender owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        if (text.equalsIgnoreCase("")) {
            Toast.makeText(owner.fragment.getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
        } else {
            StringTriple msg = new StringTriple(text, owner.position, owner.toLang);
            owner.fragment.messages.add(msg);
            // notify the list adapter of the new message
            owner.fragment.chatAdapter.notifyDataSetChanged();
            // This runs for every added message, so the view is hidden from the first message on.
            owner.fragment.tapToChatView.setVisibility(View.GONE);
        }
    }

}
