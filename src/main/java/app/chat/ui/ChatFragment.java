/*
 * Runs a two-sided spoken-translation chat screen. Each side has a language label and a
 * microphone. A tap on a label opens LanguageActivity, and its result sets that label's text. A
 * tap on a microphone starts speech recognition in that side's language, but only when the list
 * read through billingClient is not empty and audio permission is held. onActivityResult turns
 * each label's text into a code by an exact name match against an inline table, and
 * startTranslation then runs the network call in a Sender task and hands the result to TextAddTask
 * with "left" or "right". The label texts are the only stored language state, so every lookup
 * reads them afresh.
 */
package app.chat.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.galrovel.apps.translator.Activity.Language.LanguageActivity;
import com.galrovel.apps.translator.Activity.Translation.TranslationActivity;
import com.galrovel.apps.translator.R;

import d.a.a.a.c_2;
import d.a.a.a.d_2;
import d.a.a.a.g_2;
import d.a.a.a.h;

import app.translator.ui.TranslationAdapter;
import app.network.TranslationClient;
import app.model.StringTriple;
import app.model.LanguageItem;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The fragment is its own click listener for all five clickable views, so one onClick tells them
 * apart by comparing references. It also implements h, whose method e has an empty body at the
 * bottom of the class. The microphone handlers cast getActivity() to TranslationActivity, so the
 * fragment has to be hosted by that activity for the not-subscribed path to work.
 */
public class ChatFragment extends Fragment implements View.OnClickListener, h {

    /**
     * Set by onCreateView and returned to the framework. requestRecordAudioPermission takes its
     * Context from this view, so that method must not run before onCreateView has assigned it.
     */
    public View rootView;
    /**
     * Replaced with a new adapter on every onCreateView. onDestroyView reaches into its
     * textToSpeech field, so it has to be assigned before the view can be torn down.
     */
    public TranslationAdapter chatAdapter;
    /**
     * Allocated once in the constructor rather than in onCreateView. The list object therefore
     * stays the same while this fragment instance lives, and each adapter built in onCreateView is
     * handed this same reference.
     */
    public List<StringTriple> messages;
    public RecyclerView chatRecycler;
    /**
     * The two label TextViews hold the chosen languages' display names. That text is the only
     * record of which languages are selected: onActivityResult and onClick read it back and match
     * it against the table names, and the swap button just exchanges it.
     */
    public TextView fromLangView, toLangView, tapToChatView;

    /**
     * Request code for the LanguageActivity launch from the left label, matched in
     * onActivityResult to read the "from" extra. It has to stay distinct from toRequestCode and
     * from the literal codes 9934, 6578 and 51243 used in this class. If it equalled 9934, for
     * example, one result would enter both the picker branch and the left-microphone branch.
     */
    public int fromRequestCode = 3123;
    /**
     * Request code for the right label's LanguageActivity launch, paired with the "to" extra. The
     * same distinctness rule as fromRequestCode applies.
     */
    public int toRequestCode = 3219;

    /**
     * The two microphone buttons and the swap button. Together with the two labels they all
     * receive the saved tint in onCreateView, so each background must be a GradientDrawable.
     */
    public ImageView micFromButton, micToButton, swapLangsButton;

    /**
     * Declared as c_2 and assigned a new d_2 in every onCreateView. onClick reads field a of
     * billingClient.e("subs") as a List<Purchase> and treats an empty list as not subscribed. The
     * field is null until the first onCreateView.
     */
    public c_2 billingClient;

    /**
     * A public no-argument constructor, which the framework needs to recreate the fragment. It
     * only allocates messages; views, adapter and billingClient wait for onCreateView.
     */
    public ChatFragment() {
        messages = new ArrayList<>();
    }



