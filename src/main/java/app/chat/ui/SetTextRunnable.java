/*
 * Puts a text into the fragment of the owning Receiver: an empty string shows an error toast, and
 * any other text replaces the content of toTextView.
 */
package app.chat.ui;

import android.widget.Toast;

public class SetTextRunnable implements Runnable {
    public final TranslatorFragment.Receiver owner;
    public final String text;

    public SetTextRunnable(TranslatorFragment.Receiver owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        if (text.equalsIgnoreCase("")) {
            Toast.makeText(owner.fragment.getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
        } else {
            owner.fragment.toTextView.setText(text);
        }
    }

}
