/*
 * Backs a plain ListView of vocabulary entries, each showing a word and its meaning on alternating
 * row colours, with no buttons or speech. The constructor keeps the caller's list as the displayed
 * list and also takes a separate full copy. filter rebuilds the displayed list from that copy by
 * word or meaning, then notifyDataSetChanged redraws it.
 */
package com.zaldetec.turkishwordbook.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldetec.turkishwordbook.Database.DataModel;
import com.zaldetec.turkishwordbook.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapterVocabulary extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * The caller's own list object, so filtering changes it in place.
     */
    private List<DataModel> arrayObjectlist = null;
    /**
     * Full copy taken at construction that filter rebuilds from.
     */
    private ArrayList<DataModel> arraylist;
    ListViewAdapterVocabulary listViewAdapter;
    public ListViewAdapterVocabulary(Context context, List<DataModel> arrayObjectlist) {
        mContext = context;
        this.arrayObjectlist = arrayObjectlist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DataModel>();
        this.arraylist.addAll(arrayObjectlist);
        listViewAdapter=this;
    }

    private static class ViewHolder {
        TextView tvMeaningOfWord;
        TextView tvEnglishWord;
        LinearLayout linearLayout;
    }

    public int getCount() {
        return arrayObjectlist.size();
    }

    public DataModel getItem(int position) {
        return arrayObjectlist.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates a row and attaches its holder only when there is no view to reuse. A recycled
        // row reuses its stored holder.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_item_model_vocabulary, null);
            holder.tvMeaningOfWord = view.findViewById(R.id.textViewSentenceMeaning);
            holder.tvEnglishWord = view.findViewById(R.id.textViewEnglishVerb);
            holder.linearLayout=view.findViewById(R.id.linearLayoutBack);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set the results into TextViews

        holder.tvMeaningOfWord.setText(arrayObjectlist.get(position).getMeaning());
        holder.tvEnglishWord.setText(arrayObjectlist.get(position).getWord());

        // Even positions get colorrOne and odd ones get colorTwo, counted within the displayed
        // list.
        if (position % 2 == 0) {
            holder.linearLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorrOne));
        } else {
            holder.linearLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorTwo));
        }
        return view;
    }

    // Filters the list by word or meaning
    public void filter(String searchWord) {
        // Lower-cases the query and both fields in the default locale, so "Kitap" matches a word
        // or meaning containing "kitap". An empty query restores the full copy. The continue keeps
        // an entry that matches in both fields from being added twice.
        searchWord = searchWord.toLowerCase(Locale.getDefault());
        arrayObjectlist.clear();
        if (searchWord.length() == 0) {
            arrayObjectlist.addAll(arraylist);
        } else {
            for (DataModel wp : arraylist) {
                if (wp.getWord().toLowerCase(Locale.getDefault()).contains(searchWord)) {
                    arrayObjectlist.add(wp);
                    continue;
                }

                if (wp.getMeaning().toLowerCase(Locale.getDefault()).contains(searchWord)) {
                    arrayObjectlist.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

}
