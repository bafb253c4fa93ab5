/*
 * Converts an amount between two currencies chosen from lists built from countries and a currency
 * web API. onCreateView starts CurrencyListLoadTask, which fills currencies and both list adapters
 * and preselects the first two names. The click handlers then show and hide the lists and swap,
 * copy, share or clear text. The convert click reads purchases from billingManager, matches the
 * two displayed names against currencies, and passes the codes and amount to CurrencyConvertTask.
 * That task writes the formatted result into toInput.
 */
package app.country.details;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.galrovel.apps.translator.Activity.Country.CountryActivity;
import com.galrovel.apps.translator.R;

import d.a.a.a.c_2;
import d.a.a.a.d_2;
import d.a.a.a.g_2;
import d.a.a.a.h;

import app.model.Country;
import app.model.LanguagePair;
import app.network.CountryFetcher;
import app.translator.ui.LanguageNameAdapter;

import io.paperdb.Paper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrencyConverterFragment extends Fragment implements h {
    /**
     * Read by index from both list click handlers and scanned by the convert click. It is replaced
     * once, when CurrencyListLoadTask finishes.
     */
    public List<LanguagePair> currencies = new ArrayList<>();
    public View rootView;
    public ListView fromCurrencyList;
    public ListView toCurrencyList;
    public EditText fromInput;
    public EditText toInput;
    public TextView fromLanguageText;
    public TextView toLanguageText;
    public ImageView exchangeButton;
    public TextView convertButton;
    public RelativeLayout transLayout;
    public ImageView copyButton;
    public ImageView shareButton;
    public ImageView clearButton;
    public TextView copyLabel;
    public TextView shareLabel;
    public TextView clearLabel;
    /**
     * Set in onCreateView and queried on every convert click.
     */
    public c_2 billingManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_currency, container, false);
        // Starting the task before the findViewById calls still works: onPostExecute is posted to
        // the main thread and so runs after onCreateView has assigned the views.
        new CurrencyListLoadTask(getContext()).execute();
        Context context = getContext();
        Objects.requireNonNull(context);
        // This fragment, as h, and a ConverterCallback are handed to the object that is kept in
        // billingManager.
        d_2 client = new d_2(null, context, this);
        billingManager = client;
        client.g(new ConverterCallback(this));
        fromInput = rootView.findViewById(R.id.fromTextConvert);
        toInput = rootView.findViewById(R.id.toTextConvert);
        fromLanguageText = rootView.findViewById(R.id.dictLang);
        exchangeButton = rootView.findViewById(R.id.exchangeCurr);
        convertButton = rootView.findViewById(R.id.convertBut);
        toLanguageText = rootView.findViewById(R.id.toConverSpinner);
        fromCurrencyList = rootView.findViewById(R.id.fromCurrList);
        toCurrencyList = rootView.findViewById(R.id.toCurrList);
        transLayout = rootView.findViewById(R.id.transLay);
        copyButton = rootView.findViewById(R.id.copyButCurr);
        shareButton = rootView.findViewById(R.id.shareButCurr);
        clearButton = rootView.findViewById(R.id.clearButCurr);
        copyLabel = rootView.findViewById(R.id.copyTxtConv);
        shareLabel = rootView.findViewById(R.id.shareTxtConv);
        clearLabel = rootView.findViewById(R.id.clearTxtCurr);
        // A stored int colour under key "0" recolours the labels, buttons and captions. Without
        // it, the layout's own colours stay.
        if (Paper.book().read("0") != null) {
            int color = Paper.book().read("0");
            fromLanguageText.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_OVER);
            toLanguageText.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_OVER);
            // mutate() gives each button its own drawable state, so setColor does not change other
            // views that share the same background resource.
            GradientDrawable drawable = (GradientDrawable) exchangeButton.getBackground().mutate();
            drawable.setColor(color);
            drawable = (GradientDrawable) convertButton.getBackground().mutate();
            drawable.setColor(color);
            drawable = (GradientDrawable) copyButton.getBackground().mutate();
            drawable.setColor(color);
            drawable = (GradientDrawable) shareButton.getBackground().mutate();
            drawable.setColor(color);
            drawable = (GradientDrawable) clearButton.getBackground().mutate();
            drawable.setColor(color);
            copyLabel.setTextColor(color);
            shareLabel.setTextColor(color);
            clearLabel.setTextColor(color);
        }
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the result before the amount. Neither field triggers a conversion by
                // itself.
                toInput.setText("");
                fromInput.setText("");
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sharedText = toInput.getText().toString();
                // Only a non-empty result is shared. The chooser is left to the system's
                // ACTION_SEND handling.
                if (!sharedText.isEmpty()) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sharedText);
                    startActivity(sendIntent);
                } else {
                    Toast.makeText(getContext(), "Nothing to share!", Toast.LENGTH_SHORT).show();
                }

            }
        });
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String convertedText = toInput.getText().toString();
                if (!convertedText.isEmpty()) {
                    Objects.requireNonNull(getActivity());

                    // The clip is labelled "Converted" and holds only the result field, not the
                    // amount.
                    ClipboardManager clipboard = (ClipboardManager)
                            getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Converted", convertedText);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getContext(), "Copied to clipboard!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "Nothing to copy!", Toast.LENGTH_SHORT).show();
                }
            }
        });


        fromLanguageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // transLayout acts as an overlay behind the open list. Tapping it closes whichever
                // list is showing.
                transLayout.setVisibility(View.VISIBLE);
                fromCurrencyList.setVisibility(View.VISIBLE);
            }
        });

        toLanguageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transLayout.setVisibility(View.VISIBLE);
                toCurrencyList.setVisibility(View.VISIBLE);
            }
        });
        transLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transLayout.setVisibility(View.GONE);
                fromCurrencyList.setVisibility(View.GONE);
                toCurrencyList.setVisibility(View.GONE);
            }
        });

        exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the displayed names are swapped. The hints on the two inputs keep their
                // earlier values.
                String temp = fromLanguageText.getText().toString();
                fromLanguageText.setText(toLanguageText.getText().toString());
                toLanguageText.setText(temp);
            }
        });

        fromCurrencyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fromCurrencyList.setVisibility(View.GONE);
                // position is used as an index into currencies, the same list that
                // CurrencyListLoadTask gave the adapter.
                fromLanguageText.setText(currencies.get(position).source);
                fromInput.setHint(currencies.get(position).source);

            }
        });

        toCurrencyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toCurrencyList.setVisibility(View.GONE);
                toLanguageText.setText(currencies.get(position).source);
                toInput.setHint(currencies.get(position).source);

            }
        });

        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Conversion is only available with an active subscription
                List<Purchase> done = billingManager.e("subs").a;
                Objects.requireNonNull(done);
                if (done.isEmpty()) {
                    Objects.requireNonNull(getActivity());
                    ((CountryActivity) getActivity()).showAdLayout();
                } else {
                    if (!fromInput.getText().toString().isEmpty()) {
                        String from = null, to = null;
                        // Case-insensitive match on the displayed names, stopping once both are
                        // found. If both labels name the same entry, that pair sets from and then
                        // to, and the loop breaks, so converting a currency to itself is still
                        // sent.
                        for (LanguagePair pair : currencies) {
                            if (pair.source.equalsIgnoreCase(fromLanguageText.getText().toString())) {
                                from = pair.target;
                                if (to != null) {
                                    break;
                                }
                            }
                            if (pair.source.equalsIgnoreCase(toLanguageText.getText().toString())) {
                                to = pair.target;
                                if (from != null) {
                                    break;
                                }
                            }
                        }
                        // A label that matches no entry, such as text set before the list loaded,
                        // reaches the toast instead of the network.
                        if (from != null && to != null) {
                            String input = fromInput.getText().toString();
                            List<String> langCodes = new ArrayList<>();
                            // The task reads these by position: 0 is the source code, 1 the target
                            // code, 2 the amount text.
                            langCodes.add(0, from);
                            langCodes.add(1, to);
                            langCodes.add(2, input);
                            new CurrencyConvertTask(rootView.getContext()).execute(langCodes);

                        } else {
                            Toast.makeText(getContext(), "No Such Currency Found!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Field empty!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        return rootView;
    }

    /**
     * Receives a result and a purchase list but does nothing. Purchases are read again on each
     * convert click instead.
     */
    @Override
    public void e(g_2 billingResult, List<Purchase> list) {

    }

    /**
     * Fetches one exchange rate and multiplies it by the amount behind a non-cancelable dialog.
     * The formatted string or null goes to toInput.
     */
    public class CurrencyConvertTask extends AsyncTask<List<String>, Void, String> {
        public ProgressDialog dialog;

        public CurrencyConvertTask(Context c) {
            dialog = new ProgressDialog(c);
            dialog.setTitle("Calculating");
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }

        @Override
        public String doInBackground(List<String>[] langCodes) {
            String from = (langCodes[0]).get(0);
            String to = (langCodes[0]).get(1);
            HttpURLConnection conn = null;
            StringBuilder jsonResults = new StringBuilder();
            try {
                StringBuilder sb = new StringBuilder("https://free.currconv.com/api/v7/convert?");
                // The pair key has the form FROM_TO. The same string is built again below to read
                // the rate from the response.
                String langCombo = from + "_" + to;
                sb.append("q=").append(langCombo).append("&compact=ultra&apiKey=");
                sb.append("YOUR_API_KEY");
                URL url = new URL(sb.toString());
                conn = (HttpURLConnection) url.openConnection();
                InputStreamReader in = new InputStreamReader(conn.getInputStream());

                // Load the results into a StringBuilder
                int read;
                char[] buff = new char[1024];
                // Reads in 1024-char chunks until end of stream. After an IOException, jsonResults
                // may be empty or partial.
                while ((read = in.read(buff)) != -1) {
                    jsonResults.append(buff, 0, read);
                }
                in.close();
            } catch (IOException e) {
                Log.v("apiError", e.getMessage(), e);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }

            }
            String rate = null;
            try {
                // Empty or partial text throws JSONException here, so rate stays null and the
                // amount step below returns null.
                JSONObject jsonObj = new JSONObject(jsonResults.toString());
                JSONObject langs = jsonObj;
                String langCombo = from + "_" + to;
                // Expects the top-level object to map the pair key directly to the rate. A missing
                // key also throws JSONException.
                rate = langs.getString(langCombo);

            } catch (JSONException e) {
                String message = e.getMessage();
                Objects.requireNonNull(message);
                Log.v("apiError", message);
            }
            // The rate times the amount, e.g. 0.9 * 12.5 gives "11.25". String.format uses the
            // default locale, so the decimal separator can be a comma. A null rate or non-numeric
            // input, such as ".", gives null, which clears the target field.
            try {
                return String.format("%.2f", Double.parseDouble(rate) * Double.parseDouble((langCodes[0]).get(2)));
            } catch (NullPointerException | NumberFormatException e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            toInput.setText(result);
            dialog.dismiss();
        }
    }

    /**
     * Builds the currency choices. It fetches the countries, downloads the API's currency table,
     * and pairs each country with its currency. It does all this behind a non-cancelable dialog.
     */
    public class CurrencyListLoadTask extends AsyncTask<Void, Void, List<LanguagePair>> {
        public ProgressDialog dialog;

        public CurrencyListLoadTask(Context c) {
            dialog = new ProgressDialog(c);
            dialog.setTitle("Loading data");
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }

        @Override
        public List<LanguagePair> doInBackground(Void[] unused) {
            // Countries are fetched first; each one's currencyCode is looked up in the currency
            // table.
            List<Country> countries = new CountryFetcher().fetchCountries();
            HttpURLConnection conn = null;
            StringBuilder jsonResults = new StringBuilder();
            try {
                // A failed request leaves jsonResults empty, which makes the parse below throw and
                // yields an empty list.
                URL url = new URL("https://free.currconv.com/api/v7/currencies?apiKey=" +
                        "YOUR_API_KEY");
                conn = (HttpURLConnection) url.openConnection();
                InputStreamReader in = new InputStreamReader(conn.getInputStream());

                // Load the results into a StringBuilder
                int read;
                char[] buff = new char[1024];
                while ((read = in.read(buff)) != -1) {
                    jsonResults.append(buff, 0, read);
                }
                in.close();
            } catch (IOException e) {
                Log.v("apiError", e.getMessage(), e);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }

            }
            List<LanguagePair> languagePairList = new ArrayList<>();
            try {
                JSONObject jsonObj = new JSONObject(jsonResults.toString());
                JSONObject langs = jsonObj.getJSONObject("results");
                // Countries that share a currency each produce their own pair, keyed by country
                // name. The lists can therefore hold the same currency several times.
                for (Country country : countries) {
                    // isNull is true for a missing key as well as an explicit null, so countries
                    // whose code the API lacks are skipped.
                    if (!langs.isNull(country.currencyCode)) {
                        String currencyName = langs.getJSONObject(country.currencyCode).getString("currencyName");
                        String currencyId = langs.getJSONObject(country.currencyCode).getString("id");
                        // Defaults to an empty symbol when the entry has none or it is null.
                        String symbol = "";
                        if (!langs.getJSONObject(country.currencyCode).isNull("currencySymbol")) {
                            symbol = langs.getJSONObject(country.currencyCode).getString("currencySymbol");
                        }
                        LanguagePair pair = new LanguagePair(country.name, currencyName, currencyId, symbol);
                        languagePairList.add(pair);
                    }
                }
                // Returning from inside the try means only a fully parsed table produces pairs.
                return languagePairList;

            } catch (JSONException e) {
                String message = e.getMessage();
                Objects.requireNonNull(message);
                Log.v("apiError", message);
            }

            // On a parse error nothing of the partial result is kept
            return new ArrayList<>();
        }

        @Override
        public void onPostExecute(List<LanguagePair> result) {
            super.onPostExecute(result);

            // One adapter serves both lists, so positions in either list index the same currencies
            // entries.
            if (result != null) {
                LanguageNameAdapter adapter = new LanguageNameAdapter(getContext(), R.layout.itemrow, result);
                toCurrencyList.setAdapter(adapter);
                fromCurrencyList.setAdapter(adapter);
                currencies = result;
                // An empty list, from any network or parse failure, shows the maintenance toast
                // and leaves the labels unset. Otherwise the first and second entries are
                // preselected.
                if (currencies.size() < 1) {
                    Toast.makeText(getContext(), "Currency Converter under maintenance!", Toast.LENGTH_SHORT).show();
                } else {
                    fromLanguageText.setText(currencies.get(0).source);
                    toLanguageText.setText(currencies.get(1).source);
                }

            }
            // Dismissed on every path, including an empty result.
            dialog.dismiss();
        }
    }
}
