/*
 * Shows the words of one category. The title comes from the stored CatagoryTwo value, the rows
 * come from word_book where category equals the stored Catagory value, in _id order, and the
 * stored YesNoPic flag goes to the adapter. Catagory is the same key that CategoryActivityPhrases
 * reads as its letter, so it holds whatever the last screen stored.
 */
package com.zaldetec.turkishwordbook;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldetec.turkishwordbook.Adapter.ListViewAdapterWbPic;
import com.zaldetec.turkishwordbook.Database.DbManager;
import com.zaldetec.turkishwordbook.Database.SharPrefManager;
import com.zaldetec.turkishwordbook.Utility.SearchBox;

/**
 * The words of the category that IndexWordBookAdapter stored, with a search box.
 */
public class CategoryWBDetailsActivity extends AppCompatActivity {

    ListViewAdapterWbPic adapterSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_listview);
        SharPrefManager sharPrefManager = new SharPrefManager(this);
        setTitle(sharPrefManager.getCatagoryTwo());
        adapterSearch = new ListViewAdapterWbPic(this,
                new DbManager(this).getWordsByCategory(sharPrefManager.getCatagory()), sharPrefManager.getYesNoPic());
        SearchBox.attach(findViewById(android.R.id.content), adapterSearch, adapterSearch::filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapterSearch.onDestroy();
    }
}
