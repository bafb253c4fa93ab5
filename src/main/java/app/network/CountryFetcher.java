/*
 * Downloads the full country list over HTTP and turns each JSON array element into a Country. The
 * response is first read whole into a StringBuilder and then parsed in a separate try block, so a
 * network failure leaves the text empty and the parse step fails instead of the method throwing.
 * Either failure is logged, and the list built so far is returned.
 */
package app.network;

import android.util.Log;

import app.model.Country;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class CountryFetcher {

    public List<Country> fetchCountries() {
        List<Country> structure = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        HttpURLConnection urlConnection = null;
        {
            try {
                URL url = new URL("https://restcountries.eu/rest/v2/all");
                urlConnection = (HttpURLConnection) url.openConnection();
                InputStreamReader isr = new InputStreamReader(urlConnection.getInputStream());
                // Reads 1024 chars at a time, appending only bytesRead of them so a short last
                // chunk adds no stale buffer contents; a 2500-char body reads as 1024, 1024 and
                // 452.
                int data = 1024;
                char[] tempBuffer = new char[data];
                int bytesRead;
                while ((bytesRead = isr.read(tempBuffer)) != -1) {
                    sb.append(tempBuffer, 0, bytesRead);
                }
                isr.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        try {
            // If the download failed, sb is empty, so this throws JSONException, which the catch
            // below handles, and the method returns an empty list.
            JSONArray json = new JSONArray(sb.toString());
            for (int i = 0; i < json.length(); i++) {
                String countryName = json.getJSONObject(i).getString("name");
                String countryCode = json.getJSONObject(i).getString("alpha2Code");
                String capitalName = json.getJSONObject(i).getString("capital");
                String countryRegion = json.getJSONObject(i).getString("region");
                String subRegion = json.getJSONObject(i).getString("subregion");
                String countryFlag = json.getJSONObject(i).getString("flag");
                // Numbers are kept as strings: a population of 1000 becomes "1000".
                String countryPopulation = "" + json.getJSONObject(i).getInt("population");
                double countryAreaDouble;
                // A null area becomes 0, so countryArea later reads "0.0"; a present area of
                // 652230 becomes "652230.0".
                if (!json.getJSONObject(i).isNull("area")) {
                    countryAreaDouble = json.getJSONObject(i).getDouble("area");
                } else {
                    countryAreaDouble = 0;
                }
                JSONArray timeZones = json.getJSONObject(i).getJSONArray("timezones");
                JSONArray callingCodes = json.getJSONObject(i).getJSONArray("callingCodes");
                JSONArray latlong = json.getJSONObject(i).getJSONArray("latlng");
                JSONArray languages = json.getJSONObject(i).getJSONArray("languages");
                JSONArray countryBorders = json.getJSONObject(i).getJSONArray("borders");
                JSONArray currency = json.getJSONObject(i).getJSONArray("currencies");
                // Only the first time zone, calling code and currency are kept. If any of these
                // arrays is empty, index 0 throws and ends the whole parse, so only the countries
                // added before it are returned.
                String countryTimeZone = timeZones.getString(0);
                String countryCallingCode = callingCodes.getString(0);
                String countryCurrency = currency.getJSONObject(0).getString("symbol");
                String countryCurrencyCode = currency.getJSONObject(0).getString("code");
                String[] languageArray = new String[languages.length()];
                String[] bordersArray = new String[countryBorders.length()];

                String countryLatitude = "0.0";
                String countryLongitude = "0.0";

                // For this one name the latlng array is never read, so both coordinates stay
                // "0.0".
                if (!countryName.equalsIgnoreCase("United States Minor Outlying Islands")) {
                    countryLatitude = "" + latlong.getDouble(0);
                    countryLongitude = "" + latlong.getDouble(1);
                }
                String countryArea = "" + countryAreaDouble;

                // languageArray and bordersArray were sized from their JSON arrays, so every slot
                // gets filled; a country with no borders gets a zero-length array, not null.
                for (int j = 0; j < languages.length(); j++) {
                    languageArray[j] = languages.getJSONObject(j).getString("name");
                }
                for (int j = 0; j < countryBorders.length(); j++) {
                    bordersArray[j] = countryBorders.getString(j);
                }
                Country data = new Country(countryName, countryCode, capitalName, countryRegion, subRegion, countryTimeZone, countryCurrency, countryCallingCode, countryArea, countryLatitude, countryLongitude, countryPopulation, countryFlag, languageArray, bordersArray, countryCurrencyCode, "");
                structure.add(data);
            }
        } catch (JSONException e) {
            Log.v("apiError", Objects.requireNonNull(e.getMessage()));
        }
        return structure;
    }

}
