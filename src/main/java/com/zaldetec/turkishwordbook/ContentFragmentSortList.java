/*
 * Reads the short_list table in _id order, oldest favourite first, into an adapter that SearchBox
 * puts in the list and filters from the search box. The adapter lives only as long as the view: it
 * is made in onCreateView and its onDestroy runs in onDestroyView, so a rebuilt view gets a new
 * adapter and a fresh read.
 */
package com.zaldetec.turkishwordbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zaldetec.turkishwordbook.Adapter.ListViewAdapterSort;
import com.zaldetec.turkishwordbook.Database.DbManager;
import com.zaldetec.turkishwordbook.Utility.SearchBox;

/**
 * Lists the favourites saved from the word, phrase and category screens, with a search box.
 */
public class ContentFragmentSortList extends Fragment {

    ListViewAdapterSort adapterSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listview, container, false);
        adapterSearch = new ListViewAdapterSort(getActivity(),
                new DbManager(getActivity()).getAllShortList());
        SearchBox.attach(rootView, adapterSearch, adapterSearch::filter);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapterSearch.onDestroy();
    }
}