    /**
     * Routes the results of four kinds of launch by request code: the two language pickers and the
     * two speech recognizers. The picker block tests resultCode -1, which is the value of
     * Activity.RESULT_OK, and the speech blocks test RESULT_OK by name, so all of them need the
     * same success result. The blocks test different request codes, so at most one of them acts on
     * a given call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A result with no data intent stops here before any branch. That includes a launched
        // screen that finishes without setting data, so neither the labels nor the chat change.
        if (intent == null) {
            return;
        }
        if (-1 == resultCode) {
            if (fromRequestCode == requestCode) {
                // requireNonNull throws NullPointerException when the result intent carries no
                // extras bundle at all. A bundle that lacks the "from" key does not throw;
                // getString returns null instead, and that null is what setText receives.
                Objects.requireNonNull(intent.getExtras());
                String fromLang = intent.getExtras().getString("from");
                // The text set here is what every later lookup compares against the table names.
                // The picker has to return the exact display name, such as "Chinese Traditional",
                // for the code "zh-TW" to be found. Any other spelling leaves the left side
                // without a code.
                fromLangView.setText(fromLang);
            } else if (toRequestCode == requestCode) {
                Objects.requireNonNull(intent.getExtras());
                // Mirrors the left branch but reads the "to" key. A missing bundle throws, and a
                // missing key gives null to setText for the right label.
                String toLang = intent.getExtras().getString("to");
                toLangView.setText(toLang);
            }
        }
        // Handles the left microphone, launched from onClick with 9934, and translates from the
        // left language into the right one. For example, labels "English" and "French" give
        // fromLangCode "en" and toLangCode "fr". The message then goes out with position "left"
        // and the label "French".
        if (requestCode == 9934 && resultCode == Activity.RESULT_OK) {
            // EXTRA_RESULTS holds the recognizer's list of transcriptions. Only the first element
            // is passed on below, and the others are ignored.
            ArrayList<String> result = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Both labels are read when the result arrives, not when the microphone was tapped.
            // The recognizer language set in onClick and the codes derived here agree only while
            // the label texts stay unchanged between the two moments.
            String fromLang = fromLangView.getText().toString();
            String toLang = toLangView.getText().toString();
            // Remains null if no row matches the left label, and startTranslation then passes that
            // null through to Sender and on to the translation client.
            String fromLangCode = null;

            // This table is rebuilt on every result. Each row holds the flag drawable, the display
            // name matched against the label text, and the code sent onward. The same table
            // appears four more times in this class, so an edit here has to be repeated in each
            // copy to keep the lookups in agreement.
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
            // These two rows share one drawable and differ only in name and code. Because the
            // lookup goes by name, the label text alone decides whether "zh" or "zh-TW" is sent.
            languages.add(new LanguageItem(R.drawable.china, "Chinese Simplified", "zh"));
            languages.add(new LanguageItem(R.drawable.china, "Chinese Traditional", "zh-TW"));
            languages.add(new LanguageItem(R.drawable.corsica, "Corsican", "co"));
            languages.add(new LanguageItem(R.drawable.croatia, "Croatian", "hr"));
            languages.add(new LanguageItem(R.drawable.czech_republic, "Czech", "cs"));
            languages.add(new LanguageItem(R.drawable.denmark, "Danish", "da"));
            languages.add(new LanguageItem(R.drawable.netherlands, "Dutch", "nl"));
            // Worked lookup: a left label reading "English" is compared against all 107 names.
            // Only this row is equal, so fromLangCode becomes "en".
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
            // The code column is passed on verbatim: to the translation client here, and in
            // onClick to the recognizer's EXTRA_LANGUAGE. Whatever string stands in this column,
            // such as "iw" for Hebrew, is exactly what both of them receive.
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
            // Last of 107 rows. No two rows share a name, so at most one row can equal a given
            // label.
            languages.add(new LanguageItem(R.drawable.south_africa, "Zulu", "zu"));


            // The scan has no break, so it always visits all 107 rows. If a later edit ever gave
            // two rows the same name, the later row's code would win, because each match
            // overwrites fromLangCode.
            for (LanguageItem languageItem : languages) {
                // Exact name match, so "Malay" does not also hit "Malayalam". A label that matches
                // nothing leaves fromLangCode null.
                if (languageItem.name.equals(fromLang)) {
                    fromLangCode = languageItem.code;

                }
            }
            // Starts null for the same reason as fromLangCode. It stays null when the right label
            // names no row.
            String toLangCode = null;

            // This is a separate copy of the same table, used for the "to" label. It follows the
            // same rules as the loop above: exact name match, and null when nothing matches.
            List<LanguageItem> languagesTo = new ArrayList<>();
            // This copy has to list the same 107 rows as the one above. A row added to only one
            // copy would make that language resolvable on one side of the translation but not the
            // other.
            languagesTo.add(new LanguageItem(R.drawable.south_africa, "Africans", "af"));
            languagesTo.add(new LanguageItem(R.drawable.albania, "Albanian", "sq"));
            languagesTo.add(new LanguageItem(R.drawable.ethiopia, "Amharic", "am"));
            languagesTo.add(new LanguageItem(R.drawable.saudi_arabia, "Arabic", "ar"));
            languagesTo.add(new LanguageItem(R.drawable.armenia, "Armenian", "hy"));
            languagesTo.add(new LanguageItem(R.drawable.azerbaijan, "Azerbaijani", "az"));
            languagesTo.add(new LanguageItem(R.drawable.basque_country, "Basque", "eu"));
            languagesTo.add(new LanguageItem(R.drawable.belarus, "Belarusian", "be"));
            languagesTo.add(new LanguageItem(R.drawable.bangladesh, "Bengali", "bn"));
            languagesTo.add(new LanguageItem(R.drawable.bosnia_and_herzegovina, "Bosnian", "bs"));
            languagesTo.add(new LanguageItem(R.drawable.bulgaria, "Bulgarian", "bg"));
            languagesTo.add(new LanguageItem(R.drawable.philippines, "Cebuano", "ceb"));
            languagesTo.add(new LanguageItem(R.drawable.zambia, "Chichewa", "ny"));
            languagesTo.add(new LanguageItem(R.drawable.china, "Chinese Simplified", "zh"));
            languagesTo.add(new LanguageItem(R.drawable.china, "Chinese Traditional", "zh-TW"));
            languagesTo.add(new LanguageItem(R.drawable.corsica, "Corsican", "co"));
            languagesTo.add(new LanguageItem(R.drawable.croatia, "Croatian", "hr"));
            languagesTo.add(new LanguageItem(R.drawable.czech_republic, "Czech", "cs"));
            languagesTo.add(new LanguageItem(R.drawable.denmark, "Danish", "da"));
            languagesTo.add(new LanguageItem(R.drawable.netherlands, "Dutch", "nl"));
            languagesTo.add(new LanguageItem(R.drawable.england, "English", "en"));
            languagesTo.add(new LanguageItem(R.drawable.france, "Esperanto", "eo"));
            languagesTo.add(new LanguageItem(R.drawable.estonia, "Estonian", "et"));
            languagesTo.add(new LanguageItem(R.drawable.philippines, "Filipino", "fil"));
            languagesTo.add(new LanguageItem(R.drawable.finland, "Finnish", "fi"));
            languagesTo.add(new LanguageItem(R.drawable.france, "French", "fr"));
            languagesTo.add(new LanguageItem(R.drawable.netherlands, "Frisian", "frr"));
            languagesTo.add(new LanguageItem(R.drawable.spain, "Galician", "gl"));
            languagesTo.add(new LanguageItem(R.drawable.georgia, "Georgian", "ka"));
            languagesTo.add(new LanguageItem(R.drawable.germany, "German", "de"));
            languagesTo.add(new LanguageItem(R.drawable.greece, "Greek", "el"));
            languagesTo.add(new LanguageItem(R.drawable.india, "Gujarati", "gu"));
            languagesTo.add(new LanguageItem(R.drawable.haiti, "Haitian", "ht"));
            languagesTo.add(new LanguageItem(R.drawable.central_african_republic, "Hausa", "ha"));
            languagesTo.add(new LanguageItem(R.drawable.hawaii, "Hawaiian", "haw"));
            languagesTo.add(new LanguageItem(R.drawable.israel, "Hebrew", "iw"));
            languagesTo.add(new LanguageItem(R.drawable.india, "Hindi", "hi"));
            languagesTo.add(new LanguageItem(R.drawable.china, "Hmong", "hmn"));
            languagesTo.add(new LanguageItem(R.drawable.hungary, "Hungarian", "hu"));
            languagesTo.add(new LanguageItem(R.drawable.iceland, "Icelandic", "is"));
            languagesTo.add(new LanguageItem(R.drawable.nigeria, "Igbo", "ig"));
            languagesTo.add(new LanguageItem(R.drawable.indonesia, "Indonesian", "id"));
            languagesTo.add(new LanguageItem(R.drawable.ireland, "Irish", "ga"));
            languagesTo.add(new LanguageItem(R.drawable.italy, "Italian", "it"));
            languagesTo.add(new LanguageItem(R.drawable.japan, "Japanese", "ja"));
            languagesTo.add(new LanguageItem(R.drawable.indonesia, "Javanese", "jv"));
            languagesTo.add(new LanguageItem(R.drawable.india, "Kannada", "kn"));
            languagesTo.add(new LanguageItem(R.drawable.kazakhstan, "Kazakh", "kk"));
            languagesTo.add(new LanguageItem(R.drawable.cambodia, "Khmer", "km"));
            languagesTo.add(new LanguageItem(R.drawable.rwanda, "Kinyarwanda", "rw"));
            languagesTo.add(new LanguageItem(R.drawable.south_korea, "Korean", "ko"));
            languagesTo.add(new LanguageItem(R.drawable.iran, "Kurdish (Kurmanji)", "ku"));
            languagesTo.add(new LanguageItem(R.drawable.kyrgyzstan, "Kyrgyz", "ky"));
            languagesTo.add(new LanguageItem(R.drawable.laos, "Lao", "lo"));
            languagesTo.add(new LanguageItem(R.drawable.romania, "Latin", "la"));
            languagesTo.add(new LanguageItem(R.drawable.latvia, "Latvian", "lv"));
            languagesTo.add(new LanguageItem(R.drawable.lithuania, "Lithuanian", "lt"));
            languagesTo.add(new LanguageItem(R.drawable.luxembourg, "Luxembourgian", "lb"));
            languagesTo.add(new LanguageItem(R.drawable.republic_of_macedonia, "Macedonian", "mk"));
            languagesTo.add(new LanguageItem(R.drawable.madagascar, "Malagasy", "mg"));
            languagesTo.add(new LanguageItem(R.drawable.malta, "Maltese", "mt"));
            languagesTo.add(new LanguageItem(R.drawable.malaysia, "Malay", "ms"));
            languagesTo.add(new LanguageItem(R.drawable.india, "Malayalam", "ml"));
            languagesTo.add(new LanguageItem(R.drawable.french_polynesia, "Maori", "mi"));
            languagesTo.add(new LanguageItem(R.drawable.india, "Marathi", "mr"));
            languagesTo.add(new LanguageItem(R.drawable.mongolia, "Mongolian", "mn"));
            languagesTo.add(new LanguageItem(R.drawable.myanmar, "Myanmar (Burmese)", "my"));
            languagesTo.add(new LanguageItem(R.drawable.nepal, "Nepali", "ne"));
            languagesTo.add(new LanguageItem(R.drawable.norway, "Norwegian", "no"));
            languagesTo.add(new LanguageItem(R.drawable.india, "Odia (Oriya)", "or"));
            languagesTo.add(new LanguageItem(R.drawable.pakistan, "Pashto", "ps"));
            languagesTo.add(new LanguageItem(R.drawable.iran, "Persian", "fa"));
            languagesTo.add(new LanguageItem(R.drawable.republic_of_poland, "Polish", "pl"));
            languagesTo.add(new LanguageItem(R.drawable.portugal, "Portuguese", "pt"));
            languagesTo.add(new LanguageItem(R.drawable.pakistan, "Punjabi", "pa"));
            languagesTo.add(new LanguageItem(R.drawable.romania, "Romanian", "ro"));
            languagesTo.add(new LanguageItem(R.drawable.russia, "Russian", "ru"));
            languagesTo.add(new LanguageItem(R.drawable.samoa, "Samoan", "sm"));
            languagesTo.add(new LanguageItem(R.drawable.scotland, "Scots Gaelic", "gd"));
            languagesTo.add(new LanguageItem(R.drawable.serbia, "Serbian", "sr"));
            languagesTo.add(new LanguageItem(R.drawable.lesotho, "Sesotho", "st"));
            languagesTo.add(new LanguageItem(R.drawable.zimbabwe, "Shona", "sn"));
            languagesTo.add(new LanguageItem(R.drawable.pakistan, "Sindhi", "sd"));
            languagesTo.add(new LanguageItem(R.drawable.sri_lanka, "Sinhala", "si"));
            languagesTo.add(new LanguageItem(R.drawable.slovakia, "Slovak", "sk"));
            languagesTo.add(new LanguageItem(R.drawable.slovenia, "Slovenian", "sl"));
            languagesTo.add(new LanguageItem(R.drawable.somalia, "Somali", "so"));
            languagesTo.add(new LanguageItem(R.drawable.spain, "Spanish", "es"));
            languagesTo.add(new LanguageItem(R.drawable.sudan, "Sundanese", "su"));
            languagesTo.add(new LanguageItem(R.drawable.tanzania, "Swahili", "sw"));
            languagesTo.add(new LanguageItem(R.drawable.sweden, "Swedish", "sv"));
            languagesTo.add(new LanguageItem(R.drawable.tajikistan, "Tajik", "tg"));
            languagesTo.add(new LanguageItem(R.drawable.india, "Tamil", "ta"));
            languagesTo.add(new LanguageItem(R.drawable.republic_of_poland, "Tatar", "tt"));
            languagesTo.add(new LanguageItem(R.drawable.india, "Telugu", "te"));
            languagesTo.add(new LanguageItem(R.drawable.thailand, "Thai", "th"));
            languagesTo.add(new LanguageItem(R.drawable.turkey, "Turkish", "tr"));
            languagesTo.add(new LanguageItem(R.drawable.turkmenistan, "Turkmen", "tk"));
            languagesTo.add(new LanguageItem(R.drawable.ukraine, "Ukrainian", "uk"));
            languagesTo.add(new LanguageItem(R.drawable.pakistan, "Urdu", "ur"));
            languagesTo.add(new LanguageItem(R.drawable.china, "Uyghur", "ug"));
            languagesTo.add(new LanguageItem(R.drawable.uzbekistn, "Uzbek", "uz"));
            languagesTo.add(new LanguageItem(R.drawable.vietnam, "Vietnamese", "vi"));
            languagesTo.add(new LanguageItem(R.drawable.south_africa, "Xhosa", "xh"));
            languagesTo.add(new LanguageItem(R.drawable.israel, "Yiddish", "yi"));
            languagesTo.add(new LanguageItem(R.drawable.nigeria, "Yoruba", "yo"));
            languagesTo.add(new LanguageItem(R.drawable.south_africa, "Zulu", "zu"));

            // toLang comes from the right-hand label. It resolves the same way as fromLang, so an
            // empty label gives null.
            for (LanguageItem languageItem : languagesTo) {
                // The row name is a string literal, and toLang comes from toString() on the label
                // text, so neither side of equals is null here.
                if (languageItem.name.equals(toLang)) {
                    toLangCode = languageItem.code;
                }
            }

            // requireNonNull throws when the result carries no EXTRA_RESULTS list. If the list is
            // present but empty, result.get(0) throws IndexOutOfBoundsException instead. Only the
            // first transcription is translated.
            Objects.requireNonNull(result);
            // Left-side argument order: source code first, target code second, then the spoken
            // text, the side "left", and the right label's name, which is the target language.
            startTranslation(fromLangCode, toLangCode, result.get(0), "left", toLang);
        }

        // Handles the right microphone, launched from onClick with 6578. The right side's speech
        // is translated into the left side's language. With "English" on the left and "French" on
        // the right, the text is translated from "fr" to "en", tagged "right", and labelled
        // "English".
        if (requestCode == 6578 && resultCode == Activity.RESULT_OK) {
            // Same extraction as the left branch: the first transcription from EXTRA_RESULTS is
            // used once the lookups below are done.
            ArrayList<String> result = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The names keep their left/right meaning here, even though the call at the end of
            // this branch uses them in the opposite roles.
            String fromLang = fromLangView.getText().toString();
            String toLang = toLangView.getText().toString();
            String fromLangCode = null;

            // Third copy of the 107-row table, this time resolving the left label inside the
            // right-microphone branch. Its rows have to match the other copies for both sides to
            // resolve the same way.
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
            languages.add(new LanguageItem(R.drawable.china, "Chinese Traditional", "zh-TW"));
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


            // Exact name match over all rows, with no break. In this branch the code found here
            // becomes the target of the translation, not the source.
            for (LanguageItem languageItem : languages) {
                if (languageItem.name.equals(fromLang)) {
                    fromLangCode = languageItem.code;

                }
            }
            // Starts null and stays null when the right label names no row. In this branch that
            // null becomes the source code.
            String toLangCode = null;

            // Fourth copy of the table, resolving the right label for the right-microphone branch.
            List<LanguageItem> languagesTo = new ArrayList<>();
            languagesTo.add(new LanguageItem(R.drawable.south_africa, "Africans", "af"));
            languagesTo.add(new LanguageItem(R.drawable.albania, "Albanian", "sq"));
            languagesTo.add(new LanguageItem(R.drawable.ethiopia, "Amharic", "am"));
            languagesTo.add(new LanguageItem(R.drawable.saudi_arabia, "Arabic", "ar"));
            languagesTo.add(new LanguageItem(R.drawable.armenia, "Armenian", "hy"));
            languagesTo.add(new LanguageItem(R.drawable.azerbaijan, "Azerbaijani", "az"));
            languagesTo.add(new LanguageItem(R.drawable.basque_country, "Basque", "eu"));
            languagesTo.add(new LanguageItem(R.drawable.belarus, "Belarusian", "be"));
            languagesTo.add(new LanguageItem(R.drawable.bangladesh, "Bengali", "bn"));
            languagesTo.add(new LanguageItem(R.drawable.bosnia_and_herzegovina, "Bosnian", "bs"));
            languagesTo.add(new LanguageItem(R.drawable.bulgaria, "Bulgarian", "bg"));
            languagesTo.add(new LanguageItem(R.drawable.philippines, "Cebuano", "ceb"));
            languagesTo.add(new LanguageItem(R.drawable.zambia, "Chichewa", "ny"));
            languagesTo.add(new LanguageItem(R.drawable.china, "Chinese Simplified", "zh"));
            languagesTo.add(new LanguageItem(R.drawable.china, "Chinese Traditional", "zh-TW"));
            languagesTo.add(new LanguageItem(R.drawable.corsica, "Corsican", "co"));
            languagesTo.add(new LanguageItem(R.drawable.croatia, "Croatian", "hr"));
            languagesTo.add(new LanguageItem(R.drawable.czech_republic, "Czech", "cs"));
            languagesTo.add(new LanguageItem(R.drawable.denmark, "Danish", "da"));
            languagesTo.add(new LanguageItem(R.drawable.netherlands, "Dutch", "nl"));
            languagesTo.add(new LanguageItem(R.drawable.england, "English", "en"));
            languagesTo.add(new LanguageItem(R.drawable.france, "Esperanto", "eo"));
            languagesTo.add(new LanguageItem(R.drawable.estonia, "Estonian", "et"));
            languagesTo.add(new LanguageItem(R.drawable.philippines, "Filipino", "fil"));
            languagesTo.add(new LanguageItem(R.drawable.finland, "Finnish", "fi"));
            languagesTo.add(new LanguageItem(R.drawable.france, "French", "fr"));
            languagesTo.add(new LanguageItem(R.drawable.netherlands, "Frisian", "frr"));
            languagesTo.add(new LanguageItem(R.drawable.spain, "Galician", "gl"));
            languagesTo.add(new LanguageItem(R.drawable.georgia, "Georgian", "ka"));
            languagesTo.add(new LanguageItem(R.drawable.germany, "German", "de"));
            languagesTo.add(new LanguageItem(R.drawable.greece, "Greek", "el"));
            languagesTo.add(new LanguageItem(R.drawable.india, "Gujarati", "gu"));
            languagesTo.add(new LanguageItem(R.drawable.haiti, "Haitian", "ht"));
            languagesTo.add(new LanguageItem(R.drawable.central_african_republic, "Hausa", "ha"));
            languagesTo.add(new LanguageItem(R.drawable.hawaii, "Hawaiian", "haw"));
            languagesTo.add(new LanguageItem(R.drawable.israel, "Hebrew", "iw"));
            languagesTo.add(new LanguageItem(R.drawable.india, "Hindi", "hi"));
            languagesTo.add(new LanguageItem(R.drawable.china, "Hmong", "hmn"));
            languagesTo.add(new LanguageItem(R.drawable.hungary, "Hungarian", "hu"));
            languagesTo.add(new LanguageItem(R.drawable.iceland, "Icelandic", "is"));
            languagesTo.add(new LanguageItem(R.drawable.nigeria, "Igbo", "ig"));
            languagesTo.add(new LanguageItem(R.drawable.indonesia, "Indonesian", "id"));
            languagesTo.add(new LanguageItem(R.drawable.ireland, "Irish", "ga"));
            languagesTo.add(new LanguageItem(R.drawable.italy, "Italian", "it"));
            languagesTo.add(new LanguageItem(R.drawable.japan, "Japanese", "ja"));
            languagesTo.add(new LanguageItem(R.drawable.indonesia, "Javanese", "jv"));
            languagesTo.add(new LanguageItem(R.drawable.india, "Kannada", "kn"));
            languagesTo.add(new LanguageItem(R.drawable.kazakhstan, "Kazakh", "kk"));
            languagesTo.add(new LanguageItem(R.drawable.cambodia, "Khmer", "km"));
            languagesTo.add(new LanguageItem(R.drawable.rwanda, "Kinyarwanda", "rw"));
            languagesTo.add(new LanguageItem(R.drawable.south_korea, "Korean", "ko"));
            languagesTo.add(new LanguageItem(R.drawable.iran, "Kurdish (Kurmanji)", "ku"));
            languagesTo.add(new LanguageItem(R.drawable.kyrgyzstan, "Kyrgyz", "ky"));
            languagesTo.add(new LanguageItem(R.drawable.laos, "Lao", "lo"));
            languagesTo.add(new LanguageItem(R.drawable.romania, "Latin", "la"));
            languagesTo.add(new LanguageItem(R.drawable.latvia, "Latvian", "lv"));
            languagesTo.add(new LanguageItem(R.drawable.lithuania, "Lithuanian", "lt"));
            languagesTo.add(new LanguageItem(R.drawable.luxembourg, "Luxembourgian", "lb"));
            languagesTo.add(new LanguageItem(R.drawable.republic_of_macedonia, "Macedonian", "mk"));
            languagesTo.add(new LanguageItem(R.drawable.madagascar, "Malagasy", "mg"));
            languagesTo.add(new LanguageItem(R.drawable.malta, "Maltese", "mt"));
            languagesTo.add(new LanguageItem(R.drawable.malaysia, "Malay", "ms"));
            languagesTo.add(new LanguageItem(R.drawable.india, "Malayalam", "ml"));
            languagesTo.add(new LanguageItem(R.drawable.french_polynesia, "Maori", "mi"));
            languagesTo.add(new LanguageItem(R.drawable.india, "Marathi", "mr"));
            languagesTo.add(new LanguageItem(R.drawable.mongolia, "Mongolian", "mn"));
            languagesTo.add(new LanguageItem(R.drawable.myanmar, "Myanmar (Burmese)", "my"));
            languagesTo.add(new LanguageItem(R.drawable.nepal, "Nepali", "ne"));
            languagesTo.add(new LanguageItem(R.drawable.norway, "Norwegian", "no"));
            languagesTo.add(new LanguageItem(R.drawable.india, "Odia (Oriya)", "or"));
            languagesTo.add(new LanguageItem(R.drawable.pakistan, "Pashto", "ps"));
            languagesTo.add(new LanguageItem(R.drawable.iran, "Persian", "fa"));
            languagesTo.add(new LanguageItem(R.drawable.republic_of_poland, "Polish", "pl"));
            languagesTo.add(new LanguageItem(R.drawable.portugal, "Portuguese", "pt"));
            languagesTo.add(new LanguageItem(R.drawable.pakistan, "Punjabi", "pa"));
            languagesTo.add(new LanguageItem(R.drawable.romania, "Romanian", "ro"));
            languagesTo.add(new LanguageItem(R.drawable.russia, "Russian", "ru"));
            languagesTo.add(new LanguageItem(R.drawable.samoa, "Samoan", "sm"));
            languagesTo.add(new LanguageItem(R.drawable.scotland, "Scots Gaelic", "gd"));
            languagesTo.add(new LanguageItem(R.drawable.serbia, "Serbian", "sr"));
            languagesTo.add(new LanguageItem(R.drawable.lesotho, "Sesotho", "st"));
            languagesTo.add(new LanguageItem(R.drawable.zimbabwe, "Shona", "sn"));
            languagesTo.add(new LanguageItem(R.drawable.pakistan, "Sindhi", "sd"));
            languagesTo.add(new LanguageItem(R.drawable.sri_lanka, "Sinhala", "si"));
            languagesTo.add(new LanguageItem(R.drawable.slovakia, "Slovak", "sk"));
            languagesTo.add(new LanguageItem(R.drawable.slovenia, "Slovenian", "sl"));
            languagesTo.add(new LanguageItem(R.drawable.somalia, "Somali", "so"));
            languagesTo.add(new LanguageItem(R.drawable.spain, "Spanish", "es"));
            languagesTo.add(new LanguageItem(R.drawable.sudan, "Sundanese", "su"));
            languagesTo.add(new LanguageItem(R.drawable.tanzania, "Swahili", "sw"));
            languagesTo.add(new LanguageItem(R.drawable.sweden, "Swedish", "sv"));
            languagesTo.add(new LanguageItem(R.drawable.tajikistan, "Tajik", "tg"));
            languagesTo.add(new LanguageItem(R.drawable.india, "Tamil", "ta"));
            languagesTo.add(new LanguageItem(R.drawable.republic_of_poland, "Tatar", "tt"));
            languagesTo.add(new LanguageItem(R.drawable.india, "Telugu", "te"));
            languagesTo.add(new LanguageItem(R.drawable.thailand, "Thai", "th"));
            languagesTo.add(new LanguageItem(R.drawable.turkey, "Turkish", "tr"));
            languagesTo.add(new LanguageItem(R.drawable.turkmenistan, "Turkmen", "tk"));
            languagesTo.add(new LanguageItem(R.drawable.ukraine, "Ukrainian", "uk"));
            languagesTo.add(new LanguageItem(R.drawable.pakistan, "Urdu", "ur"));
            languagesTo.add(new LanguageItem(R.drawable.china, "Uyghur", "ug"));
            languagesTo.add(new LanguageItem(R.drawable.uzbekistn, "Uzbek", "uz"));
            languagesTo.add(new LanguageItem(R.drawable.vietnam, "Vietnamese", "vi"));
            languagesTo.add(new LanguageItem(R.drawable.south_africa, "Xhosa", "xh"));
            languagesTo.add(new LanguageItem(R.drawable.israel, "Yiddish", "yi"));
            languagesTo.add(new LanguageItem(R.drawable.nigeria, "Yoruba", "yo"));
            languagesTo.add(new LanguageItem(R.drawable.south_africa, "Zulu", "zu"));

            // The same scan as the left-label loop. The code found for the right label becomes the
            // translation's source.
            for (LanguageItem languageItem : languagesTo) {
                if (languageItem.name.equals(toLang)) {
                    toLangCode = languageItem.code;
                }
            }

            // Same guard as the left branch. A missing list throws NullPointerException, and an
            // empty one throws at get(0).
            Objects.requireNonNull(result);
            // The argument order is the reverse of the left branch: the right label's code is the
            // source, the left label's code is the target, and the message label is fromLang, the
            // left side's name. Changing the order here would translate the right speaker's words
            // into their own language.
            startTranslation(toLangCode, fromLangCode, result.get(0), "right", fromLang);
        }
    }

    /**
     * Builds the fragment's view. It inflates the layout, creates a new d_2 and calls g on it,
     * initialises Paper, finds and wires the five clickable views, attaches a fresh
     * TranslationAdapter, and applies the saved tint. The order matters in three places.
     * billingClient must be assigned before any click can be handled. Paper.init has to run before
     * Paper.book(). Every view has to be found before it gets a listener or a tint.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. Passing true would attach it a second time.
        rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        Context context = getContext();
        // getContext() is null when the fragment is not attached. requireNonNull turns that into a
        // NullPointerException here, before d_2 could receive a null context.
        Objects.requireNonNull(context);
        // Built from null, the context and this fragment, which is passed as the third argument
        // where an h is accepted. It is stored in billingClient before the next line uses the
        // local reference.
        d_2 client = new d_2(null, context, this);
        billingClient = client;
        // g is called once per view creation on the new client, with a NoOpBillingListener built
        // around this fragment. The earlier client object held in billingClient is simply replaced
        // by the assignment above.
        client.g(new NoOpBillingListener(this));

        Context paperContext = getContext();
        Objects.requireNonNull(paperContext);
        // Paper.init has to come before the Paper.book() reads below, and it repeats on every
        // onCreateView call.
        Paper.init(paperContext);
        // The two labels start with whatever text the layout gives them. Until a picker result or
        // a swap changes that text, the lookups match against it, so layout text that names no row
        // leaves that side's code null.
        fromLangView = rootView.findViewById(R.id.fromLangSpinnerOCM);
        toLangView = rootView.findViewById(R.id.toLangSpinnerOCM);

        chatRecycler = rootView.findViewById(R.id.chatRecycler);
        tapToChatView = rootView.findViewById(R.id.taptoChat);

        swapLangsButton = rootView.findViewById(R.id.exchangeLangsChat);
        micFromButton = rootView.findViewById(R.id.micFromChat);
        micToButton = rootView.findViewById(R.id.micToChat);

        // All five views share this fragment as their listener. onClick decides what to do by
        // comparing the clicked view with these fields, so reassigning a field without
        // re-registering it would break that match.
        fromLangView.setOnClickListener(this);
        toLangView.setOnClickListener(this);
        micFromButton.setOnClickListener(this);
        micToButton.setOnClickListener(this);
        swapLangsButton.setOnClickListener(this);





        //bind adapter and data
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // A vertical layout that is not reversed: items are placed from the top in the order of
        // the adapter's list.
        chatRecycler.setLayoutManager(manager);

        // A new adapter is created on every view creation and given the messages list kept since
        // the constructor. The list a rebuilt view starts from is therefore the one the previous
        // adapter was handed.
        chatAdapter = new TranslationAdapter(messages, getContext());

        chatRecycler.setAdapter(chatAdapter);

        // Key "0" of the default Paper book is expected to hold an int colour, and nothing in this
        // class writes it. When read returns null, the tint block is skipped and the views keep
        // the backgrounds from the layout.
        if (Paper.book().read("0") != null){

            // Reads the same key a second time and auto-unboxes it to int. A stored value that is
            // not an Integer would throw ClassCastException here.
            int padColor = Paper.book().read("0");
            // The same colour goes to all five views, so each of them must have a GradientDrawable
            // background for applyTint's cast to succeed.
            applyTint(padColor, micFromButton);

            applyTint(padColor, micToButton);
            applyTint(padColor, fromLangView);
            applyTint(padColor, toLangView);
            applyTint(padColor, swapLangsButton);


        }
        return rootView;
    }

    /**
     * Runs when the view is torn down, while the fragment instance and its messages list may live
     * on. The next onCreateView builds a new adapter, so the old adapter's engine is shut down
     * here, before the base class completes the teardown.
     */
    @Override
    public void onDestroyView() {
        // The adapter, and with it its speech engine, is made anew in every onCreateView.
        chatAdapter.textToSpeech.shutdown();
        super.onDestroyView();
    }

