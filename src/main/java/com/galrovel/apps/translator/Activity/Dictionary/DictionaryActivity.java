/*
 * Runs a word-lookup screen. A typed or spoken word goes to WordLookupTask, which fetches
 * dictionary entries over HTTPS off the main thread, turns the JSON into simple HTML and shows it
 * in resultText. The same screen lets the user copy, share, speak or favourite what is shown, pass
 * the word to a translation screen, and pick a language; that choice steers text-to-speech and
 * speech recognition through the label on languageChooser. onCreate must run first: it binds every
 * view field, creates the billing client, the text-to-speech engine and the ads, and applies a
 * saved theme color, and onClick then reads those fields. Results from the language picker and the
 * speech recognizer come back through onActivityResult, matched by the request codes 2312 and 4876
 * that onClick passes when it starts them. Favourites and the theme color live in Paper storage
 * under the keys "fav" and "0", and a subscription panel starts a purchase for one of three plans,
 * while e() walks the purchase lists passed to it.
 */
package com.galrovel.apps.translator.Activity.Dictionary;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.navigation.NavigationView;
import com.galrovel.apps.translator.Activity.Favs.FavsActivity;
import com.galrovel.apps.translator.Activity.Language.LanguageActivity;
import com.galrovel.apps.translator.Activity.OCMTranslation.OCMTranslationActivity;
import com.galrovel.apps.translator.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import d.a.a.a.c_2;
import d.a.a.a.d_2;
import d.a.a.a.f_2;
import d.a.a.a.g_2;

import app.billing.dictionary.DictionaryAckCallback;
import app.billing.dictionary.DictionaryAckHandler;
import app.billing.dictionary.DictionaryAckListener;
import app.billing.dictionary.DictionarySubsQueryListener;
import app.model.LanguageItem;
import app.model.StringTriple;

import io.paperdb.Paper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

public class DictionaryActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener, NavigationView.OnNavigationItemSelectedListener, d.a.a.a.h, IUnityAdsInitializationListener {
    /**
     * Set once in onCreate from a d_2 instance; e() and the subscribe button both call through it,
     * so neither works before onCreate has run.
     */
    public c_2 billingClient;
    public ImageView copyButton, clearButton, shareButton, speakButton, favButton, decorImage, translateButton, micButton;
    public TextView resultText, languageLabel, clearText, copyText, shareText, speakText, favText, languageChooser;
    public FrameLayout adFrame;
    public EditText wordInput;
    public RelativeLayout backgroundLayout;
    /**
     * Every lookup URL starts with this prefix; buildUrl appends the encoded word and the query
     * string to it.
     */
    private static final String base_url =
            "https://od-api.oxforddictionaries.com:443/api/v2/entries/en/";
    public static final int DEFAULT_CODE = 00;
    public TextToSpeech tts;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ImageView closeAdButton;
    /**
     * The three plan ids are read from string resources in onCreate, and e() compares each
     * purchase's c() value against them, so changing a resource changes which purchases match
     * which branch.
     */
    public String monthlySkuId;
    public String threeMonthSkuId;
    public String yearlySkuId;
    /**
     * The subscribe button refuses to start any purchase until all three are non-null. This class
     * never assigns them; they are public, so they have to be set from outside before subscribing
     * can proceed.
     */
    public SkuDetails monthlySku, threeMonthSku, yearlySku;
    /**
     * Filled in onCreate in monthly, three-month, yearly order from the same resources as the
     * three id fields.
     */
    public List<String> subscriptionIds = new ArrayList<>();

    /**
     * Walks the purchases only when billingResult.a is 0 and the list is non-null; otherwise it
     * returns without any toast. Each purchase is tested against all three plan ids with
     * independent ifs, so one that matches none is skipped silently. For a match whose a() is 1, a
     * toast names the plan, and when d() is false the string from b() is sent through
     * billingClient.a with a plan-specific handler built on this activity.
     */
    @Override
    public void e(g_2 billingResult, List<Purchase> list) {
        if (billingResult.a == 0 && list != null) {
            for (Purchase purchase : list) {

                // Monthly plan: here the toast comes after the acknowledge step and is shown
                // whether or not d() is true.
                if (purchase.c().equals(monthlySkuId) && purchase.a() == 1) {
                    //user bought subscription
                    if (!purchase.d()) {
                        //acknowledge subscription
                        String token = purchase.b();
                        // A null token throws out of e() itself, so any purchases later in the
                        // list are not processed at all.
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        // The token goes into the a field of a fresh d.a.a.a.a object, which
                        // billingClient.a receives together with DictionaryAckHandler; the other
                        // two plans differ only in the handler class passed.
                        d.a.a.a.a acknowledgeParams = new d.a.a.a.a();
                        acknowledgeParams.a = token;
                        billingClient.a(acknowledgeParams, new DictionaryAckHandler(this));
                    }
                    Toast.makeText(this, "Subscribed to monthly Package!", Toast.LENGTH_SHORT).show();

                }

                // Three-month plan: same steps as the monthly branch, but the toast comes before
                // the acknowledge step and the handler is DictionaryAckListener.
                if (purchase.c().equals(threeMonthSkuId) && purchase.a() == 1) {
                    //user bought subscription
                    Toast.makeText(this, "Subscribed to three monthly Package!", Toast.LENGTH_SHORT).show();

                    if (!purchase.d()) {
                        //acknowledge subscription
                        String token = purchase.b();
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        d.a.a.a.a acknowledgeParams = new d.a.a.a.a();
                        acknowledgeParams.a = token;
                        billingClient.a(acknowledgeParams, new DictionaryAckListener(this));
                    }

                }


                // Yearly plan: same steps again, with DictionaryAckCallback as the handler.
                if (purchase.c().equals(yearlySkuId) && purchase.a() == 1) {
                    //user bought subscription
                    Toast.makeText(this, "Subscribed to yearly Package!", Toast.LENGTH_SHORT).show();
                    if (!purchase.d()) {
                        //acknowledge subscription
                        String token = purchase.b();
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        d.a.a.a.a acknowledgeParams = new d.a.a.a.a();
                        acknowledgeParams.a = token;
                        billingClient.a(acknowledgeParams, new DictionaryAckCallback(this));
                    }
                }

            }
        }
    }

