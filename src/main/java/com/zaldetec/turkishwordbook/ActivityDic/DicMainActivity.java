/*
 * Hosts the dictionary screen, which shows one fragment at a time in R.id.frame: one of two
 * dictionary directions, the history or the bookmarks. Two flags stored through SharPrefManager
 * drive it. getDictionary picks the direction and the toolbar title. getTf marks that history or
 * bookmarks is on screen. The menu sets getTf when it opens history or bookmarks, and
 * switchDictionary, back presses, the dictionary menu item and the toolbar navigation button
 * return to a dictionary and clear it. Every switch replaces the current fragment without a back
 * stack entry, so back handling is done here and not by the fragment manager.
 */
package com.zaldetec.turkishwordbook.ActivityDic;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.zaldetec.turkishwordbook.Database.DbManager;
import com.zaldetec.turkishwordbook.Database.SharPrefManager;
import com.zaldetec.turkishwordbook.R;

public class DicMainActivity extends AppCompatActivity {

    RelativeLayout relativeLayoutFooter;
    Context mContext;
    private DbManager dbManager;
    SharPrefManager sharPrefManager;
    TextView toolBarTitle;
    /**
     * The first back press sets this, and a posted Runnable clears it 2000 ms later; a second
     * press while it is true leaves the screen.
     */
    boolean doubleBackToExitPressedOnce = false;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    int myMemory, dictCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dic_activity_main);
        mContext = this;
        sharPrefManager = new SharPrefManager(mContext);
        toolbar = findViewById(R.id.toolbar);
        toolBarTitle = toolbar.findViewById(R.id.toolbar_title);

        sharPrefManager.setAdTf(true);
        sharPrefManager.setOpenTf(false);

        // The toolbar becomes the action bar only when the theme supplies none; the navigation
        // listener below is attached either way.
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // When history or bookmarks is showing (getTf is true), the button goes back to the stored
        // dictionary; from a dictionary it closes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sharPrefManager.getTf()) {
                    sharPrefManager.setTf(false);
                    chooseDictionary();
                } else if (!sharPrefManager.getTf()) {
                    finish();
                }
            }
        });



        // Restores the last used direction: true shows DicFragmentEn and false shows
        // DicFragmentL2, each with its own title.
        if (sharPrefManager.getDictionary()) {
            goHome();
            toolBarTitle.setText(mContext.getString(R.string.title_name_ento_others));
        } else if (!sharPrefManager.getDictionary()) {
            goSecondFragment();
            toolBarTitle.setText(mContext.getString(R.string.title_name_others_to_eng));
        }




        dbManager = new DbManager(mContext);

        // Old history rows are cleared only when the count is above HISTORY_KEPT; a count equal to
        // it is left alone.
        if (dbManager.getHistoryCount() > DbManager.HISTORY_KEPT) {
            dbManager.clearTableOldHistory();
        }

        toolbar.findViewById(R.id.toolbar_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchDictionary();
            }
        });
    }

    /**
     * Flips the stored direction and shows the other dictionary. Example: with getDictionary true
     * it shows DicFragmentL2, sets the others-to-English title and stores false, and the next call
     * reverses that. getTf is cleared in both branches because a dictionary is now on screen.
     */
    public void switchDictionary() {
        if (sharPrefManager.getDictionary()) {
            goSecondFragment();
            toolBarTitle.setText(mContext.getString(R.string.title_name_others_to_eng));
            sharPrefManager.setDictionary(false);
            sharPrefManager.setTf(false);
        } else if (!sharPrefManager.getDictionary()) {
            goHome();
            toolBarTitle.setText(mContext.getString(R.string.title_name_ento_others));
            sharPrefManager.setDictionary(true);
            sharPrefManager.setTf(false);
        }
    }

    /**
     * Each go method builds a new fragment and replaces whatever is in R.id.frame.
     * commitAllowingStateLoss lets the swap run even after the activity state has been saved, but
     * the change may then be missing if the activity is restored from that state.
     */
    public void goHome() {
        Fragment fragment = new DicFragmentEn();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void goSecondFragment() {
        Fragment fragment = new DicFragmentL2();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void goHistoryFragment() {
        Fragment fragment = new DicFragmentHistory();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void goBookMarkFragment() {
        Fragment fragment = new DicFragmentBookmark();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    public void onBackPressed() {
        // The first press shows the stored dictionary, clears getTf and arms the flag for 2000 ms.
        // A second press within that time falls to the default back handling, which finishes the
        // activity. So from history, one press returns to the dictionary and a quick second press
        // exits.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            sharPrefManager.setTf(false);
            return;
        } else {
            chooseDictionary();
            sharPrefManager.setTf(false);
        }
        doubleBackToExitPressedOnce = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Wraps startActivity so that an intent no installed app can handle returns false instead of
     * throwing ActivityNotFoundException.
     */
    private boolean MyStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }


    // Menu items
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dictionary, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // History and bookmarks set getTf, so the navigation button and the back press return to
        // the dictionary instead of closing.
        if (id == R.id.action_history) {
            sharPrefManager.setTf(true);
            goHistoryFragment();
            return true;
        } else if (id == R.id.action_bookmark) {
            sharPrefManager.setTf(true);
            goBookMarkFragment();
            return true;
        } else if (id == R.id.action_dictionary) {
            chooseDictionary();
            sharPrefManager.setTf(false);
            return true;
        } else if (id == R.id.action_share) {
            // The shared text is the app's store page address built from its package name, sent as
            // plain text through a chooser.
            String shareBody = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //Options items end

    public void chooseDictionary() {
        // Shows the fragment and title again for the stored direction without changing that
        // direction; callers clear getTf themselves.
        if (sharPrefManager.getDictionary()) {
            goHome();
            toolBarTitle.setText(mContext.getString(R.string.title_name_ento_others));
        } else if (!sharPrefManager.getDictionary()) {
            goSecondFragment();
            toolBarTitle.setText(mContext.getString(R.string.title_name_others_to_eng));
        }
    }



    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getTf lives in preferences and outlasts the activity. Without this line, the next
        // launch's navigation button would act as if history or bookmarks were showing.
        sharPrefManager.setTf(false);

    }


}
