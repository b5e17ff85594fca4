/*
 * Looks up the trimmed, lower-cased text of the search box when the search button is pressed, then
 * shows the found entry's word, meaning, part of speech and sentence and adds the entry to
 * history. The entry stays in shownEntry, so the bookmark icon saves whatever the last successful
 * search showed. lookUp is the one step a subclass replaces: DicFragmentL2 overrides it to search
 * the meaning column, while display, history and bookmarking stay shared.
 */
package com.zaldetec.turkishwordbook.ActivityDic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zaldetec.turkishwordbook.Database.DataModelDic;
import com.zaldetec.turkishwordbook.Database.DbManager;
import com.zaldetec.turkishwordbook.R;

import java.util.Locale;

/**
 * English → Turkish look-up: a found entry is shown, recorded in history, and can be bookmarked.
 */
public class DicFragmentEn extends Fragment {

    /**
     * Package-private so that DicFragmentL2, in the same package, can query it from its lookUp
     * override. It is created in onCreateView, so lookUp cannot run before the view exists.
     */
    DbManager dbManager;
    private EditText editText;
    private View layoutResult;
    private TextView tvWord, tvMeaning, tvPos, tvSentence;
    private DataModelDic shownEntry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dic_fragment_search, container, false);
        dbManager = new DbManager(getActivity());
        editText = rootView.findViewById(R.id.editText);
        layoutResult = rootView.findViewById(R.id.layoutResult);
        tvWord = rootView.findViewById(R.id.textViewWord);
        tvMeaning = rootView.findViewById(R.id.textViewMeaning);
        tvPos = rootView.findViewById(R.id.textViewPos);
        tvSentence = rootView.findViewById(R.id.textViewSentence);
        rootView.findViewById(R.id.buttonSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // " Book " becomes "book" here. Lower-casing also matters for letters beyond
                // ASCII, because SQLite's NOCASE in findDic folds only ASCII, so "Çay" reaches the
                // query as "çay".
                search(editText.getText().toString().trim().toLowerCase(Locale.getDefault()));
            }
        });
        rootView.findViewById(R.id.imageViewBookmark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bookmark();
            }
        });
        return rootView;
    }

    /** The entry for the typed text, or null; DicFragmentL2 looks it up by the Turkish meaning. */
    protected DataModelDic lookUp(String text) {
        return dbManager.getDicByWord(text);
    }

    private void search(String text) {
        // An empty box skips the query entirely. A blank box and a miss both leave shownEntry null
        // and hide the previous result.
        shownEntry = text.length() == 0 ? null : lookUp(text);
        if (shownEntry == null) {
            layoutResult.setVisibility(View.GONE);
            Toast.makeText(getActivity(), getString(R.string.string_dic_not_found), Toast.LENGTH_SHORT).show();
            return;
        }
        dbManager.insertHistory(shownEntry);
        tvWord.setText(shownEntry.getWord());
        tvMeaning.setText(shownEntry.getMeaning());
        tvPos.setText(shownEntry.getPos());
        tvSentence.setText(shownEntry.getSentence());
        layoutResult.setVisibility(View.VISIBLE);
    }

    private void bookmark() {
        if (dbManager.insertBookmark(shownEntry) != -1) {
            Toast.makeText(getActivity(), getString(R.string.string_dic_bookmark_successfully),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), getString(R.string.string_dic_already_exists_bookmark),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
