/*
 * Builds a searchable list of all vocabulary entries. The entries come from DbManager and feed a
 * ListViewAdapterVocabulary on a ListView, which falls back to an empty-state view. Typing in the
 * search field lowercases the text and passes it to the adapter's filter. A second watcher toggles
 * a right-side clear icon on the field, and a touch listener blanks the field when a release lands
 * on that icon.
 */
package com.zaldetec.turkishwordbook;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zaldetec.turkishwordbook.Adapter.ListViewAdapterVocabulary;
import com.zaldetec.turkishwordbook.Database.DataModel;
import com.zaldetec.turkishwordbook.Database.DbManager;

import java.util.ArrayList;
import java.util.Locale;

public class ContentFragmentListVocabulary extends Fragment {/*
                                 * This is a fragment for showing all vocabulary in listView
                                 */
    Context mContext;
    ListViewAdapterVocabulary adapterSearch;
    /**
     * Replaced in onCreateView by the database result before the adapter is built, so this initial
     * list is never shown.
     */
    ArrayList<DataModel> arraylist = new ArrayList<DataModel>();
    private EditText filterText;
    /**
     * Clear icon reused by the touch listener and the icon watcher, drawn at 35 by 35 pixels.
     */
    private Drawable x;
    private ArrayAdapter<String> listAdapter;
    private DbManager dbManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listview, container, false);
        //gets context
        mContext = getActivity();
        // Must run before the watchers below, which all dereference filterText.
        init(rootView);
        //Arraylist is initilized
        dbManager = new DbManager(mContext);
        // The whole vocabulary table is held in memory; search only narrows what the adapter
        // shows.
        arraylist = dbManager.getAllVocabulary();
        adapterSearch = new ListViewAdapterVocabulary(mContext, arraylist);
        // list view is set here from database
        ListView listView = rootView.findViewById(R.id.listViewSentence);
        View emptyView = rootView.findViewById(R.id.empty);
        // When the adapter's count is zero the R.id.empty view is displayed instead of the list.
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapterSearch);
        //For search function
        filterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Uses the field's current text lowercased with the default locale, so "Ev" is
                // filtered as "ev".
                String text = filterText.getText().toString().toLowerCase(Locale.getDefault());
                adapterSearch.filter(text);
            }
        });
        //for setup clear icon
        filterText.setText("");
        // Same drawable either way; API 21 and later go through ContextCompat, older devices
        // through Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            x = ContextCompat.getDrawable(mContext, R.drawable.clear);
        }else {
            x = getResources().getDrawable(R.drawable.clear);
        }
        x.setBounds(0, 0, x.getIntrinsicWidth(), x.getIntrinsicHeight());
        // No drawable is shown at first; the icon watcher adds it once text appears.
        filterText.setCompoundDrawables(null, null, null, null);
        // Overrides the intrinsic bounds just set, so the icon renders at 35 by 35 pixels.
        x.setBounds(0, 0, 35, 35);
        filterText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Position 2 of getCompoundDrawables is the right-hand drawable; when it is absent
                // there is nothing to tap.
                if (filterText.getCompoundDrawables()[2] == null) {
                    return false;
                }
                // Only a finger release triggers clearing, not a press or a move.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The tap area is measured with the intrinsic width; for a 500-pixel field with 16
                // padding and a 40-wide icon, releases past x = 444 clear it.
                if (event.getX() > filterText.getWidth() - filterText.getPaddingRight() - x.getIntrinsicWidth()) {
                    // Clearing the text triggers the filter watcher with "", and the next call
                    // hides the icon.
                    filterText.setText("");
                    filterText.setCompoundDrawables(null, null, null, null);
                }
                // Always false so normal EditText touch handling such as focus and cursor
                // placement still happens.
                return false;
            }

        });
        filterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon appears while any text is present and disappears when the field becomes
                // empty.
                filterText.setCompoundDrawables(null, null, filterText.getText().toString().equals("") ? null : x, null);
                x.setBounds(0, 0, 35, 35);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return rootView;
    }
    private void init(View rootView) {
        filterText=rootView.findViewById(R.id.editText);
    }

}
