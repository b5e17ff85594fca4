/*
 * Backs a ListView of saved sentence entries, each shown with its meaning on alternating row
 * colours, with buttons to speak, email, share, copy or delete the entry. The constructor keeps
 * the caller's list as the displayed list and also takes a separate full copy. filter rebuilds the
 * displayed list from that copy, and the delete button removes an entry from the database and from
 * both lists. Two speech engines are started in the constructor, used by the speak buttons and
 * released by onDestroy, so onDestroy should be the last call. A meaning of "NA" marks an entry
 * without one, and that meaning is left out of the row and of the shared text.
 */
package com.zaldetec.turkishwordbook.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import com.zaldetec.turkishwordbook.R;
import com.zaldetec.turkishwordbook.Utility.TextToVoice;
import com.zaldetec.turkishwordbook.Utility.TextToVoiceL2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapterSort extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * Displayed list. It is the very list object the caller passed in, so filter and delete change
     * the caller's list as well.
     */
    private List<DataModel> arrayObjectlist = null;
    /**
     * Full, unfiltered set of entries that filter reads from. It only shrinks when an entry is
     * deleted.
     */
    private ArrayList<DataModel> arraylist;
    ListViewAdapterSort listViewAdapter;
    TextToVoice textToVoice=null;
    TextToVoiceL2 textToVoiceL2=null;
    DbManager dbManager;
    /**
     * Scratch text shared by the email, share and copy handlers. Each handler rebuilds it from its
     * own row just before use.
     */
    String  shareText;

    public ListViewAdapterSort(Context context, ArrayList<DataModel> arrayObjectlist) {
        mContext = context;
        this.arrayObjectlist = arrayObjectlist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DataModel>();
        this.arraylist.addAll(arrayObjectlist);
        listViewAdapter=this;
        textToVoice=new TextToVoice();
        textToVoice.init(mContext);
        textToVoiceL2=new TextToVoiceL2();
        textToVoiceL2.init(mContext);
        dbManager=new DbManager(context);
    }

    /**
     * Caches the row's child views in the row's tag so a recycled row skips the findViewById
     * lookups.
     */
    private static class ViewHolder {
        TextView tvSentenceMeaning;
        TextView tvEnglishSentence;
        LinearLayout linearLayoutBack;
        ImageView btnSpeak1,btnSpeak2,btnEmail,btnShare,btnCopy,btnDeleteShortList;
    }

    public int getCount() {
        return arrayObjectlist.size();
    }

    public DataModel getItem(int position) {
        return arrayObjectlist.get(position);
    }

    public long getItemId(int position) {
        // The id is just the position, so it changes after a filter or delete and cannot identify
        // an entry; the item's get_id does that.
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A null view means there is no row to reuse, so one is inflated and its holder attached.
        // Otherwise the holder stored by setTag is fetched back.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_single_model_sort_list, null);
            holder.tvSentenceMeaning = view.findViewById(R.id.textViewSentenceMeaning);
            holder.tvEnglishSentence = view.findViewById(R.id.textViewEnglishMeaning);
            holder.linearLayoutBack=view.findViewById(R.id.layoutBackGround);
            holder.btnCopy=view.findViewById(R.id.imageViewCopy);
            holder.btnDeleteShortList=view.findViewById(R.id.imageViewDelete);
            holder.btnShare=view.findViewById(R.id.imageViewShare);
            holder.btnEmail=view.findViewById(R.id.imageViewEmail);
            holder.btnSpeak1=view.findViewById(R.id.imageViewSay1);
            holder.btnSpeak2=view.findViewById(R.id.imageViewSay2);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set the results into TextViews

        if(arrayObjectlist.get(position).getMeaning().equals("NA")){
            // GONE rather than INVISIBLE, so an entry without a meaning takes no space for it. The
            // else branch must set VISIBLE again because a recycled row may have been hidden.
            holder.tvSentenceMeaning.setVisibility(View.GONE);
        }else {
            holder.tvSentenceMeaning.setVisibility(View.VISIBLE);
            holder.tvSentenceMeaning.setText(arrayObjectlist.get(position).getMeaning());
        }
        holder.tvEnglishSentence.setText(arrayObjectlist.get(position).getSentence());

        // Positions 0, 2, 4 get colorrOne and 1, 3, 5 get colorTwo. Positions count within the
        // displayed list, so the stripes shift after a filter or delete.
        if (position % 2 == 0) {
            holder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorrOne));
        } else {
            holder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorTwo));
        }

        // Listeners are set on every call, not only on inflation, because a recycled row must act
        // on its new position. Each call replaces the row's earlier listener.
        holder.btnSpeak1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textToVoice.initQueue(arrayObjectlist.get(position).getSentence());
            }
        });

        holder.btnSpeak2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textToVoiceL2.initQueue(arrayObjectlist.get(position).getMeaning());

            }
        });

        holder.btnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For sentence "A" with meaning "B" the text is "A\nB"; with meaning "NA" it is
                // just "A".
                if(arrayObjectlist.get(position).getMeaning().equals("NA")){
                    shareText=arrayObjectlist.get(position).getSentence();
                }else {
                    shareText=arrayObjectlist.get(position).getSentence()+"\n"+arrayObjectlist.get(position).getMeaning();
                }

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                // This MIME type narrows ACTION_SEND to apps that handle mail messages.
                shareIntent.setType("message/rfc822");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name));
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                // mContext is typed only as Context, and starting an activity from a non-Activity
                // context needs this flag.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(shareIntent);
            }
        });

        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(arrayObjectlist.get(position).getMeaning().equals("NA")){
                    shareText=arrayObjectlist.get(position).getSentence();
                }else {
                    shareText=arrayObjectlist.get(position).getSentence()+"\n"+arrayObjectlist.get(position).getMeaning();
                }
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(android.content.Intent.EXTRA_SUBJECT,
                                mContext.getString(R.string.app_name))
                        .putExtra(android.content.Intent.EXTRA_TEXT, shareText)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Unlike the email button, this wraps the intent in a system chooser titled "Share
                // via".
                mContext.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        holder.btnDeleteShortList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              // Deletes the row from the database by its stored id before the in-memory lists are
              // touched.
              dbManager.deleteShortlist(arrayObjectlist.get(position).get_id());
              // Drop it from the unfiltered copy too, so filtering does not bring it back
              DataModel removed = arrayObjectlist.remove(position);
              // Removes by object rather than by index, because the entry's index in the full copy
              // can differ from its index in the filtered list.
              arraylist.remove(removed);
              // Redraws the list so later rows move up and pick up their new positions, stripes
              // and listeners.
              listViewAdapter.notifyDataSetChanged();
                Toast.makeText(mContext,mContext.getString(R.string.string_deleted_dialog), Toast.LENGTH_SHORT).show();

            }
        });

        holder.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(arrayObjectlist.get(position).getMeaning().equals("NA")){
                    shareText=arrayObjectlist.get(position).getSentence();
                }else {
                    shareText=arrayObjectlist.get(position).getSentence()+"\n"+arrayObjectlist.get(position).getMeaning();
                }

                // "label" is only the clip's description; the pasted content is shareText.
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", shareText);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext,mContext.getString(R.string.string_copy_dialog)+
                        " \n", Toast.LENGTH_LONG).show();
            }
        });


        return view;
    }

    // Filters the list by sentence or meaning
    public void filter(String searchWord) {
        // Lower-casing the query and each field in the default locale makes the match
        // case-insensitive, so "Ev" matches a sentence containing "ev".
        searchWord = searchWord.toLowerCase(Locale.getDefault());
        arrayObjectlist.clear();
        // An empty query restores every entry from the full copy, in its original order.
        if (searchWord.length() == 0) {
            arrayObjectlist.addAll(arraylist);
        } else {
            for (DataModel wp : arraylist) {
                if (wp.getSentence().toLowerCase(Locale.getDefault()).contains(searchWord)) {

                    arrayObjectlist.add(wp);
                    // Skips the meaning check, so an entry that matches in both fields is added
                    // once, not twice.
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
