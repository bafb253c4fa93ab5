/*
 * Holds one country's fields as public strings and string arrays and moves them through an Android
 * Parcel. writeToParcel writes the fields in one fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two lists must always change
 * together. The no-argument constructor leaves every field null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One country as the countries service describes it. flagUrl is the address of its SVG flag and
 * flag the rendered flag as Base64 PNG, empty until it is rendered.
 */
public class Country implements Parcelable {

    public String name;
    public String code;
    public String capital;
    public String region;
    public String subregion;
    public String timezone;
    public String currency;
    public String callingCode;
    public String area;
    public String latitude;
    public String longitude;
    public String population;
    public String flagUrl;
    public String[] languages;
    public String[] borders;
    public String currencyCode;
    public String flag;

    /**
     * The arrays are kept as the references passed in, so the caller and this object share them.
     */
    public Country(String name, String code, String capital, String region, String subregion, String timezone, String currency, String callingCode, String area, String latitude, String longitude, String population, String flagUrl, String[] languages, String[] borders, String currencyCode, String flag) {
        this.name = name;
        this.code = code;
        this.capital = capital;
        this.region = region;
        this.subregion = subregion;
        this.timezone = timezone;
        this.currency = currency;
        this.callingCode = callingCode;
        this.area = area;
        this.latitude = latitude;
        this.longitude = longitude;
        this.population = population;
        this.flagUrl = flagUrl;
        this.languages = languages;
        this.borders = borders;
        this.currencyCode = currencyCode;
        this.flag = flag;
    }

    /** For Paper, which builds the object before filling its fields. */
    public Country() {
    }

    public Country(Parcel in) {
        // The arguments follow writeToParcel: thirteen strings from name to flagUrl, then
        // languages and borders, then currencyCode and flag. Java evaluates arguments left to
        // right, so each read takes the next value in the parcel.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.createStringArray(), in.createStringArray(), in.readString(), in.readString());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor's arguments. Moving one write without
        // moving its read shifts every later value into the wrong field.
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(capital);
        dest.writeString(region);
        dest.writeString(subregion);
        dest.writeString(timezone);
        dest.writeString(currency);
        dest.writeString(callingCode);
        dest.writeString(area);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(population);
        dest.writeString(flagUrl);
        dest.writeStringArray(languages);
        dest.writeStringArray(borders);
        dest.writeString(currencyCode);
        dest.writeString(flag);
    }

    /**
     * Android finds this static field by its name CREATOR to rebuild a Country from a Parcel, and
     * newArray sizes arrays of them.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
