/*
 * Speaks one favorite's text aloud when its speak icon is tapped. On every tap it builds a table
 * of display names and language codes and scans it for the entry whose name equals the item's
 * stored language name. It then sets that code as the locale of the TextToSpeech engine shared
 * through FavoriteAdapter. If the engine reports missing data or an unsupported language it shows
 * a toast; otherwise it speaks item.first. The locale stays set on the engine after the tap, so
 * each row sets its own before speaking.
 */
package app.translator.ui;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.galrovel.apps.translator.R;

import app.model.LanguageItem;
import app.model.StringTriple;

import java.util.ArrayList;
import java.util.Locale;

public class FavoriteSpeakClickListener implements View.OnClickListener {

    /**
     * Kept only to reach the shared engine and the context; the listener holds no engine of its
     * own.
     */
    public final FavoriteAdapter adapter;
    public final StringTriple item;

    /**
     * Holds the item of the row it was bound to; a new listener is made on each bind, so a
     * recycled row never speaks a previous item.
     */
    public FavoriteSpeakClickListener(FavoriteAdapter adapter, StringTriple item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Runs on the main thread for each tap and finishes all its work, table build included, before
     * returning.
     */
    @Override
    public void onClick(View view) {

        // Same object as adapter.tts, which the speak call below uses directly; setting the
        // language here changes it for every row.
        TextToSpeech tts = adapter.tts;

        // Rebuilt on each tap, so no table is kept between taps; supporting another language means
        // adding an entry here whose name matches how favorites store it.
        ArrayList<LanguageItem> languageItemArrayList = new ArrayList<>();

        // Each entry holds an icon, a display name and a code; only the name and the code take
        // part in the lookup below. Names are compared exactly, so a favorite whose stored name is
        // "Africans" gets "af".
        languageItemArrayList.add(new LanguageItem(R.drawable.south_africa, "Africans", "af"));
        languageItemArrayList.add(new LanguageItem(R.drawable.albania, "Albanian", "sq"));
        languageItemArrayList.add(new LanguageItem(R.drawable.ethiopia, "Amharic", "am"));
        languageItemArrayList.add(new LanguageItem(R.drawable.saudi_arabia, "Arabic", "ar"));
        languageItemArrayList.add(new LanguageItem(R.drawable.armenia, "Armenian", "hy"));
        languageItemArrayList.add(new LanguageItem(R.drawable.azerbaijan, "Azerbaijani", "az"));
        languageItemArrayList.add(new LanguageItem(R.drawable.basque_country, "Basque", "eu"));
        languageItemArrayList.add(new LanguageItem(R.drawable.belarus, "Belarusian", "be"));
        languageItemArrayList.add(new LanguageItem(R.drawable.bangladesh, "Bengali", "bn"));
        languageItemArrayList.add(new LanguageItem(R.drawable.bosnia_and_herzegovina, "Bosnian", "bs"));
        languageItemArrayList.add(new LanguageItem(R.drawable.bulgaria, "Bulgarian", "bg"));
        // Three-letter codes such as this one go to Locale unchanged; whether the engine has a
        // voice for them decides which branch after setLanguage runs.
        languageItemArrayList.add(new LanguageItem(R.drawable.philippines, "Cebuano", "ceb"));
        languageItemArrayList.add(new LanguageItem(R.drawable.zambia, "Chichewa", "ny"));
        // The two Chinese entries share one code.
        languageItemArrayList.add(new LanguageItem(R.drawable.china, "Chinese Simplified", "zh"));
        // Both Chinese names end in new Locale("zh"), so the engine is given no way to tell them
        // apart.
        languageItemArrayList.add(new LanguageItem(R.drawable.china, "Chinese Traditional", "zh"));
        languageItemArrayList.add(new LanguageItem(R.drawable.corsica, "Corsican", "co"));
        languageItemArrayList.add(new LanguageItem(R.drawable.croatia, "Croatian", "hr"));
        languageItemArrayList.add(new LanguageItem(R.drawable.czech_republic, "Czech", "cs"));
        languageItemArrayList.add(new LanguageItem(R.drawable.denmark, "Danish", "da"));
        languageItemArrayList.add(new LanguageItem(R.drawable.netherlands, "Dutch", "nl"));
        // English maps to the bare "en" code with no country, so the engine uses whatever English
        // variant it picks for that locale.
        languageItemArrayList.add(new LanguageItem(R.drawable.england, "English", "en"));
        languageItemArrayList.add(new LanguageItem(R.drawable.france, "Esperanto", "eo"));
        languageItemArrayList.add(new LanguageItem(R.drawable.estonia, "Estonian", "et"));
        languageItemArrayList.add(new LanguageItem(R.drawable.philippines, "Filipino", "fil"));
        languageItemArrayList.add(new LanguageItem(R.drawable.finland, "Finnish", "fi"));
        languageItemArrayList.add(new LanguageItem(R.drawable.france, "French", "fr"));
        languageItemArrayList.add(new LanguageItem(R.drawable.netherlands, "Frisian", "frr"));
        languageItemArrayList.add(new LanguageItem(R.drawable.spain, "Galician", "gl"));
        languageItemArrayList.add(new LanguageItem(R.drawable.georgia, "Georgian", "ka"));
        languageItemArrayList.add(new LanguageItem(R.drawable.germany, "German", "de"));
        languageItemArrayList.add(new LanguageItem(R.drawable.greece, "Greek", "el"));
        languageItemArrayList.add(new LanguageItem(R.drawable.india, "Gujarati", "gu"));
        languageItemArrayList.add(new LanguageItem(R.drawable.haiti, "Haitian", "ht"));
        languageItemArrayList.add(new LanguageItem(R.drawable.central_african_republic, "Hausa", "ha"));
        languageItemArrayList.add(new LanguageItem(R.drawable.hawaii, "Hawaiian", "haw"));
        languageItemArrayList.add(new LanguageItem(R.drawable.israel, "Hebrew", "iw"));
        languageItemArrayList.add(new LanguageItem(R.drawable.india, "Hindi", "hi"));
        languageItemArrayList.add(new LanguageItem(R.drawable.china, "Hmong", "hmn"));
        languageItemArrayList.add(new LanguageItem(R.drawable.hungary, "Hungarian", "hu"));
        languageItemArrayList.add(new LanguageItem(R.drawable.iceland, "Icelandic", "is"));
        languageItemArrayList.add(new LanguageItem(R.drawable.nigeria, "Igbo", "ig"));
        languageItemArrayList.add(new LanguageItem(R.drawable.indonesia, "Indonesian", "id"));
        languageItemArrayList.add(new LanguageItem(R.drawable.ireland, "Irish", "ga"));
        languageItemArrayList.add(new LanguageItem(R.drawable.italy, "Italian", "it"));
        languageItemArrayList.add(new LanguageItem(R.drawable.japan, "Japanese", "ja"));
        languageItemArrayList.add(new LanguageItem(R.drawable.indonesia, "Javanese", "jv"));
        languageItemArrayList.add(new LanguageItem(R.drawable.india, "Kannada", "kn"));
        languageItemArrayList.add(new LanguageItem(R.drawable.kazakhstan, "Kazakh", "kk"));
        languageItemArrayList.add(new LanguageItem(R.drawable.cambodia, "Khmer", "km"));
        languageItemArrayList.add(new LanguageItem(R.drawable.rwanda, "Kinyarwanda", "rw"));
        languageItemArrayList.add(new LanguageItem(R.drawable.south_korea, "Korean", "ko"));
        // Display names may carry a qualifier in parentheses; the favorite's stored name must
        // include it too, e.g. "Kurdish (Kurmanji)", or no entry matches.
        languageItemArrayList.add(new LanguageItem(R.drawable.iran, "Kurdish (Kurmanji)", "ku"));
        languageItemArrayList.add(new LanguageItem(R.drawable.kyrgyzstan, "Kyrgyz", "ky"));
        languageItemArrayList.add(new LanguageItem(R.drawable.laos, "Lao", "lo"));
        languageItemArrayList.add(new LanguageItem(R.drawable.romania, "Latin", "la"));
        languageItemArrayList.add(new LanguageItem(R.drawable.latvia, "Latvian", "lv"));
        languageItemArrayList.add(new LanguageItem(R.drawable.lithuania, "Lithuanian", "lt"));
        languageItemArrayList.add(new LanguageItem(R.drawable.luxembourg, "Luxembourgian", "lb"));
        languageItemArrayList.add(new LanguageItem(R.drawable.republic_of_macedonia, "Macedonian", "mk"));
        languageItemArrayList.add(new LanguageItem(R.drawable.madagascar, "Malagasy", "mg"));
        languageItemArrayList.add(new LanguageItem(R.drawable.malta, "Maltese", "mt"));
        languageItemArrayList.add(new LanguageItem(R.drawable.malaysia, "Malay", "ms"));
        languageItemArrayList.add(new LanguageItem(R.drawable.india, "Malayalam", "ml"));
        languageItemArrayList.add(new LanguageItem(R.drawable.french_polynesia, "Maori", "mi"));
        languageItemArrayList.add(new LanguageItem(R.drawable.india, "Marathi", "mr"));
        languageItemArrayList.add(new LanguageItem(R.drawable.mongolia, "Mongolian", "mn"));
        languageItemArrayList.add(new LanguageItem(R.drawable.myanmar, "Myanmar (Burmese)", "my"));
        languageItemArrayList.add(new LanguageItem(R.drawable.nepal, "Nepali", "ne"));
        languageItemArrayList.add(new LanguageItem(R.drawable.norway, "Norwegian", "no"));
        languageItemArrayList.add(new LanguageItem(R.drawable.india, "Odia (Oriya)", "or"));
        languageItemArrayList.add(new LanguageItem(R.drawable.pakistan, "Pashto", "ps"));
        languageItemArrayList.add(new LanguageItem(R.drawable.iran, "Persian", "fa"));
        languageItemArrayList.add(new LanguageItem(R.drawable.republic_of_poland, "Polish", "pl"));
        languageItemArrayList.add(new LanguageItem(R.drawable.portugal, "Portuguese", "pt"));
        languageItemArrayList.add(new LanguageItem(R.drawable.pakistan, "Punjabi", "pa"));
        languageItemArrayList.add(new LanguageItem(R.drawable.romania, "Romanian", "ro"));
        languageItemArrayList.add(new LanguageItem(R.drawable.russia, "Russian", "ru"));
        languageItemArrayList.add(new LanguageItem(R.drawable.samoa, "Samoan", "sm"));
        languageItemArrayList.add(new LanguageItem(R.drawable.scotland, "Scots Gaelic", "gd"));
        languageItemArrayList.add(new LanguageItem(R.drawable.serbia, "Serbian", "sr"));
        languageItemArrayList.add(new LanguageItem(R.drawable.lesotho, "Sesotho", "st"));
        languageItemArrayList.add(new LanguageItem(R.drawable.zimbabwe, "Shona", "sn"));
        languageItemArrayList.add(new LanguageItem(R.drawable.pakistan, "Sindhi", "sd"));
        languageItemArrayList.add(new LanguageItem(R.drawable.sri_lanka, "Sinhala", "si"));
        languageItemArrayList.add(new LanguageItem(R.drawable.slovakia, "Slovak", "sk"));
        languageItemArrayList.add(new LanguageItem(R.drawable.slovenia, "Slovenian", "sl"));
        languageItemArrayList.add(new LanguageItem(R.drawable.somalia, "Somali", "so"));
        languageItemArrayList.add(new LanguageItem(R.drawable.spain, "Spanish", "es"));
        languageItemArrayList.add(new LanguageItem(R.drawable.sudan, "Sundanese", "su"));
        languageItemArrayList.add(new LanguageItem(R.drawable.tanzania, "Swahili", "sw"));
        languageItemArrayList.add(new LanguageItem(R.drawable.sweden, "Swedish", "sv"));
        languageItemArrayList.add(new LanguageItem(R.drawable.tajikistan, "Tajik", "tg"));
        languageItemArrayList.add(new LanguageItem(R.drawable.india, "Tamil", "ta"));
        languageItemArrayList.add(new LanguageItem(R.drawable.republic_of_poland, "Tatar", "tt"));
        languageItemArrayList.add(new LanguageItem(R.drawable.india, "Telugu", "te"));
        languageItemArrayList.add(new LanguageItem(R.drawable.thailand, "Thai", "th"));
        languageItemArrayList.add(new LanguageItem(R.drawable.turkey, "Turkish", "tr"));
        languageItemArrayList.add(new LanguageItem(R.drawable.turkmenistan, "Turkmen", "tk"));
        languageItemArrayList.add(new LanguageItem(R.drawable.ukraine, "Ukrainian", "uk"));
        languageItemArrayList.add(new LanguageItem(R.drawable.pakistan, "Urdu", "ur"));
        languageItemArrayList.add(new LanguageItem(R.drawable.china, "Uyghur", "ug"));
        languageItemArrayList.add(new LanguageItem(R.drawable.uzbekistn, "Uzbek", "uz"));
        languageItemArrayList.add(new LanguageItem(R.drawable.vietnam, "Vietnamese", "vi"));
        languageItemArrayList.add(new LanguageItem(R.drawable.south_africa, "Xhosa", "xh"));
        languageItemArrayList.add(new LanguageItem(R.drawable.israel, "Yiddish", "yi"));
        languageItemArrayList.add(new LanguageItem(R.drawable.nigeria, "Yoruba", "yo"));
        // The table ends here; any name not listed, including one spelled differently from the
        // entries above, leaves code null.
        languageItemArrayList.add(new LanguageItem(R.drawable.south_africa, "Zulu", "zu"));

        // It stays null when no entry name equals third.
        String code = null;

        // Look up the language code by the item's language name
        String languageToFind = item.third;
        // Matching uses equality on the display name, so "Malay" does not also hit the later
        // "Malayalam" entry.
        for (LanguageItem li : languageItemArrayList) {
            // equals is case-sensitive and does no trimming, so "german" or "German " finds
            // nothing and code stays null.
            if (li.name.equals(languageToFind)) {
                // The loop does not break, so it scans the whole table; if two entries shared a
                // name, the later one's code would win.
                code = li.code;
            }
        }

        // Worked case: third "German" matches the entry with code "de", so the engine is asked for
        // new Locale("de"). setLanguage answers with an availability result rather than failing,
        // and the locale it accepts stays on the shared engine for later taps from any row.
        int isLangAvailable = tts.setLanguage(new Locale(code));
        // Only these two results count as failure; results such as the language being available
        // without the requested country fall through to speaking. There QUEUE_FLUSH drops any
        // speech still playing or queued, so a new tap cuts off the previous one, and null passes
        // no extra parameters.
        if (isLangAvailable == TextToSpeech.LANG_MISSING_DATA || isLangAvailable == TextToSpeech.LANG_NOT_SUPPORTED) {
            // The toast is the only feedback, and nothing is spoken in this case.
            Toast.makeText(adapter.context, "Something went wrong!", Toast.LENGTH_SHORT).show();
        } else
            adapter.tts.speak(item.first, TextToSpeech.QUEUE_FLUSH, null);

    }
}
