/*
 * Builds the bookmark list once, when the view is created. DbManager.getAllBookmark reads the
 * bookmark table by descending _id, so the newest bookmark comes first, and the adapter takes that
 * list. SearchBox then puts the adapter in the layout's list, sets its empty view and passes every
 * edit of the search box to the adapter's filter.
 */
package com.zaldetec.turkishwordbook.ActivityDic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zaldetec.turkishwordbook.AdapterDic.DicLVAdapterBookmark;
import com.zaldetec.turkishwordbook.Database.DbManager;
import com.zaldetec.turkishwordbook.R;
import com.zaldetec.turkishwordbook.Utility.SearchBox;

/**
 * Every bookmark, newest first, with a search box and a delete icon on each row.
 */
public class DicFragmentBookmark extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listview, container, false);
        DicLVAdapterBookmark adapterSearch = new DicLVAdapterBookmark(getActivity(),
                new DbManager(getActivity()).getAllBookmark());
        SearchBox.attach(rootView, adapterSearch, adapterSearch::filter);
        return rootView;
    }
}
