/*
 * Builds a fixed, in-memory list of languages, each pairing a flag drawable, a display name and a
 * language code. All the data is set up once in the constructor, which fills the public languages
 * list with 107 entries in a set order, so each entry's index stays the same as long as the adds
 * are not reordered. Nothing is read from files or the network; adding a language means adding one
 * line here and having a matching drawable resource.
 */
package app.ui;

import com.galrovel.apps.translator.R;

import app.model.LanguageItem;

import java.util.ArrayList;
import java.util.List;

public class LanguageList {

    /**
     * Public and mutable: the constructor only fills it, so any caller holding this list can add,
     * remove or reorder entries afterwards.
     */
    public List<LanguageItem> languages;

    /**
     * Each new LanguageList builds its own ArrayList, so changes to one instance's list do not
     * show in another's.
     */
    public LanguageList() {
        languages = new ArrayList<>();

        // Index 0. Display names are stored exactly as written here, so a lookup by name must
        // match these strings character for character.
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
        // Codes are not all two letters: "ceb" here, and "fil", "frr", "haw" and "hmn" below, have
        // three, so code handling must not assume a fixed length.
        languages.add(new LanguageItem(R.drawable.philippines, "Cebuano", "ceb"));
        languages.add(new LanguageItem(R.drawable.zambia, "Chichewa", "ny"));
        // Both Chinese entries carry the code "zh", so a search by code finds only the first
        // match, Chinese Simplified at index 13. Only the name or the index tells the two apart;
        // the name is the one field that differs in every entry.
        languages.add(new LanguageItem(R.drawable.china, "Chinese Simplified", "zh"));
        languages.add(new LanguageItem(R.drawable.china, "Chinese Traditional", "zh"));
        languages.add(new LanguageItem(R.drawable.corsica, "Corsican", "co"));
        languages.add(new LanguageItem(R.drawable.croatia, "Croatian", "hr"));
        languages.add(new LanguageItem(R.drawable.czech_republic, "Czech", "cs"));
        languages.add(new LanguageItem(R.drawable.denmark, "Danish", "da"));
        languages.add(new LanguageItem(R.drawable.netherlands, "Dutch", "nl"));
        // English sits at index 20, counting from Africans at 0; this is a handy anchor when
        // checking a stored position.
        languages.add(new LanguageItem(R.drawable.england, "English", "en"));
        // Flag ids are reused: france appears here and again for French, and india for eight
        // languages, so a flag resource does not by itself identify one language.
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
        // Hebrew is stored with the code "iw", so any match against a code must use that exact
        // string.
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
        // Kurdish and Persian share the iran flag but keep the distinct codes "ku" and "fa".
        languages.add(new LanguageItem(R.drawable.iran, "Kurdish (Kurmanji)", "ku"));
        languages.add(new LanguageItem(R.drawable.kyrgyzstan, "Kyrgyz", "ky"));
        languages.add(new LanguageItem(R.drawable.laos, "Lao", "lo"));
        languages.add(new LanguageItem(R.drawable.romania, "Latin", "la"));
        languages.add(new LanguageItem(R.drawable.latvia, "Latvian", "lv"));
        languages.add(new LanguageItem(R.drawable.lithuania, "Lithuanian", "lt"));
        languages.add(new LanguageItem(R.drawable.luxembourg, "Luxembourgian", "lb"));
        languages.add(new LanguageItem(R.drawable.republic_of_macedonia, "Macedonian", "mk"));
        // The order is close to alphabetical by name but not strict (Maltese comes before Malay),
        // so a binary search by name would miss entries.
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
        // Flags are set per entry and not derived from the code: Tatar uses the same
        // republic_of_poland drawable as Polish.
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
        // Last entry, at index 106, which makes 107 items in all.
        languages.add(new LanguageItem(R.drawable.south_africa, "Zulu", "zu"));
    }
}
