/*
 * Inflates the fragment_travel layout as this fragment's view and keeps it in rootView, adding no
 * listeners, data or other state.
 */
package app.country.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galrovel.apps.translator.R;

public class TravelFragment extends Fragment {
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_travel, container, false);
        return rootView;
    }
}
