/*
 * Translates text between two languages, with the two language labels driving every lookup. The
 * user picks each language in LanguageActivity, types or dictates the source text, and presses
 * translate. onClick or onActivityResult then turns the two label texts into language codes by
 * exact name match against a list built on the spot, and calls translate. translate runs Receiver
 * on a background thread to call TranslationClient and hands the result to SetTextRunnable. The
 * labels and the two text views are the state these paths share, so a name returned by the picker
 * must equal a list name exactly to yield a code. Text in toTextView can be copied, spoken with
 * TextToSpeech, shared or cleared, and a color stored by Paper under key "0" tints the controls
 * when the view is built.
 */
package app.chat.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.model.LanguageItem;
import app.network.TranslationClient;
import app.ui.LanguageList;
import com.galrovel.apps.translator.Activity.Language.LanguageActivity;
import com.galrovel.apps.translator.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as the click listener for all nine interactive views and as the init listener for its own
 * TextToSpeech engine, so every tap arrives in onClick and is told apart by comparing the clicked
 * view with the fields below. The view fields are bound in onCreateView and refer to the current
 * view hierarchy from that call until onDestroyView.
 */
public class TranslatorFragment extends Fragment implements View.OnClickListener, TextToSpeech.OnInitListener {
    /**
     * Created anew in every onCreateView with this fragment as init listener. It is stopped in
     * onStop and shut down in onDestroyView, so it can speak only while the view exists.
     */
    public TextToSpeech tts;
    public d.e.e.l.a pref;
    /**
     * Language list read only by the speak branch of onClick, where entries are matched by name
     * ignoring case. The translate and voice paths build their own lists and match exactly
     * instead.
     */
    public LanguageList languageStore;
    /**
     * Action buttons. Each gets this fragment as click listener in onCreateView and, when a theme
     * color is stored, a recolored copy of its GradientDrawable background.
     */
    public ImageView exchangeButton;
    public ImageView copyButton;
    public ImageView speakButton;
    public ImageView shareButton;
    public ImageView clearButton;
    /**
     * Captions shown with the copy, speak, share and clear buttons. Only their text color is
     * changed, and they get no click listener, so tapping a caption does nothing here.
     */
    public TextView copyTxt;
    public TextView speakTxt;
    public TextView shareTxt;
    public TextView clearTxt;
    /**
     * voiceButton and translateButton are TextViews used as buttons. Their backgrounds are also
     * cast to GradientDrawable when a theme color is applied.
     */
    public TextView voiceButton;
    public TextView translateButton;
    /**
     * The language labels. Their displayed text is the name that every lookup compares against,
     * and tapping one opens LanguageActivity to replace it.
     */
    public TextView fromLangText;
    public TextView toLangText;
    /**
     * fromTextView holds the source text that Receiver reads. copy, speak and share act on the
     * text of toTextView. The hint of each mirrors the label of its side after a pick or a swap.
     */
    public TextView fromTextView;
    public TextView toTextView;
    /**
     * Root view from onCreateView. onClick reaches it as this.v for a Context, because that
     * method's own parameter, also named v, hides this field.
     */
    public View v;
    /**
     * frm and tol are the request codes for the source and target pickers. onActivityResult tells
     * the two replies apart only by comparing requestCode with them, so they must differ from each
     * other and from 1990, the speech request code.
     */
    public int frm= 123;
    public int tol=221;

