/*
 * Builds a searchable list of every verb. On view creation it loads all verbs through DbManager
 * into a ListViewAdapterVerb and binds it to the ListView, with a placeholder view for when the
 * adapter has no rows. The search EditText drives two watchers: one lowercases the text and hands
 * it to the adapter's filter, the other shows a clear icon on the field's right side while it
 * holds text. A touch listener empties the field when a touch is released over that icon. When the
 * view is destroyed, cleanup is delegated to the adapter.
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
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zaldetec.turkishwordbook.Adapter.ListViewAdapterVerb;
import com.zaldetec.turkishwordbook.Database.DataModelVerb;
import com.zaldetec.turkishwordbook.Database.DbManager;
import com.zaldetec.turkishwordbook.Database.SharPrefManager;

import java.util.ArrayList;
import java.util.Locale;

public class ContentFragmentListVerb extends Fragment {/*
                                 * This is a fragment for showing all verb unconjugated in listView
                                 */
    Context mContext;
    SharPrefManager sharPrefManager;
    ListViewAdapterVerb adapterSearch;

    /**
     * Starts empty and is replaced in onCreateView by the list DbManager returns; the adapter is
     * built from that replacement.
     */
    ArrayList<DataModelVerb> arraylist = new ArrayList<DataModelVerb>();

    private EditText filterText;
    /**
     * Clear icon shared by the touch listener and the second watcher; it is drawn at 35 by 35
     * pixels.
     */
    private Drawable x;
    private DbManager dbManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_listview, container, false);
        //get context
        mContext = getActivity();

        sharPrefManager = new SharPrefManager(mContext);
        //find the search field
        init(rootView);
        dbManager = new DbManager(mContext);
        // Every verb is loaded at once, and searching only filters this in-memory set through the
        // adapter.
        arraylist = dbManager.getAllVerbs();
        adapterSearch = new ListViewAdapterVerb(mContext, arraylist);
        //listview adapter
        ListView listView = rootView.findViewById(R.id.listViewSentence);
        View emptyView = rootView.findViewById(R.id.empty);
        // The ListView shows the R.id.empty view in its place whenever the adapter reports zero
        // rows.
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapterSearch);
        // filterText must already be found by init, since this watcher and the ones below
        // dereference it.
        filterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            //for search function
            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field instead of s and lowercases with the device locale, so "Gel"
                // becomes "gel"; under a Turkish locale "I" maps to dotless "ı".
                String text = filterText.getText().toString().toLowerCase(Locale.getDefault());
                adapterSearch.filter(text);
            }
        });
        //for setup clear icon
        filterText.setText("");
        // Both branches load the same clear drawable; ContextCompat is used from API 21 and
        // Resources.getDrawable before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            x = ContextCompat.getDrawable(mContext, R.drawable.clear);
        }else {
            x = getResources().getDrawable(R.drawable.clear);
        }
        x.setBounds(0, 0, x.getIntrinsicWidth(), x.getIntrinsicHeight());
        // The field starts with no compound drawables, so the icon stays hidden until text is
        // typed.
        filterText.setCompoundDrawables(null, null, null, null);
        // These fixed bounds replace the intrinsic ones set above and decide the icon's drawn
        // size.
        x.setBounds(0, 0, 35, 35);
        filterText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right drawable; null means the icon is hidden, so the touch is
                // ignored.
                if (filterText.getCompoundDrawables()[2] == null) {
                    return false;
                }
                // Only the finger release counts, so a press or drag over the icon does not clear
                // the field.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Hit test uses the intrinsic width, not the 35 pixels drawn: with width 600,
                // right padding 20 and intrinsic width 48, any release with x above 532 clears.
                if (event.getX() > filterText.getWidth() - filterText.getPaddingRight() - x.getIntrinsicWidth()) {
                    // Setting empty text fires both watchers, so the filter gets "" and the icon
                    // watcher hides the icon again.
                    filterText.setText("");
                    filterText.setCompoundDrawables(null, null, null, null);
                }
                // Returns false in every case so the EditText still handles the touch for focus
                // and cursor placement.
                return false;
            }

        });
        filterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon is attached only while the text is non-empty; typing one letter shows
                // it, deleting the last letter removes it.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // adapterSearch is created in onCreateView, so this relies on that having run before the
        // view is torn down.
        adapterSearch.onDestroy();
    }
}
