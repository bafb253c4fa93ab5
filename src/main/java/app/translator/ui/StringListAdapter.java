/*
 * Feeds a list of strings to an AdapterView, showing each one in the android.R.id.text1 view of a
 * row inflated from layoutId.
 */
package app.translator.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class StringListAdapter extends BaseAdapter {

    public List<String> items;

    public int layoutId;
    /**
     * Must be an Activity, because getView casts it to reach the layout inflater.
     */
    public Context context;

    public StringListAdapter(Context context, int layoutId, List<String> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null)
            view = ((Activity) context).
                    getLayoutInflater().
                    inflate(layoutId, viewGroup, false);

        TextView tv = view.findViewById(android.R.id.text1);

        // Text is set on every call, so a recycled row never keeps a previous string.
        tv.setText(items.get(position));

        return view;
    }
}
