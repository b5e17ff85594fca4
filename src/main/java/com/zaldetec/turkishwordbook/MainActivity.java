/*
 * Puts one content fragment at a time into R.id.frame and swaps it from the options menu. The
 * dictionary is a separate activity, started with an intent.
 */
package com.zaldetec.turkishwordbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zaldetec.turkishwordbook.ActivityDic.DicMainActivity;

/**
 * The launcher: shows the word-book category grid, and a menu that reaches every other screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the fragment that was shown, so adding one
        // again here would replace the user's choice with the word book.
        if (savedInstanceState == null) {
            showFragment(new ContentFragmentWBIndex());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_word_book) {
            showFragment(new ContentFragmentWBIndex());
        } else if (id == R.id.action_phrase_index) {
            showFragment(new ContentFragmentPhraseIndex());
        } else if (id == R.id.action_phrase_list) {
            showFragment(new ContentFragmentPhraseList());
        } else if (id == R.id.action_verbs) {
            showFragment(new ContentFragmentListVerb());
        } else if (id == R.id.action_vocabulary) {
            showFragment(new ContentFragmentListVocabulary());
        } else if (id == R.id.action_favourites) {
            showFragment(new ContentFragmentSortList());
        } else if (id == R.id.action_dictionary) {
            startActivity(new Intent(this, DicMainActivity.class));
        } else {
            // Ids not handled here go to the superclass, whose answer is returned; every handled
            // id returns true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void showFragment(Fragment fragment) {
        // replace without addToBackStack keeps no earlier fragment, so Back leaves the activity
        // instead of returning to the previous list. commitAllowingStateLoss does not throw after
        // the state is saved, but such a change can be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commitAllowingStateLoss();
    }
}