    /**
     * mutate() gives this view's background its own drawable state, so setColor does not also
     * recolour other views whose backgrounds came from the same resource. The cast throws
     * ClassCastException if the background is not a GradientDrawable, and a view with no
     * background throws NullPointerException. The parameter is named micToButton, but any view is
     * accepted, and onCreateView passes all five.
     */
    public final void applyTint(int padColor, View micToButton) {
        ((GradientDrawable) micToButton.getBackground().mutate()).setColor(padColor);

    }


    /**
     * Runtime permissions exist only from API 23 (M). On older devices RECORD_AUDIO is granted at
     * install, and nothing is asked. On M and later the user is asked only when the permission is
     * not yet granted, using request code 51243. This class does not override
     * onRequestPermissionsResult, so granting the permission does not start recognition by itself;
     * the microphone has to be tapped again.
     */
    public final void requestRecordAudioPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The context is taken from rootView, so this call relies on onCreateView having run.
            if (ContextCompat.checkSelfPermission(rootView.getContext(), Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                // requireNonNull throws when the fragment is detached, before requestPermissions
                // could receive a null activity.
                Objects.requireNonNull(getActivity());
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 51243);
            }
        }
    }

    /**
     * The network call runs off the main thread in doInBackground. The translation, which may be
     * null if the client returns null, is then handed to TextAddTask on the UI thread. position is
     * "left" or "right", and toLang is the label for the message. TextAddTask gets the Sender,
     * which carries the fragment, the position and the label.
     */
    public final void startTranslation(String fromLangCode, String toLangCode, String sourceText, String position, String toLang) {

        // A new Sender is built for every call, because an AsyncTask instance can be executed only
        // once. execute() returns at once; the translation arrives later through onPostExecute.
        new Sender(fromLangCode, toLangCode, sourceText, position, toLang).execute();

    }

    /**
     * The translation task of startTranslation. TextAddTask reads the fragment and the message's
     * position and language label from it.
     */
    public class Sender extends AsyncTask<Void, Void, String> {
            /**
             * Captures the enclosing fragment explicitly. While the task is pending it keeps the
             * fragment reachable, and TextAddTask can get at the fragment through this field.
             */
            public final ChatFragment fragment = ChatFragment.this;
            /**
             * Final and set once in the constructor. Java's final-field rule then guarantees that
             * the background thread in doInBackground sees the values written on the calling
             * thread.
             */
            public final String fromLangCode, toLangCode, sourceText, position, toLang;

            /**
             * Stores the five arguments unchanged. null codes from a failed name lookup are kept
             * as they are.
             */
            public Sender(String fromLangCode, String toLangCode, String sourceText, String position, String toLang) {
                this.fromLangCode = fromLangCode;
                this.toLangCode = toLangCode;
                this.sourceText = sourceText;
                this.position = position;
                this.toLang = toLang;
            }

            /**
             * Runs on a background thread, so it must not touch views. Its return value, null
             * included, is exactly what onPostExecute receives.
             */
            @Override
            public String doInBackground(Void... v) {
                // A new client is created for each translation. A null code from the lookup is
                // passed through unchanged.
                String translation = new TranslationClient().translate(sourceText, fromLangCode, toLangCode);

                return translation;
            }

            /**
             * Runs on the main thread after doInBackground returns. runOnUiThread, called from the
             * UI thread, runs the Runnable at once rather than queueing it. If the fragment was
             * detached while the request was in flight, getActivity() is null and requireNonNull
             * throws.
             */
            @Override
            public void onPostExecute(String translation) {
                super.onPostExecute(translation);

                // TextAddTask gets this Sender and the translation, which may be null.
                Objects.requireNonNull(getActivity()).runOnUiThread(new TextAddTask(this, translation));
            }
    }

    /**
     * Five independent ifs compare v with the stored views by reference. Each field holds the view
     * found under a different id, so a click on one of the five runs exactly one branch. A click
     * from any other view matches none, and nothing happens.
     */
    @Override
    public void onClick(View v) {


        // Opens the picker for the left side. The "for" extra tells LanguageActivity which side is
        // being chosen, and the result comes back under fromRequestCode with the chosen name in
        // the "from" extra.
        if (v == fromLangView) {
            Intent intent = new Intent(v.getContext(), LanguageActivity.class);
            intent.putExtra("for", "from");
            startActivityForResult(intent, fromRequestCode);
        }
        // Opens the picker for the right side, marked "to". The result returns under toRequestCode
        // and is read from the "to" extra.
        if (v == toLangView) {
            Intent intent = new Intent(v.getContext(), LanguageActivity.class);
            intent.putExtra("for", "to");
            startActivityForResult(intent, toRequestCode);
        }
        // A three-step gate, checked in order. An empty purchase list shows the overlay and stops.
        // Otherwise a missing RECORD_AUDIO permission triggers a request and stops. Only when both
        // checks pass does the recognizer start. A user with an empty list therefore never sees
        // the permission prompt from this button.
        if (v == micFromButton) {
            // Field a of billingClient.e("subs") is read as the purchase list. requireNonNull
            // throws when it is null, rather than treating null like an empty list.
            List<Purchase> purchases = billingClient.e("subs").a;
            Objects.requireNonNull(purchases);
            boolean isNotSubscribed = purchases.isEmpty();

            if (isNotSubscribed) {
                // The host activity is cast to TranslationActivity. Under any other host this
                // throws ClassCastException instead of showing the overlay.
                Objects.requireNonNull(getActivity());
                ((TranslationActivity) getActivity()).showAdOverlay();

            } else if (ContextCompat.checkSelfPermission(v.getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // Only the permission request happens on this tap. The request itself checks the
                // permission again and does nothing below API 23.
                requestRecordAudioPermission();
            } else {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                // The free-form language model and a fixed prompt string shown by the recognizer.
                // The results come back to onActivityResult under 9934.
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to translate..");
                // The recognizer language comes from the left-hand label and uses the same exact
                // name lookup. A null code is put into EXTRA_LANGUAGE as is.
                String fromLang = fromLangView.getText().toString();
                // Starts null and stays null when the left label names no row.
                String fromLangCode = null;

                List<LanguageItem> languages = new ArrayList<>();
                // Fifth copy of the table, resolving the left label to the recognizer language for
                // this tap.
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
                languages.add(new LanguageItem(R.drawable.china, "Chinese Traditional", "zh-TW"));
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


                for (LanguageItem languageItem : languages) {
                    if (languageItem.name.equals(fromLang)) {
                        fromLangCode = languageItem.code;

                    }
                }
                // The left label's code becomes the recognition language; for example, a label
                // "Japanese" gives "ja". onActivityResult later resolves the same label again for
                // the translation source.
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, fromLangCode);

                // 9934 ties this launch to the "left" branch of onActivityResult.
                startActivityForResult(intent, 9934);
            }

        }
        // Exchanges the two label texts and nothing else. Every code is re-derived from the labels
        // at each use, so no other state needs updating. For example, "English" | "French" becomes
        // "French" | "English". The local names are inverted: fromLang holds the old right text,
        // which becomes the new left text.
        if (v == swapLangsButton) {
            String fromLang = toLangView.getText().toString();
            String toLang = fromLangView.getText().toString();
            toLangView.setText(toLang);
            fromLangView.setText(fromLang);

        }


        // The same three-step gate as the left microphone: an empty purchase list first, then the
        // permission, and only then the recognizer.
        if (v == micToButton) {
            // The same read and null check as the left microphone. The purchase state is fetched
            // again on every tap rather than cached.
            List<Purchase> purchases = billingClient.e("subs").a;
            Objects.requireNonNull(purchases);
            boolean isNotSubscribed = purchases.isEmpty();

            if (isNotSubscribed) {
                // The same host cast as the left microphone. It throws ClassCastException when the
                // fragment is not inside TranslationActivity.
                Objects.requireNonNull(getActivity());
                ((TranslationActivity) getActivity()).showAdOverlay();
            } else if (ContextCompat.checkSelfPermission(v.getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // Only the permission request happens on this tap; recognition needs another tap
                // once permission is held.
                requestRecordAudioPermission();
            } else {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                // The same model and prompt as the left microphone; only the language and request
                // code differ.
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to translate..");
                // Despite its name, fromLang holds the right label's text here, so recognition
                // runs in the right side's language.
                String fromLang = toLangView.getText().toString();
                String fromLangCode = null;

                // Sixth copy of the table, resolving the right label to the recognizer language.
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
                languages.add(new LanguageItem(R.drawable.china, "Chinese Traditional", "zh-TW"));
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

                for (LanguageItem languageItem : languages) {
                    if (languageItem.name.equals(fromLang)) {
                        fromLangCode = languageItem.code;
                    }
                }
                // For example, a right label "French" gives "fr" as the recognition language. That
                // matches the source code the "right" branch of onActivityResult later derives
                // from the same label.
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, fromLangCode);

                // 6578 ties this launch to the "right" branch of onActivityResult, where source
                // and target are reversed.
                startActivityForResult(intent, 6578);

            }

        }


    }

    /**
     * Implements e from h with an empty body, so any call returns without effect. The subscription
     * check in onClick does not go through this method; it reads the purchase list from
     * billingClient directly.
     */
    @Override
    public void e(g_2 billingResult, List<Purchase> list) {

    }
}
