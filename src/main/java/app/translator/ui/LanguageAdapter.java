/*
 * Backs a searchable language picker in which each row shows a language's name and a flag from a
 * drawable resource. The full list passed in and the shown list start as the same object. The
 * inner filter matches names against the full list and publishes the matching subset as the new
 * shown list. After that, every count, item and view lookup uses the new list.
 */
package app.translator.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.LanguageItem;

import com.galrovel.apps.translator.R;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends BaseAdapter implements Filterable {
    public List<LanguageItem> allLanguages = null;
    public Context context;
    public List<LanguageItem> filteredLanguages;
    public int layoutId;

    /**
     * getFilter creates a new one on each call; its results reference either the full list itself
     * or a new subset list.
     */
    public class LanguageFilter extends Filter {
        public LanguageFilter() {
        }

        public FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString();
            FilterResults results = new FilterResults();
            // For an empty query the shown list goes back to the full list, which undoes any
            // earlier narrowing.
            if (constraint.length() == 0) {
                results.count = allLanguages.size();
                results.values = allLanguages;
            } else {
                List<LanguageItem> countries = allLanguages;
                int count = countries.size();
                ArrayList<LanguageItem> fCountries = new ArrayList();
                for (int i = 0; i < count; i++) {
                    // Both sides are lowercased, so "eng" matches "English".
                    if (((LanguageItem) countries.get(i)).name.toLowerCase().contains(filterString.toLowerCase())) {
                        fCountries.add(countries.get(i));
                    }
                }
                results.values = fCountries;
                results.count = fCountries.size();
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        public void publishResults(CharSequence constraint, FilterResults results) {
            filteredLanguages = (ArrayList<LanguageItem>) results.values;
            notifyDataSetChanged();
        }
    }

    public LanguageAdapter(Context context, int layoutId, List<LanguageItem> allLanguages) {
        this.layoutId = layoutId;
        this.allLanguages = allLanguages;
        this.context = context;
        this.filteredLanguages = allLanguages;
    }

    public int getCount() {
        return this.filteredLanguages.size();
    }

    public Object getItem(int position) {
        return this.filteredLanguages.get(position);
    }

    public long getItemId(int position) {
        // Ids are positions in the shown list, so they shift whenever a filter publishes.
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is recycled, and the cast needs an Activity context.
        // The name and the flag are both reset on every call, so a reused row keeps nothing of its
        // previous language.
        if (convertView == null) {
            convertView = ((Activity) this.context).getLayoutInflater().inflate(this.layoutId, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvCountry)).setText(this.filteredLanguages.get(position).name);
        ((ImageView) convertView.findViewById(R.id.ivCountry)).setImageResource(this.filteredLanguages.get(position).flagResId);
        return convertView;
    }

    public Filter getFilter() {
        return new LanguageFilter();
    }
}