    /**
     * Handles the drawer menu. Both ids are checked independently, and returning false leaves the
     * tapped item unmarked as selected in the NavigationView; the drawer is not closed here.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.showFavsDict) {
            // Opens the favourites screen; nothing is passed along with the intent.
            Intent intent = new Intent(DictionaryActivity.this, FavsActivity.class);
            startActivity(intent);
        }
        if (item.getItemId() == R.id.clearFavsDict) {
            // Paper.init is repeated here before Paper.book() is used. The whole stored list under
            // "fav" is removed, and the toast appears even when there was nothing to delete.
            Paper.init(this);
            if (Paper.book().read("fav") != null) {
                Paper.book().delete("fav");
            }
            Toast.makeText(DictionaryActivity.this, "Cleared", Toast.LENGTH_SHORT).show();
        }
        return false;
    }


    /**
     * Runs one lookup: doInBackground fetches and formats on a worker thread, and onPostExecute
     * shows the text on the main thread. As a non-static inner class it reaches resultText and
     * buildUrl of the enclosing activity. An AsyncTask instance can be executed only once, which
     * is why every caller creates a new one.
     */
    public class WordLookupTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] objects) {
            // The cast to String[] works because every caller hands execute a String[], which
            // becomes the params array itself. Passing separate arguments would build an Object[],
            // and this line sits outside the try, so it would throw ClassCastException.
            String[] strings = (String[]) objects;
            // Only strings[0] is used; any further words in the array are ignored.
            String apiUrl = buildUrl(strings[0]);
            HttpsURLConnection connection = null;
            try {
                URL url = new URL(apiUrl);
                connection = (HttpsURLConnection) url.openConnection();

                // add headers to the connection
                connection.setRequestProperty("Accept", "application/json");
                // Each request sends the app_id and app_key headers along with an Accept header
                // asking for JSON.
                connection.setRequestProperty("app_id", "YOUR_APP_ID");
                connection.setRequestProperty("app_key", "YOUR_APP_KEY");

                // read the output from the server
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(connection.getInputStream()));

                // The whole body is read into memory line by line, and because readLine strips
                // line endings a newline is put back after each line. For an HTTP error status,
                // getInputStream throws and control goes straight to the catch block.
                StringBuilder stringBuilder = new StringBuilder();

                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line).append("\n");

                }
                reader.close();
                connection.disconnect();
                String jsonResponse = stringBuilder.toString();

                StringBuilder wordDetails = new StringBuilder();
                String word, definition, sample;
                JSONObject jsonObject = new JSONObject(jsonResponse);
                // When results is absent or JSON null, nothing is appended and the method returns
                // an empty string rather than the not-found message, which leaves resultText
                // blank.
                if (!jsonObject.isNull("results")) {

                    JSONArray results = jsonObject.getJSONArray("results");
                    // Every result is formatted in turn, each starting with a bold Word label
                    // followed by its id; the variable firstResult holds the current result, not
                    // only the first one.
                    for (int ai = 0; ai < results.length(); ai++) {


                        JSONObject firstResult = results.getJSONObject(ai);

                        word = firstResult.getString("id");
                        wordDetails.append("<b>Word</b><br> ").append(word).append("<br>");
                        // get the phonetic spelling
                        wordDetails.append("<b>Phonetic</b><br> ");

                        // The Phonetic label is already appended above, so a result without
                        // lexicalEntries ends with that label and no value.
                        if (!firstResult.isNull("lexicalEntries")) {

                            JSONArray lexicalEntries = firstResult.getJSONArray("lexicalEntries");

                            // get the phonetic spelling
                            JSONArray pronunciations = lexicalEntries.getJSONObject(0)
                                    .getJSONArray("entries").getJSONObject(0)
                                    .optJSONArray("pronunciations");
                            // The phonetic spelling comes only from the first pronunciation of the
                            // first entry of the first lexical entry, and it is empty when that
                            // entry has no pronunciations array. A missing entries array or
                            // phoneticSpelling key throws JSONException, and the whole lookup
                            // falls back to the not-found message.
                            String phoneticSpelling = pronunciations == null ? ""
                                    : pronunciations.getJSONObject(0).getString("phoneticSpelling");
                            wordDetails.append(phoneticSpelling).append("<br>");
                            wordDetails.append("<h4>").append("Meaning").append("</h4>");


                            // Each lexical entry contributes a bold category line, then the senses
                            // of its first entry only; any further entries under the same lexical
                            // entry are not shown.
                            for (int i = 0; i < lexicalEntries.length(); i++) {
                                JSONObject lexicalEntry = lexicalEntries.getJSONObject(i);
                                String lexicalCategory = lexicalEntry.getJSONObject("lexicalCategory")
                                        .getString("text");
                                wordDetails.append("<b>").append(lexicalCategory).append("</b>")
                                        .append("<br>");

                                JSONArray entries = lexicalEntry.getJSONArray("entries");

                                JSONArray senses = entries.getJSONObject(0).getJSONArray("senses");
                                for (int b = 0; b < senses.length(); b++) {
                                    // Only the first definition of each sense is kept. A sense
                                    // without a definitions array throws, which discards
                                    // everything built so far.
                                    definition = senses.getJSONObject(b)
                                            .getJSONArray("definitions").getString(0);
                                    JSONArray examples = senses.getJSONObject(b).optJSONArray("examples");
                                    // The example is the text of the first element when the
                                    // examples array exists; otherwise sample is null and the
                                    // Example block below is skipped.
                                    sample = examples == null ? null
                                            : examples.getJSONObject(0).getString("text");
                                    wordDetails.append("<b>").append("Definition:").append("</b>")
                                            .append("<br>");
                                    wordDetails.append(definition).append("<br>");
                                    if (sample != null) {
                                        wordDetails.append("<b>").append("Example").append("</b>")
                                                .append("<br>");
                                        wordDetails.append(sample).append("<br>");
                                    }
                                    // Synonyms are first gathered into a list and then written one
                                    // per line under a Synonyms label. An empty synonyms array
                                    // still prints the label.
                                    if (!senses.getJSONObject(b).isNull("synonyms")) {
                                        List<String> stringList = new ArrayList<>();
                                        JSONArray synonyms = senses.getJSONObject(b)
                                                .getJSONArray("synonyms");
                                        for (int c = 0; c < synonyms.length(); c++) {
                                            JSONObject jsonObject1 = synonyms.getJSONObject(c);
                                            stringList.add(jsonObject1.getString("text"));
                                        }
                                        wordDetails.append("<b>").append("Synonyms").append("</b>")
                                                .append("<br>");
                                        for (String s : stringList) {
                                            wordDetails.append(s).append("<br>");
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
                // Example: for one result with id run, one lexical entry of category Verb, and one
                // sense with definition D and no examples or synonyms, the string holds the Word
                // label and run, the Phonetic label and spelling, a Meaning heading, bold Verb,
                // and a Definition label followed by D, each ended by a line break.
                return wordDetails.toString();

            } catch (Exception e) {
                // Any failure lands here and becomes the not-found text: a bad URL, a network or
                // HTTP error, malformed JSON or a missing required key. The message is logged
                // under the apiError tag, and partial output is dropped. The disconnect is
                // repeated here because the one in the try block may have been skipped.
                Log.v("apiError", String.valueOf(e.getMessage()));
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Reached only through the catch block, since the try returns on success.
            return "No Such Word Found!";
        }

        /**
         * Runs on the main thread after doInBackground. The string is parsed as HTML so the bold
         * labels, headings and line breaks render, and an empty string leaves the view blank.
         */
        @Override
        public void onPostExecute(Object o) {
            String s = (String) o;
            super.onPostExecute(s);
            resultText.setText(Html.fromHtml(s));
        }
    }

    /**
     * Starts a lookup for the current input; the View parameter is not used. A string made only of
     * spaces is not empty and is still sent.
     */
    public void getWordDetails(View view) {
        String word = wordInput.getText().toString();
        if (!word.isEmpty()) {

            WordLookupTask lookupTask = new WordLookupTask();
            lookupTask.execute(new String[]{word});
        } else {
            Toast.makeText(this, "Nothing to search!", Toast.LENGTH_SHORT).show();
        }
    }

    public void navClick(View view) {
        // Opens the drawer of drawerLayout; the View parameter is not used.
        drawerLayout.openDrawer(8388611);
    }

    /**
     * Both request codes match the ones onClick passes to startActivityForResult. A cancelled
     * result or missing data is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == 4876) {


                ArrayList<String> regText = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                // The lookup uses the first recognition candidate directly and starts before that
                // text is copied into wordInput. requireNonNull throws if the results extra is
                // absent, and an empty list throws at get(0).
                new WordLookupTask().execute(new String[]{Objects.requireNonNull(regText).get(0)});
                wordInput.setText(regText.get(0));
            }
            // The picker returns a language name under "to", and that name becomes the chooser's
            // text, which the speak and mic branches later match against their language lists.
            // Missing extras make requireNonNull throw.
            if (requestCode == 2312) {
                Bundle extras = data.getExtras();
                Objects.requireNonNull(extras);
                String language = extras.getString("to");
                languageChooser.setText(language);
            }
        }
    }

    /**
     * super.onBackPressed runs first, so the activity is already finishing when the interstitial
     * appears; nothing is shown if the ad has not loaded.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * A single handler serves every view registered in onCreate. Each branch compares the clicked
     * view by identity with a field, so those fields must be bound before any click, and the
     * branches are independent ifs rather than else-ifs.
     */
    @Override
    public void onClick(final View view) {
        // Closing the ad panel hides adLayDict and gives untouchDict a touch listener that returns
        // false, so touches reach the views again; showAd installs the opposite listener.
        if (view == closeAdButton) {
            findViewById(R.id.adLayDict).setVisibility(View.GONE);
            RelativeLayout relativeLayout = findViewById(R.id.untouchDict);
            relativeLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }

        // The clipboard receives the plain characters of resultText, because toString on the
        // rendered HTML drops the formatting; the clip label is "translated".
        if (view == copyButton) {
            if (!resultText.getText().toString().isEmpty()) {
                //copy result text to clipboard

                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("translated", resultText.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(this, "Copied to clipboard!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Nothing to copy!", Toast.LENGTH_SHORT).show();
            }
        }
        // Clearing empties both the result and the input, so afterwards copy, speak, share,
        // favourite and translate all report that there is nothing to act on.
        if (view == clearButton) {
            resultText.setText("");
            wordInput.setText("");
        }
        // Speaks the result in the language named on languageChooser. The name-to-code table below
        // is rebuilt on every tap and is identical to the one in the mic branch, so the two need
        // to be kept in step for both features to accept the same names.
        if (view == speakButton) {
            if (!resultText.getText().toString().isEmpty()) {
                //speak out the resultText
                List<LanguageItem> languages = new ArrayList<>();
                // Each entry pairs a flag drawable, a display name and a language code, and only
                // the name and code are read here. Lookup is by exact string equality, so the
                // names must match what the language picker returns character for character.
                languages.add(new LanguageItem(R.drawable.south_africa, "Africans", "af"));
                languages.add(new LanguageItem(R.drawable.albania, "Albanian", "sq"));
                languages.add(new LanguageItem(R.drawable.ethiopia, "Amharic", "am"));
                languages.add(new LanguageItem(R.drawable.saudi_arabia, "Arabic", "ar"));
                languages.add(new LanguageItem(R.drawable.armenia, "Armenian", "hy"));
                languages.add(new LanguageItem(R.drawable.azerbaijan, "Azerbaijani", "az"));
                languages.add(new LanguageItem(R.drawable.basque_country, "Basque", "eu"));
                languages.add(new LanguageItem(R.drawable.belarus, "Belarusian", "be"));
                languages.add(new LanguageItem(R.drawable.bangladesh, "Bengali", "bn"));
                languages.add(new LanguageItem(R.drawable.bosnia_and_herzegovina, "Bosnian", "bs"));
                languages.add(new LanguageItem(R.drawable.bulgaria, "Bulgarian", "bg"));
                languages.add(new LanguageItem(R.drawable.philippines, "Cebuano", "ceb"));
                languages.add(new LanguageItem(R.drawable.zambia, "Chichewa", "ny"));
                languages.add(new LanguageItem(R.drawable.china, "Chinese Simplified", "zh"));
                languages.add(new LanguageItem(R.drawable.china, "Chinese Traditional", "zh"));
                languages.add(new LanguageItem(R.drawable.corsica, "Corsican", "co"));
                languages.add(new LanguageItem(R.drawable.croatia, "Croatian", "hr"));
                languages.add(new LanguageItem(R.drawable.czech_republic, "Czech", "cs"));
                languages.add(new LanguageItem(R.drawable.denmark, "Danish", "da"));
                languages.add(new LanguageItem(R.drawable.netherlands, "Dutch", "nl"));
                languages.add(new LanguageItem(R.drawable.england, "English", "en"));
                languages.add(new LanguageItem(R.drawable.france, "Esperanto", "eo"));
                languages.add(new LanguageItem(R.drawable.estonia, "Estonian", "et"));
                languages.add(new LanguageItem(R.drawable.philippines, "Filipino", "fil"));
                languages.add(new LanguageItem(R.drawable.finland, "Finnish", "fi"));
                languages.add(new LanguageItem(R.drawable.france, "French", "fr"));
                languages.add(new LanguageItem(R.drawable.netherlands, "Frisian", "frr"));
                languages.add(new LanguageItem(R.drawable.spain, "Galician", "gl"));
                languages.add(new LanguageItem(R.drawable.georgia, "Georgian", "ka"));
                languages.add(new LanguageItem(R.drawable.germany, "German", "de"));
                languages.add(new LanguageItem(R.drawable.greece, "Greek", "el"));
                languages.add(new LanguageItem(R.drawable.india, "Gujarati", "gu"));
                languages.add(new LanguageItem(R.drawable.haiti, "Haitian", "ht"));
                languages.add(new LanguageItem(R.drawable.central_african_republic, "Hausa", "ha"));
                languages.add(new LanguageItem(R.drawable.hawaii, "Hawaiian", "haw"));
                languages.add(new LanguageItem(R.drawable.israel, "Hebrew", "iw"));
                languages.add(new LanguageItem(R.drawable.india, "Hindi", "hi"));
                languages.add(new LanguageItem(R.drawable.china, "Hmong", "hmn"));
                languages.add(new LanguageItem(R.drawable.hungary, "Hungarian", "hu"));
                languages.add(new LanguageItem(R.drawable.iceland, "Icelandic", "is"));
                languages.add(new LanguageItem(R.drawable.nigeria, "Igbo", "ig"));
                languages.add(new LanguageItem(R.drawable.indonesia, "Indonesian", "id"));
                languages.add(new LanguageItem(R.drawable.ireland, "Irish", "ga"));
                languages.add(new LanguageItem(R.drawable.italy, "Italian", "it"));
                languages.add(new LanguageItem(R.drawable.japan, "Japanese", "ja"));
                languages.add(new LanguageItem(R.drawable.indonesia, "Javanese", "jv"));
                languages.add(new LanguageItem(R.drawable.india, "Kannada", "kn"));
                languages.add(new LanguageItem(R.drawable.kazakhstan, "Kazakh", "kk"));
                languages.add(new LanguageItem(R.drawable.cambodia, "Khmer", "km"));
                languages.add(new LanguageItem(R.drawable.rwanda, "Kinyarwanda", "rw"));
                languages.add(new LanguageItem(R.drawable.south_korea, "Korean", "ko"));
                languages.add(new LanguageItem(R.drawable.iran, "Kurdish (Kurmanji)", "ku"));
                languages.add(new LanguageItem(R.drawable.kyrgyzstan, "Kyrgyz", "ky"));
                languages.add(new LanguageItem(R.drawable.laos, "Lao", "lo"));
                languages.add(new LanguageItem(R.drawable.romania, "Latin", "la"));
                languages.add(new LanguageItem(R.drawable.latvia, "Latvian", "lv"));
                languages.add(new LanguageItem(R.drawable.lithuania, "Lithuanian", "lt"));
                languages.add(new LanguageItem(R.drawable.luxembourg, "Luxembourgian", "lb"));
                languages.add(new LanguageItem(R.drawable.republic_of_macedonia, "Macedonian", "mk"));
                languages.add(new LanguageItem(R.drawable.madagascar, "Malagasy", "mg"));
                languages.add(new LanguageItem(R.drawable.malta, "Maltese", "mt"));
                languages.add(new LanguageItem(R.drawable.malaysia, "Malay", "ms"));
                languages.add(new LanguageItem(R.drawable.india, "Malayalam", "ml"));
                languages.add(new LanguageItem(R.drawable.french_polynesia, "Maori", "mi"));
                languages.add(new LanguageItem(R.drawable.india, "Marathi", "mr"));
                languages.add(new LanguageItem(R.drawable.mongolia, "Mongolian", "mn"));
                languages.add(new LanguageItem(R.drawable.myanmar, "Myanmar (Burmese)", "my"));
                languages.add(new LanguageItem(R.drawable.nepal, "Nepali", "ne"));
                languages.add(new LanguageItem(R.drawable.norway, "Norwegian", "no"));
                languages.add(new LanguageItem(R.drawable.india, "Odia (Oriya)", "or"));
                languages.add(new LanguageItem(R.drawable.pakistan, "Pashto", "ps"));
                languages.add(new LanguageItem(R.drawable.iran, "Persian", "fa"));
                languages.add(new LanguageItem(R.drawable.republic_of_poland, "Polish", "pl"));
                languages.add(new LanguageItem(R.drawable.portugal, "Portuguese", "pt"));
                languages.add(new LanguageItem(R.drawable.pakistan, "Punjabi", "pa"));
                languages.add(new LanguageItem(R.drawable.romania, "Romanian", "ro"));
                languages.add(new LanguageItem(R.drawable.russia, "Russian", "ru"));
                languages.add(new LanguageItem(R.drawable.samoa, "Samoan", "sm"));
                languages.add(new LanguageItem(R.drawable.scotland, "Scots Gaelic", "gd"));
                languages.add(new LanguageItem(R.drawable.serbia, "Serbian", "sr"));
                languages.add(new LanguageItem(R.drawable.lesotho, "Sesotho", "st"));
                languages.add(new LanguageItem(R.drawable.zimbabwe, "Shona", "sn"));
                languages.add(new LanguageItem(R.drawable.pakistan, "Sindhi", "sd"));
                languages.add(new LanguageItem(R.drawable.sri_lanka, "Sinhala", "si"));
                languages.add(new LanguageItem(R.drawable.slovakia, "Slovak", "sk"));
                languages.add(new LanguageItem(R.drawable.slovenia, "Slovenian", "sl"));
                languages.add(new LanguageItem(R.drawable.somalia, "Somali", "so"));
                languages.add(new LanguageItem(R.drawable.spain, "Spanish", "es"));
                languages.add(new LanguageItem(R.drawable.sudan, "Sundanese", "su"));
                languages.add(new LanguageItem(R.drawable.tanzania, "Swahili", "sw"));
                languages.add(new LanguageItem(R.drawable.sweden, "Swedish", "sv"));
                languages.add(new LanguageItem(R.drawable.tajikistan, "Tajik", "tg"));
                languages.add(new LanguageItem(R.drawable.india, "Tamil", "ta"));
                languages.add(new LanguageItem(R.drawable.republic_of_poland, "Tatar", "tt"));
                languages.add(new LanguageItem(R.drawable.india, "Telugu", "te"));
                languages.add(new LanguageItem(R.drawable.thailand, "Thai", "th"));
                languages.add(new LanguageItem(R.drawable.turkey, "Turkish", "tr"));
                languages.add(new LanguageItem(R.drawable.turkmenistan, "Turkmen", "tk"));
                languages.add(new LanguageItem(R.drawable.ukraine, "Ukrainian", "uk"));
                languages.add(new LanguageItem(R.drawable.pakistan, "Urdu", "ur"));
                languages.add(new LanguageItem(R.drawable.china, "Uyghur", "ug"));
                languages.add(new LanguageItem(R.drawable.uzbekistn, "Uzbek", "uz"));
                languages.add(new LanguageItem(R.drawable.vietnam, "Vietnamese", "vi"));
                languages.add(new LanguageItem(R.drawable.south_africa, "Xhosa", "xh"));
                languages.add(new LanguageItem(R.drawable.israel, "Yiddish", "yi"));
                languages.add(new LanguageItem(R.drawable.nigeria, "Yoruba", "yo"));
                languages.add(new LanguageItem(R.drawable.south_africa, "Zulu", "zu"));
                // The loop has no break, so the last entry with an equal name wins. Both Chinese
                // entries share the code zh, so either choice gives the same code, and
                // languageCode stays null when no name matches.
                String selectedLanguage = languageChooser.getText().toString();
                String languageCode = null;
                // the entry whose name is the chosen language
                for (LanguageItem language : languages) {
                    if (language.name.equals(selectedLanguage)) {
                        languageCode = language.code;
                    }
                }
                boolean text2SpeechSupported = false;
                // setLanguage reports whether the locale can be used. Missing voice data and an
                // unsupported language are the two rejections; any other result lets speech go
                // ahead.
                int result = tts.setLanguage(new Locale(languageCode));
                if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                    text2SpeechSupported = true;
                    String speech = resultText.getText().toString();
                    // QUEUE_FLUSH drops anything still queued, so a second tap restarts speech
                    // from the beginning. The spoken text includes on-screen labels such as Word
                    // and Definition.
                    tts.speak(speech, TextToSpeech.QUEUE_FLUSH, null);
                }
                if (!text2SpeechSupported)
                    Toast.makeText(this, "Language not supported!", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(this, "Nothing to speak!", Toast.LENGTH_SHORT).show();
            }
        }
        // Sharing sends the plain result text with ACTION_SEND and type text/plain, started
        // directly without a chooser.
        if (view == shareButton) {
            if (!resultText.getText().toString().isEmpty()) {
                //share result text
                String shareBody = resultText.getText().toString();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(sharingIntent);
            } else {
                Toast.makeText(this, "Nothing to share!", Toast.LENGTH_SHORT).show();
            }
        }
        // A favourite needs only a non-empty input; it does not check that a lookup has been done.
        if (view == favButton) {
            if (!wordInput.getText().toString().isEmpty()) {
                //fav
                if (Paper.book().read("fav") != null) {
                    // The stored list is read, one StringTriple is appended and the whole list is
                    // written back under "fav". Duplicates are allowed, so saving the same word
                    // twice gives two entries.
                    List<StringTriple> list = Paper.book().read("fav");
                    String word = wordInput.getText().toString();
                    String meaning = languageChooser.getText().toString();
                    // The triple holds the typed word, an empty middle value, and the chooser's
                    // language label, not the lookup result.
                    list.add(new StringTriple(word, "", meaning));
                    Paper.book().write("fav", list);
                    Toast.makeText(this, "Added to favourites!", Toast.LENGTH_SHORT).show();
                } else {
                    // For the first favourite, a new list holds the single entry.
                    List<StringTriple> list = new ArrayList<>();
                    String word = wordInput.getText().toString();
                    String meaning = languageChooser.getText().toString();
                    list.add(new StringTriple(word, "", meaning));
                    Paper.book().write("fav", list);
                    Toast.makeText(this, "Added to favourites!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Nothing to favourite!", Toast.LENGTH_SHORT).show();
            }
        }

        // Opens the language picker with "for" set to "to" and request code 2312; its answer
        // arrives in onActivityResult.
        if (view == languageChooser) {
            Intent intent = new Intent(Objects.requireNonNull(view.getContext()), LanguageActivity.class);
            intent.putExtra("for", "to");
            startActivityForResult(intent, 2312);
        }
        // Speech input: when RECORD_AUDIO is granted, the recognizer starts for free-form speech,
        // using the language code found from the chooser label, and its result returns under
        // request code 4876.
        if (view == micButton) {
            /* start intent for speech */
            if (androidx.core.content.ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to translate..");
                List<LanguageItem> languages = new ArrayList<>();
                languages.add(new LanguageItem(R.drawable.south_africa, "Africans", "af"));
                languages.add(new LanguageItem(R.drawable.albania, "Albanian", "sq"));
                languages.add(new LanguageItem(R.drawable.ethiopia, "Amharic", "am"));
                languages.add(new LanguageItem(R.drawable.saudi_arabia, "Arabic", "ar"));
                languages.add(new LanguageItem(R.drawable.armenia, "Armenian", "hy"));
                languages.add(new LanguageItem(R.drawable.azerbaijan, "Azerbaijani", "az"));
                languages.add(new LanguageItem(R.drawable.basque_country, "Basque", "eu"));
                languages.add(new LanguageItem(R.drawable.belarus, "Belarusian", "be"));
                languages.add(new LanguageItem(R.drawable.bangladesh, "Bengali", "bn"));
                languages.add(new LanguageItem(R.drawable.bosnia_and_herzegovina, "Bosnian", "bs"));
                languages.add(new LanguageItem(R.drawable.bulgaria, "Bulgarian", "bg"));
                languages.add(new LanguageItem(R.drawable.philippines, "Cebuano", "ceb"));
                languages.add(new LanguageItem(R.drawable.zambia, "Chichewa", "ny"));
                languages.add(new LanguageItem(R.drawable.china, "Chinese Simplified", "zh"));
                languages.add(new LanguageItem(R.drawable.china, "Chinese Traditional", "zh"));
                languages.add(new LanguageItem(R.drawable.corsica, "Corsican", "co"));
                languages.add(new LanguageItem(R.drawable.croatia, "Croatian", "hr"));
                languages.add(new LanguageItem(R.drawable.czech_republic, "Czech", "cs"));
                languages.add(new LanguageItem(R.drawable.denmark, "Danish", "da"));
                languages.add(new LanguageItem(R.drawable.netherlands, "Dutch", "nl"));
                languages.add(new LanguageItem(R.drawable.england, "English", "en"));
                languages.add(new LanguageItem(R.drawable.france, "Esperanto", "eo"));
                languages.add(new LanguageItem(R.drawable.estonia, "Estonian", "et"));
                languages.add(new LanguageItem(R.drawable.philippines, "Filipino", "fil"));
                languages.add(new LanguageItem(R.drawable.finland, "Finnish", "fi"));
                languages.add(new LanguageItem(R.drawable.france, "French", "fr"));
                languages.add(new LanguageItem(R.drawable.netherlands, "Frisian", "frr"));
                languages.add(new LanguageItem(R.drawable.spain, "Galician", "gl"));
                languages.add(new LanguageItem(R.drawable.georgia, "Georgian", "ka"));
                languages.add(new LanguageItem(R.drawable.germany, "German", "de"));
                languages.add(new LanguageItem(R.drawable.greece, "Greek", "el"));
                languages.add(new LanguageItem(R.drawable.india, "Gujarati", "gu"));
                languages.add(new LanguageItem(R.drawable.haiti, "Haitian", "ht"));
                languages.add(new LanguageItem(R.drawable.central_african_republic, "Hausa", "ha"));
                languages.add(new LanguageItem(R.drawable.hawaii, "Hawaiian", "haw"));
                languages.add(new LanguageItem(R.drawable.israel, "Hebrew", "iw"));
                languages.add(new LanguageItem(R.drawable.india, "Hindi", "hi"));
                languages.add(new LanguageItem(R.drawable.china, "Hmong", "hmn"));
                languages.add(new LanguageItem(R.drawable.hungary, "Hungarian", "hu"));
                languages.add(new LanguageItem(R.drawable.iceland, "Icelandic", "is"));
                languages.add(new LanguageItem(R.drawable.nigeria, "Igbo", "ig"));
                languages.add(new LanguageItem(R.drawable.indonesia, "Indonesian", "id"));
                languages.add(new LanguageItem(R.drawable.ireland, "Irish", "ga"));
                languages.add(new LanguageItem(R.drawable.italy, "Italian", "it"));
                languages.add(new LanguageItem(R.drawable.japan, "Japanese", "ja"));
                languages.add(new LanguageItem(R.drawable.indonesia, "Javanese", "jv"));
                languages.add(new LanguageItem(R.drawable.india, "Kannada", "kn"));
                languages.add(new LanguageItem(R.drawable.kazakhstan, "Kazakh", "kk"));
                languages.add(new LanguageItem(R.drawable.cambodia, "Khmer", "km"));
                languages.add(new LanguageItem(R.drawable.rwanda, "Kinyarwanda", "rw"));
                languages.add(new LanguageItem(R.drawable.south_korea, "Korean", "ko"));
                languages.add(new LanguageItem(R.drawable.iran, "Kurdish (Kurmanji)", "ku"));
                languages.add(new LanguageItem(R.drawable.kyrgyzstan, "Kyrgyz", "ky"));
                languages.add(new LanguageItem(R.drawable.laos, "Lao", "lo"));
                languages.add(new LanguageItem(R.drawable.romania, "Latin", "la"));
                languages.add(new LanguageItem(R.drawable.latvia, "Latvian", "lv"));
                languages.add(new LanguageItem(R.drawable.lithuania, "Lithuanian", "lt"));
                languages.add(new LanguageItem(R.drawable.luxembourg, "Luxembourgian", "lb"));
                languages.add(new LanguageItem(R.drawable.republic_of_macedonia, "Macedonian", "mk"));
                languages.add(new LanguageItem(R.drawable.madagascar, "Malagasy", "mg"));
                languages.add(new LanguageItem(R.drawable.malta, "Maltese", "mt"));
                languages.add(new LanguageItem(R.drawable.malaysia, "Malay", "ms"));
                languages.add(new LanguageItem(R.drawable.india, "Malayalam", "ml"));
                languages.add(new LanguageItem(R.drawable.french_polynesia, "Maori", "mi"));
                languages.add(new LanguageItem(R.drawable.india, "Marathi", "mr"));
                languages.add(new LanguageItem(R.drawable.mongolia, "Mongolian", "mn"));
                languages.add(new LanguageItem(R.drawable.myanmar, "Myanmar (Burmese)", "my"));
                languages.add(new LanguageItem(R.drawable.nepal, "Nepali", "ne"));
                languages.add(new LanguageItem(R.drawable.norway, "Norwegian", "no"));
                languages.add(new LanguageItem(R.drawable.india, "Odia (Oriya)", "or"));
                languages.add(new LanguageItem(R.drawable.pakistan, "Pashto", "ps"));
                languages.add(new LanguageItem(R.drawable.iran, "Persian", "fa"));
                languages.add(new LanguageItem(R.drawable.republic_of_poland, "Polish", "pl"));
                languages.add(new LanguageItem(R.drawable.portugal, "Portuguese", "pt"));
                languages.add(new LanguageItem(R.drawable.pakistan, "Punjabi", "pa"));
                languages.add(new LanguageItem(R.drawable.romania, "Romanian", "ro"));
                languages.add(new LanguageItem(R.drawable.russia, "Russian", "ru"));
                languages.add(new LanguageItem(R.drawable.samoa, "Samoan", "sm"));
                languages.add(new LanguageItem(R.drawable.scotland, "Scots Gaelic", "gd"));
                languages.add(new LanguageItem(R.drawable.serbia, "Serbian", "sr"));
                languages.add(new LanguageItem(R.drawable.lesotho, "Sesotho", "st"));
                languages.add(new LanguageItem(R.drawable.zimbabwe, "Shona", "sn"));
                languages.add(new LanguageItem(R.drawable.pakistan, "Sindhi", "sd"));
                languages.add(new LanguageItem(R.drawable.sri_lanka, "Sinhala", "si"));
                languages.add(new LanguageItem(R.drawable.slovakia, "Slovak", "sk"));
                languages.add(new LanguageItem(R.drawable.slovenia, "Slovenian", "sl"));
                languages.add(new LanguageItem(R.drawable.somalia, "Somali", "so"));
                languages.add(new LanguageItem(R.drawable.spain, "Spanish", "es"));
                languages.add(new LanguageItem(R.drawable.sudan, "Sundanese", "su"));
                languages.add(new LanguageItem(R.drawable.tanzania, "Swahili", "sw"));
                languages.add(new LanguageItem(R.drawable.sweden, "Swedish", "sv"));
                languages.add(new LanguageItem(R.drawable.tajikistan, "Tajik", "tg"));
                languages.add(new LanguageItem(R.drawable.india, "Tamil", "ta"));
                languages.add(new LanguageItem(R.drawable.republic_of_poland, "Tatar", "tt"));
                languages.add(new LanguageItem(R.drawable.india, "Telugu", "te"));
                languages.add(new LanguageItem(R.drawable.thailand, "Thai", "th"));
                languages.add(new LanguageItem(R.drawable.turkey, "Turkish", "tr"));
                languages.add(new LanguageItem(R.drawable.turkmenistan, "Turkmen", "tk"));
                languages.add(new LanguageItem(R.drawable.ukraine, "Ukrainian", "uk"));
                languages.add(new LanguageItem(R.drawable.pakistan, "Urdu", "ur"));
                languages.add(new LanguageItem(R.drawable.china, "Uyghur", "ug"));
                languages.add(new LanguageItem(R.drawable.uzbekistn, "Uzbek", "uz"));
                languages.add(new LanguageItem(R.drawable.vietnam, "Vietnamese", "vi"));
                languages.add(new LanguageItem(R.drawable.south_africa, "Xhosa", "xh"));
                languages.add(new LanguageItem(R.drawable.israel, "Yiddish", "yi"));
                languages.add(new LanguageItem(R.drawable.nigeria, "Yoruba", "yo"));
                languages.add(new LanguageItem(R.drawable.south_africa, "Zulu", "zu"));
                String selectedLanguage = languageChooser.getText().toString();
                String languageCode = null;
                // the entry whose name is the chosen language
                for (LanguageItem language : languages) {
                    if (language.name.equals(selectedLanguage)) {
                        languageCode = language.code;
                    }
                }
                // EXTRA_LANGUAGE gets the matched code, or null when the chooser label is not in
                // the table.
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
                startActivityForResult(speechIntent, 4876);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // Without the permission, on API 23 and later, it is requested with code 41243,
                // and recognition starts only on a later tap made while the permission is held;
                // below API 23 this branch is skipped.
                androidx.core.app.ActivityCompat.requestPermissions(DictionaryActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 41243);
            }
        }
        // Translate passes the raw input text to OCMTranslationActivity under the extra "word".
        if (view == translateButton) {
            if (!wordInput.getText().toString().isEmpty()) {
                Intent intent = new Intent(this, OCMTranslationActivity.class);
                intent.putExtra("word", wordInput.getText().toString());
                startActivity(intent);
            } else {
                Toast.makeText(this, "Nothing to translate!", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Left empty: the speak branch decides whether to speak from the result of setLanguage alone.
     */
    @Override
    public void onInit(int status) {
    }

    /**
     * The text-to-speech engine is released before the activity is torn down. tts is created in
     * onCreate, so this depends on onCreate having completed.
     */
    @Override
    public void onDestroy() {
        tts.shutdown();
        super.onDestroy();
    }

    /**
     * Builds the screen. setContentView comes first because every findViewById below depends on
     * it, and Paper.init must come before the theme-color read further down.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dictionary);
        monthlySkuId = getString(R.string.monthly_pro_subscription);
        threeMonthSkuId = getString(R.string.three_monthly_pro_subscription);
        yearlySkuId = getString(R.string.yearly_pro_subscription);
        subscriptionIds.add(monthlySkuId);
        subscriptionIds.add(threeMonthSkuId);
        subscriptionIds.add(yearlySkuId);
        // Unity Ads is initialized with this activity as its listener and test mode off. Its
        // callbacks are empty, and in this class a Unity ad is shown only when the interstitial
        // fails to load.
        UnityAds.initialize(this, getString(R.string.unity_game_id), false, this);
        // The billing client is built from d_2 with this activity passed twice. It is assigned to
        // billingClient before g() is called with a DictionarySubsQueryListener bound to this
        // activity, so the field is already set whenever that listener runs.
        d_2 billingClientImpl = new d_2(null, this, this);
        billingClient = billingClientImpl;
        billingClientImpl.g(new DictionarySubsQueryListener(this));
        Paper.init(this);
        copyButton = findViewById(R.id.copyButdict);
        clearButton = findViewById(R.id.clearButdict);
        shareButton = findViewById(R.id.shareButdict);
        speakButton = findViewById(R.id.speakButdict);
        favButton = findViewById(R.id.favButDict);
        backgroundLayout = findViewById(R.id.backgroundDict);
        // The interstitial is requested at startup so that it may have loaded by the time back is
        // pressed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstetial_ad_id));
        interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
        translateButton = findViewById(R.id.translateDict);
        drawerLayout = findViewById(R.id.drawerLayDict);
        navigationView = findViewById(R.id.navDict);
        micButton = findViewById(R.id.micButDict);
        decorImage = findViewById(R.id.imageView2);
        languageChooser = findViewById(R.id.dictLangChooser);
        languageLabel = findViewById(R.id.dictLang);
        copyText = findViewById(R.id.copyTxtdict);
        clearText = findViewById(R.id.clearTxtdict);
        shareText = findViewById(R.id.shareTxtdict);
        speakText = findViewById(R.id.speakTxtdict);
        favText = findViewById(R.id.favTxtdict);

        //navigation listener
        navigationView.setNavigationItemSelectedListener(this);

        //addListener
        interstitialAd.setAdListener(new AdListener() {
            // A failed interstitial load falls back to showing a Unity interstitial right away,
            // using the unity_interstetial_ad_id placement.
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                UnityAds.show(DictionaryActivity.this, getString(R.string.unity_interstetial_ad_id));
            }
        });


        // The activity serves as both the context and the init listener for the engine.
        tts = new TextToSpeech(this, this);
        closeAdButton = findViewById(R.id.crossAdLay);
        // Every action view shares the activity's onClick, which tells them apart by identity.
        closeAdButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        speakButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        micButton.setOnClickListener(this);
        languageChooser.setOnClickListener(this);
        translateButton.setOnClickListener(this);

        // Subscription panel: the plan layouts choose a plan by toggling green highlights and
        // crowns, and the subscribe button buys whichever plan's green layout is visible.
        Button subscribeButton = findViewById(R.id.subscribeButton);
        ConstraintLayout oneMonthLay = findViewById(R.id.oneMonthLay);
        ConstraintLayout threeMonthLay = findViewById(R.id.threeMonthsLay);
        ConstraintLayout oneYearLay = findViewById(R.id.oneYearLay);
        ConstraintLayout greenMonth = findViewById(R.id.greenMonth);
        ConstraintLayout green3months = findViewById(R.id.green3Months);
        final ConstraintLayout greenYear = findViewById(R.id.greenYear);
        final ImageView adCrownMonth = findViewById(R.id.adCrownMonth);
        final ImageView adCrown3Months = findViewById(R.id.adCrown3months);
        final ImageView adCrownYear = findViewById(R.id.adCrownYear);

        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three SkuDetails must be present even though only one is bought; otherwise
                // the not-ready toast is shown.
                if (monthlySku != null && threeMonthSku != null && yearlySku != null) {
                    // billingClient.b is queried with "subscriptions", and any a other than 0 gets
                    // the not-allowed toast.
                    g_2 responseCode = billingClient.b("subscriptions");
                    if (responseCode.a == 0) {
                        // The plan is chosen from the green layouts in month, three-month, year
                        // order, so the first visible one wins. If none is visible, nothing
                        // happens and no toast is shown.
                        if (greenMonth.getVisibility() == View.VISIBLE) {
                            f_2.a paramsBuilder = new f_2.a();
                            paramsBuilder.b(monthlySku);
                            f_2 billingFlowParams = paramsBuilder.a();
                            // A launch result whose a is 7 is reported with the already-purchased
                            // toast; any other result shows nothing here.
                            if (billingClient.d(DictionaryActivity.this, billingFlowParams).a == 7) {
                                Toast.makeText(DictionaryActivity.this, "Subscription already purchased!", Toast.LENGTH_SHORT).show();
                            }
                        } else if (green3months.getVisibility() == View.VISIBLE) {
                            f_2.a paramsBuilder = new f_2.a();
                            paramsBuilder.b(threeMonthSku);
                            f_2 billingFlowParams = paramsBuilder.a();
                            if (billingClient.d(DictionaryActivity.this, billingFlowParams).a == 7) {
                                Toast.makeText(DictionaryActivity.this, "Subscription already purchased!", Toast.LENGTH_SHORT).show();
                            }
                        } else if (greenYear.getVisibility() == View.VISIBLE) {
                            f_2.a paramsBuilder = new f_2.a();
                            paramsBuilder.b(yearlySku);
                            f_2 billingFlowParams = paramsBuilder.a();

                            if (billingClient.d(DictionaryActivity.this, billingFlowParams).a == 7) {
                                Toast.makeText(DictionaryActivity.this, "Subscription already purchased!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(DictionaryActivity.this, "Subscriptions not allowed on your device!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DictionaryActivity.this, "Subscriptions not ready!", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Each plan layout shows its own highlight and crown and hides the other two. After any
        // plan tap exactly one green layout is visible, and that is what the subscribe button
        // reads.
        oneMonthLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                greenMonth.setVisibility(View.VISIBLE);
                adCrownMonth.setVisibility(View.VISIBLE);
                green3months.setVisibility(View.INVISIBLE);
                adCrown3Months.setVisibility(View.INVISIBLE);
                greenYear.setVisibility(View.INVISIBLE);
                adCrownYear.setVisibility(View.INVISIBLE);
            }
        });

        threeMonthLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                greenMonth.setVisibility(View.INVISIBLE);
                adCrownMonth.setVisibility(View.INVISIBLE);
                green3months.setVisibility(View.VISIBLE);
                adCrown3Months.setVisibility(View.VISIBLE);
                greenYear.setVisibility(View.INVISIBLE);
                adCrownYear.setVisibility(View.INVISIBLE);
            }
        });

        oneYearLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                greenMonth.setVisibility(View.INVISIBLE);
                adCrownMonth.setVisibility(View.INVISIBLE);
                green3months.setVisibility(View.INVISIBLE);
                adCrown3Months.setVisibility(View.INVISIBLE);
                greenYear.setVisibility(View.VISIBLE);
                adCrownYear.setVisibility(View.VISIBLE);
            }
        });


        // These three views are bound after the panel setup; they are used by click handlers and
        // the lookup task, which run later.
        adFrame = findViewById(R.id.adFrameDict);
        resultText = findViewById(R.id.receivedDatT);
        wordInput = findViewById(R.id.wordBox);

        // A saved theme color under Paper key "0" tints the buttons, background, chooser and
        // labels; with no saved color, the layout's own colors stay. Every tinted view needs a
        // GradientDrawable background, because tintBackground casts to it.
        if (Paper.book().read("0") != null) {
            int color = Paper.book().read("0");
            tintBackground(color, copyButton);
            tintBackground(color, shareButton);
            tintBackground(color, speakButton);
            tintBackground(color, favButton);
            tintBackground(color, clearButton);
            tintBackground(color, backgroundLayout);
            tintBackground(color, translateButton);
            tintBackground(color, micButton);
            tintBackground(color, decorImage);
            tintBackground(color, languageChooser);
            languageLabel.setTextColor(color);
            copyText.setTextColor(color);
            shareText.setTextColor(color);
            clearText.setTextColor(color);
            favText.setTextColor(color);
            speakText.setTextColor(color);
            // The action bar color passes through a hex string. An opaque color such as 0xFF2196F3
            // becomes #ff2196f3, which parseColor reads as alpha followed by RGB. toHexString
            // drops leading zeros, so a zero-alpha value such as 0x00123456 becomes #123456 and is
            // read as opaque.
            findViewById(R.id.actionBarDict).setBackgroundColor(Color.parseColor("#" + Integer.toHexString(color)));
            // The drawer's first header view gets the same color on its headerLayNav layout.
            View view = navigationView.getHeaderView(0);
            ConstraintLayout layout = view.findViewById(R.id.headerLayNav);
            layout.setBackgroundColor(color);
        }

        // The banner is added to adFrame first; its size is set below, before loadAd, which
        // requires a size.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_id));
        adFrame.addView(bannerAd);

        final AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The banner width is the screen width in density-independent pixels: 1080 pixels at
        // density 2.75 gives 392.7, which the int cast cuts to 392.
        int adWidth = (int) (widthPixels / density);

        // The anchored adaptive size is computed for the current orientation at creation time.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAd.setAdSize(adSize);


        bannerAd.loadAd(adRequest);

        // The jiggle animation is attached to the promo view and the rotate animation to the
        // translate button, both through setAnimation.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.jiggle);
        findViewById(R.id.promoActionMainDict).setAnimation(animation);

        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        findViewById(R.id.translateDict).setAnimation(rotate);
    }

    /**
     * Shows the ad panel and makes untouchDict consume every touch, so views behind it get none
     * until the close button in onClick hands touches back. The View parameter is not used.
     */
    public void showAd(View view) {
        findViewById(R.id.adLayDict).setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = findViewById(R.id.untouchDict);
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * mutate gives this view its own drawable state, so recoloring one button does not recolor
     * others that share the same background resource. A background that is not a GradientDrawable
     * throws ClassCastException.
     */
    public final void tintBackground(int color, View view) {
        ((GradientDrawable) view.getBackground().mutate()).setColor(color);
    }

    public final String buildUrl(String word) {
        String url = base_url + Uri.encode(word.toLowerCase()) + "?&strictMatch=false";
        return url;
    }

    /**
     * Left empty: the fallback show in the interstitial listener is called whether or not
     * initialization has finished.
     */
    @Override
    public void onInitializationComplete() {
    }

    /**
     * Initialization failures are ignored here.
     */
    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
    }
}
