/*
 * Shows translation entries as chat bubbles in a RecyclerView and handles the copy, share and
 * speak buttons on each bubble. Each StringTriple supplies the text (first), the side it is drawn
 * on (second) and a language label (third). onBindViewHolder picks the left or right bubble, fills
 * both and attaches listener objects that carry the adapter and entry back into the static
 * copyText, shareText and speakText methods. Those methods use the adapter's context and its
 * single TextToSpeech engine. Paper storage, set up in the constructor, supplies an optional color
 * that is applied on each bind.
 */
package app.translator.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LanguageItem;
import app.model.StringTriple;

import com.galrovel.apps.translator.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TranslationAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself, kept by reference; changes to it appear in the view only after the
     * adapter is notified.
     */
    public List<StringTriple> items;
    public Context context;
    /**
     * One engine shared by all rows; speakText sets its language again before each utterance.
     */
    public TextToSpeech textToSpeech;

    /**
     * The speech engine is created once per adapter, with an init callback that does nothing with
     * its status.
     */
    public TranslationAdapter(List<StringTriple> items, Context context) {
        this.items = items;
        this.context = context;
        // Must run before onBindViewHolder reads the stored color through Paper.book().
        Paper.init(context);
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder returns a ChatViewHolder for every view type.
        ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
        StringTriple translation = this.items.get(position);

        // Picks the side: if second matches the left string resource, ignoring case, only the left
        // bubble is visible, and any other value shows only the right bubble.
        if (translation.second.equalsIgnoreCase(context.getString(R.string.left))) {
            chatViewHolder.leftMessageLayout.setVisibility(View.VISIBLE);
            chatViewHolder.rightMessageLayout.setVisibility(View.GONE);
        } else {
            chatViewHolder.rightMessageLayout.setVisibility(View.VISIBLE);
            chatViewHolder.leftMessageLayout.setVisibility(View.GONE);
        }
        // Both bubbles get the text and the language label whichever one is visible, so a recycled
        // holder that switches sides never shows an earlier entry's text.
        chatViewHolder.messageTextLeft.setText(translation.first);
        chatViewHolder.messageTextRight.setText(translation.first);
        chatViewHolder.languageTextLeft.setText(translation.third);
        chatViewHolder.languageTextRight.setText(translation.third);

        //copy text to clipboard
        chatViewHolder.copyLeftButton.setOnClickListener(new CopyClickListener(this, translation));
        // Listeners are set again on every bind so that each button acts on the entry now in this
        // row; the left and right copy buttons do the same thing.
        chatViewHolder.copyRightButton.setOnClickListener(new CopyTextClickListener(this, translation));

        //Share text
        chatViewHolder.shareLeftButton.setOnClickListener(new ShareClickListener(this, translation));
        // Both share buttons send the entry's first string; which one can be tapped depends on the
        // visible side.
        chatViewHolder.shareRightButton.setOnClickListener(new ShareTextClickListener(this, translation));

        //Speech

        chatViewHolder.speakRightButton.setOnClickListener(new SpeakClickListener(this, translation));
        // The right speak button gets SpeakClickListener and the left one SpeakTextClickListener;
        // both end in speakText with this entry.
        chatViewHolder.speakLeftButton.setOnClickListener(new SpeakTextClickListener(this, translation));


        // The color stored under key "0" is read from Paper on every bind; when nothing is stored,
        // the colors from the layout or an earlier bind stay as they are.
        if (Paper.book().read("0") != null) {
            // The stored value must be an Integer color, because it is unboxed into an int.
            final int mainColor=Paper.book().read("0");
            // mutate() gives this view its own drawable state, so recoloring it does not change
            // other views that share the background resource; the background must be a
            // GradientDrawable or the cast fails.
            GradientDrawable leftDrawable = (GradientDrawable) chatViewHolder.rightMessageLayout.getBackground().mutate();
            // The right bubble's background takes the color, while the next two lines color the
            // left bubble's text.
            leftDrawable.setColor(mainColor);
            chatViewHolder.messageTextLeft.setTextColor(mainColor);
            chatViewHolder.languageTextLeft.setTextColor(mainColor);
        }
    }

    /**
     * Static; the adapter argument supplies the context for the clipboard service and the toast.
     * Only the entry's first string is copied, under the clip label "translated", and it replaces
     * the current clip.
     */
    public static void copyText(TranslationAdapter adapter, StringTriple translation) {
        ((ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("translated", translation.first));
        Toast.makeText(adapter.context, "Copied to clipboard!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a plain-text ACTION_SEND intent carrying the entry's first string and starts it
     * directly from the adapter's context, with no chooser or extra flags.
     */
    public static void shareText(TranslationAdapter adapter, StringTriple translation) {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.putExtra("android.intent.extra.TEXT", translation.first);
        adapter.context.startActivity(sendIntent);
    }

    public static void speakText(TranslationAdapter adapter, StringTriple translation) {

        // Uses the adapter's shared engine. The steps are: look up a language code by its label,
        // call setLanguage, then speak.
        TextToSpeech textToSpeech = adapter.textToSpeech;
        // The name-to-code table is rebuilt on each call; only each item's name and code are used
        // here, not its flag resource.
        ArrayList<LanguageItem> languageItems = new ArrayList<>();
     languageItems.add(new LanguageItem(R.drawable.south_africa, "Africans", "af"));
        languageItems.add(new LanguageItem(R.drawable.albania, "Albanian", "sq"));
        languageItems.add(new LanguageItem(R.drawable.ethiopia, "Amharic", "am"));
        languageItems.add(new LanguageItem(R.drawable.saudi_arabia, "Arabic", "ar"));
        languageItems.add(new LanguageItem(R.drawable.armenia, "Armenian", "hy"));
       languageItems.add(new LanguageItem(R.drawable.azerbaijan, "Azerbaijani", "az"));
        languageItems.add(new LanguageItem(R.drawable.basque_country, "Basque", "eu"));
        languageItems.add(new LanguageItem(R.drawable.belarus, "Belarusian", "be"));
        languageItems.add(new LanguageItem(R.drawable.bangladesh, "Bengali", "bn"));
        languageItems.add(new LanguageItem(R.drawable.bosnia_and_herzegovina, "Bosnian", "bs"));
        languageItems.add(new LanguageItem(R.drawable.bulgaria, "Bulgarian", "bg"));
        languageItems.add(new LanguageItem(R.drawable.philippines, "Cebuano", "ceb"));
        languageItems.add(new LanguageItem(R.drawable.zambia, "Chichewa", "ny"));
        // Both Chinese entries map to "zh", so either label produces the same Locale.
        languageItems.add(new LanguageItem(R.drawable.china, "Chinese Simplified", "zh"));
 languageItems.add(new LanguageItem(R.drawable.china, "Chinese Traditional", "zh"));
        languageItems.add(new LanguageItem(R.drawable.corsica, "Corsican", "co"));
        languageItems.add(new LanguageItem(R.drawable.croatia, "Croatian", "hr"));
        languageItems.add(new LanguageItem(R.drawable.czech_republic, "Czech", "cs"));
       languageItems.add(new LanguageItem(R.drawable.denmark, "Danish", "da"));
       languageItems.add(new LanguageItem(R.drawable.netherlands, "Dutch", "nl"));
        languageItems.add(new LanguageItem(R.drawable.england, "English", "en"));
        languageItems.add(new LanguageItem(R.drawable.france, "Esperanto", "eo"));
      languageItems.add(new LanguageItem(R.drawable.estonia, "Estonian", "et"));
       languageItems.add(new LanguageItem(R.drawable.philippines, "Filipino", "fil"));
       languageItems.add(new LanguageItem(R.drawable.finland, "Finnish", "fi"));
       languageItems.add(new LanguageItem(R.drawable.france, "French", "fr"));
       languageItems.add(new LanguageItem(R.drawable.netherlands, "Frisian", "frr"));
       languageItems.add(new LanguageItem(R.drawable.spain, "Galician", "gl"));
       languageItems.add(new LanguageItem(R.drawable.georgia, "Georgian", "ka"));
        languageItems.add(new LanguageItem(R.drawable.germany, "German", "de"));
      languageItems.add(new LanguageItem(R.drawable.greece, "Greek", "el"));
        languageItems.add(new LanguageItem(R.drawable.india, "Gujarati", "gu"));
        languageItems.add(new LanguageItem(R.drawable.haiti, "Haitian", "ht"));
      languageItems.add(new LanguageItem(R.drawable.central_african_republic, "Hausa", "ha"));
       languageItems.add(new LanguageItem(R.drawable.hawaii, "Hawaiian", "haw"));
      languageItems.add(new LanguageItem(R.drawable.israel, "Hebrew", "iw"));
       languageItems.add(new LanguageItem(R.drawable.india, "Hindi", "hi"));
       languageItems.add(new LanguageItem(R.drawable.china, "Hmong", "hmn"));
       languageItems.add(new LanguageItem(R.drawable.hungary, "Hungarian", "hu"));
        languageItems.add(new LanguageItem(R.drawable.iceland, "Icelandic", "is"));
        languageItems.add(new LanguageItem(R.drawable.nigeria, "Igbo", "ig"));
        languageItems.add(new LanguageItem(R.drawable.indonesia, "Indonesian", "id"));
        languageItems.add(new LanguageItem(R.drawable.ireland, "Irish", "ga"));
       languageItems.add(new LanguageItem(R.drawable.italy, "Italian", "it"));
       languageItems.add(new LanguageItem(R.drawable.japan, "Japanese", "ja"));
        languageItems.add(new LanguageItem(R.drawable.indonesia, "Javanese", "jv"));
        languageItems.add(new LanguageItem(R.drawable.india, "Kannada", "kn"));
        languageItems.add(new LanguageItem(R.drawable.kazakhstan, "Kazakh", "kk"));
       languageItems.add(new LanguageItem(R.drawable.cambodia, "Khmer", "km"));
       languageItems.add(new LanguageItem(R.drawable.rwanda, "Kinyarwanda", "rw"));
        languageItems.add(new LanguageItem(R.drawable.south_korea, "Korean", "ko"));
       languageItems.add(new LanguageItem(R.drawable.iran, "Kurdish (Kurmanji)", "ku"));
       languageItems.add(new LanguageItem(R.drawable.kyrgyzstan, "Kyrgyz", "ky"));
        languageItems.add(new LanguageItem(R.drawable.laos, "Lao", "lo"));
        languageItems.add(new LanguageItem(R.drawable.romania, "Latin", "la"));
       languageItems.add(new LanguageItem(R.drawable.latvia, "Latvian", "lv"));
        languageItems.add(new LanguageItem(R.drawable.lithuania, "Lithuanian", "lt"));
        languageItems.add(new LanguageItem(R.drawable.luxembourg, "Luxembourgian", "lb"));
        languageItems.add(new LanguageItem(R.drawable.republic_of_macedonia, "Macedonian", "mk"));
        languageItems.add(new LanguageItem(R.drawable.madagascar, "Malagasy", "mg"));
        languageItems.add(new LanguageItem(R.drawable.malta, "Maltese", "mt"));
      languageItems.add(new LanguageItem(R.drawable.malaysia, "Malay", "ms"));
        languageItems.add(new LanguageItem(R.drawable.india, "Malayalam", "ml"));
        languageItems.add(new LanguageItem(R.drawable.french_polynesia, "Maori", "mi"));
        languageItems.add(new LanguageItem(R.drawable.india, "Marathi", "mr"));
       languageItems.add(new LanguageItem(R.drawable.mongolia, "Mongolian", "mn"));
      languageItems.add(new LanguageItem(R.drawable.myanmar, "Myanmar (Burmese)", "my"));
        languageItems.add(new LanguageItem(R.drawable.nepal, "Nepali", "ne"));
       languageItems.add(new LanguageItem(R.drawable.norway, "Norwegian", "no"));
        languageItems.add(new LanguageItem(R.drawable.india, "Odia (Oriya)", "or"));
       languageItems.add(new LanguageItem(R.drawable.pakistan, "Pashto", "ps"));
        languageItems.add(new LanguageItem(R.drawable.iran, "Persian", "fa"));
       languageItems.add(new LanguageItem(R.drawable.republic_of_poland, "Polish", "pl"));
       languageItems.add(new LanguageItem(R.drawable.portugal, "Portuguese", "pt"));
        languageItems.add(new LanguageItem(R.drawable.pakistan, "Punjabi", "pa"));
        languageItems.add(new LanguageItem(R.drawable.romania, "Romanian", "ro"));
        languageItems.add(new LanguageItem(R.drawable.russia, "Russian", "ru"));
        languageItems.add(new LanguageItem(R.drawable.samoa, "Samoan", "sm"));
       languageItems.add(new LanguageItem(R.drawable.scotland, "Scots Gaelic", "gd"));
       languageItems.add(new LanguageItem(R.drawable.serbia, "Serbian", "sr"));
       languageItems.add(new LanguageItem(R.drawable.lesotho, "Sesotho", "st"));
        languageItems.add(new LanguageItem(R.drawable.zimbabwe, "Shona", "sn"));
       languageItems.add(new LanguageItem(R.drawable.pakistan, "Sindhi", "sd"));
       languageItems.add(new LanguageItem(R.drawable.sri_lanka, "Sinhala", "si"));
        languageItems.add(new LanguageItem(R.drawable.slovakia, "Slovak", "sk"));
        languageItems.add(new LanguageItem(R.drawable.slovenia, "Slovenian", "sl"));
        languageItems.add(new LanguageItem(R.drawable.somalia, "Somali", "so"));
       languageItems.add(new LanguageItem(R.drawable.spain, "Spanish", "es"));
        languageItems.add(new LanguageItem(R.drawable.sudan, "Sundanese", "su"));
        languageItems.add(new LanguageItem(R.drawable.tanzania, "Swahili", "sw"));
       languageItems.add(new LanguageItem(R.drawable.sweden, "Swedish", "sv"));
      languageItems.add(new LanguageItem(R.drawable.tajikistan, "Tajik", "tg"));
       languageItems.add(new LanguageItem(R.drawable.india, "Tamil", "ta"));
      languageItems.add(new LanguageItem(R.drawable.republic_of_poland, "Tatar", "tt"));
       languageItems.add(new LanguageItem(R.drawable.india, "Telugu", "te"));
       languageItems.add(new LanguageItem(R.drawable.thailand, "Thai", "th"));
      languageItems.add(new LanguageItem(R.drawable.turkey, "Turkish", "tr"));
       languageItems.add(new LanguageItem(R.drawable.turkmenistan, "Turkmen", "tk"));
       languageItems.add(new LanguageItem(R.drawable.ukraine, "Ukrainian", "uk"));
       languageItems.add(new LanguageItem(R.drawable.pakistan, "Urdu", "ur"));
        languageItems.add(new LanguageItem(R.drawable.china, "Uyghur", "ug"));
       languageItems.add(new LanguageItem(R.drawable.uzbekistn, "Uzbek", "uz"));
       languageItems.add(new LanguageItem(R.drawable.vietnam, "Vietnamese", "vi"));
        languageItems.add(new LanguageItem(R.drawable.south_africa, "Xhosa", "xh"));
       languageItems.add(new LanguageItem(R.drawable.israel, "Yiddish", "yi"));
       languageItems.add(new LanguageItem(R.drawable.nigeria, "Yoruba", "yo"));
      languageItems.add(new LanguageItem(R.drawable.south_africa, "Zulu", "zu"));
        // Matching uses equality on the display name, so "Malay" does not also hit the later
        // "Malayalam" entry. If nothing matches, code stays null and new Locale(null) throws
        // NullPointerException.
        String code = null;
        // The loop runs to the end instead of stopping at a match, so a repeated name would take
        // the later code; each name in this table appears once.
        for (LanguageItem i : languageItems) {
            // Exact, case-sensitive comparison against third, the same string shown as the row's
            // language label: "German" gives "de", while "german" finds nothing.
            if (i.name.equals(translation.third)){
                code=i.code;
            }
        }

        // setLanguage reports availability as an int status; for example, third "German" leads to
        // setLanguage(new Locale("de")).
        int result = textToSpeech.setLanguage(new Locale(code));


        // Any result but these two is treated as usable.
        if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {

            // Shown for both the unsupported-language and the missing-data result; nothing is
            // spoken.
            Toast.makeText(adapter.context, "Something went wrong!", Toast.LENGTH_SHORT).show();
        } else {
            // A new tap cuts off speech that is still playing.
            adapter.textToSpeech.speak(translation.first, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, whatever its viewType, is inflated from chat_view and wrapped in a
        // ChatViewHolder, which onBindViewHolder relies on.
        return new ChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_view, parent, false));
    }
}
