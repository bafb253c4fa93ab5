package app.translator.ui;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovel.apps.translator.R;

import app.model.StringTriple;

import io.paperdb.Paper;

import java.util.List;

/**
 * Lists saved favourites. Every row uses FavoriteLeftViewHolder, so onBindViewHolder's cast relies
 * on onCreateViewHolder always building that type.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<StringTriple> items;
    public Context context;

    public TextToSpeech tts;

    public FavoriteAdapter(List<StringTriple> items, Context context) {
        this.items = items;
        this.context = context;
        // One TextToSpeech engine is shared by all rows and reached by FavoriteSpeakClickListener through
        // this field. The init callback ignores its status, so a speak tap may come before the
        // engine is ready.
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // This cast holds only while onCreateViewHolder returns nothing but
        // FavoriteLeftViewHolder.
        FavoriteLeftViewHolder favoriteLeftViewHolder = (FavoriteLeftViewHolder) holder;

        StringTriple tp = items.get(position);

        // first is the shown and shared text, and third is the language name. FavoriteSpeakClickListener
        // also uses third to pick a speech locale.
        favoriteLeftViewHolder.messageText.setText(tp.first);
        favoriteLeftViewHolder.languageText.setText(tp.third);

        // New listeners are made on each bind, so a recycled holder always acts on the item now
        // bound, not a stale one.
        favoriteLeftViewHolder.copyButton.setOnClickListener(new FavoriteCopyClickListener(this, tp));
        favoriteLeftViewHolder.shareButton.setOnClickListener(new FavoriteShareClickListener(this, tp));
        favoriteLeftViewHolder.speakButton.setOnClickListener(new FavoriteSpeakClickListener(this, tp));

        // Optional custom text color stored under key "0"
        if (Paper.book().read("0") != null) {

            // The stored value is read a second time after the null check, and is taken to be an
            // int colour.
            int color = Paper.book().read("0");

            favoriteLeftViewHolder.messageText.setTextColor(color);
            favoriteLeftViewHolder.languageText.setTextColor(color);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_item, parent, false);

        return new FavoriteLeftViewHolder(v);
    }
}
