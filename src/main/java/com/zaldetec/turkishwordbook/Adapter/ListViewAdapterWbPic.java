/*
 * Shows word entries as list rows with the word, its meaning, an optional picture and two speak
 * buttons, filling each row from the caller's list through recycled view holders. The constructor
 * keeps the caller's list as the displayed list and takes a separate copy as the full set, which
 * filter() uses to refill the displayed list in place. Tapping the picture opens a larger view of
 * it. Tapping the word opens a dialog to save the entry to the short list or copy it, and each
 * speak button hands text to its own speech helper. The owner must call onDestroy() to stop and
 * shut down both speech helpers.
 */
package com.zaldetec.turkishwordbook.Adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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

public class ListViewAdapterWbPic extends BaseAdapter {

    /**
     * Displayed list, the very list object the caller passed in, so filter() clears and refills
     * the caller's list too.
     */
    private List<DataModel> arrayObjectlist = null;
    Context mContext;
    LayoutInflater inflater;
    /**
     * Full set, copied once at construction; later changes made to the caller's list outside
     * filter() never reach it.
     */
    private ArrayList<DataModel> arraylist;
    ListViewAdapterWbPic listViewAdapter;
    private boolean yesNoPic;
    DbManager dbManager;

    /**
     * Speaks the word for btnSpeak1, while textToVoiceL2 speaks the meaning for btnSpeak2; both
     * are created and initialised in the constructor and released in onDestroy().
     */
    TextToVoice textToVoice = null;
    TextToVoiceL2 textToVoiceL2 = null;

    public ListViewAdapterWbPic(Context context, List<DataModel> arrayObjectlist, boolean yesNoPicOrNot) {
        mContext = context;
        this.arrayObjectlist = arrayObjectlist;
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<DataModel>();
        this.arraylist.addAll(arrayObjectlist);
        listViewAdapter = this;
        this.yesNoPic = yesNoPicOrNot;
        textToVoice = new TextToVoice();
        textToVoice.init(mContext);
        textToVoiceL2 = new TextToVoiceL2();
        textToVoiceL2.init(mContext);
        dbManager = new DbManager(context);
    }

    /**
     * Caches a row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    private static class ViewHolder {
        TextView tvMeaningOfWord, tvEnglishWord, tvScientificName;
        ImageView btnSpeak1, btnSpeak2, wbPicture;
        LinearLayout linearLayout;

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
        // A null view means there is no row to recycle, so one is inflated and its children
        // cached; otherwise the holder stored in the tag is reused.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_item_model_wb_pic, null);
            holder.tvMeaningOfWord = view.findViewById(R.id.textViewSentenceMeaning);
            holder.tvEnglishWord = view.findViewById(R.id.textViewEnglishVerb);
            holder.btnSpeak1 = view.findViewById(R.id.imageViewSay1);
            holder.btnSpeak2 = view.findViewById(R.id.imageViewSay2);
            holder.wbPicture = view.findViewById(R.id.imageViewWB);
            holder.linearLayout = view.findViewById(R.id.linearLayoutBack);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvMeaningOfWord.setText(arrayObjectlist.get(position).getMeaning());
        holder.tvEnglishWord.setText(arrayObjectlist.get(position).getWord());
        // Looks the picture up by name among raw resources; a name with no match yields 0, which
        // fails the > 1 test and hides the view with GONE so no empty space is left.
        int imgResId = mContext.getResources().getIdentifier(arrayObjectlist.get(position).getImgLocation(), "raw",
                mContext.getPackageName());

        if(imgResId > 1) {
            holder.wbPicture.setVisibility(View.VISIBLE);
            holder.wbPicture.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.wbPicture.setImageResource(imgResId);
        }else{
            holder.wbPicture.setVisibility(View.GONE);
        }

        // Alternates row colours by position: rows 0, 2 and 4 get colorrOne and rows 1, 3 and 5
        // get colorTwo; after a filter the colours follow the new positions.
        if (position % 2 == 0) {
            holder.linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorrOne));
        } else {
            holder.linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTwo));
        }

       // Listeners are set again on every bind, so a recycled row never keeps the position of the
       // item it showed before.
       holder.btnSpeak1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textToVoice.initQueue(arrayObjectlist.get(position).getWord());

            }
        });


        holder.btnSpeak2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textToVoiceL2.initQueue(arrayObjectlist.get(position).getMeaning());

            }
        });

        holder.wbPicture.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Resolves the picture again at tap time from the item now at this position, and
                // opens the dialog only if that picture is found.
                int imgResId = mContext.getResources().getIdentifier(arrayObjectlist.get(position).getImgLocation(), "raw",
                        mContext.getPackageName());
                if(imgResId > 1) {
                    final Dialog dialog = new Dialog(mContext);
                    dialog.setContentView(R.layout.listview_item_dialog_wb);
                    // Title reads the word, a colon and a space, then the meaning.
                    dialog.setTitle(arrayObjectlist.get(position).getWord() + ": " + arrayObjectlist.get(position).getMeaning());
                    ImageView image = dialog.findViewById(R.id.imageView);
                    Button dialogButton = dialog.findViewById(R.id.buttonClose);
                    image.setImageResource(imgResId);
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }
        });

        holder.tvEnglishWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog(mContext, position);
            }
        });

        return view;
    }

    /**
     * Lowercases the query with the default locale, then rebuilds the displayed list from the full
     * set: an empty query restores everything, otherwise an entry is kept when its lowercased word
     * or meaning contains the query. The else-if adds an entry matching both only once; for the
     * query "at", an entry with word "cat" and meaning "hat" is added a single time.
     * notifyDataSetChanged() then makes the list view redraw.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        arrayObjectlist.clear();
        if (charText.length() == 0) {
            arrayObjectlist.addAll(arraylist);

        }

        else {
            for (DataModel wp : arraylist) {
                if (wp.getWord().toLowerCase(
                        Locale.getDefault()).contains(charText)) {
                    arrayObjectlist.add(wp);
                } else if (wp.getMeaning().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayObjectlist.add(wp);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Offers three actions for the entry at position: save its word and meaning to the short list,
     * copy them, or cancel. The entry is read when a button is tapped, so after a filter it is
     * whichever item then sits at that index.
     */
    protected void myDialog(final Context mContext, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setCancelable(true)
                .setPositiveButton( mContext.getString( R.string.string_favorite), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id) {
                        String meaning = arrayObjectlist.get(position).getMeaning();
                        String word = arrayObjectlist.get(position).getWord();
                        // Any -1 result from insertShortList is reported as the entry already
                        // being in the short list; every other value counts as success.
                        long num = dbManager.insertShortList(meaning, word);

                        if (num != -1){
                            Toast.makeText(mContext, mContext.getString(R.string.string_successfully_added_favorite), Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(mContext, mContext.getString(R.string.string_already_exists), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNeutralButton(mContext.getString(R.string.string_copy), new DialogInterface.OnClickListener()
                {

                    public void onClick(DialogInterface dialog, int id)
                    {
                        // Copies the word and meaning as plain text, separated by a newline so
                        // they land on two lines.
                        String myString = arrayObjectlist.get(position).getWord() + "\n" +
                                arrayObjectlist.get(position).getMeaning();

                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", myString);
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(mContext, (mContext.getString(R.string.string_copy_dialog) + " \n"),
                                Toast.LENGTH_LONG).show();

                    }
                })
                .setNegativeButton( mContext.getString( R.string.string_cancel), new DialogInterface.OnClickListener()
                {

                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Stops any speech in progress before releasing each helper; nothing in this class calls this
     * method, so the owner has to.
     */
    public void onDestroy()
    {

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
