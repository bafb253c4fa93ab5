/*
 * Holds three public strings, set by the three-argument constructor or left null by the empty one.
 */
package app.model;

public class StringTriple {

    public String first;
    public String second;
    public String third;

    public StringTriple(String f, String s, String t) {
        this.first = f;
        this.second = s;
        this.third = t;
    }

    public StringTriple() {
    }
}
