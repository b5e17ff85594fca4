/*
 * List adapter for phrases: each row shows an item's meaning and sentence on an alternating
 * background, with two buttons that read them aloud. The sentence goes to TextToVoice and the
 * meaning to TextToVoiceL2, both created and initialised in the constructor. Tapping the sentence
 * text opens a dialog that saves the pair to favorites or copies it. filter narrows the shown list
 * in place against a copy taken at construction. The owner must call onDestroy to stop both speech
 * engines.
 */
package com.zaldetec.turkishwordbook.Adapter;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zaldetec.turkishwordbook.Database.DataModel;
import com.zaldetec.turkishwordbook.Database.DbManager;
import com.zaldetec.turkishwordbook.Database.SharPrefManager;
import com.zaldetec.turkishwordbook.R;
import com.zaldetec.turkishwordbook.Utility.TextToVoice;
import com.zaldetec.turkishwordbook.Utility.TextToVoiceL2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapterPhrase extends BaseAdapter {

    /**
     * This is the list the caller passed in, not a copy, so the clear and add calls in filter
     * change the caller's list too.
     */
    private List<DataModel> arrayObjectlist = null;
    Context mContext;
    LayoutInflater inflater;

    /**
     * Snapshot of the starting items. filter always rebuilds from it, so items hidden by one query
     * come back on the next.
     */
    private ArrayList<DataModel> arraylist;
    ListViewAdapterPhrase listViewAdapterPhrase;

    TextToVoice textToVoice = null;
    TextToVoiceL2 textToVoiceL2 = null;
    private SharPrefManager sharPrefManager;
    DbManager dbManager;


    public ListViewAdapterPhrase(Context context, List<DataModel> arrayObjectlist) {
        mContext = context;
        this.arrayObjectlist = arrayObjectlist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DataModel>();
        this.arraylist.addAll(arrayObjectlist);
        listViewAdapterPhrase = this;
        textToVoice = new TextToVoice();
        textToVoice.init(mContext);

        textToVoiceL2 = new TextToVoiceL2();
        textToVoiceL2.init(mContext);


        sharPrefManager = new SharPrefManager(mContext);

        dbManager = new DbManager(context);

    }

    /**
     * Keeps the row's views in the view's tag, so a recycled row skips findViewById.
     */
    private static class ViewHolder {
        TextView tvSentenceMeaning, tvEnglishSentence;
        ImageView btnSpeak1, btnSpeak2;
        LinearLayout linearLayoutBack;
    }

    @Override
    public int getCount() {
        return arrayObjectlist.size();
    }

    @Override
    public DataModel getItem(int position) {
        return arrayObjectlist.get(position);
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
            view = inflater.inflate(R.layout.listview_item_model_phrase, null);

            holder.tvSentenceMeaning = view.findViewById(R.id.textViewSentenceMeaning);
            holder.tvEnglishSentence = view.findViewById(R.id.textViewEnglishVerb);
            holder.btnSpeak1 = view.findViewById(R.id.imageViewSay1);
            holder.btnSpeak2 = view.findViewById(R.id.imageViewSay2);
            holder.linearLayoutBack = view.findViewById(R.id.linearLayoutBack);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Rows read arrayObjectlist when bound and when clicked, so after a filter a position
        // refers to the filtered list.
        holder.tvSentenceMeaning.setText(arrayObjectlist.get(position).getMeaning());
        holder.tvEnglishSentence.setText(arrayObjectlist.get(position).getSentence());


        // Zebra Color
        if (position % 2 == 0) {
            // Even positions use colorrOne and odd ones colorTwo, so rows 0, 2 and 4 share one
            // shade.
            holder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorrOne));
        } else {
            holder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTwo));
        }

        // Listeners are set again on every bind, so a recycled row speaks and opens the dialog for
        // its current position, not the one it was first made for.
        holder.btnSpeak1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                textToVoice.initQueue(arrayObjectlist.get(position).getSentence());
            }
        });

        holder.btnSpeak2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                textToVoiceL2.initQueue(arrayObjectlist.get(position).getMeaning());
            }
        });

        holder.tvEnglishSentence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                myDialog(mContext, position);

            }
        });
        return view;
    }

    /**
     * Filters items whose sentence, meaning or category contains the given text.
     */

    public void filter(String charText) {
        // Matching is a case-insensitive substring test in the default locale, checked on the
        // sentence, then the meaning, then the category; continue keeps an item that matches
        // several fields from being added twice. Example: the snapshot holds A with sentence "Good
        // morning" and B with meaning "morning tea". The query "MORNING" becomes "morning", A is
        // added by its sentence and B by its meaning, each once. An empty query restores every
        // snapshot item.
        charText = charText.toLowerCase(Locale.getDefault());

        arrayObjectlist.clear();
        if (charText.length() == 0) {
            arrayObjectlist.addAll(arraylist);
        } else {
            for (DataModel wp : arraylist) {
                if (wp.getSentence().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayObjectlist.add(wp);
                    continue;
                }
                if (wp.getMeaning().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayObjectlist.add(wp);
                    continue;
                }
                if (wp.getCategory().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayObjectlist.add(wp);
                }
            }
        }
        // Redraws the list after the in-place change; without it the view keeps showing the old
        // rows.
        notifyDataSetChanged();
    }

    /**
     * Builds the dialog with the given context; its three buttons act on whichever item sits at
     * position when a button is pressed.
     */
    protected void myDialog(final Context mContext, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(true)
                .setPositiveButton(mContext.getString(R.string.string_favorite), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // A result of -1 is treated as the pair already being saved. Only a
                        // successful insert shows the success message and records setMemory(4).
                        long l = dbManager.insertShortList(arrayObjectlist.get(position).getMeaning(),
                                arrayObjectlist.get(position).getSentence());
                        if (l != -1) {
                            Toast.makeText(mContext, mContext.getString(R.string.string_successfully_added_favorite), Toast.LENGTH_SHORT).show();
                            sharPrefManager.setMemory(4);
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.string_already_exists), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNeutralButton(mContext.getString(R.string.string_copy), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Copies the sentence and the meaning on two lines as plain text.
                        String msg = arrayObjectlist.get(position).getSentence() + "\n" +
                                arrayObjectlist.get(position).getMeaning();
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", msg);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(mContext, mContext.getString(R.string.string_copy_dialog) + " \n",
                                Toast.LENGTH_LONG).show();
                    }
                })
                .setNegativeButton(mContext.getString(R.string.string_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * BaseAdapter has no lifecycle, so the owning screen must call this. Each engine is stopped
     * before it is shut down.
     */
    public void onDestroy() {
        if (textToVoice != null) {
            textToVoice.stop();
            textToVoice.shutDown();
        }

        if (textToVoiceL2 != null) {
            textToVoiceL2.stop();
            textToVoiceL2.shutDown();
        }

    }
}
