/*
 * An Android screen that shows a word passed in under the "word" extra and immediately starts an
 * OcmTranslationTask with it, from "en" to "ur". The user can pick a target language in
 * LanguageActivity, translate the source text again, and copy, share, clear or speak. The label
 * text in toLanguage is the shared state that ties these actions together. The picker writes a
 * language name into it, the speak action maps that name to a locale, and the translate action
 * maps it to a code. The TextToSpeech engine is created in onCreate and released in onDestroy.
 */
package com.galrovel.apps.translator.Activity.OCMTranslation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.model.LanguageItem;
import app.translation.ocm.OcmTranslationTask;
import app.ui.LanguageList;

import com.galrovel.apps.translator.Activity.Language.LanguageActivity;
import com.galrovel.apps.translator.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements OnClickListener so that a single onClick serves all six clickable views, and
 * OnInitListener because the activity passes itself as the listener to the TextToSpeech
 * constructor.
 */
public class OCMTranslationActivity extends AppCompatActivity implements View.OnClickListener,
        TextToSpeech.OnInitListener {

    /**
     * fromText holds the source text: copy, share and translate read it. toText is the field whose
     * text is spoken and whose hint shows the chosen language name.
     */
    public TextView fromText,toText;
    public TextToSpeech tts;
    public TextView translateButton,clearLabel;
    public ImageView copyButton,speakButton,clearButton,shareButton;
    /**
     * Displays a language name such as "Urdu". The speak and translate branches look this exact
     * text up by name, so it must match a LanguageItem name to be usable.
     */
    public TextView toLanguage;
    /**
     * Keeps "" when the launching intent carries no extras, because onCreate swallows the
     * resulting exception.
     */
    public String initialWord = "";
    public TextView copyLabel;
    public TextView shareLabel;
    public TextView speakLabel;

    /**
     * Consulted only by the speak branch; the translate branch builds and searches its own local
     * list instead.
     */
    public LanguageList languages = new LanguageList();


    /**
     * Receives the language picked in LanguageActivity and shows its name both as the label text
     * and as the hint of the result field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker finishes without a result intent. 12393 is the request code
        // that onClick passes to startActivityForResult, so only that request is handled here.
        if(data != null && 12393 == requestCode){
            Bundle bundle = data.getExtras();
            // Throws a NullPointerException if the result intent has no extras at all.
            Objects.requireNonNull(bundle);

            // Bundle.getString returns null when the "from" key is absent, and that null would
            // then reach both setText and setHint.
            String value = bundle.getString("from");
            toLanguage.setText(value);
            toText.setHint(value);

        }
    }

    /**
     * Sets up views, the stored theme and the speech engine, then starts a first translation of
     * the incoming word before attaching click listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o_c_m_translation);

        // requireNonNull throws when the intent has no extras; the empty catch then leaves
        // initialWord at its default "".
        try{
            initialWord = Objects.requireNonNull(this.getIntent().getExtras()).getString("word");
        }catch (Exception e){

        }

        // The engine initialises asynchronously and reports to onInit, which ignores the status it
        // receives.
        tts = new TextToSpeech(this, this);

        fromText = findViewById(R.id.fromTextTranslateOCM);
        toText = findViewById(R.id.toTextTranslateOCM);
        translateButton = findViewById(R.id.translateButOCMT);

        toLanguage = findViewById(R.id.toLangSpinnerOCMTTT);
        copyButton = findViewById(R.id.copyButOCMT);
        speakButton = findViewById(R.id.speakButOCMT);

        shareButton = findViewById(R.id.shareButOCMT);
        clearButton = findViewById(R.id.clearButOCMT);

        copyLabel = findViewById(R.id.copyTxtOCMT);
        speakLabel = findViewById(R.id.speakTxtOCMT);
        shareLabel = findViewById(R.id.shareTxtOCMT);
        clearLabel = findViewById(R.id.clearTxtT);

        // Paper.init must run before any Paper.book() call, otherwise the theme reads below have
        // no storage to use.
        Paper.init(this);

        //apply theme
        if (null != Paper.book().read("0")) {
            // The value stored under key "0" is used directly as an ARGB colour int. With no
            // stored value, the layout's own colours stay in place.
            int theme = Paper.book().read("0");

            // Each of these views must have a GradientDrawable background, because tintBackground
            // casts to that type.
            tintBackground(theme,copyButton);
            tintBackground(theme,shareButton);
            tintBackground(theme,speakButton);
            tintBackground(theme,clearButton);
            tintBackground(theme,translateButton);
            tintBackground(theme,toLanguage);

            copyLabel.setTextColor(theme);
            shareLabel.setTextColor(theme);
            speakLabel.setTextColor(theme);
            clearLabel.setTextColor(theme);
        }


        // The initial translation below uses this same initialWord, so the source field and the
        // first request agree.
        fromText.setText(initialWord);
        // The first run always uses the fixed pair "en" to "ur", whatever the toLanguage label
        // currently shows.
        String detectedLanguage = "en";
        String selectedLanguage = "ur";

        Toast.makeText(this, detectedLanguage, Toast.LENGTH_SHORT).show();
        // The task receives the activity itself, together with the text and the source and target
        // codes.
        new OcmTranslationTask(this,initialWord,detectedLanguage,selectedLanguage).execute();

        // Listeners are attached last, so no click can reach onClick before every view field has
        // been assigned.
        translateButton.setOnClickListener(this);
        speakButton.setOnClickListener(this);
        toLanguage.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);


    }

    /**
     * mutate() gives this view its own drawable instance. Without it, setColor could change the
     * shared constant state of every view that uses the same background resource. A background
     * that is not a GradientDrawable throws a ClassCastException on the cast.
     */
    public final void tintBackground(int color, View view) {
        Drawable drawable = view.getBackground();
        drawable = drawable.mutate();
        ((GradientDrawable)drawable).setColor(color);
    }

    /**
     * The branches are independent if statements compared by reference, so only the branch for the
     * clicked view runs.
     */
    @Override
    public void onClick(View v) {
        if(v == toLanguage){
            // The "for" extra is "from", and the result handler reads the reply back under the key
            // "from".
            Intent intent = new Intent(v.getContext(), LanguageActivity.class);
            intent.putExtra("for","from");
            startActivityForResult(intent,12393);
        }

        // Copy and share both act on the source field fromText, not on the result field.
        if(v == copyButton){
            if(!fromText.getText().toString().isEmpty()){
                String copiedText = fromText.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // "translated" is only the clip's label; the clip content is the source text.
                ClipData clip = ClipData.newPlainText("translated",copiedText);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, "Copied to clipboard!", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, "Nothing to copy!", Toast.LENGTH_SHORT).show();
            }

        }
        // Empties both fields but leaves the language label unchanged.
        if(v == clearButton){
            fromText.setText("");
            toText.setText("");
        }
        if(v == shareButton){
            if(!fromText.getText().toString().isEmpty()){
                // ACTION_SEND with type text/plain lets the system offer any app that accepts
                // plain text.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                String shareBody = fromText.getText().toString();
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(sharingIntent);
            }else{
                Toast.makeText(this, "Nothing to share!", Toast.LENGTH_SHORT).show();
            }

        }
        // Speaks the result field in the language whose name matches the label.
        if(v == speakButton){
            if(!toText.getText().toString().isEmpty()){
                boolean isLanguageSupported = false;
                // The match ignores case, so a label "urdu" still finds the item named "Urdu".
                for(LanguageItem tempLanguage : languages.languages){
                    if(tempLanguage.name.equalsIgnoreCase(toLanguage.getText().toString())){
                        // For example, the label "French" gives the code "fr" and so Locale("fr").
                        // setLanguage returns a status code rather than throwing.
                        int result = tts.setLanguage(new Locale(tempLanguage.code));
                        // Any other status, such as LANG_AVAILABLE or LANG_COUNTRY_AVAILABLE,
                        // counts as usable.
                        if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                            isLanguageSupported = true;
                            String text = toText.getText().toString();
                            // QUEUE_FLUSH drops whatever the engine is still saying, so repeated
                            // taps restart the speech instead of queueing it.
                            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                            break;
                        }
                        // only the first matching language is tried
                        break;
                    }
                }
                // The flag also stays false when no name matches the label at all, so the same
                // message covers both cases.
                if(!isLanguageSupported){
                    Toast.makeText(this, "Language not supported!", Toast.LENGTH_SHORT).show();
                }

            }else{
                Toast.makeText(this, "Nothing to speak!", Toast.LENGTH_SHORT).show();
            }

        }

        // Sends the current source text for translation into the language named by the label,
        // using "en" as the source.
        if(v == translateButton){
            String txt = fromText.getText().toString();
            if(!txt.isEmpty()){
                // This local list shadows the languages field for the rest of this branch. Each
                // entry pairs a flag drawable, a display name and the code sent to the task.
                ArrayList<LanguageItem> languages = new ArrayList<LanguageItem>();
                languages.add(new LanguageItem(R.drawable.south_africa,"Africans","af"));
                languages.add(new LanguageItem(R.drawable.albania,"Albanian","sq"));
                languages.add(new LanguageItem(R.drawable.ethiopia,"Amharic","am"));
                languages.add(new LanguageItem(R.drawable.saudi_arabia,"Arabic","ar"));
                languages.add(new LanguageItem(R.drawable.armenia,"Armenian","hy"));
                languages.add(new LanguageItem(R.drawable.azerbaijan,"Azerbaijani","az"));
                languages.add(new LanguageItem(R.drawable.basque_country,"Basque","eu"));
                languages.add(new LanguageItem(R.drawable.belarus,"Belarusian","be"));
                languages.add(new LanguageItem(R.drawable.bangladesh,"Bengali","bn"));
                languages.add(new LanguageItem(R.drawable.bosnia_and_herzegovina,"Bosnian","bs"));
                languages.add(new LanguageItem(R.drawable.bulgaria,"Bulgarian","bg"));
                languages.add(new LanguageItem(R.drawable.philippines,"Cebuano","ceb"));
                languages.add(new LanguageItem(R.drawable.zambia,"Chichewa","ny"));
                languages.add(new LanguageItem(R.drawable.china,"Chinese Simplified","zh"));
                languages.add(new LanguageItem(R.drawable.china,"Chinese Traditional","zh-TW"));
                languages.add(new LanguageItem(R.drawable.corsica,"Corsican","co"));
                languages.add(new LanguageItem(R.drawable.croatia,"Croatian","hr"));
                languages.add(new LanguageItem(R.drawable.czech_republic,"Czech","cs"));
                languages.add(new LanguageItem(R.drawable.denmark,"Danish","da"));
                languages.add(new LanguageItem(R.drawable.netherlands,"Dutch","nl"));
                languages.add(new LanguageItem(R.drawable.england,"English","en"));
                languages.add(new LanguageItem(R.drawable.france,"Esperanto","eo"));
                languages.add(new LanguageItem(R.drawable.estonia,"Estonian","et"));
                languages.add(new LanguageItem(R.drawable.philippines,"Filipino","fil"));
                languages.add(new LanguageItem(R.drawable.finland,"Finnish","fi"));
                languages.add(new LanguageItem(R.drawable.france,"French","fr"));
                languages.add(new LanguageItem(R.drawable.netherlands,"Frisian","frr"));
                languages.add(new LanguageItem(R.drawable.spain,"Galician","gl"));
                languages.add(new LanguageItem(R.drawable.georgia,"Georgian","ka"));
                languages.add(new LanguageItem(R.drawable.germany,"German","de"));
                languages.add(new LanguageItem(R.drawable.greece,"Greek","el"));
                languages.add(new LanguageItem(R.drawable.india,"Gujarati","gu"));
                languages.add(new LanguageItem(R.drawable.haiti,"Haitian","ht"));
                languages.add(new LanguageItem(R.drawable.central_african_republic,"Hausa","ha"));
                languages.add(new LanguageItem(R.drawable.hawaii,"Hawaiian","haw"));
                languages.add(new LanguageItem(R.drawable.israel,"Hebrew","iw"));
                languages.add(new LanguageItem(R.drawable.india,"Hindi","hi"));
                languages.add(new LanguageItem(R.drawable.china,"Hmong","hmn"));
                languages.add(new LanguageItem(R.drawable.hungary,"Hungarian","hu"));
                languages.add(new LanguageItem(R.drawable.iceland,"Icelandic","is"));
                languages.add(new LanguageItem(R.drawable.nigeria,"Igbo","ig"));
                languages.add(new LanguageItem(R.drawable.indonesia,"Indonesian","id"));
                languages.add(new LanguageItem(R.drawable.ireland,"Irish","ga"));
                languages.add(new LanguageItem(R.drawable.italy,"Italian","it"));
                languages.add(new LanguageItem(R.drawable.japan,"Japanese","ja"));
                languages.add(new LanguageItem(R.drawable.indonesia,"Javanese","jv"));
                languages.add(new LanguageItem(R.drawable.india,"Kannada","kn"));
                languages.add(new LanguageItem(R.drawable.kazakhstan,"Kazakh","kk"));
                languages.add(new LanguageItem(R.drawable.cambodia,"Khmer","km"));
                languages.add(new LanguageItem(R.drawable.rwanda,"Kinyarwanda","rw"));
                languages.add(new LanguageItem(R.drawable.south_korea,"Korean","ko"));
                languages.add(new LanguageItem(R.drawable.iran,"Kurdish (Kurmanji)","ku"));
                languages.add(new LanguageItem(R.drawable.kyrgyzstan,"Kyrgyz","ky"));
                languages.add(new LanguageItem(R.drawable.laos,"Lao","lo"));
                languages.add(new LanguageItem(R.drawable.romania,"Latin","la"));
                languages.add(new LanguageItem(R.drawable.latvia,"Latvian","lv"));
                languages.add(new LanguageItem(R.drawable.lithuania,"Lithuanian","lt"));
                languages.add(new LanguageItem(R.drawable.luxembourg,"Luxembourgian","lb"));
                languages.add(new LanguageItem(R.drawable.republic_of_macedonia,"Macedonian","mk"));
                languages.add(new LanguageItem(R.drawable.madagascar,"Malagasy","mg"));
                languages.add(new LanguageItem(R.drawable.malta,"Maltese","mt"));
                languages.add(new LanguageItem(R.drawable.malaysia,"Malay","ms"));
                languages.add(new LanguageItem(R.drawable.india,"Malayalam","ml"));
                languages.add(new LanguageItem(R.drawable.french_polynesia,"Maori","mi"));
                languages.add(new LanguageItem(R.drawable.india,"Marathi","mr"));
                languages.add(new LanguageItem(R.drawable.mongolia,"Mongolian","mn"));
                languages.add(new LanguageItem(R.drawable.myanmar,"Myanmar (Burmese)","my"));
                languages.add(new LanguageItem(R.drawable.nepal,"Nepali","ne"));
                languages.add(new LanguageItem(R.drawable.norway,"Norwegian","no"));
                languages.add(new LanguageItem(R.drawable.india,"Odia (Oriya)","or"));
                languages.add(new LanguageItem(R.drawable.pakistan,"Pashto","ps"));
                languages.add(new LanguageItem(R.drawable.iran,"Persian","fa"));
                languages.add(new LanguageItem(R.drawable.republic_of_poland,"Polish","pl"));
                languages.add(new LanguageItem(R.drawable.portugal,"Portuguese","pt"));
                languages.add(new LanguageItem(R.drawable.pakistan,"Punjabi","pa"));
                languages.add(new LanguageItem(R.drawable.romania,"Romanian","ro"));
                languages.add(new LanguageItem(R.drawable.russia,"Russian","ru"));
                languages.add(new LanguageItem(R.drawable.samoa,"Samoan","sm"));
                languages.add(new LanguageItem(R.drawable.scotland,"Scots Gaelic","gd"));
                languages.add(new LanguageItem(R.drawable.serbia,"Serbian","sr"));
                languages.add(new LanguageItem(R.drawable.lesotho,"Sesotho","st"));
                languages.add(new LanguageItem(R.drawable.zimbabwe,"Shona","sn"));
                languages.add(new LanguageItem(R.drawable.pakistan,"Sindhi","sd"));
                languages.add(new LanguageItem(R.drawable.sri_lanka,"Sinhala","si"));
                languages.add(new LanguageItem(R.drawable.slovakia,"Slovak","sk"));
                languages.add(new LanguageItem(R.drawable.slovenia,"Slovenian","sl"));
                languages.add(new LanguageItem(R.drawable.somalia,"Somali","so"));
                languages.add(new LanguageItem(R.drawable.spain,"Spanish","es"));
                languages.add(new LanguageItem(R.drawable.sudan,"Sundanese","su"));
                languages.add(new LanguageItem(R.drawable.tanzania,"Swahili","sw"));
                languages.add(new LanguageItem(R.drawable.sweden,"Swedish","sv"));
                languages.add(new LanguageItem(R.drawable.tajikistan,"Tajik","tg"));
                languages.add(new LanguageItem(R.drawable.india,"Tamil","ta"));
                languages.add(new LanguageItem(R.drawable.republic_of_poland,"Tatar","tt"));
                languages.add(new LanguageItem(R.drawable.india,"Telugu","te"));
                languages.add(new LanguageItem(R.drawable.thailand,"Thai","th"));
                languages.add(new LanguageItem(R.drawable.turkey,"Turkish","tr"));
                languages.add(new LanguageItem(R.drawable.turkmenistan,"Turkmen","tk"));
                languages.add(new LanguageItem(R.drawable.ukraine,"Ukrainian","uk"));
                languages.add(new LanguageItem(R.drawable.pakistan,"Urdu","ur"));
                languages.add(new LanguageItem(R.drawable.china,"Uyghur","ug"));
                languages.add(new LanguageItem(R.drawable.uzbekistn,"Uzbek","uz"));
                languages.add(new LanguageItem(R.drawable.vietnam,"Vietnamese","vi"));
                languages.add(new LanguageItem(R.drawable.south_africa,"Xhosa","xh"));
                languages.add(new LanguageItem(R.drawable.israel,"Yiddish","yi"));
                languages.add(new LanguageItem(R.drawable.nigeria,"Yoruba","yo"));
                languages.add(new LanguageItem(R.drawable.south_africa,"Zulu","zu"));

                // Stays null when no name equals the label, and null is then passed to the task
                // as the target.
                String resultCode = null;
                // Compared with equals, so unlike the speak branch this lookup is case-sensitive:
                // "urdu" would not match "Urdu".
                String selectedLang = toLanguage.getText().toString();
                // Exact name match, so "Malay" does not also match "Malayalam".
                for(LanguageItem language : languages){
                    // All names in the list are distinct, so at most one item matches even though
                    // the loop does not break. For example, "Urdu" sets resultCode to "ur".
                    if(language.name.equals(selectedLang)){
                        resultCode = language.code;
                    }
                }

                // The source code is fixed at "en" here as well; only the target follows the
                // label.
                String detectedLanguage = "en";
                String selectedLanguage = resultCode;
                Toast.makeText(this, detectedLanguage, Toast.LENGTH_SHORT).show();
                // Each tap starts a new task, and nothing here waits for or cancels a task started
                // earlier.
                new OcmTranslationTask(this,txt,detectedLanguage,selectedLanguage).execute();
            }


        }
    }



    /**
     * Required by OnInitListener; the status value i is ignored.
     */
    @Override
    public void onInit(int i) {

    }

    /**
     * shutdown releases the speech engine bound in onCreate and is called before the superclass
     * teardown.
     */
    @Override
    public void onDestroy() {
        tts.shutdown();
        super.onDestroy();
    }

}
