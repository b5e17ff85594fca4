/*
 * Reads the letter that another screen stored under the shared Catagory setting and uses it,
 * upper-cased, as the title. The list holds the phrases whose sentence starts with that letter,
 * and SearchBox wires the list and search box over the activity's content view.
 */
package com.zaldetec.turkishwordbook;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldetec.turkishwordbook.Adapter.ListViewAdapterPhrase;
import com.zaldetec.turkishwordbook.Database.DbManager;
import com.zaldetec.turkishwordbook.Database.SharPrefManager;
import com.zaldetec.turkishwordbook.Utility.SearchBox;

/**
 * The phrases that start with the letter IndexGridViewPhrases stored, with a search box.
 */
public class CategoryActivityPhrases extends AppCompatActivity {

    ListViewAdapterPhrase adapterSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_listview);
        String letter = new SharPrefManager(this).getCatagory();
        setTitle(letter.toUpperCase());
        // getPhrasesByLetter appends % for a LIKE match, so an unset letter, read as "", becomes
        // "%" and lists every phrase.
        adapterSearch = new ListViewAdapterPhrase(this, new DbManager(this).getPhrasesByLetter(letter));
        SearchBox.attach(findViewById(android.R.id.content), adapterSearch, adapterSearch::filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapterSearch.onDestroy();
    }
}
