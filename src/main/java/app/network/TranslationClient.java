/*
 * Sends one text to the Google Cloud Translation v2 REST endpoint and returns the translated
 * string. The reply is read into the sb builder and parsed as JSON, and the connection is
 * disconnected in finally whether or not the call succeeded.
 */
package app.network;

import android.util.Log;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class TranslationClient {
    public HttpURLConnection urlConnection;
    public StringBuilder sb = new StringBuilder();

    /**
     * Returns "" when any exception is caught and logged, or when the response has no "data"
     * member; sourceCode and targetCode go into the URL exactly as given.
     */
    public String translate(String text, String sourceCode, String targetCode) {
        String translatedText = "";
        try {
            // The text is URL-encoded so spaces, "&" and non-ASCII letters reach the API whole.
            URL url = new URL("https://translation.googleapis.com/language/translate/v2?key=YOUR_API_KEY" +
                    "&q=" + URLEncoder.encode(text, "UTF-8") + "&source=" + sourceCode + "&target=" + targetCode);
            urlConnection = (HttpURLConnection) url.openConnection();
            InputStreamReader isr = new InputStreamReader(urlConnection.getInputStream());
            int data = 1024;
            char[] tempBuffer = new char[data];
            int bytesRead;
            while ((bytesRead = isr.read(tempBuffer)) != -1) {
                sb.append(tempBuffer, 0, bytesRead);
            }
            JSONObject json = new JSONObject(sb.toString());
            if (!json.isNull("data")) {
                // Takes only the first entry of data.translations.
                translatedText = json.getJSONObject("data").getJSONArray("translations").getJSONObject(0).getString("translatedText");
            }
        } catch (Exception e) {
            Log.e("APIError", e.getMessage(), e);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return translatedText;
    }
}
