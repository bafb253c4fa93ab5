/*
 * Shows the favorites saved with Paper under the key "fav" as a vertical list, and tints the bar
 * with the theme color saved under the key "0" when there is one. When nothing was ever saved
 * under "fav", the empty-state text is shown and the recycler gets no adapter.
 */
package com.galrovel.apps.translator.Activity.Favs;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrovel.apps.translator.R;

import app.model.StringTriple;
import app.translator.ui.FavoriteAdapter;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class FavsActivity extends AppCompatActivity{
    public TextView noFavsText;
    public RecyclerView favsRecycler;
    public FavoriteAdapter favsAdapter;

    /**
     * Starts as an empty list so the field is never null, and is replaced by the stored list when
     * the key "fav" exists.
     */
    public List<StringTriple> favs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favs);

        noFavsText = findViewById(R.id.noFavsText);

        favsRecycler = findViewById(R.id.favRecycler);

        // Paper must be initialized with a context before any Paper.book() read below.
        Paper.init(this);

        // The main screen's color picker writes the chosen color int under "0".
        if (Paper.book().read("0") != null) {
            RelativeLayout laySide = findViewById(R.id.actionBarCountFav);
            laySide.setBackgroundColor(Paper.book().read("0"));
        }

        if (Paper.book().read("fav") != null) {
            favs = Paper.book().read("fav");

            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            favsRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
            favsAdapter = new FavoriteAdapter(favs, FavsActivity.this);
            favsRecycler.setAdapter(favsAdapter);

        } else {
            // A stored but empty list still takes the branch above, so this text only appears when
            // the key was never written.
            noFavsText.setVisibility(View.VISIBLE);
        }
    }
}
