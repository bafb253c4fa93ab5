/*
 * Shows a searchable list of countries with rendered flags, and opens a details fragment for the
 * tapped one. onCreateView first tries the country list that Paper stores under "icons". If it is
 * missing, CountryListLoadTask fetches the countries off the main thread and passes them to
 * FlagLoadTask. FlagLoadTask downloads each SVG flag, stores it on the Country as Base64 PNG and
 * installs the reduced list. The countries and adapter fields are shared by the two tasks, the
 * search watcher and the click handler, and a finished load replaces both.
 */
package app.country.details;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.galrovel.apps.translator.R;

import com.caverock.androidsvg.SVG;

import app.model.Country;
import app.translator.ui.CountryAdapter;
import app.network.CountryFetcher;

import io.paperdb.Paper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CountryListFragment extends Fragment {
    /**
     * The list behind the current adapter; it starts empty and is replaced by the cached list or
     * by FlagLoadTask's result.
     */
    public List<Country> countries = new ArrayList<>();
    public View rootView;
    public ListView countryList;
    public EditText searchBar;
    /**
     * Stays null until a list is installed, so the search watcher checks it before filtering.
     */
    public CountryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_details, container, false);
        countryList = rootView.findViewById(R.id.listCountries);
        searchBar = rootView.findViewById(R.id.searchCountryBar);
        Context c = getContext();
        Objects.requireNonNull(c);
        Paper.init(c);
        // Paper must be initialised on the line above before this read. A cached list skips both
        // network tasks.
        if (Paper.book().read("icons") != null) {
            List<Country> countries = Paper.book().read("icons");
            adapter = new CountryAdapter(rootView.getContext(), R.layout.country_item_lay, countries);
            countryList.setAdapter(adapter);
            this.countries = countries;

        } else {
            // The result arrives later in FlagLoadTask.onPostExecute, which sets countries and the
            // adapter.
            new CountryListLoadTask(getContext()).execute();
        }
        countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RelativeLayout detailLayout = rootView.findViewById(R.id.untouchDetails);
                // Returning true consumes every touch on this layout, so taps on the details area
                // do not reach the views beneath it.
                detailLayout.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;
                    }
                });

                // Reads the item through the ListView rather than countries, so the tapped row is
                // used even when the search filter has narrowed the adapter.
                Country obj = (Country) countryList.getItemAtPosition(position);
                Bundle objData = new Bundle();
                // The details fragment receives the Country as a Parcelable under the key "obj".
                objData.putParcelable("obj", obj);
                Fragment dataFragment = new CountryDetailsFragment();
                dataFragment.setArguments(objData);
                // Hides the list so the replaced frame is what the user sees.
                countryList.setVisibility(View.GONE);
                FragmentTransaction ft = getParentFragmentManager().beginTransaction();
                // Replace the detail frame content with the selected country's details
                ft.replace(R.id.counttryDetailFrame,
                        dataFragment);
                ft.commit();
                Context c = getContext();
                Objects.requireNonNull(c);
                Paper.init(c);
                // Records under "opened" that a details view has been shown.
                Paper.book().write("opened", "open");
            }
        });
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keystrokes typed before a list is installed are ignored, because the adapter is
                // still null.
                if (adapter != null) {
                    adapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        return rootView;
    }

    /**
     * Fetches the country list behind a non-cancelable dialog, then hands the list to
     * FlagLoadTask. That task shows its own dialog.
     */
    public class CountryListLoadTask extends AsyncTask<Void, Void, List<Country>> {
        public ProgressDialog dialog;

        public CountryListLoadTask(Context c) {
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
        public List<Country> doInBackground(Void[] unused) {
            return new CountryFetcher().fetchCountries();
        }

        @Override
        public void onPostExecute(List<Country> result) {
            super.onPostExecute(result);
            // The list becomes the only varargs element, which FlagLoadTask reads as
            // countryLists[0].
            new FlagLoadTask().execute(result);
            dialog.dismiss();
        }
    }

    public class FlagLoadTask extends AsyncTask<List<Country>, Void, List<Country>> {
        /**
         * Gathers the countries whose flag rendered. AsyncTask allows each instance to execute
         * only once, so the list is never reused.
         */
        public List<Country> loadedCountries = new ArrayList<>();
        public ProgressDialog dialog;

        public FlagLoadTask() {
            // Uses the fragment's context at construction time, which is why the task is created
            // from onPostExecute while the fragment is attached.
            dialog = new ProgressDialog(getContext());
            dialog.setTitle("Loading data");
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
        }

        // Keeps only the countries whose SVG flag can be downloaded and rendered
        @SafeVarargs
        @Override
        public final List<Country> doInBackground(List<Country>... countryLists) {
            for (Country country : countryLists[0]) {
                String flagURL = country.flagUrl;
                BitmapDrawable logo = null;
                // The stream is closed on every path, which releases its connection.
                try (InputStream is = ((HttpURLConnection) new URL(flagURL).openConnection()).getInputStream()) {
                    SVG picture = SVG.getFromInputStream(is);
                    // A document width of -1 leaves logo null, which drops the country. A width of
                    // 30.2 becomes a 31-pixel-wide bitmap through Math.ceil.
                    if (picture.getDocumentWidth() != -1) {
                        Bitmap b = Bitmap.createBitmap((int) Math.ceil(picture.getDocumentWidth()),
                                (int) Math.ceil(picture.getDocumentHeight()), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(b);
                        // Paints white first, so transparent parts of the flag come out white in
                        // the PNG.
                        canvas.drawRGB(255, 255, 255);
                        picture.renderToCanvas(canvas);
                        logo = new BitmapDrawable(b);
                        // The rendered flag is kept as Base64 PNG, as the list and details decode it.
                        ByteArrayOutputStream png = new ByteArrayOutputStream();
                        b.compress(Bitmap.CompressFormat.PNG, 100, png);
                        country.flag = Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
                    }
                } catch (Exception e) {
                    // Any failure drops that country.
                    String message = String.valueOf(e);
                    Objects.requireNonNull(message);
                    Log.v("MainActivity", message);
                }
                // logo is non-null only when rendering reached the end of the try block.
                if (logo != null) {
                    loadedCountries.add(country);
                }
            }
            return loadedCountries;
        }

        @Override
        public void onPostExecute(List<Country> loadedCountries) {
            // Replaces the field and the adapter together, so later search text filters the new
            // list.
            countries = loadedCountries;
            adapter = new CountryAdapter(rootView.getContext(), R.layout.country_item_lay, countries);
            countryList.setAdapter(adapter);
            dialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }
    }
}
