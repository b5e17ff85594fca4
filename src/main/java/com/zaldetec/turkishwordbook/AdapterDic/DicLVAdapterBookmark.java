/*
 * Binds bookmarked dictionary entries to rows showing word, meaning, pos and an example sentence
 * that is shown only when long enough. Tapping a row's delete icon removes the bookmark from the
 * database and from both lists, then redraws. filter() rebuilds the displayed list in place from
 * the unfiltered copy, matching word or meaning after lowercasing both sides.
 */
package com.zaldetec.turkishwordbook.AdapterDic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.turkishwordbook.Database.DataModelDic;
import com.zaldetec.turkishwordbook.Database.DbManager;
import com.zaldetec.turkishwordbook.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Bookmark list with a delete icon per row. arrayBookmarkList is the caller's list and is shown;
 * arraylist is the unfiltered copy taken at construction.
 */
public class DicLVAdapterBookmark extends BaseAdapter {

    private List<DataModelDic> arrayBookmarkList = null;
    Context mContext;
    LayoutInflater inflater;
    private ArrayList<DataModelDic> arraylist;
    DicLVAdapterBookmark dicLVAdapterBookmark;
    DbManager dbManager;

    public DicLVAdapterBookmark(Context context, List<DataModelDic> arrayBookmarkList) {

        mContext = context;
        this.arrayBookmarkList = arrayBookmarkList;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DataModelDic>();
        this.arraylist.addAll(arrayBookmarkList);
        dicLVAdapterBookmark = this;
        dbManager = new DbManager(mContext);
    }

    private static class ViewHolder {
        TextView tvWord, tvMeaning, tvPos, tvSentence;
        ImageView ivDelete;
    }

    @Override
    public int getCount() {
        return arrayBookmarkList.size();
    }

    @Override
    public DataModelDic getItem(int position) {
        return arrayBookmarkList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.dic_single_item_bookmark, null);
            holder.tvWord = view.findViewById(R.id.textViewWord);
            holder.tvMeaning = view.findViewById(R.id.textViewMeaning);
            holder.tvPos = view.findViewById(R.id.textViewPos);
            holder.tvSentence = view.findViewById(R.id.textViewSentence);
            holder.ivDelete = view.findViewById(R.id.imageViewDelete);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvWord.setText( arrayBookmarkList.get(position).getWord());
        holder.tvMeaning.setText( arrayBookmarkList.get(position).getMeaning() );
        holder.tvPos.setText( arrayBookmarkList.get(position).getPos());
        // Sentences under 4 characters are hidden; the "NA" placeholder (2 characters) stored by
        // DicLVAdapterHistory never shows. VISIBLE is set back explicitly because a recycled row
        // may have been hidden for an earlier item.
        if( arrayBookmarkList.get(position).getSentence().length() < 4 ){
            holder.tvSentence.setVisibility(View.GONE);
        }else{
            holder.tvSentence.setVisibility(View.VISIBLE);
            holder.tvSentence.setText(arrayBookmarkList.get(position).getSentence());
        }

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here: the item is removed from the copy by object before its index
                // is removed from the displayed list, because afterwards get(position) would
                // return the following item instead.
                dbManager.deleteSingalBookmark(arrayBookmarkList.get(position).get_id());
                // keep the unfiltered copy in sync so the item does not come back on filter
                arraylist.remove(arrayBookmarkList.get(position));
                arrayBookmarkList.remove(position);
                dicLVAdapterBookmark.notifyDataSetChanged();
            }
        });

        return view;
    }

    /**
     * Empty query restores the whole copy; otherwise an entry is kept when its word or meaning,
     * lowercased with the default locale, contains the lowercased query, and the else-if adds each
     * entry at most once. For example, the query "Ev" becomes "ev" and keeps an entry whose word
     * is "every". notifyDataSetChanged() then redraws the list.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        arrayBookmarkList.clear();
        if (charText.length() == 0) {
            arrayBookmarkList.addAll(arraylist);
        } else {
            for (DataModelDic wp : arraylist) {
                if (wp.getWord().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayBookmarkList.add(wp);
                } else if (wp.getMeaning().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayBookmarkList.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
}
