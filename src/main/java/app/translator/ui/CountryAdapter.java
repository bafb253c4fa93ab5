/*
 * Feeds a searchable list of countries to an adapter view, drawing each row's name and a flag
 * decoded from Base64 text. It keeps the full list given to the constructor and a shown list,
 * which starts as that same object. getFilter hands out a filter that builds a matching subset
 * from the full list, then swaps it in as the shown list and notifies the view. getCount, getItem
 * and getView all read the shown list.
 */
package app.translator.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.Country;

import com.galrovel.apps.translator.R;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends BaseAdapter implements Filterable {
  public int layoutId;
  public List<Country> allCountries;
    public Context context;
    /**
     * The list being displayed: it is the full list itself until a filter publishes, and it is
     * then replaced as a whole, never edited in place.
     */
    public List<Country> filteredCountries;

    public CountryAdapter(Context context, int layoutId, List<Country> Countries) {
        this.layoutId = layoutId;
        this.allCountries = Countries;
        this.context = context;
        filteredCountries=allCountries;

    }

    @Override
    public int getCount() {
        return filteredCountries.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredCountries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position in the current shown list, so the same country gets a
        // different id after filtering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast requires the context to be an Activity; a row is inflated only when the
            // list view has no recycled row to reuse.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();

                convertView = inflater.inflate(layoutId, parent, false);
          }

        TextView textView = convertView.findViewById(R.id.tvCountry);
        ImageView imageView = convertView.findViewById(R.id.ivCountry);
        textView.setText(filteredCountries.get(position).name );
      String flagCode = filteredCountries.get(position).flag;

        // the flag is stored as a Base64-encoded image
        if (flagCode != null) {
            byte[] decodedString = android.util.Base64.decode(flagCode, Base64.DEFAULT);
            // If the decoded bytes are not a readable image, decodeByteArray returns null and the
            // image view ends up empty.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageView.setImageBitmap(bitmap);
        } else {
            // A recycled row must not keep the previous country's flag.
            imageView.setImageDrawable(null);
        }

        return convertView;
    }


    @Override
    public Filter getFilter() {
        return new CountryFilter();
    }
    public class CountryFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString();
            FilterResults results = new FilterResults();

            // An empty query shows the full list itself rather than a copy.
            if (constraint.length() == 0) {
                results.count = allCountries.size();
                results.values = allCountries;

            } else {
                List<Country> countries = allCountries;
                int count = countries.size();
                ArrayList<Country> fCountries = new ArrayList<Country>();

                for (int i = 0; i < count; i++) {
                    // Case-insensitive substring match on the name: the query "AN" becomes "an"
                    // and matches a name such as "Japan".
                    if (countries.get(i).name.toLowerCase().contains(filterString.toLowerCase())) {
                        fCountries.add(countries.get(i));
                    }
                }

                results.values = fCountries;
                results.count = fCountries.size();
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            filteredCountries = (ArrayList<Country>) results.values;
            notifyDataSetChanged();
        }

    }



}
