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
            ChatFragment.Sender me = owner;
            StringTriple msg = new StringTriple(text, me.position, me.toLang);
            me.fragment.messages.add(msg);
            // notify the list adapter of the new message
            me.fragment.chatAdapter.notifyDataSetChanged();
            me.fragment.tapToChatView.setVisibility(View.GONE);
        }
    }

}
