/*
 * Holds a source and a target string; the constructor keeps only its second and third arguments
 * and ignores the other two.
 */
package app.model;

public class LanguagePair {

    public String source;
    public String target;

    public LanguagePair(String translationApiKey, String firstLanguage, String secondLanguage, String languageName) {
        this.source = firstLanguage;
        this.target = secondLanguage;
    }
}
