/*
 * Lists language pairs in an adapter view and uses each pair's source string as the row text. It
 * has no filter, so the shown list is always the list given to the constructor.
 */
package app.translator.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.LanguagePair;

import com.galrovel.apps.translator.R;

import java.util.List;

public class LanguageNameAdapter extends BaseAdapter {
    public int layoutId;

    public List<LanguagePair> allItems;
    public Context context;
    public List<LanguagePair> items;

    public LanguageNameAdapter(Context context, int layoutId, List<LanguagePair> allItems) {
        this.layoutId = layoutId;
        this.allItems = allItems;
        this.context = context;
        items = allItems;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Inflates a row only when none is recycled, which needs an Activity context; the row's text
     * is reset to the pair's source string on every call.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(layoutId, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.tvCountry);
        ImageView imageView = convertView.findViewById(R.id.ivCountry);
        textView.setText(((LanguagePair) items.get(position)).source);

        return convertView;
    }
}
