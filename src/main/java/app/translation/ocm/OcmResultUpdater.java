/*
 * Runnable that delivers a translation result to the task's OCMTranslationActivity. Non-empty text
 * replaces toText's content; empty text shows a toast and leaves toText unchanged.
 */
package app.translation.ocm;

import android.widget.Toast;

public class OcmResultUpdater implements Runnable {

    public final OcmTranslationTask task;
    public final String text;

    public OcmResultUpdater(OcmTranslationTask ocmTranslationTask, String text) {
        task = ocmTranslationTask;
        this.text = text;
    }

    @Override
    public void run() {
        // A null text would throw here, because equalsIgnoreCase is called on text itself.
        if (!text.equalsIgnoreCase(""))
            task.activity.toText.setText(text);
        else
            Toast.makeText(task.activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
    }
}
