/*
 * Backs a ListView of verbs in which each row shows the word and its meaning on alternating
 * colours, with two speak buttons. A tap on a row opens a dialog with the verb's other forms. The
 * constructor keeps the caller's list for display and also takes a separate full copy, and filter
 * rebuilds the displayed list from that copy by word or meaning. Two speech engines are started in
 * the constructor, used by the speak buttons and released by onDestroy, which should be the last
 * call.
 */
package com.zaldetec.turkishwordbook.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldetec.turkishwordbook.Database.DataModelVerb;
import com.zaldetec.turkishwordbook.Database.DbManager;
import com.zaldetec.turkishwordbook.R;
import com.zaldetec.turkishwordbook.Utility.TextToVoice;
import com.zaldetec.turkishwordbook.Utility.TextToVoiceL2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapterVerb extends BaseAdapter{

    Context mContext;
    LayoutInflater inflater;
    /**
     * Displayed list. It is the same object the caller passed, so filter clears and refills the
     * caller's list too.
     */
    private List<DataModelVerb> arrayObjectlist = null;
    /**
     * Full copy taken at construction. filter always reads from this, never from the displayed
     * list.
     */
    private ArrayList<DataModelVerb> arraylist;
    ListViewAdapterVerb listViewAdapter;
    TextToVoice textToVoice=null;
    TextToVoiceL2 textToVoiceL2=null;
    DbManager dbManager;

    public ListViewAdapterVerb(Context context, List<DataModelVerb> arrayObjectlist) {
        mContext = context;
        this.arrayObjectlist = arrayObjectlist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DataModelVerb>();
        this.arraylist.addAll(arrayObjectlist);
        listViewAdapter=this;
        textToVoice=new TextToVoice();
        textToVoice.init(mContext);
        textToVoiceL2=new TextToVoiceL2();
        textToVoiceL2.init(mContext);
        dbManager=new DbManager(context);
    }

    /**
     * Caches each row's child views in the row's tag so a recycled row skips the lookups.
     */
    private static class ViewHolder {
        TextView tvVerbMeaning;
        TextView tvEnglishVerb;
        TextView tvPos;
        LinearLayout linearLayout;
        ImageView btnSpeak1, btnSpeak2;
    }

    public int getCount() {
        return arrayObjectlist.size();
    }

    public DataModelVerb getItem(int position) {
        return arrayObjectlist.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // With no row to reuse, a new one is inflated and its holder stored. Otherwise the stored
        // holder is read back.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_item_model_verb, null);
            holder.tvVerbMeaning = view.findViewById(R.id.textViewSentenceMeaning);
            holder.tvEnglishVerb = view.findViewById(R.id.textViewEnglishVerb);
            holder.tvPos=view.findViewById(R.id.textViewPos);
            holder.btnSpeak1 = view.findViewById(R.id.imageViewSay1);
            holder.btnSpeak2 = view.findViewById(R.id.imageViewSay2);
            holder.linearLayout = view.findViewById(R.id.linearLayoutBack);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set the results into TextViews
        holder.tvVerbMeaning.setText(arrayObjectlist.get(position).getMeaning());
        holder.tvEnglishVerb.setText(arrayObjectlist.get(position).getWord());


        // Even positions within the displayed list get colorrOne and odd ones get colorTwo, so the
        // stripes follow the filtered order.
        if (position % 2 == 0) {
            holder.linearLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorrOne));
        } else {
            holder.linearLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorTwo));
        }

        // Set on every call so a recycled row speaks its current item. Each call replaces the
        // row's previous listener.
        holder.btnSpeak1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first engine speaks the verb itself; the second button sends the meaning to
                // the second engine.
                textToVoice.initQueue(arrayObjectlist.get(position).getWord());
            }
        });

        holder.btnSpeak2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textToVoiceL2.initQueue(arrayObjectlist.get(position).getMeaning());

            }
        });



        // A tap anywhere on the row opens the detail dialog for that row's current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               moreInfo(mContext,position);
            }
        });


        return view;
    }

    private void moreInfo(final Context context, final int position) {
        // A new Dialog is built on every tap, so nothing from a previous verb carries over.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.listview_item_dialog_verb);
        dialog.setTitle("Base Form : "+arrayObjectlist.get(position).getWord());

        TextView textViewMeaning=dialog.findViewById(R.id.textViewMeaning);
        TextView textViewPastForm=dialog.findViewById(R.id.textViewPastForm);
        TextView textViewPastParticipleForm=dialog.findViewById(R.id.textViewPastParticipleForm);
        TextView textViewSEsIesForm=dialog.findViewById(R.id.textViewSEsIesForm);
        TextView textViewIngForm=dialog.findViewById(R.id.textViewIngForm);

        Button buttonClose = dialog.findViewById(R.id.buttonClose);

        textViewMeaning.setText("Meaning : "+arrayObjectlist.get(position).getMeaning());

        // The four form lines are made visible and filled only when the past form is not "NA".
        // Otherwise they keep the visibility the layout gives them, and only the meaning line is
        // set.
        if(!arrayObjectlist.get(position).getPastForm().equals("NA")){

            textViewPastForm.setVisibility(View.VISIBLE);
            textViewPastParticipleForm.setVisibility(View.VISIBLE);
            textViewSEsIesForm.setVisibility(View.VISIBLE);
            textViewIngForm.setVisibility(View.VISIBLE);

            textViewPastForm.setText("Past Form  : "+arrayObjectlist.get(position).getPastForm());
            textViewPastParticipleForm.setText("Past Participle: "+arrayObjectlist.get(position).getPastParticiple());
            textViewSEsIesForm.setText("s / es/ ies  : "+arrayObjectlist.get(position).getsEsIes());
            textViewIngForm.setText("Present participle : "+arrayObjectlist.get(position).getIngForm());
        }

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // Filters the list by word or meaning
    public void filter(String searchWord) {
        // Case-insensitive substring match in the default locale. For example, "Go" keeps any verb
        // whose word or meaning contains "go".
        searchWord = searchWord.toLowerCase(Locale.getDefault());
        arrayObjectlist.clear();
        if (searchWord.length() == 0) {
            // An empty query brings back the full copy in its original order.
            arrayObjectlist.addAll(arraylist);
        } else {
            for (DataModelVerb wp : arraylist) {
                if (wp.getWord().toLowerCase(Locale.getDefault()).contains(searchWord)) {

                    arrayObjectlist.add(wp);
                    // Stops a verb from being added twice when both its word and its meaning
                    // match.
                    continue;
                }

                if (wp.getMeaning().toLowerCase(Locale.getDefault()).contains(searchWord)) {

                    arrayObjectlist.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    /** Releases both speech engines; the owning screen calls this when its view is destroyed. */
    public void onDestroy() {
        textToVoice.shutDown();
        textToVoiceL2.shutDown();
    }

}