    /**
     * Handles three kinds of result, chosen by request code: the source picker (frm), the target
     * picker (tol) and speech recognition (1990). The picker branches need a non-null data Intent
     * and an OK result. The speech branch resolves both labels to codes and starts a translation
     * of the first recognized phrase.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // -1 is the value of Activity.RESULT_OK, so a cancelled picker, which returns
            // RESULT_CANCELED (0), leaves the labels and hints unchanged.
            if (-1 == resultCode) {
                if (frm == requestCode) {
                    Bundle bundle = data.getExtras();
                    // The picker was opened with "for" set to "from", and the chosen name is read
                    // from the "from" extra. A reply without extras makes requireNonNull throw. A
                    // reply whose extras lack the key gives null, which the TextView shows as
                    // empty text, and later lookups then find no code for that side.
                    String from = Objects.requireNonNull(bundle).getString("from");
                    fromLangText.setText(from);
                    // The hint is set to the same name, so an empty source box shows which
                    // language it expects.
                    fromTextView.setHint(from);
                }
                else if(tol==requestCode)
                {
                    // Mirror of the source branch for the "to" extra. A null name here likewise
                    // empties the label and leaves toCode null in later lookups.
                    Bundle bundle = data.getExtras();
                    String to = Objects.requireNonNull(bundle).getString("to");
                    toLangText.setText(to);
                    toTextView.setHint(to);
                }
            }
        }
        // Tested separately from the picker branches. With the fields as initialized, 1990 never
        // equals frm (123) or tol (221), so at most one of the three branches acts on a given
        // result.
        if(requestCode==1990 && resultCode==Activity.RESULT_OK){
            // Recognized speech results
            ArrayList<String> matches = Objects.requireNonNull(data).
                    getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Both codes come from the labels as they read when the result arrives, not when
            // recognition was started. A label changed in between is the one used for translation,
            // while the recognizer language came from the earlier label.
            String from=fromLangText.getText().toString();
            String to=toLangText.getText().toString();
            // Rebuilt on every speech result. Only each entry's name and code are read by the
            // lookup below; the drawable is carried along but never used here.
            List<LanguageItem> fromLanguages=new ArrayList<>();
            // A label must equal one of these names character for character. For example
            // "Africans" gives "af" and "French" gives "fr", but "french" or "French " match
            // nothing and leave the code null.
            fromLanguages.add(new LanguageItem(R.drawable.south_africa,"Africans","af"));
            fromLanguages.add(new LanguageItem(R.drawable.albania,"Albanian","sq"));
            fromLanguages.add(new LanguageItem(R.drawable.ethiopia,"Amharic","am"));
            fromLanguages.add(new LanguageItem(R.drawable.saudi_arabia,"Arabic","ar"));
            fromLanguages.add(new LanguageItem(R.drawable.armenia,"Armenian","hy"));
            fromLanguages.add(new LanguageItem(R.drawable.azerbaijan,"Azerbaijani","az"));
            fromLanguages.add(new LanguageItem(R.drawable.basque_country,"Basque","eu"));
            fromLanguages.add(new LanguageItem(R.drawable.belarus,"Belarusian","be"));
            fromLanguages.add(new LanguageItem(R.drawable.bangladesh,"Bengali","bn"));
            fromLanguages.add(new LanguageItem(R.drawable.bosnia_and_herzegovina,"Bosnian","bs"));
            fromLanguages.add(new LanguageItem(R.drawable.bulgaria,"Bulgarian","bg"));
            fromLanguages.add(new LanguageItem(R.drawable.philippines,"Cebuano","ceb"));
            fromLanguages.add(new LanguageItem(R.drawable.zambia,"Chichewa","ny"));
            fromLanguages.add(new LanguageItem(R.drawable.china,"Chinese Simplified","zh"));
            // The only code here with a region part. It goes to translate exactly as written.
            fromLanguages.add(new LanguageItem(R.drawable.china,"Chinese Traditional","zh-TW"));
            fromLanguages.add(new LanguageItem(R.drawable.corsica,"Corsican","co"));
            fromLanguages.add(new LanguageItem(R.drawable.croatia,"Croatian","hr"));
            fromLanguages.add(new LanguageItem(R.drawable.czech_republic,"Czech","cs"));
            fromLanguages.add(new LanguageItem(R.drawable.denmark,"Danish","da"));
            fromLanguages.add(new LanguageItem(R.drawable.netherlands,"Dutch","nl"));
            fromLanguages.add(new LanguageItem(R.drawable.england,"English","en"));
            fromLanguages.add(new LanguageItem(R.drawable.france,"Esperanto","eo"));
            fromLanguages.add(new LanguageItem(R.drawable.estonia,"Estonian","et"));
            fromLanguages.add(new LanguageItem(R.drawable.philippines,"Filipino","fil"));
            fromLanguages.add(new LanguageItem(R.drawable.finland,"Finnish","fi"));
            fromLanguages.add(new LanguageItem(R.drawable.france,"French","fr"));
            fromLanguages.add(new LanguageItem(R.drawable.netherlands,"Frisian","frr"));
            fromLanguages.add(new LanguageItem(R.drawable.spain,"Galician","gl"));
            fromLanguages.add(new LanguageItem(R.drawable.georgia,"Georgian","ka"));
            fromLanguages.add(new LanguageItem(R.drawable.germany,"German","de"));
            fromLanguages.add(new LanguageItem(R.drawable.greece,"Greek","el"));
            fromLanguages.add(new LanguageItem(R.drawable.india,"Gujarati","gu"));
            fromLanguages.add(new LanguageItem(R.drawable.haiti,"Haitian","ht"));
            fromLanguages.add(new LanguageItem(R.drawable.central_african_republic,"Hausa","ha"));
            fromLanguages.add(new LanguageItem(R.drawable.hawaii,"Hawaiian","haw"));
            fromLanguages.add(new LanguageItem(R.drawable.israel,"Hebrew","iw"));
            fromLanguages.add(new LanguageItem(R.drawable.india,"Hindi","hi"));
            fromLanguages.add(new LanguageItem(R.drawable.china,"Hmong","hmn"));
            fromLanguages.add(new LanguageItem(R.drawable.hungary,"Hungarian","hu"));
            fromLanguages.add(new LanguageItem(R.drawable.iceland,"Icelandic","is"));
            fromLanguages.add(new LanguageItem(R.drawable.nigeria,"Igbo","ig"));
            fromLanguages.add(new LanguageItem(R.drawable.indonesia,"Indonesian","id"));
            fromLanguages.add(new LanguageItem(R.drawable.ireland,"Irish","ga"));
            fromLanguages.add(new LanguageItem(R.drawable.italy,"Italian","it"));
            fromLanguages.add(new LanguageItem(R.drawable.japan,"Japanese","ja"));
            fromLanguages.add(new LanguageItem(R.drawable.indonesia,"Javanese","jv"));
            fromLanguages.add(new LanguageItem(R.drawable.india,"Kannada","kn"));
            fromLanguages.add(new LanguageItem(R.drawable.kazakhstan,"Kazakh","kk"));
            fromLanguages.add(new LanguageItem(R.drawable.cambodia,"Khmer","km"));
            fromLanguages.add(new LanguageItem(R.drawable.rwanda,"Kinyarwanda","rw"));
            fromLanguages.add(new LanguageItem(R.drawable.south_korea,"Korean","ko"));
            fromLanguages.add(new LanguageItem(R.drawable.iran,"Kurdish (Kurmanji)","ku"));
            fromLanguages.add(new LanguageItem(R.drawable.kyrgyzstan,"Kyrgyz","ky"));
            fromLanguages.add(new LanguageItem(R.drawable.laos,"Lao","lo"));
            fromLanguages.add(new LanguageItem(R.drawable.romania,"Latin","la"));
            fromLanguages.add(new LanguageItem(R.drawable.latvia,"Latvian","lv"));
            fromLanguages.add(new LanguageItem(R.drawable.lithuania,"Lithuanian","lt"));
            fromLanguages.add(new LanguageItem(R.drawable.luxembourg,"Luxembourgian","lb"));
            fromLanguages.add(new LanguageItem(R.drawable.republic_of_macedonia,"Macedonian","mk"));
            fromLanguages.add(new LanguageItem(R.drawable.madagascar,"Malagasy","mg"));
            fromLanguages.add(new LanguageItem(R.drawable.malta,"Maltese","mt"));
            fromLanguages.add(new LanguageItem(R.drawable.malaysia,"Malay","ms"));
            fromLanguages.add(new LanguageItem(R.drawable.india,"Malayalam","ml"));
            fromLanguages.add(new LanguageItem(R.drawable.french_polynesia,"Maori","mi"));
            fromLanguages.add(new LanguageItem(R.drawable.india,"Marathi","mr"));
            fromLanguages.add(new LanguageItem(R.drawable.mongolia,"Mongolian","mn"));
            fromLanguages.add(new LanguageItem(R.drawable.myanmar,"Myanmar (Burmese)","my"));
            fromLanguages.add(new LanguageItem(R.drawable.nepal,"Nepali","ne"));
            fromLanguages.add(new LanguageItem(R.drawable.norway,"Norwegian","no"));
            fromLanguages.add(new LanguageItem(R.drawable.india,"Odia (Oriya)","or"));
            fromLanguages.add(new LanguageItem(R.drawable.pakistan,"Pashto","ps"));
            fromLanguages.add(new LanguageItem(R.drawable.iran,"Persian","fa"));
            fromLanguages.add(new LanguageItem(R.drawable.republic_of_poland,"Polish","pl"));
            fromLanguages.add(new LanguageItem(R.drawable.portugal,"Portuguese","pt"));
            fromLanguages.add(new LanguageItem(R.drawable.pakistan,"Punjabi","pa"));
            fromLanguages.add(new LanguageItem(R.drawable.romania,"Romanian","ro"));
            fromLanguages.add(new LanguageItem(R.drawable.russia,"Russian","ru"));
            fromLanguages.add(new LanguageItem(R.drawable.samoa,"Samoan","sm"));
            fromLanguages.add(new LanguageItem(R.drawable.scotland,"Scots Gaelic","gd"));
            fromLanguages.add(new LanguageItem(R.drawable.serbia,"Serbian","sr"));
            fromLanguages.add(new LanguageItem(R.drawable.lesotho,"Sesotho","st"));
            fromLanguages.add(new LanguageItem(R.drawable.zimbabwe,"Shona","sn"));
            fromLanguages.add(new LanguageItem(R.drawable.pakistan,"Sindhi","sd"));
            fromLanguages.add(new LanguageItem(R.drawable.sri_lanka,"Sinhala","si"));
            fromLanguages.add(new LanguageItem(R.drawable.slovakia,"Slovak","sk"));
            fromLanguages.add(new LanguageItem(R.drawable.slovenia,"Slovenian","sl"));
            fromLanguages.add(new LanguageItem(R.drawable.somalia,"Somali","so"));
            fromLanguages.add(new LanguageItem(R.drawable.spain,"Spanish","es"));
            fromLanguages.add(new LanguageItem(R.drawable.sudan,"Sundanese","su"));
            fromLanguages.add(new LanguageItem(R.drawable.tanzania,"Swahili","sw"));
            fromLanguages.add(new LanguageItem(R.drawable.sweden,"Swedish","sv"));
            fromLanguages.add(new LanguageItem(R.drawable.tajikistan,"Tajik","tg"));
            fromLanguages.add(new LanguageItem(R.drawable.india,"Tamil","ta"));
            fromLanguages.add(new LanguageItem(R.drawable.republic_of_poland,"Tatar","tt"));
            fromLanguages.add(new LanguageItem(R.drawable.india,"Telugu","te"));
            fromLanguages.add(new LanguageItem(R.drawable.thailand,"Thai","th"));
            fromLanguages.add(new LanguageItem(R.drawable.turkey,"Turkish","tr"));
            fromLanguages.add(new LanguageItem(R.drawable.turkmenistan,"Turkmen","tk"));
            fromLanguages.add(new LanguageItem(R.drawable.ukraine,"Ukrainian","uk"));
            fromLanguages.add(new LanguageItem(R.drawable.pakistan,"Urdu","ur"));
            fromLanguages.add(new LanguageItem(R.drawable.china,"Uyghur","ug"));
            fromLanguages.add(new LanguageItem(R.drawable.uzbekistn,"Uzbek","uz"));
            fromLanguages.add(new LanguageItem(R.drawable.vietnam,"Vietnamese","vi"));
            fromLanguages.add(new LanguageItem(R.drawable.south_africa,"Xhosa","xh"));
            fromLanguages.add(new LanguageItem(R.drawable.israel,"Yiddish","yi"));
            fromLanguages.add(new LanguageItem(R.drawable.nigeria,"Yoruba","yo"));
            // Last of the 107 entries. The list is local, so all of it is discarded when this
            // branch ends.
            fromLanguages.add(new LanguageItem(R.drawable.south_africa,"Zulu","zu"));
            // Stays null when the label matches no name, and that null is passed on to translate
            // unchanged.
            String fromCode=null;
            // Matching uses equality, so "Malay" gives "ms" and not the later "Malayalam" row's
            // "ml".
            for(LanguageItem item:fromLanguages){
                // Each name appears once in the list, so at most one iteration assigns a code and
                // the loop needs no break. It still visits all 107 entries.
                if(item.name.equals(from)){
                    fromCode=item.code;
                }
            }
            // Same 107 entries as the source list, in the same order, built again as a separate
            // list.
            List<LanguageItem> toLanguages=new ArrayList<>();
            toLanguages.add(new LanguageItem(R.drawable.south_africa,"Africans","af"));
            toLanguages.add(new LanguageItem(R.drawable.albania,"Albanian","sq"));
            toLanguages.add(new LanguageItem(R.drawable.ethiopia,"Amharic","am"));
            toLanguages.add(new LanguageItem(R.drawable.saudi_arabia,"Arabic","ar"));
            toLanguages.add(new LanguageItem(R.drawable.armenia,"Armenian","hy"));
            toLanguages.add(new LanguageItem(R.drawable.azerbaijan,"Azerbaijani","az"));
            toLanguages.add(new LanguageItem(R.drawable.basque_country,"Basque","eu"));
            toLanguages.add(new LanguageItem(R.drawable.belarus,"Belarusian","be"));
            toLanguages.add(new LanguageItem(R.drawable.bangladesh,"Bengali","bn"));
            toLanguages.add(new LanguageItem(R.drawable.bosnia_and_herzegovina,"Bosnian","bs"));
            toLanguages.add(new LanguageItem(R.drawable.bulgaria,"Bulgarian","bg"));
            toLanguages.add(new LanguageItem(R.drawable.philippines,"Cebuano","ceb"));
            toLanguages.add(new LanguageItem(R.drawable.zambia,"Chichewa","ny"));
            toLanguages.add(new LanguageItem(R.drawable.china,"Chinese Simplified","zh"));
            toLanguages.add(new LanguageItem(R.drawable.china,"Chinese Traditional","zh-TW"));
            toLanguages.add(new LanguageItem(R.drawable.corsica,"Corsican","co"));
            toLanguages.add(new LanguageItem(R.drawable.croatia,"Croatian","hr"));
            toLanguages.add(new LanguageItem(R.drawable.czech_republic,"Czech","cs"));
            toLanguages.add(new LanguageItem(R.drawable.denmark,"Danish","da"));
            toLanguages.add(new LanguageItem(R.drawable.netherlands,"Dutch","nl"));
            toLanguages.add(new LanguageItem(R.drawable.england,"English","en"));
            toLanguages.add(new LanguageItem(R.drawable.france,"Esperanto","eo"));
            toLanguages.add(new LanguageItem(R.drawable.estonia,"Estonian","et"));
            toLanguages.add(new LanguageItem(R.drawable.philippines,"Filipino","fil"));
            toLanguages.add(new LanguageItem(R.drawable.finland,"Finnish","fi"));
            toLanguages.add(new LanguageItem(R.drawable.france,"French","fr"));
            toLanguages.add(new LanguageItem(R.drawable.netherlands,"Frisian","frr"));
            toLanguages.add(new LanguageItem(R.drawable.spain,"Galician","gl"));
            toLanguages.add(new LanguageItem(R.drawable.georgia,"Georgian","ka"));
            toLanguages.add(new LanguageItem(R.drawable.germany,"German","de"));
            toLanguages.add(new LanguageItem(R.drawable.greece,"Greek","el"));
            toLanguages.add(new LanguageItem(R.drawable.india,"Gujarati","gu"));
            toLanguages.add(new LanguageItem(R.drawable.haiti,"Haitian","ht"));
            toLanguages.add(new LanguageItem(R.drawable.central_african_republic,"Hausa","ha"));
            toLanguages.add(new LanguageItem(R.drawable.hawaii,"Hawaiian","haw"));
            toLanguages.add(new LanguageItem(R.drawable.israel,"Hebrew","iw"));
            toLanguages.add(new LanguageItem(R.drawable.india,"Hindi","hi"));
            toLanguages.add(new LanguageItem(R.drawable.china,"Hmong","hmn"));
            toLanguages.add(new LanguageItem(R.drawable.hungary,"Hungarian","hu"));
            toLanguages.add(new LanguageItem(R.drawable.iceland,"Icelandic","is"));
            toLanguages.add(new LanguageItem(R.drawable.nigeria,"Igbo","ig"));
            toLanguages.add(new LanguageItem(R.drawable.indonesia,"Indonesian","id"));
            toLanguages.add(new LanguageItem(R.drawable.ireland,"Irish","ga"));
            toLanguages.add(new LanguageItem(R.drawable.italy,"Italian","it"));
            toLanguages.add(new LanguageItem(R.drawable.japan,"Japanese","ja"));
            toLanguages.add(new LanguageItem(R.drawable.indonesia,"Javanese","jv"));
            toLanguages.add(new LanguageItem(R.drawable.india,"Kannada","kn"));
            toLanguages.add(new LanguageItem(R.drawable.kazakhstan,"Kazakh","kk"));
            toLanguages.add(new LanguageItem(R.drawable.cambodia,"Khmer","km"));
            toLanguages.add(new LanguageItem(R.drawable.rwanda,"Kinyarwanda","rw"));
            toLanguages.add(new LanguageItem(R.drawable.south_korea,"Korean","ko"));
            toLanguages.add(new LanguageItem(R.drawable.iran,"Kurdish (Kurmanji)","ku"));
            toLanguages.add(new LanguageItem(R.drawable.kyrgyzstan,"Kyrgyz","ky"));
            toLanguages.add(new LanguageItem(R.drawable.laos,"Lao","lo"));
            toLanguages.add(new LanguageItem(R.drawable.romania,"Latin","la"));
            toLanguages.add(new LanguageItem(R.drawable.latvia,"Latvian","lv"));
            toLanguages.add(new LanguageItem(R.drawable.lithuania,"Lithuanian","lt"));
            toLanguages.add(new LanguageItem(R.drawable.luxembourg,"Luxembourgian","lb"));
            toLanguages.add(new LanguageItem(R.drawable.republic_of_macedonia,"Macedonian","mk"));
            toLanguages.add(new LanguageItem(R.drawable.madagascar,"Malagasy","mg"));
            toLanguages.add(new LanguageItem(R.drawable.malta,"Maltese","mt"));
            toLanguages.add(new LanguageItem(R.drawable.malaysia,"Malay","ms"));
            toLanguages.add(new LanguageItem(R.drawable.india,"Malayalam","ml"));
            toLanguages.add(new LanguageItem(R.drawable.french_polynesia,"Maori","mi"));
            toLanguages.add(new LanguageItem(R.drawable.india,"Marathi","mr"));
            toLanguages.add(new LanguageItem(R.drawable.mongolia,"Mongolian","mn"));
            toLanguages.add(new LanguageItem(R.drawable.myanmar,"Myanmar (Burmese)","my"));
            toLanguages.add(new LanguageItem(R.drawable.nepal,"Nepali","ne"));
            toLanguages.add(new LanguageItem(R.drawable.norway,"Norwegian","no"));
            toLanguages.add(new LanguageItem(R.drawable.india,"Odia (Oriya)","or"));
            toLanguages.add(new LanguageItem(R.drawable.pakistan,"Pashto","ps"));
            toLanguages.add(new LanguageItem(R.drawable.iran,"Persian","fa"));
            toLanguages.add(new LanguageItem(R.drawable.republic_of_poland,"Polish","pl"));
            toLanguages.add(new LanguageItem(R.drawable.portugal,"Portuguese","pt"));
            toLanguages.add(new LanguageItem(R.drawable.pakistan,"Punjabi","pa"));
            toLanguages.add(new LanguageItem(R.drawable.romania,"Romanian","ro"));
            toLanguages.add(new LanguageItem(R.drawable.russia,"Russian","ru"));
            toLanguages.add(new LanguageItem(R.drawable.samoa,"Samoan","sm"));
            toLanguages.add(new LanguageItem(R.drawable.scotland,"Scots Gaelic","gd"));
            toLanguages.add(new LanguageItem(R.drawable.serbia,"Serbian","sr"));
            toLanguages.add(new LanguageItem(R.drawable.lesotho,"Sesotho","st"));
            toLanguages.add(new LanguageItem(R.drawable.zimbabwe,"Shona","sn"));
            toLanguages.add(new LanguageItem(R.drawable.pakistan,"Sindhi","sd"));
            toLanguages.add(new LanguageItem(R.drawable.sri_lanka,"Sinhala","si"));
            toLanguages.add(new LanguageItem(R.drawable.slovakia,"Slovak","sk"));
            toLanguages.add(new LanguageItem(R.drawable.slovenia,"Slovenian","sl"));
            toLanguages.add(new LanguageItem(R.drawable.somalia,"Somali","so"));
            toLanguages.add(new LanguageItem(R.drawable.spain,"Spanish","es"));
            toLanguages.add(new LanguageItem(R.drawable.sudan,"Sundanese","su"));
            toLanguages.add(new LanguageItem(R.drawable.tanzania,"Swahili","sw"));
            toLanguages.add(new LanguageItem(R.drawable.sweden,"Swedish","sv"));
            toLanguages.add(new LanguageItem(R.drawable.tajikistan,"Tajik","tg"));
            toLanguages.add(new LanguageItem(R.drawable.india,"Tamil","ta"));
            toLanguages.add(new LanguageItem(R.drawable.republic_of_poland,"Tatar","tt"));
            toLanguages.add(new LanguageItem(R.drawable.india,"Telugu","te"));
            toLanguages.add(new LanguageItem(R.drawable.thailand,"Thai","th"));
            toLanguages.add(new LanguageItem(R.drawable.turkey,"Turkish","tr"));
            toLanguages.add(new LanguageItem(R.drawable.turkmenistan,"Turkmen","tk"));
            toLanguages.add(new LanguageItem(R.drawable.ukraine,"Ukrainian","uk"));
            toLanguages.add(new LanguageItem(R.drawable.pakistan,"Urdu","ur"));
            toLanguages.add(new LanguageItem(R.drawable.china,"Uyghur","ug"));
            toLanguages.add(new LanguageItem(R.drawable.uzbekistn,"Uzbek","uz"));
            toLanguages.add(new LanguageItem(R.drawable.vietnam,"Vietnamese","vi"));
            toLanguages.add(new LanguageItem(R.drawable.south_africa,"Xhosa","xh"));
            toLanguages.add(new LanguageItem(R.drawable.israel,"Yiddish","yi"));
            toLanguages.add(new LanguageItem(R.drawable.nigeria,"Yoruba","yo"));
            toLanguages.add(new LanguageItem(R.drawable.south_africa,"Zulu","zu"));
            // Resolved independently of fromCode, so one side can match while the other stays
            // null. For example, a target label of "German" gives "de" whatever the source label
            // holds.
            String toCode=null;
            // Same rule as the source loop: exact name match.
            for(LanguageItem item:toLanguages){
                if(item.name.equals(to)){
                    toCode=item.code;
                }
            }
            // A result Intent without EXTRA_RESULTS makes this throw before any view is changed,
            // so the source text and labels stay as they were.
            Objects.requireNonNull(matches);
            // Only the first recognized phrase is used. It must replace the source text before
            // translate is called, because Receiver reads fromTextView when its background work
            // starts rather than taking the text as an argument.
            fromTextView.setText(matches.get(0));
            // Shows the resolved target code, such as "fr", before the translation starts.
            Toast.makeText(getContext(),toCode,Toast.LENGTH_SHORT).show();
            // Starts the background translation. translate shows the source code in a second
            // toast.
            translate(fromCode,toCode);

        }
    }

    /**
     * Builds the view, binds the fields, starts a TextToSpeech engine, applies any stored theme
     * color, and registers this fragment as listener on every button and label. Each call replaces
     * the field values, so a recreated view gets fresh references and a new engine.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching here as well would add it twice.
        v = inflater.inflate(R.layout.fragment_translator, container, false);

        // The IDs belong to fragment_translator. findViewById returns null for an ID missing from
        // that layout, and the first use of such a field then throws.
        toLangText = v.findViewById(R.id.toLangSpinnerOCM);
        fromLangText = v.findViewById(R.id.fromLangSpinner);
        exchangeButton = v.findViewById(R.id.exchangeLangs);
        translateButton = v.findViewById(R.id.translateButOCM);
        voiceButton = v.findViewById(R.id.voiceTranslateBut);
        copyButton = v.findViewById(R.id.copyButOCM);
        speakButton = v.findViewById(R.id.speakButOCM);
        shareButton = v.findViewById(R.id.shareButOCM);
        clearButton = v.findViewById(R.id.clearButOCM);
        copyTxt = v.findViewById(R.id.copyTxt);
        shareTxt = v.findViewById(R.id.shareTxt);
        clearTxt = v.findViewById(R.id.clearTxt);
        speakTxt = v.findViewById(R.id.speakTxt);
        fromTextView = v.findViewById(R.id.fromTextTranslateOCM);
        toTextView = v.findViewById(R.id.toTextTranslateOCM);


        SpeechRecognizer.createSpeechRecognizer(getContext());
        // Engine startup finishes asynchronously and reports to onInit. The engine is shut down in
        // onDestroyView, matching this creation once per view.
        tts = new TextToSpeech(getContext(), this);
        new LoadModelTask(this);

        // A fresh list per view, read only by the speak branch of onClick.
        languageStore = new LanguageList();

        // Paper must be initialized with a Context before Paper.book() is used, which is why this
        // call comes first.
        Paper.init(v.getContext());
        // read returns null when nothing is stored under key "0". In that case the layout's own
        // colors stay and none of the casts below run.
        if (Paper.book().read("0") != null) {
            // The second read unboxes the stored value to int, so the value under this key must be
            // an Integer.
            int color = Paper.book().read("0");
            // The label backgrounds are tinted with a color filter and are not cast, so they may
            // be any drawable type. SRC_OVER draws the color over the existing background.
            fromLangText.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_OVER);
            toLangText.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_OVER);
            // mutate() gives this view its own drawable state before setColor. Without it, every
            // view sharing the same background resource would be recolored through the shared
            // state. The cast requires each of the seven button backgrounds to be a
            // GradientDrawable, or it throws ClassCastException.
            GradientDrawable drawable = (GradientDrawable) exchangeButton.getBackground().mutate();
            drawable.setColor(color);
            drawable = (GradientDrawable) translateButton.getBackground().mutate();
            drawable.setColor(color);
            drawable = (GradientDrawable) voiceButton.getBackground().mutate();
            drawable.setColor(color);
            drawable = (GradientDrawable) copyButton.getBackground().mutate();
            drawable.setColor(color);
            drawable = (GradientDrawable) speakButton.getBackground().mutate();
            drawable.setColor(color);
            drawable = (GradientDrawable) shareButton.getBackground().mutate();
            drawable.setColor(color);
            drawable = (GradientDrawable) clearButton.getBackground().mutate();
            drawable.setColor(color);
            // Only the four captions change text color. The labels and the two text views keep the
            // colors from the layout.
            copyTxt.setTextColor(color);
            shareTxt.setTextColor(color);
            speakTxt.setTextColor(color);
            clearTxt.setTextColor(color);
        }

        // Listeners are registered after all fields are bound, because onClick compares the
        // clicked view with those fields and would find null fields otherwise.
        fromLangText.setOnClickListener(this);
        toLangText.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
        translateButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        speakButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        return v;
    }

    @Override
    public void onStop() {

        // Stops any utterance in progress when the fragment leaves the screen. The engine stays
        // bound, so speaking works again once the fragment is visible.
        tts.stop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The engine is bound anew in every onCreateView, so it is shut down with the view.
        tts.shutdown();
        super.onDestroyView();
    }

    /**
     * The status is ignored. Whether speech works is decided later by the result of setLanguage in
     * the speak branch of onClick.
     */
    @Override
    public void onInit(int status) {

    }

