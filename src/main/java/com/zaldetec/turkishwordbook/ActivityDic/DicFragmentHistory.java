/*
 * Builds the history list once, when the view is created. DbManager.getAllHistory returns rows by
 * descending _id, so the latest look-up comes first, and SearchBox shows them, sets the empty view
 * and sends each search-box edit to the adapter's filter. History rows carry no sentence, so an
 * entry bookmarked from here has none.
 */
package com.zaldetec.turkishwordbook.ActivityDic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zaldetec.turkishwordbook.AdapterDic.DicLVAdapterHistory;
import com.zaldetec.turkishwordbook.Database.DbManager;
import com.zaldetec.turkishwordbook.R;
import com.zaldetec.turkishwordbook.Utility.SearchBox;

/**
 * Every looked-up entry, newest first, with a search box; a tap offers to bookmark the entry.
 */
public class DicFragmentHistory extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listview, container, false);
        DicLVAdapterHistory adapterSearch = new DicLVAdapterHistory(getActivity(),
                new DbManager(getActivity()).getAllHistory());
        SearchBox.attach(rootView, adapterSearch, adapterSearch::filter);
        return rootView;
    }
}
