/*
 * Fragment that fills a country details layout from a Country passed in its arguments under the
 * key "obj". The Base64 flag string is decoded into a bitmap, the single-value fields are copied
 * straight into text views, and the languages and borders arrays are each joined into one string.
 * Last, Paper storage is initialised, and when an Integer is stored under key "0" it recolours the
 * layout's background.
 */
package app.country.details;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.model.Country;

import com.galrovel.apps.translator.R;

import io.paperdb.Paper;

import java.util.Objects;

public class CountryDetailsFragment extends Fragment {
    public View rootView;
    public Country country;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_country_details, container, false);

        // Any exception from absent arguments or the parcel lookup is swallowed, leaving country
        // unchanged.
        try {
            country = Objects.requireNonNull(this.getArguments()).getParcelable("obj");
        } catch (Exception ignored) {}

        Country data = country;

        ImageView flag = rootView.findViewById(R.id.countryFlag);
        TextView name = rootView.findViewById(R.id.countryName);
        TextView code = rootView.findViewById(R.id.countryCode);
        TextView capital = rootView.findViewById(R.id.countryCapitalT);
        TextView region = rootView.findViewById(R.id.countryregiont);
        TextView subregion = rootView.findViewById(R.id.countrysubregiont);
        TextView timezone = rootView.findViewById(R.id.countrytimezt);
        TextView currency = rootView.findViewById(R.id.countryCurrency8);
        TextView calling = rootView.findViewById(R.id.countryCallingt);
        TextView population = rootView.findViewById(R.id.countrypopulationt);
        TextView area = rootView.findViewById(R.id.countryareat);
        TextView latitude = rootView.findViewById(R.id.countrylatitudet);
        TextView longitude = rootView.findViewById(R.id.countrylongitudet);
        TextView languages = rootView.findViewById(R.id.countrylanguaget);
        TextView borders = rootView.findViewById(R.id.countryborderst);

        // BitmapFactory returns null for bytes that do not form a decodable image.
        byte[] imageBytes = Base64.decode(data.flag, Base64.DEFAULT);
        Bitmap img = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        flag.setImageBitmap(img);

        name.setText(data.name);
        code.setText(data.code);
        region.setText(data.region);
        subregion.setText(data.subregion);
        timezone.setText(data.timezone);
        currency.setText(data.currency);
        calling.setText(data.callingCode);
        population.setText(data.population);
        area.setText(data.area);
        longitude.setText(data.longitude);
        latitude.setText(data.latitude);
        capital.setText(data.capital);

        String[] strings = data.languages;
        StringBuilder mergedLanguages = new StringBuilder();
        // Each entry is followed by ", ", so {"en","fr"} becomes "en, fr, " and an empty array
        // gives an empty string.
        for(String string: strings) {
            mergedLanguages.append(string).append(", ");
        }
        languages.setText(mergedLanguages.toString());

        String[] bStrings = data.borders;
        StringBuilder mergedBorders = new StringBuilder();
        // Joined the same way as languages, e.g. {"A","B"} gives "A, B, ".
        for(String string: bStrings) {
            mergedBorders.append(string).append(", ");
        }
        borders.setText(mergedBorders.toString());


        // Paper needs a context before book() is used; requireNonNull fails fast if the fragment
        // has no context.
        Paper.init(Objects.requireNonNull(getContext()));
        // Apply the saved background colour, if one was stored
        Integer backColor = Paper.book().read("0");

        if(backColor != null) {
            View bg = rootView.findViewById(R.id.backgroundCountryDetails);
            // mutate() gives this view its own drawable state so the colour change does not spread
            // to other views sharing the same background resource; the cast requires the
            // background to be a GradientDrawable.
            GradientDrawable background = (GradientDrawable) bg.getBackground().mutate();
            background.setColor(backColor);
        }

        return rootView;
    }
}
