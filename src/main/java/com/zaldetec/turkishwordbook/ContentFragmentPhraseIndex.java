/*
 * Fills a grid with one cell for each letter from a to z. Each letter becomes a DataModel whose id
 * is its position and whose two text fields both hold that letter. The list goes to
 * IndexGridViewPhrases along with a FragmentTransaction begun on the activity's fragment manager.
 */
package com.zaldetec.turkishwordbook;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zaldetec.turkishwordbook.Adapter.IndexGridViewPhrases;
import com.zaldetec.turkishwordbook.Database.DataModel;
import com.zaldetec.turkishwordbook.Database.DbManager;
import com.zaldetec.turkishwordbook.Database.SharPrefManager;

import java.util.ArrayList;

public class ContentFragmentPhraseIndex extends Fragment { /*
                                 * This is a fragment for showing all instance of phrase index character on a gridview
                                 */
    String[] indexChar = new String[]{"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z"};
    Context mContext;
    IndexGridViewPhrases adapterViewAndroid;
    GridView gridView;
    FragmentTransaction fragmentTransaction ;
    SharPrefManager sharPrefManager;
    ArrayList<DataModel> indexList = new ArrayList<DataModel>();
    DataModel dataModel;
    private DbManager dbManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wb_index, container, false);
        //get context
        mContext= rootView.getContext().getApplicationContext();
        dbManager = new DbManager(mContext);
        sharPrefManager = new SharPrefManager(mContext);
        //This loop is for adding all index character on a arraylist
        indexList.clear();
        // indexList is a field that outlives the view, so clearing it above keeps a recreated view
        // at 26 cells rather than 52.
        for(int i=0;i<indexChar.length;i++){
            // For i = 0 this creates DataModel(0, "a", "a").
            dataModel=new DataModel(i,indexChar[i],indexChar[i]);
            indexList.add(dataModel);
        }
        gridView = rootView.findViewById(R.id.grid_view);
        // The transaction is begun here and only passed on; this class never commits it.
        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        //Custom gridview adapter
        adapterViewAndroid = new IndexGridViewPhrases(mContext, indexList,fragmentTransaction);
        gridView.setAdapter(adapterViewAndroid);
        return rootView;
    }



}
