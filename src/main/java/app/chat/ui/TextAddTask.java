package app.chat.ui;

import android.view.View;
import android.widget.Toast;

import app.model.ChatMessage;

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
            Toast.makeText(owner.fragment.k(), "Something went wrong!", Toast.LENGTH_SHORT).show();
        } else {
            ChatFragment.Sender me = owner;
            ChatMessage msg = new ChatMessage(text, me.fromLang, me.toLang);
            me.fragment.messages.add(msg);
            // notify the list adapter of the new message
            me.fragment.chatAdapter.a.b();
            me.fragment.tapToChatView.setVisibility(View.GONE);
        }
    }

}
