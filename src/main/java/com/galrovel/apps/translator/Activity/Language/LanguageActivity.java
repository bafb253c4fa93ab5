/*
 * Lets the user pick a language from a searchable list and hands the chosen name back to the
 * activity that started it. The caller's "for" extra becomes the key under which the name is
 * returned. Each change in the search field is passed to the adapter's filter. A click sets
 * RESULT_OK with the name and finishes. A saved theme color tints the search field's cursor.
 */
package com.galrovel.apps.translator.Activity.Language;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrovel.apps.translator.R;

import app.ui.LanguageList;
import app.model.LanguageItem;
import app.chat.ui.TranslatorFragment;
import app.translator.ui.LanguageAdapter;

import io.paperdb.Paper;

import java.util.Objects;

public class LanguageActivity extends AppCompatActivity{
    public EditText searchField;
    public ListView langsList;

    public LanguageList languageRepository;

    /**
     * Stays null when the launching intent has no extras or no "for" string.
     */
    public String extraKey = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        Paper.init(this);

        languageRepository = new LanguageList();

        try {
            Bundle bnd = getIntent().getExtras();
            // Throws when there are no extras, so that case falls into the empty catch below and
            // extraKey keeps its null.
            Objects.requireNonNull(bnd);
            extraKey = bnd.getString("for");
        } catch (Exception ignored) {
        }

        searchField = findViewById(R.id.searchView);
        langsList = findViewById(R.id.langsListView);

        if (Paper.book().read("0")!=null){
            Drawable cursor = searchField.getTextCursorDrawable();
            // Throws NullPointerException if the field has no cursor drawable.
            Objects.requireNonNull(cursor);
            // MULTIPLY blends the saved color with the cursor drawable's own pixels rather than
            // painting over them.
            cursor.setColorFilter(Paper.book().read("0"), PorterDuff.Mode.MULTIPLY);
        }

        final LanguageAdapter adapter = new LanguageAdapter(LanguageActivity.this, R.layout.itemrow, languageRepository.languages);

        langsList.setAdapter(adapter);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter reruns on every edit with the full current text, so deleting
                // characters widens the list again.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        langsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the list view, not the source list, so after filtering the
                // position maps to the visible, filtered row.
                LanguageItem item = (LanguageItem) langsList
                        .getItemAtPosition(position);

                // The component named here is not started; setResult only hands this intent back
                // to the caller as result data.
                Intent return_intent = new Intent(LanguageActivity.this, TranslatorFragment.class);
                return_intent.putExtra(extraKey, item.name);
                setResult(RESULT_OK, return_intent);
                finish();
            }
        });
    }
}
