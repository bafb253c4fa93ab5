package app.model;

public class LanguageItem {

    /**
     * Drawable resource id of the flag shown next to the name.
     */
    public int flagResId; // Flag Resource ID
    public String name; // Language Name
    public String code; // Language Code

    public LanguageItem(int flagResId, String name, String code) {
        this.flagResId = flagResId;
        this.name = name;
        this.code = code;
    }
}
