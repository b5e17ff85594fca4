package com.zaldetec.turkishwordbook.Utility;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zaldetec.turkishwordbook.R;

/**
 * Joins a fragment_listview screen: shows the adapter in its list, with the empty view, and hands
 * every edit of its search box to the adapter's filter.
 */
public class SearchBox {

    public interface Filter {
        void filter(String text);
    }

    public static void attach(View rootView, ListAdapter adapter, final Filter filter) {
        ListView listView = rootView.findViewById(R.id.listViewSentence);
        listView.setEmptyView(rootView.findViewById(R.id.empty));
        listView.setAdapter(adapter);
        ((EditText) rootView.findViewById(R.id.editText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter.filter(s.toString());
            }
        });
    }
}
