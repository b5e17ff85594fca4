/*
 * Grid adapter that shows each phrase category as an upper-cased label on a colored cell. The
 * color comes from a fixed table of positions, not from the data. A tap writes the item's meaning
 * into SharPrefManager with setCatagory and then starts CategoryActivityPhrases. The category
 * travels through the preference store, since the intent carries no extras.
 */
package com.zaldetec.turkishwordbook.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.zaldetec.turkishwordbook.CategoryActivityPhrases;
import com.zaldetec.turkishwordbook.Database.DataModel;
import com.zaldetec.turkishwordbook.Database.DbManager;
import com.zaldetec.turkishwordbook.Database.SharPrefManager;
import com.zaldetec.turkishwordbook.R;

import java.util.ArrayList;

public class IndexGridViewPhrases extends BaseAdapter {

    private Context mContext;
    private ArrayList<DataModel> indexList;
    DbManager dbManager;
    FragmentTransaction fragmentTransaction;
    SharPrefManager sharPrefManager;

    public IndexGridViewPhrases(Context c, ArrayList<DataModel> indexList, FragmentTransaction fragmentTransaction) {
        mContext = c;
        this.indexList = indexList;
        dbManager = new DbManager(mContext);
        this.fragmentTransaction = fragmentTransaction;
        sharPrefManager = new SharPrefManager(mContext);
    }


    @Override
    public int getCount() {
        return indexList.size();
    }

    @Override
    public Object getItem(int position) {
        return indexList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled cell is reused as it is. Its text, color and click listener are set again
        // below on every call, so a reused cell shows its new position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_single_model_gird_view_phr_index, null);

        }

        final TextView toDisplay = convertView.findViewById(R.id.textViewTitleText);


        // toUpperCase without a locale argument follows the device's default locale.
        toDisplay.setText(indexList.get(position).getMeaning().toUpperCase());

        // Positions 0, 5, 10, 15, 16 and 21 get the first color; 1, 6, 11, 12, 17 and 22 get the
        // second; 2, 7, 8, 13, 18, 23 and 24 get the third; every other position gets the last.
        // Example: position 3 is in none of the lists and falls to the final else.
        if (position == 0 || position == 5 || position == 10 || position == 16 || position == 15 || position == 21) {
            toDisplay.setBackgroundColor(Color.parseColor("#FF4081"));
        } else if (position == 1 || position == 6 || position == 11 || position == 17 || position == 12 || position == 22) {
            toDisplay.setBackgroundColor(Color.parseColor("#304ffe"));
        } else if (position == 2 || position == 7 || position == 8 || position == 13 || position == 18 || position == 23 || position == 24) {
            toDisplay.setBackgroundColor(Color.parseColor("#9c27b0"));
        } else
            toDisplay.setBackgroundColor(Color.parseColor("#d50000"));

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passDataToDetail(mContext, position);
            }
        });
        return convertView;
    }

    private void passDataToDetail(Context context, final int position) {

        sharPrefManager.setCatagory(indexList.get(position).getMeaning());

        Intent intent = new Intent(context, CategoryActivityPhrases.class);
        // Needed because the adapter holds a plain Context, which need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
}
