/*
 * Binds history entries to rows showing word, meaning and pos, and filters them the same way as
 * the other dictionary adapters. Tapping a row asks whether to bookmark that entry. On yes, its
 * word, meaning and pos are copied into a new DataModelDic with "NA" as the sentence and inserted
 * as a bookmark. A toast then reports either success or that the bookmark already exists.
 */
package com.zaldetec.turkishwordbook.AdapterDic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldetec.turkishwordbook.Database.DataModelDic;
import com.zaldetec.turkishwordbook.Database.DbManager;
import com.zaldetec.turkishwordbook.Database.SharPrefManager;
import com.zaldetec.turkishwordbook.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DicLVAdapterHistory extends BaseAdapter {

    /**
     * Displayed list, the same object the caller passed in, so filter() changes the caller's list
     * in place.
     */
    private List<DataModelDic> arrayHistoryList = null;
    Context mContext;
    LayoutInflater inflater;
    /**
     * Unfiltered copy taken once at construction, which filter() uses as its source every time.
     */
    private ArrayList<DataModelDic> arraylist;
    DicLVAdapterHistory dicLVAdapterHistory;
    private SharPrefManager prefManager;
    DbManager dbManager;

    public DicLVAdapterHistory(Context context, List<DataModelDic> arrayHistList) {

        mContext = context;
        this.arrayHistoryList = arrayHistList;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DataModelDic>();
        this.arraylist.addAll(arrayHistoryList);
        dicLVAdapterHistory = this;
        prefManager = new SharPrefManager(mContext);
        dbManager = new DbManager(mContext);
    }

    private static class ViewHolder {
        TextView tvWord, tvMeaning, tvPos;
    }

    @Override
    public int getCount() {
        return arrayHistoryList.size();
    }

    @Override
    public DataModelDic getItem(int position) {
        return arrayHistoryList.get(position);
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
            view = inflater.inflate(R.layout.dic_single_item_history, null);
            holder.tvWord = view.findViewById(R.id.textViewWord);
            holder.tvMeaning = view.findViewById(R.id.textViewMeaning);
            holder.tvPos = view.findViewById(R.id.textViewPos);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvWord.setText( arrayHistoryList.get(position).getWord());
        holder.tvMeaning.setText( arrayHistoryList.get(position).getMeaning() );
        holder.tvPos.setText( arrayHistoryList.get(position).getPos());

        // The whole row is the click target; the listener is replaced on every bind, so it always
        // uses the position of the item now in this row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialogBookMark(mContext, position);
            }
        });

        return view;
    }

    /**
     * Rebuilds the displayed list from the copy: an empty query restores every entry, otherwise an
     * entry is kept when its word or meaning, lowercased with the default locale, contains the
     * lowercased query. The else-if keeps an entry that matches on both fields only once; for the
     * query "ta", an entry with word "table" and meaning "tap" appears a single time.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        arrayHistoryList.clear();
        if (charText.length() == 0) {
            arrayHistoryList.addAll(arraylist);

        }

        else {
            for (DataModelDic wp : arraylist) {
                if (wp.getWord().toLowerCase(
                        Locale.getDefault()).contains(charText)) {
                    arrayHistoryList.add(wp);
                } else if (wp.getMeaning().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayHistoryList.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a yes/no dialog; the entry at position is read only when yes is tapped, so after a
     * filter it refers to the item then at that index.
     */
    protected void myDialogBookMark(final Context mContext, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getString(R.string.string_sortlist_dialog));
        builder.setCancelable(true)
                .setPositiveButton(mContext.getString(R.string.string_yes), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id) {

                        // The sentence is set to "NA", which DicLVAdapterBookmark hides because it
                        // is shorter than 4 characters.
                        DataModelDic dicData = new DataModelDic(1, arrayHistoryList.get(position).getWord(),
                                arrayHistoryList.get(position).getMeaning(),
                                arrayHistoryList.get(position).getPos(),
                                "NA");

                        // A -1 result from insertBookmark is reported as the entry being
                        // bookmarked already, so tapping yes twice for one entry shows that
                        // message the second time only if the insert refuses it.
                        long num = dbManager.insertBookmark(dicData);

                        if (num != -1){

                            Toast.makeText(mContext,
                                    mContext.getString( R.string.string_dic_bookmark_successfully ),
                                    Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(mContext, mContext.getString( R.string.string_dic_already_exists_bookmark ), Toast.LENGTH_SHORT).show();

                        }

                    }
                })
                .setNegativeButton(mContext.getString(R.string.string_no), new DialogInterface.OnClickListener()
                {

                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
}
