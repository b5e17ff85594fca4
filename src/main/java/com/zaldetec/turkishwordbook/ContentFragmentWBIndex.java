/*
 * Shows every category from the database in a grid. On view creation it sets the action bar title
 * to the app name and loads the categories through DbManager. It then binds them through an
 * IndexWordBookAdapter that also receives a FragmentTransaction begun on the activity's fragment
 * manager.
 */
package com.zaldetec.turkishwordbook;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zaldetec.turkishwordbook.Adapter.IndexWordBookAdapter;
import com.zaldetec.turkishwordbook.Database.DataModel;
import com.zaldetec.turkishwordbook.Database.DbManager;
import com.zaldetec.turkishwordbook.Database.SharPrefManager;

import java.util.ArrayList;

public class ContentFragmentWBIndex extends Fragment { /*
                                 * This is a fragment for showing all category on a gridview
                                 */

    Context mContext;
    IndexWordBookAdapter adapterViewAndroid;
    GridView gridView;
    FragmentTransaction fragmentTransaction ;
    SharPrefManager sharPrefManager;
    /**
     * This empty list is replaced in onCreateView by the result of getAllCategory.
     */
    ArrayList<DataModel> indexList = new ArrayList<DataModel>();
    private DbManager mDBManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wb_index, container, false);
        //get context
        mContext= rootView.getContext().getApplicationContext();
        mDBManager = new DbManager(mContext);
        // The title call that follows casts the host to AppCompatActivity and uses its support
        // action bar, so the host must be that type and have an action bar set, otherwise it
        // throws.
        sharPrefManager = new SharPrefManager(mContext);
        //setting app name as title
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getString(R.string.app_name));
        //For getting all category in an arraylist from database
        indexList=mDBManager.getAllCategory();

        // One cell per category the database returns; an empty result leaves the grid blank.
        gridView = rootView.findViewById(R.id.grid_view);
        // Begun here and handed to the adapter; this fragment does not commit it.
        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        adapterViewAndroid = new IndexWordBookAdapter(mContext, indexList,fragmentTransaction);
        //Setting adapter to the gridview
        gridView.setAdapter(adapterViewAndroid);
        return rootView;
    }

    private void init() {
    }

}