    /**
     * Shared entry point for the translate button and speech results. It takes only the two codes,
     * either of which may be null, and leaves it to the task to read the source text when it runs.
     * Each call starts a new Receiver. execute() queues it on AsyncTask's default serial executor,
     * so overlapping requests run one after another and their results arrive in call order.
     */
    public final void translate(String from,String to) {
        // Shows the source code, such as "en", as a toast.
        Toast.makeText(getContext(),from,Toast.LENGTH_SHORT).show();
        // The annotation only silences a lint check on the inner task class and has no effect at
        // run time.
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, String> async = new Receiver(from, to);
        async.execute();
    }

    /**
     * The translation task of translate(). SetTextRunnable reads the fragment from it.
     */
    public class Receiver extends AsyncTask<Void, Void, String> {
            /**
             * Exposes the enclosing fragment as a field. Any holder of the task keeps the fragment
             * reachable for as long as it keeps the task.
             */
            public final TranslatorFragment fragment = TranslatorFragment.this;
            /**
             * Codes captured when the task is created. Unlike the source text, which is read
             * later, they do not follow label changes made after translate is called.
             */
            public final String from, to;

            /**
             * Stores the codes as given, null included, with no check.
             */
            public Receiver(String from, String to) {
                this.from = from;
                this.to = to;
            }

