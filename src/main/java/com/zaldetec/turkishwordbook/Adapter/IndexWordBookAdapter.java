/*
 * Grid adapter for word-book categories, where each cell shows an icon looked up by drawable name
 * and the item's getCategoryTwo label. A tap copies the item's category, second category and
 * picture flag into SharPrefManager. It then starts CategoryWBDetailsActivity, which gets no
 * intent extras. Counts and positions come from indexList exactly as it was handed in.
 */
package com.zaldetec.turkishwordbook.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.zaldetec.turkishwordbook.CategoryWBDetailsActivity;
import com.zaldetec.turkishwordbook.Database.DataModel;
import com.zaldetec.turkishwordbook.Database.DbManager;
import com.zaldetec.turkishwordbook.Database.SharPrefManager;
import com.zaldetec.turkishwordbook.R;

import java.util.ArrayList;

public class IndexWordBookAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<DataModel> indexList, filterList;
    DbManager db;
    FragmentTransaction fragmentTransaction;
    SharPrefManager sharPrefManager;

    public IndexWordBookAdapter(Context c, ArrayList<DataModel> indexList, FragmentTransaction fragmentTransaction) {
        mContext = c;
        this.indexList = indexList;
        this.filterList = indexList;
        db = new DbManager(mContext);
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

        // Each call looks up the views and binds the icon, label and listener again, because a
        // recycled cell still carries its previous position's content.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.single_item_gird_view, null);
        }


        final ImageView iconView = convertView.findViewById(R.id.imageView);

        final TextView toDisplay = convertView.findViewById(R.id.textViewTitleText);

        // getImgLocation must be the name of a drawable resource in this package; getIdentifier
        // returns 0 when no drawable of that name exists.
        iconView.setImageResource(mContext.getResources().getIdentifier
                (indexList.get(position).getImgLocation(), "drawable",
                        mContext.getPackageName()));

        toDisplay.setText(indexList.get(position).getCategoryTwo());

        // Night mode switches the label text to white; no color is set when it is off.
        if (sharPrefManager.getNightMode()) {
            toDisplay.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passDataToDetail(mContext, position);
            }
        });

        return convertView;
    }


    private void passDataToDetail(Context context, final int position) {

        // All three values are written before the activity starts, so it can read them from
        // preferences.
        sharPrefManager.setCatagory(indexList.get(position).getCategory());
        sharPrefManager.setCatagoryTwo(indexList.get(position).getCategoryTwo());
        // The match is exact and case-sensitive: only "yes" stores true, and any other value, such
        // as "Yes" or "no", stores false.
        if (indexList.get(position).getHaveImage().equals("yes")) {
            sharPrefManager.setYesNoPic(true);
        } else {
            sharPrefManager.setYesNoPic(false);
        }

        Intent intent = new Intent(context, CategoryWBDetailsActivity.class);
        // The flag lets a plain Context, not only an Activity, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

}
