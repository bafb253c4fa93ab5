/*
 * Runs one translation off the main thread for OCMTranslationActivity. doInBackground calls
 * TranslationClient.translate with the stored text and language pair. onPostExecute then hands the
 * returned string to an OcmResultUpdater.
 */
package app.translation.ocm;

import android.os.AsyncTask;

import app.network.TranslationClient;

import com.galrovel.apps.translator.Activity.OCMTranslation.OCMTranslationActivity;

public class OcmTranslationTask extends AsyncTask<Void, Void, String> {

    public final OCMTranslationActivity activity;
    public final String sourceText, sourceLang, targetLang;

    /**
     * AsyncTask lets each instance execute only once, so every translation request needs a new
     * task.
     */
    public OcmTranslationTask(OCMTranslationActivity ocmTranslationActivity, String sourceText, String sourceLang, String targetLang) {
        activity = ocmTranslationActivity;
        this.sourceText = sourceText;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
    }

    @Override
    public String doInBackground(Void... params) {
        return new TranslationClient().translate(sourceText, sourceLang, targetLang);
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        // onPostExecute already runs on the main thread, so runOnUiThread runs the updater at once
        // instead of queuing it.
        activity.runOnUiThread(new OcmResultUpdater(this, result));
    }
}