            /**
             * Runs on a worker thread. The source text is read from fromTextView at this point,
             * and a new TranslationClient makes a synchronous translate call whose return value
             * goes unchanged to onPostExecute.
             */
            @Override
            protected String doInBackground(Void... voids) {
                TranslationClient translationClient=new TranslationClient();
                return translationClient.translate(fromTextView.getText().toString(),from,to);
            }

            /**
             * Runs on the main thread after doInBackground. getActivity() is null once the
             * fragment is detached, and then the result is dropped. Otherwise SetTextRunnable
             * receives this task and the string. Because this is already the main thread,
             * runOnUiThread runs it at once rather than posting it.
             */
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (getActivity() != null) {

                    getActivity().runOnUiThread(new SetTextRunnable(this, s));
                }
            }
    }

    /**
     * Dispatches by identity: the clicked view is compared with each field, and since each field
     * holds a different view, only one block runs per tap. The blocks are plain ifs, not else-ifs,
     * so their order does not matter. The parameter v is the clicked view; the root-view field is
     * reached as this.v.
     */
    @Override
    public void onClick(View v) {

        if (v == fromLangText) {
            // Opens the picker for the source side. The "for" extra tells it which side it serves,
            // and the reply returns to onActivityResult under request code frm.
            Intent intent = new Intent(this.v.getContext(), LanguageActivity.class);
            intent.putExtra("for", "from");
             startActivityForResult(intent,frm);
        }

        if (toLangText == v) {
            // Same as the source picker, but "for" is "to" and the reply comes back under request
            // code tol.
            Intent intent = new Intent(this.v.getContext(), LanguageActivity.class);
            intent.putExtra("for", "to");
            startActivityForResult(intent,tol);

        }
        if (v == exchangeButton) {
            // Swaps the two labels through a temporary. For example, from "English" and to
            // "French" become from "French" and to "English". The hints follow the new labels, but
            // the typed and translated texts stay in their boxes.
            String fromLang = toLangText.getText().toString();
            toLangText.setText(fromLangText.getText().toString());
            fromLangText.setText(fromLang);
            fromTextView.setHint(fromLangText.getText().toString());
            toTextView.setHint(toLangText.getText().toString());

        }
        if (v == copyButton) {
            // Copies only non-empty translated text, under the clip label "translated".
            // getActivity() must be non-null, which holds while the fragment is attached.
            if (!toTextView.getText().toString().isEmpty()) {
                ClipboardManager clipboard = (ClipboardManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("translated", toTextView.getText().toString());
                clipboard.setPrimaryClip(clip);

                Toast.makeText(getContext(), "Copied to clipboard!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "Nothing to copy!", Toast.LENGTH_SHORT).show();
            }

        }
        if (v == speakButton) {
            // Speaking needs non-empty translated text and a target label that names an entry in
            // languageStore.
            if (!toTextView.getText().toString().isEmpty()) {
                boolean languageSet = false;
                // Unlike the translate lookups, this uses LanguageList entries matched by name
                // ignoring case, and stops at the first match.
                for (LanguageItem item : languageStore.languages) {
                    if (item.name.equalsIgnoreCase(toLangText.getText().toString())) {
                        // setLanguage returns a status. LANG_MISSING_DATA and LANG_NOT_SUPPORTED
                        // count as failure; any other value, such as LANG_AVAILABLE or
                        // LANG_COUNTRY_AVAILABLE, counts as success.
                        int resultText = tts.setLanguage(new Locale(item.code));
                        languageSet = resultText != TextToSpeech.LANG_MISSING_DATA && resultText != TextToSpeech.LANG_NOT_SUPPORTED;
                        if (languageSet) {
                            // QUEUE_FLUSH drops anything still queued or being spoken, so the new
                            // text starts at once.
                            tts.speak(toTextView.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                        }
                        break;
                    }
                }
                // Reached both when no entry matched the label and when the engine rejected the
                // locale. Both cases show the same toast.
                if (!languageSet) {
                    Toast.makeText(getContext(), "Language not supported!", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(getContext(), "Nothing to speak!", Toast.LENGTH_SHORT).show();
            }

        }
        if (v == shareButton) {
            // Only non-empty translated text is offered. It goes to whichever app handles
            // ACTION_SEND with type text/plain, carried in EXTRA_TEXT.
            if (!toTextView.getText().toString().isEmpty()) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String sendText = toTextView.getText().toString();
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, sendText);

                startActivity(sendIntent);
            } else {
                Toast.makeText(getContext(), "Nothing to share!", Toast.LENGTH_SHORT).show();
            }

        }
        if (v == clearButton) {
            // Clears both texts but keeps the language labels, so the next translation uses the
            // same pair.
            toTextView.setText("");
            fromTextView.setText("");
        }
        if (v == translateButton) {
            // Same name-to-code resolution as in the speech-result branch: exact name match.
            String from=fromLangText.getText().toString();
            String to=toLangText.getText().toString();
            // The same 107-entry list is built again on every tap, independently of the copies in
            // onActivityResult and the voice branch.
            List<LanguageItem> fromLanguages=new ArrayList<>();
            fromLanguages.add(new LanguageItem(R.drawable.south_africa,"Africans","af"));
            fromLanguages.add(new LanguageItem(R.drawable.albania,"Albanian","sq"));
            fromLanguages.add(new LanguageItem(R.drawable.ethiopia,"Amharic","am"));
            fromLanguages.add(new LanguageItem(R.drawable.saudi_arabia,"Arabic","ar"));
            fromLanguages.add(new LanguageItem(R.drawable.armenia,"Armenian","hy"));
            fromLanguages.add(new LanguageItem(R.drawable.azerbaijan,"Azerbaijani","az"));
            fromLanguages.add(new LanguageItem(R.drawable.basque_country,"Basque","eu"));
            fromLanguages.add(new LanguageItem(R.drawable.belarus,"Belarusian","be"));
            fromLanguages.add(new LanguageItem(R.drawable.bangladesh,"Bengali","bn"));
            fromLanguages.add(new LanguageItem(R.drawable.bosnia_and_herzegovina,"Bosnian","bs"));
            fromLanguages.add(new LanguageItem(R.drawable.bulgaria,"Bulgarian","bg"));
            fromLanguages.add(new LanguageItem(R.drawable.philippines,"Cebuano","ceb"));
            fromLanguages.add(new LanguageItem(R.drawable.zambia,"Chichewa","ny"));
            fromLanguages.add(new LanguageItem(R.drawable.china,"Chinese Simplified","zh"));
            fromLanguages.add(new LanguageItem(R.drawable.china,"Chinese Traditional","zh-TW"));
            fromLanguages.add(new LanguageItem(R.drawable.corsica,"Corsican","co"));
            fromLanguages.add(new LanguageItem(R.drawable.croatia,"Croatian","hr"));
            fromLanguages.add(new LanguageItem(R.drawable.czech_republic,"Czech","cs"));
            fromLanguages.add(new LanguageItem(R.drawable.denmark,"Danish","da"));
            fromLanguages.add(new LanguageItem(R.drawable.netherlands,"Dutch","nl"));
            fromLanguages.add(new LanguageItem(R.drawable.england,"English","en"));
            fromLanguages.add(new LanguageItem(R.drawable.france,"Esperanto","eo"));
            fromLanguages.add(new LanguageItem(R.drawable.estonia,"Estonian","et"));
            fromLanguages.add(new LanguageItem(R.drawable.philippines,"Filipino","fil"));
            fromLanguages.add(new LanguageItem(R.drawable.finland,"Finnish","fi"));
            fromLanguages.add(new LanguageItem(R.drawable.france,"French","fr"));
            fromLanguages.add(new LanguageItem(R.drawable.netherlands,"Frisian","frr"));
            fromLanguages.add(new LanguageItem(R.drawable.spain,"Galician","gl"));
            fromLanguages.add(new LanguageItem(R.drawable.georgia,"Georgian","ka"));
            fromLanguages.add(new LanguageItem(R.drawable.germany,"German","de"));
            fromLanguages.add(new LanguageItem(R.drawable.greece,"Greek","el"));
            fromLanguages.add(new LanguageItem(R.drawable.india,"Gujarati","gu"));
            fromLanguages.add(new LanguageItem(R.drawable.haiti,"Haitian","ht"));
            fromLanguages.add(new LanguageItem(R.drawable.central_african_republic,"Hausa","ha"));
            fromLanguages.add(new LanguageItem(R.drawable.hawaii,"Hawaiian","haw"));
            fromLanguages.add(new LanguageItem(R.drawable.israel,"Hebrew","iw"));
            fromLanguages.add(new LanguageItem(R.drawable.india,"Hindi","hi"));
            fromLanguages.add(new LanguageItem(R.drawable.china,"Hmong","hmn"));
            fromLanguages.add(new LanguageItem(R.drawable.hungary,"Hungarian","hu"));
            fromLanguages.add(new LanguageItem(R.drawable.iceland,"Icelandic","is"));
            fromLanguages.add(new LanguageItem(R.drawable.nigeria,"Igbo","ig"));
            fromLanguages.add(new LanguageItem(R.drawable.indonesia,"Indonesian","id"));
            fromLanguages.add(new LanguageItem(R.drawable.ireland,"Irish","ga"));
            fromLanguages.add(new LanguageItem(R.drawable.italy,"Italian","it"));
            fromLanguages.add(new LanguageItem(R.drawable.japan,"Japanese","ja"));
            fromLanguages.add(new LanguageItem(R.drawable.indonesia,"Javanese","jv"));
            fromLanguages.add(new LanguageItem(R.drawable.india,"Kannada","kn"));
            fromLanguages.add(new LanguageItem(R.drawable.kazakhstan,"Kazakh","kk"));
            fromLanguages.add(new LanguageItem(R.drawable.cambodia,"Khmer","km"));
            fromLanguages.add(new LanguageItem(R.drawable.rwanda,"Kinyarwanda","rw"));
            fromLanguages.add(new LanguageItem(R.drawable.south_korea,"Korean","ko"));
            fromLanguages.add(new LanguageItem(R.drawable.iran,"Kurdish (Kurmanji)","ku"));
            fromLanguages.add(new LanguageItem(R.drawable.kyrgyzstan,"Kyrgyz","ky"));
            fromLanguages.add(new LanguageItem(R.drawable.laos,"Lao","lo"));
            fromLanguages.add(new LanguageItem(R.drawable.romania,"Latin","la"));
            fromLanguages.add(new LanguageItem(R.drawable.latvia,"Latvian","lv"));
            fromLanguages.add(new LanguageItem(R.drawable.lithuania,"Lithuanian","lt"));
            fromLanguages.add(new LanguageItem(R.drawable.luxembourg,"Luxembourgian","lb"));
            fromLanguages.add(new LanguageItem(R.drawable.republic_of_macedonia,"Macedonian","mk"));
            fromLanguages.add(new LanguageItem(R.drawable.madagascar,"Malagasy","mg"));
            fromLanguages.add(new LanguageItem(R.drawable.malta,"Maltese","mt"));
            fromLanguages.add(new LanguageItem(R.drawable.malaysia,"Malay","ms"));
            fromLanguages.add(new LanguageItem(R.drawable.india,"Malayalam","ml"));
            fromLanguages.add(new LanguageItem(R.drawable.french_polynesia,"Maori","mi"));
            fromLanguages.add(new LanguageItem(R.drawable.india,"Marathi","mr"));
            fromLanguages.add(new LanguageItem(R.drawable.mongolia,"Mongolian","mn"));
            fromLanguages.add(new LanguageItem(R.drawable.myanmar,"Myanmar (Burmese)","my"));
            fromLanguages.add(new LanguageItem(R.drawable.nepal,"Nepali","ne"));
            fromLanguages.add(new LanguageItem(R.drawable.norway,"Norwegian","no"));
            fromLanguages.add(new LanguageItem(R.drawable.india,"Odia (Oriya)","or"));
            fromLanguages.add(new LanguageItem(R.drawable.pakistan,"Pashto","ps"));
            fromLanguages.add(new LanguageItem(R.drawable.iran,"Persian","fa"));
            fromLanguages.add(new LanguageItem(R.drawable.republic_of_poland,"Polish","pl"));
            fromLanguages.add(new LanguageItem(R.drawable.portugal,"Portuguese","pt"));
            fromLanguages.add(new LanguageItem(R.drawable.pakistan,"Punjabi","pa"));
            fromLanguages.add(new LanguageItem(R.drawable.romania,"Romanian","ro"));
            fromLanguages.add(new LanguageItem(R.drawable.russia,"Russian","ru"));
            fromLanguages.add(new LanguageItem(R.drawable.samoa,"Samoan","sm"));
            fromLanguages.add(new LanguageItem(R.drawable.scotland,"Scots Gaelic","gd"));
            fromLanguages.add(new LanguageItem(R.drawable.serbia,"Serbian","sr"));
            fromLanguages.add(new LanguageItem(R.drawable.lesotho,"Sesotho","st"));
            fromLanguages.add(new LanguageItem(R.drawable.zimbabwe,"Shona","sn"));
            fromLanguages.add(new LanguageItem(R.drawable.pakistan,"Sindhi","sd"));
            fromLanguages.add(new LanguageItem(R.drawable.sri_lanka,"Sinhala","si"));
            fromLanguages.add(new LanguageItem(R.drawable.slovakia,"Slovak","sk"));
            fromLanguages.add(new LanguageItem(R.drawable.slovenia,"Slovenian","sl"));
            fromLanguages.add(new LanguageItem(R.drawable.somalia,"Somali","so"));
            fromLanguages.add(new LanguageItem(R.drawable.spain,"Spanish","es"));
            fromLanguages.add(new LanguageItem(R.drawable.sudan,"Sundanese","su"));
            fromLanguages.add(new LanguageItem(R.drawable.tanzania,"Swahili","sw"));
            fromLanguages.add(new LanguageItem(R.drawable.sweden,"Swedish","sv"));
            fromLanguages.add(new LanguageItem(R.drawable.tajikistan,"Tajik","tg"));
            fromLanguages.add(new LanguageItem(R.drawable.india,"Tamil","ta"));
            fromLanguages.add(new LanguageItem(R.drawable.republic_of_poland,"Tatar","tt"));
            fromLanguages.add(new LanguageItem(R.drawable.india,"Telugu","te"));
            fromLanguages.add(new LanguageItem(R.drawable.thailand,"Thai","th"));
            fromLanguages.add(new LanguageItem(R.drawable.turkey,"Turkish","tr"));
            fromLanguages.add(new LanguageItem(R.drawable.turkmenistan,"Turkmen","tk"));
            fromLanguages.add(new LanguageItem(R.drawable.ukraine,"Ukrainian","uk"));
            fromLanguages.add(new LanguageItem(R.drawable.pakistan,"Urdu","ur"));
            fromLanguages.add(new LanguageItem(R.drawable.china,"Uyghur","ug"));
            fromLanguages.add(new LanguageItem(R.drawable.uzbekistn,"Uzbek","uz"));
            fromLanguages.add(new LanguageItem(R.drawable.vietnam,"Vietnamese","vi"));
            fromLanguages.add(new LanguageItem(R.drawable.south_africa,"Xhosa","xh"));
            fromLanguages.add(new LanguageItem(R.drawable.israel,"Yiddish","yi"));
            fromLanguages.add(new LanguageItem(R.drawable.nigeria,"Yoruba","yo"));
            fromLanguages.add(new LanguageItem(R.drawable.south_africa,"Zulu","zu"));
            // Null unless the source label equals an entry name exactly.
            String fromCode=null;
            for(LanguageItem item:fromLanguages){
                if(item.name.equals(from)){
                    fromCode=item.code;
                }
            }
            // Second copy of the list, used only to resolve the target label.
            List<LanguageItem> toLanguages=new ArrayList<>();
            toLanguages.add(new LanguageItem(R.drawable.south_africa,"Africans","af"));
            toLanguages.add(new LanguageItem(R.drawable.albania,"Albanian","sq"));
            toLanguages.add(new LanguageItem(R.drawable.ethiopia,"Amharic","am"));
            toLanguages.add(new LanguageItem(R.drawable.saudi_arabia,"Arabic","ar"));
            toLanguages.add(new LanguageItem(R.drawable.armenia,"Armenian","hy"));
            toLanguages.add(new LanguageItem(R.drawable.azerbaijan,"Azerbaijani","az"));
            toLanguages.add(new LanguageItem(R.drawable.basque_country,"Basque","eu"));
            toLanguages.add(new LanguageItem(R.drawable.belarus,"Belarusian","be"));
            toLanguages.add(new LanguageItem(R.drawable.bangladesh,"Bengali","bn"));
            toLanguages.add(new LanguageItem(R.drawable.bosnia_and_herzegovina,"Bosnian","bs"));
            toLanguages.add(new LanguageItem(R.drawable.bulgaria,"Bulgarian","bg"));
            toLanguages.add(new LanguageItem(R.drawable.philippines,"Cebuano","ceb"));
            toLanguages.add(new LanguageItem(R.drawable.zambia,"Chichewa","ny"));
            toLanguages.add(new LanguageItem(R.drawable.china,"Chinese Simplified","zh"));
            toLanguages.add(new LanguageItem(R.drawable.china,"Chinese Traditional","zh-TW"));
            toLanguages.add(new LanguageItem(R.drawable.corsica,"Corsican","co"));
            toLanguages.add(new LanguageItem(R.drawable.croatia,"Croatian","hr"));
            toLanguages.add(new LanguageItem(R.drawable.czech_republic,"Czech","cs"));
            toLanguages.add(new LanguageItem(R.drawable.denmark,"Danish","da"));
            toLanguages.add(new LanguageItem(R.drawable.netherlands,"Dutch","nl"));
            toLanguages.add(new LanguageItem(R.drawable.england,"English","en"));
            toLanguages.add(new LanguageItem(R.drawable.france,"Esperanto","eo"));
            toLanguages.add(new LanguageItem(R.drawable.estonia,"Estonian","et"));
            toLanguages.add(new LanguageItem(R.drawable.philippines,"Filipino","fil"));
            toLanguages.add(new LanguageItem(R.drawable.finland,"Finnish","fi"));
            toLanguages.add(new LanguageItem(R.drawable.france,"French","fr"));
            toLanguages.add(new LanguageItem(R.drawable.netherlands,"Frisian","frr"));
            toLanguages.add(new LanguageItem(R.drawable.spain,"Galician","gl"));
            toLanguages.add(new LanguageItem(R.drawable.georgia,"Georgian","ka"));
            toLanguages.add(new LanguageItem(R.drawable.germany,"German","de"));
            toLanguages.add(new LanguageItem(R.drawable.greece,"Greek","el"));
            toLanguages.add(new LanguageItem(R.drawable.india,"Gujarati","gu"));
            toLanguages.add(new LanguageItem(R.drawable.haiti,"Haitian","ht"));
            toLanguages.add(new LanguageItem(R.drawable.central_african_republic,"Hausa","ha"));
            toLanguages.add(new LanguageItem(R.drawable.hawaii,"Hawaiian","haw"));
            toLanguages.add(new LanguageItem(R.drawable.israel,"Hebrew","iw"));
            toLanguages.add(new LanguageItem(R.drawable.india,"Hindi","hi"));
            toLanguages.add(new LanguageItem(R.drawable.china,"Hmong","hmn"));
            toLanguages.add(new LanguageItem(R.drawable.hungary,"Hungarian","hu"));
            toLanguages.add(new LanguageItem(R.drawable.iceland,"Icelandic","is"));
            toLanguages.add(new LanguageItem(R.drawable.nigeria,"Igbo","ig"));
            toLanguages.add(new LanguageItem(R.drawable.indonesia,"Indonesian","id"));
            toLanguages.add(new LanguageItem(R.drawable.ireland,"Irish","ga"));
            toLanguages.add(new LanguageItem(R.drawable.italy,"Italian","it"));
            toLanguages.add(new LanguageItem(R.drawable.japan,"Japanese","ja"));
            toLanguages.add(new LanguageItem(R.drawable.indonesia,"Javanese","jv"));
            toLanguages.add(new LanguageItem(R.drawable.india,"Kannada","kn"));
            toLanguages.add(new LanguageItem(R.drawable.kazakhstan,"Kazakh","kk"));
            toLanguages.add(new LanguageItem(R.drawable.cambodia,"Khmer","km"));
            toLanguages.add(new LanguageItem(R.drawable.rwanda,"Kinyarwanda","rw"));
            toLanguages.add(new LanguageItem(R.drawable.south_korea,"Korean","ko"));
            toLanguages.add(new LanguageItem(R.drawable.iran,"Kurdish (Kurmanji)","ku"));
            toLanguages.add(new LanguageItem(R.drawable.kyrgyzstan,"Kyrgyz","ky"));
            toLanguages.add(new LanguageItem(R.drawable.laos,"Lao","lo"));
            toLanguages.add(new LanguageItem(R.drawable.romania,"Latin","la"));
            toLanguages.add(new LanguageItem(R.drawable.latvia,"Latvian","lv"));
            toLanguages.add(new LanguageItem(R.drawable.lithuania,"Lithuanian","lt"));
            toLanguages.add(new LanguageItem(R.drawable.luxembourg,"Luxembourgian","lb"));
            toLanguages.add(new LanguageItem(R.drawable.republic_of_macedonia,"Macedonian","mk"));
            toLanguages.add(new LanguageItem(R.drawable.madagascar,"Malagasy","mg"));
            toLanguages.add(new LanguageItem(R.drawable.malta,"Maltese","mt"));
            toLanguages.add(new LanguageItem(R.drawable.malaysia,"Malay","ms"));
            toLanguages.add(new LanguageItem(R.drawable.india,"Malayalam","ml"));
            toLanguages.add(new LanguageItem(R.drawable.french_polynesia,"Maori","mi"));
            toLanguages.add(new LanguageItem(R.drawable.india,"Marathi","mr"));
            toLanguages.add(new LanguageItem(R.drawable.mongolia,"Mongolian","mn"));
            toLanguages.add(new LanguageItem(R.drawable.myanmar,"Myanmar (Burmese)","my"));
            toLanguages.add(new LanguageItem(R.drawable.nepal,"Nepali","ne"));
            toLanguages.add(new LanguageItem(R.drawable.norway,"Norwegian","no"));
            toLanguages.add(new LanguageItem(R.drawable.india,"Odia (Oriya)","or"));
            toLanguages.add(new LanguageItem(R.drawable.pakistan,"Pashto","ps"));
            toLanguages.add(new LanguageItem(R.drawable.iran,"Persian","fa"));
            toLanguages.add(new LanguageItem(R.drawable.republic_of_poland,"Polish","pl"));
            toLanguages.add(new LanguageItem(R.drawable.portugal,"Portuguese","pt"));
            toLanguages.add(new LanguageItem(R.drawable.pakistan,"Punjabi","pa"));
            toLanguages.add(new LanguageItem(R.drawable.romania,"Romanian","ro"));
            toLanguages.add(new LanguageItem(R.drawable.russia,"Russian","ru"));
            toLanguages.add(new LanguageItem(R.drawable.samoa,"Samoan","sm"));
            toLanguages.add(new LanguageItem(R.drawable.scotland,"Scots Gaelic","gd"));
            toLanguages.add(new LanguageItem(R.drawable.serbia,"Serbian","sr"));
            toLanguages.add(new LanguageItem(R.drawable.lesotho,"Sesotho","st"));
            toLanguages.add(new LanguageItem(R.drawable.zimbabwe,"Shona","sn"));
            toLanguages.add(new LanguageItem(R.drawable.pakistan,"Sindhi","sd"));
            toLanguages.add(new LanguageItem(R.drawable.sri_lanka,"Sinhala","si"));
            toLanguages.add(new LanguageItem(R.drawable.slovakia,"Slovak","sk"));
            toLanguages.add(new LanguageItem(R.drawable.slovenia,"Slovenian","sl"));
            toLanguages.add(new LanguageItem(R.drawable.somalia,"Somali","so"));
            toLanguages.add(new LanguageItem(R.drawable.spain,"Spanish","es"));
            toLanguages.add(new LanguageItem(R.drawable.sudan,"Sundanese","su"));
            toLanguages.add(new LanguageItem(R.drawable.tanzania,"Swahili","sw"));
            toLanguages.add(new LanguageItem(R.drawable.sweden,"Swedish","sv"));
            toLanguages.add(new LanguageItem(R.drawable.tajikistan,"Tajik","tg"));
            toLanguages.add(new LanguageItem(R.drawable.india,"Tamil","ta"));
            toLanguages.add(new LanguageItem(R.drawable.republic_of_poland,"Tatar","tt"));
            toLanguages.add(new LanguageItem(R.drawable.india,"Telugu","te"));
            toLanguages.add(new LanguageItem(R.drawable.thailand,"Thai","th"));
            toLanguages.add(new LanguageItem(R.drawable.turkey,"Turkish","tr"));
            toLanguages.add(new LanguageItem(R.drawable.turkmenistan,"Turkmen","tk"));
            toLanguages.add(new LanguageItem(R.drawable.ukraine,"Ukrainian","uk"));
            toLanguages.add(new LanguageItem(R.drawable.pakistan,"Urdu","ur"));
            toLanguages.add(new LanguageItem(R.drawable.china,"Uyghur","ug"));
            toLanguages.add(new LanguageItem(R.drawable.uzbekistn,"Uzbek","uz"));
            toLanguages.add(new LanguageItem(R.drawable.vietnam,"Vietnamese","vi"));
            toLanguages.add(new LanguageItem(R.drawable.south_africa,"Xhosa","xh"));
            toLanguages.add(new LanguageItem(R.drawable.israel,"Yiddish","yi"));
            toLanguages.add(new LanguageItem(R.drawable.nigeria,"Yoruba","yo"));
            toLanguages.add(new LanguageItem(R.drawable.south_africa,"Zulu","zu"));
            String toCode=null;
            // An empty target label matches no entry and stays null.
            for(LanguageItem item:toLanguages){
                if(item.name.equals(to)){
                    toCode=item.code;
                }
            }

            // Translation starts only for non-empty source text. The codes are passed even when
            // null; for example, an empty target label leaves toCode null and translate still runs
            // with it.
            if (!fromTextView.getText().toString().isEmpty())
                translate(fromCode,toCode);
            else
                Toast.makeText(getContext(), "Nothing to Translate!", Toast.LENGTH_SHORT).show();
        }
        // Starts system speech recognition for the source language when RECORD_AUDIO is granted.
        // Otherwise, on Android 6.0 (API 23) and later, it asks for the permission instead.
        if (v == voiceButton) {
            if (ContextCompat.checkSelfPermission(this.v.getContext(),
                    Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {

                // The free-form language model and the prompt text go to the recognizer activity
                // opened by this intent.
                Intent openSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                openSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                openSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_PROMPT,"Speak to translate..");
                // A fourth copy of the 107-entry list, used here only to find the source code. The
                // target label is not read in this branch.
                List<LanguageItem> fromLanguages=new ArrayList<>();
                fromLanguages.add(new LanguageItem(R.drawable.south_africa,"Africans","af"));
                fromLanguages.add(new LanguageItem(R.drawable.albania,"Albanian","sq"));
                fromLanguages.add(new LanguageItem(R.drawable.ethiopia,"Amharic","am"));
                fromLanguages.add(new LanguageItem(R.drawable.saudi_arabia,"Arabic","ar"));
                fromLanguages.add(new LanguageItem(R.drawable.armenia,"Armenian","hy"));
                fromLanguages.add(new LanguageItem(R.drawable.azerbaijan,"Azerbaijani","az"));
                fromLanguages.add(new LanguageItem(R.drawable.basque_country,"Basque","eu"));
                fromLanguages.add(new LanguageItem(R.drawable.belarus,"Belarusian","be"));
                fromLanguages.add(new LanguageItem(R.drawable.bangladesh,"Bengali","bn"));
                fromLanguages.add(new LanguageItem(R.drawable.bosnia_and_herzegovina,"Bosnian","bs"));
                fromLanguages.add(new LanguageItem(R.drawable.bulgaria,"Bulgarian","bg"));
                fromLanguages.add(new LanguageItem(R.drawable.philippines,"Cebuano","ceb"));
                fromLanguages.add(new LanguageItem(R.drawable.zambia,"Chichewa","ny"));
                fromLanguages.add(new LanguageItem(R.drawable.china,"Chinese Simplified","zh"));
                fromLanguages.add(new LanguageItem(R.drawable.china,"Chinese Traditional","zh-TW"));
                fromLanguages.add(new LanguageItem(R.drawable.corsica,"Corsican","co"));
                fromLanguages.add(new LanguageItem(R.drawable.croatia,"Croatian","hr"));
                fromLanguages.add(new LanguageItem(R.drawable.czech_republic,"Czech","cs"));
                fromLanguages.add(new LanguageItem(R.drawable.denmark,"Danish","da"));
                fromLanguages.add(new LanguageItem(R.drawable.netherlands,"Dutch","nl"));
                fromLanguages.add(new LanguageItem(R.drawable.england,"English","en"));
                fromLanguages.add(new LanguageItem(R.drawable.france,"Esperanto","eo"));
                fromLanguages.add(new LanguageItem(R.drawable.estonia,"Estonian","et"));
                fromLanguages.add(new LanguageItem(R.drawable.philippines,"Filipino","fil"));
                fromLanguages.add(new LanguageItem(R.drawable.finland,"Finnish","fi"));
                fromLanguages.add(new LanguageItem(R.drawable.france,"French","fr"));
                fromLanguages.add(new LanguageItem(R.drawable.netherlands,"Frisian","frr"));
                fromLanguages.add(new LanguageItem(R.drawable.spain,"Galician","gl"));
                fromLanguages.add(new LanguageItem(R.drawable.georgia,"Georgian","ka"));
                fromLanguages.add(new LanguageItem(R.drawable.germany,"German","de"));
                fromLanguages.add(new LanguageItem(R.drawable.greece,"Greek","el"));
                fromLanguages.add(new LanguageItem(R.drawable.india,"Gujarati","gu"));
                fromLanguages.add(new LanguageItem(R.drawable.haiti,"Haitian","ht"));
                fromLanguages.add(new LanguageItem(R.drawable.central_african_republic,"Hausa","ha"));
                fromLanguages.add(new LanguageItem(R.drawable.hawaii,"Hawaiian","haw"));
                fromLanguages.add(new LanguageItem(R.drawable.israel,"Hebrew","iw"));
                fromLanguages.add(new LanguageItem(R.drawable.india,"Hindi","hi"));
                fromLanguages.add(new LanguageItem(R.drawable.china,"Hmong","hmn"));
                fromLanguages.add(new LanguageItem(R.drawable.hungary,"Hungarian","hu"));
                fromLanguages.add(new LanguageItem(R.drawable.iceland,"Icelandic","is"));
                fromLanguages.add(new LanguageItem(R.drawable.nigeria,"Igbo","ig"));
                fromLanguages.add(new LanguageItem(R.drawable.indonesia,"Indonesian","id"));
                fromLanguages.add(new LanguageItem(R.drawable.ireland,"Irish","ga"));
                fromLanguages.add(new LanguageItem(R.drawable.italy,"Italian","it"));
                fromLanguages.add(new LanguageItem(R.drawable.japan,"Japanese","ja"));
                fromLanguages.add(new LanguageItem(R.drawable.indonesia,"Javanese","jv"));
                fromLanguages.add(new LanguageItem(R.drawable.india,"Kannada","kn"));
                fromLanguages.add(new LanguageItem(R.drawable.kazakhstan,"Kazakh","kk"));
                fromLanguages.add(new LanguageItem(R.drawable.cambodia,"Khmer","km"));
                fromLanguages.add(new LanguageItem(R.drawable.rwanda,"Kinyarwanda","rw"));
                fromLanguages.add(new LanguageItem(R.drawable.south_korea,"Korean","ko"));
                fromLanguages.add(new LanguageItem(R.drawable.iran,"Kurdish (Kurmanji)","ku"));
                fromLanguages.add(new LanguageItem(R.drawable.kyrgyzstan,"Kyrgyz","ky"));
                fromLanguages.add(new LanguageItem(R.drawable.laos,"Lao","lo"));
                fromLanguages.add(new LanguageItem(R.drawable.romania,"Latin","la"));
                fromLanguages.add(new LanguageItem(R.drawable.latvia,"Latvian","lv"));
                fromLanguages.add(new LanguageItem(R.drawable.lithuania,"Lithuanian","lt"));
                fromLanguages.add(new LanguageItem(R.drawable.luxembourg,"Luxembourgian","lb"));
                fromLanguages.add(new LanguageItem(R.drawable.republic_of_macedonia,"Macedonian","mk"));
                fromLanguages.add(new LanguageItem(R.drawable.madagascar,"Malagasy","mg"));
                fromLanguages.add(new LanguageItem(R.drawable.malta,"Maltese","mt"));
                fromLanguages.add(new LanguageItem(R.drawable.malaysia,"Malay","ms"));
                fromLanguages.add(new LanguageItem(R.drawable.india,"Malayalam","ml"));
                fromLanguages.add(new LanguageItem(R.drawable.french_polynesia,"Maori","mi"));
                fromLanguages.add(new LanguageItem(R.drawable.india,"Marathi","mr"));
                fromLanguages.add(new LanguageItem(R.drawable.mongolia,"Mongolian","mn"));
                fromLanguages.add(new LanguageItem(R.drawable.myanmar,"Myanmar (Burmese)","my"));
                fromLanguages.add(new LanguageItem(R.drawable.nepal,"Nepali","ne"));
                fromLanguages.add(new LanguageItem(R.drawable.norway,"Norwegian","no"));
                fromLanguages.add(new LanguageItem(R.drawable.india,"Odia (Oriya)","or"));
                fromLanguages.add(new LanguageItem(R.drawable.pakistan,"Pashto","ps"));
                fromLanguages.add(new LanguageItem(R.drawable.iran,"Persian","fa"));
                fromLanguages.add(new LanguageItem(R.drawable.republic_of_poland,"Polish","pl"));
                fromLanguages.add(new LanguageItem(R.drawable.portugal,"Portuguese","pt"));
                fromLanguages.add(new LanguageItem(R.drawable.pakistan,"Punjabi","pa"));
                fromLanguages.add(new LanguageItem(R.drawable.romania,"Romanian","ro"));
                fromLanguages.add(new LanguageItem(R.drawable.russia,"Russian","ru"));
                fromLanguages.add(new LanguageItem(R.drawable.samoa,"Samoan","sm"));
                fromLanguages.add(new LanguageItem(R.drawable.scotland,"Scots Gaelic","gd"));
                fromLanguages.add(new LanguageItem(R.drawable.serbia,"Serbian","sr"));
                fromLanguages.add(new LanguageItem(R.drawable.lesotho,"Sesotho","st"));
                fromLanguages.add(new LanguageItem(R.drawable.zimbabwe,"Shona","sn"));
                fromLanguages.add(new LanguageItem(R.drawable.pakistan,"Sindhi","sd"));
                fromLanguages.add(new LanguageItem(R.drawable.sri_lanka,"Sinhala","si"));
                fromLanguages.add(new LanguageItem(R.drawable.slovakia,"Slovak","sk"));
                fromLanguages.add(new LanguageItem(R.drawable.slovenia,"Slovenian","sl"));
                fromLanguages.add(new LanguageItem(R.drawable.somalia,"Somali","so"));
                fromLanguages.add(new LanguageItem(R.drawable.spain,"Spanish","es"));
                fromLanguages.add(new LanguageItem(R.drawable.sudan,"Sundanese","su"));
                fromLanguages.add(new LanguageItem(R.drawable.tanzania,"Swahili","sw"));
                fromLanguages.add(new LanguageItem(R.drawable.sweden,"Swedish","sv"));
                fromLanguages.add(new LanguageItem(R.drawable.tajikistan,"Tajik","tg"));
                fromLanguages.add(new LanguageItem(R.drawable.india,"Tamil","ta"));
                fromLanguages.add(new LanguageItem(R.drawable.republic_of_poland,"Tatar","tt"));
                fromLanguages.add(new LanguageItem(R.drawable.india,"Telugu","te"));
                fromLanguages.add(new LanguageItem(R.drawable.thailand,"Thai","th"));
                fromLanguages.add(new LanguageItem(R.drawable.turkey,"Turkish","tr"));
                fromLanguages.add(new LanguageItem(R.drawable.turkmenistan,"Turkmen","tk"));
                fromLanguages.add(new LanguageItem(R.drawable.ukraine,"Ukrainian","uk"));
                fromLanguages.add(new LanguageItem(R.drawable.pakistan,"Urdu","ur"));
                fromLanguages.add(new LanguageItem(R.drawable.china,"Uyghur","ug"));
                fromLanguages.add(new LanguageItem(R.drawable.uzbekistn,"Uzbek","uz"));
                fromLanguages.add(new LanguageItem(R.drawable.vietnam,"Vietnamese","vi"));
                fromLanguages.add(new LanguageItem(R.drawable.south_africa,"Xhosa","xh"));
                fromLanguages.add(new LanguageItem(R.drawable.israel,"Yiddish","yi"));
                fromLanguages.add(new LanguageItem(R.drawable.nigeria,"Yoruba","yo"));
                fromLanguages.add(new LanguageItem(R.drawable.south_africa,"Zulu","zu"));
                // Only the source side matters for recognition. The target side is resolved later,
                // when the result arrives.
                String from=fromLangText.getText().toString();

                String fromCode=null;
                //from LangSpinner
                for(LanguageItem item:fromLanguages){
                    if(item.name.equals(from)){
                        fromCode=item.code;
                    }
                }
                // EXTRA_LANGUAGE receives the source code, for example "de" for a "German" label.
                // When the label matches nothing, the extra is put with a null value.
                openSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,fromCode);

                // Request code 1990 routes the recognized text to the speech branch of
                // onActivityResult.
                startActivityForResult(openSpeechRecognizerIntent,1990);

            }
            else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                // Repeats the outer permission test with the opposite comparison, so it holds
                // whenever this branch is reached, unless the grant changed between the two calls.
                if (ContextCompat.checkSelfPermission(this.v.getContext(),
                        Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {

                    // Requested through the activity, so the grant result goes to the activity's
                    // callback under request code 908. This method does not start recognition
                    // after a grant; the next tap on the voice button takes the granted branch.
                    ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()),
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            908);
                }
            }
        }

    }
}
