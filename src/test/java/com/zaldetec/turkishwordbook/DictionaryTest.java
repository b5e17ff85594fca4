/*
 * Drives the dictionary through its real screens under Robolectric. Each test opens it from
 * MainActivity's menu, acts on its views, and checks both what is shown and what DbManager then
 * reads from the same database. The expected words and toasts rely on the built-in data and string
 * resources, plus only the rows the test itself creates.
 */
package com.zaldetec.turkishwordbook;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.zaldetec.turkishwordbook.Screens.clickDialogButton;
import static com.zaldetec.turkishwordbook.Screens.idle;
import static com.zaldetec.turkishwordbook.Screens.list;
import static com.zaldetec.turkishwordbook.Screens.menu;
import static com.zaldetec.turkishwordbook.Screens.row;
import static com.zaldetec.turkishwordbook.Screens.startedActivity;
import static com.zaldetec.turkishwordbook.Screens.text;
import static com.zaldetec.turkishwordbook.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;

import com.zaldetec.turkishwordbook.ActivityDic.DicFragmentBookmark;
import com.zaldetec.turkishwordbook.ActivityDic.DicFragmentEn;
import com.zaldetec.turkishwordbook.ActivityDic.DicFragmentHistory;
import com.zaldetec.turkishwordbook.ActivityDic.DicFragmentL2;
import com.zaldetec.turkishwordbook.ActivityDic.DicMainActivity;
import com.zaldetec.turkishwordbook.Database.DataModelDic;
import com.zaldetec.turkishwordbook.Database.DbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The dictionary's screens, each opened from MainActivity's menu as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    /**
     * JUnit makes a new instance for each test, so each test has its own launcher activity to open
     * the dictionary from.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);
    /**
     * Opens the same database name as the screens, so it sees their history and bookmarks and can
     * seed rows before a screen opens.
     */
    private final DbManager dbManager = new DbManager(main);

    @Test
    public void englishLookUpShowsTheEntryRecordsHistoryAndBookmarks() {
        DicMainActivity dic = openDictionary();
        assertEquals("English → Turkish", text(dic.getWindow().getDecorView(), R.id.toolbar_title));
        // The look-up trims and lower-cases its input, so " Book " finds the entry for book.
        search(dic, " Book ");
        View screen = dic.findViewById(R.id.layoutResult);
        assertEquals(View.VISIBLE, screen.getVisibility());
        assertEquals("book", text(screen, R.id.textViewWord));
        assertEquals("kitap", text(screen, R.id.textViewMeaning));
        assertEquals("noun", text(screen, R.id.textViewPos));
        assertEquals("I am reading a book.", text(screen, R.id.textViewSentence));
        assertEquals(1, dbManager.getHistoryCount());

        dic.findViewById(R.id.imageViewBookmark).performClick();
        assertEquals("Bookmarked", ShadowToast.getTextOfLatestToast());
        // A second insert of the same entry returns -1, so the screen reports that the bookmark
        // already exists and the table keeps one row.
        dic.findViewById(R.id.imageViewBookmark).performClick();
        assertEquals("Already bookmarked", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dbManager.getAllBookmark().size());
    }

    @Test
    public void unknownWordOrEmptyBoxSaysNotFoundAndRecordsNothing() {
        DicMainActivity dic = openDictionary();
        // Three ways to miss: an unknown word, a box that trims to empty and so is never queried,
        // and a Turkish meaning, which the English look-up does not search.
        for (String text : new String[]{"unicorn", "  ", "kitap"}) {
            ShadowToast.reset();
            search(dic, text);
            assertEquals("Not found in the dictionary", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, dic.findViewById(R.id.layoutResult).getVisibility());
        }
        assertEquals(0, dbManager.getHistoryCount());
    }

    @Test
    public void titleTapSwitchesToTurkishAndTheChoiceIsRemembered() {
        DicMainActivity dic = openDictionary();
        dic.findViewById(R.id.toolbar_title).performClick();
        idle();
        assertEquals("Turkish → English", text(dic.getWindow().getDecorView(), R.id.toolbar_title));
        assertTrue(shown(dic) instanceof DicFragmentL2);
        search(dic, "Çay");
        assertEquals("tea", text(dic.findViewById(R.id.layoutResult), R.id.textViewWord));

        dic.finish();
        // A fresh activity starts in the stored direction, which shows that the choice outlived
        // the first activity.
        DicMainActivity again = Robolectric.setupActivity(DicMainActivity.class);
        idle();
        assertEquals("Turkish → English", text(again.getWindow().getDecorView(), R.id.toolbar_title));
        assertTrue(shown(again) instanceof DicFragmentL2);
        again.findViewById(R.id.toolbar_title).performClick();
        idle();
        // DicFragmentL2 extends DicFragmentEn, so the English screen must also be checked as not
        // being L2.
        assertTrue(shown(again) instanceof DicFragmentEn && !(shown(again) instanceof DicFragmentL2));
    }

    @Test
    public void historyListsNewestFirstAndYesBookmarksWithHiddenSentence() {
        DicMainActivity dic = openDictionary();
        search(dic, "book");
        search(dic, "tea");
        menu(dic, R.id.action_history);
        AbsListView history = list(dic, R.id.listViewSentence);
        assertEquals(2, history.getAdapter().getCount());
        // History is read newest first, so tea, the later search, is row 0.
        assertEquals("tea", text(row(history, 0), R.id.textViewWord));
        // Typing filters the list in place, and only one of the two entries matches kit.
        type(dic, "kit");
        assertEquals(1, history.getAdapter().getCount());

        row(history, 0).performClick();
        // Declining the dialog must leave no bookmark. The loop then accepts twice to reach the
        // duplicate case.
        clickDialogButton(BUTTON_NEGATIVE);
        assertEquals(0, dbManager.getAllBookmark().size());
        for (String toast : new String[]{"Bookmarked", "Already bookmarked"}) {
            row(history, 0).performClick();
            clickDialogButton(BUTTON_POSITIVE);
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }

        menu(dic, R.id.action_bookmark);
        View bookmark = row(list(dic, R.id.listViewSentence), 0);
        assertEquals("book", text(bookmark, R.id.textViewWord));
        // This bookmark came from a history row, which has no sentence, and its row hides the
        // sentence view.
        assertEquals(View.GONE, bookmark.findViewById(R.id.textViewSentence).getVisibility());
    }

    @Test
    public void bookmarksListNewestFirstSearchAndDelete() {
        // Seeded directly, water before house, so house gets the higher _id and is listed first.
        dbManager.insertBookmark(dbManager.getDicByWord("water"));
        dbManager.insertBookmark(dbManager.getDicByWord("house"));
        DicMainActivity dic = openDictionary();
        menu(dic, R.id.action_bookmark);
        AbsListView bookmarks = list(dic, R.id.listViewSentence);
        assertEquals("house", text(row(bookmarks, 0), R.id.textViewWord));
        assertEquals("This is my house.", text(row(bookmarks, 0), R.id.textViewSentence));
        type(dic, "SU");
        assertEquals(1, bookmarks.getAdapter().getCount());
        // Clearing the filter brings back both rows before the delete, so row 0 is house.
        type(dic, "");

        row(bookmarks, 0).findViewById(R.id.imageViewDelete).performClick();
        assertEquals(1, bookmarks.getAdapter().getCount());
        assertEquals("water", dbManager.getAllBookmark().get(0).getWord());
        // Filtering again after the delete shows that the removed row is gone from the adapter's
        // full list, not only from the filtered view.
        type(dic, "ev");
        assertEquals(0, bookmarks.getAdapter().getCount());
        type(dic, "");
        assertEquals(1, bookmarks.getAdapter().getCount());
    }

    @Test
    public void menuBackAndUpReturnToTheDictionaryThenClose() {
        DicMainActivity dic = openDictionary();
        menu(dic, R.id.action_history);
        menu(dic, R.id.action_dictionary);
        assertTrue(shown(dic) instanceof DicFragmentEn);

        menu(dic, R.id.action_bookmark);
        assertTrue(shown(dic) instanceof DicFragmentBookmark);
        dic.onBackPressed();
        idle();
        assertTrue(shown(dic) instanceof DicFragmentEn);
        // Advances the main looper's clock past the two-second window, then checks that the
        // activity is still open after going back from a list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(dic.isFinishing());

        menu(dic, R.id.action_history);
        assertTrue(shown(dic) instanceof DicFragmentHistory);
        upArrow(dic).performClick();
        idle();
        assertTrue(shown(dic) instanceof DicFragmentEn);
        assertFalse(dic.isFinishing());
        // From the look-up screen, up closes the dictionary instead of switching fragments.
        upArrow(dic).performClick();
        assertTrue(dic.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsClosesTheDictionary() {
        DicMainActivity dic = openDictionary();
        dic.onBackPressed();
        assertFalse(dic.isFinishing());
        dic.onBackPressed();
        assertTrue(dic.isFinishing());
    }

    @Test
    public void shareOffersTheStoreLink() {
        DicMainActivity dic = openDictionary();
        menu(dic, R.id.action_share);
        Intent chooser = shadowOf(dic).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and its text is the store page for
        // this app's package.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.zaldetec.turkishwordbook",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void openingTrimsHistoryToTheNewest600() {
        // On an empty table these rows get _id 1 to 601, one more than HISTORY_KEPT.
        for (int i = 1; i <= 601; i++) {
            dbManager.insertHistory(new DataModelDic(0, "word" + i, "anlam" + i, "noun", null));
        }
        openDictionary();
        assertEquals(600, dbManager.getHistoryCount());
        // Trimming drops only word1. Read newest first, index 0 is word601 and the last kept row,
        // index 599, is word2.
        assertEquals("word601", dbManager.getAllHistory().get(0).getWord());
        assertEquals("word2", dbManager.getAllHistory().get(599).getWord());
    }

    /**
     * Goes through the menu item as a user would and returns the dictionary activity that the
     * click started.
     */
    private DicMainActivity openDictionary() {
        menu(main, R.id.action_dictionary);
        return startedActivity(DicMainActivity.class);
    }

    private static void search(DicMainActivity dic, String text) {
        type(dic, text);
        dic.findViewById(R.id.buttonSearch).performClick();
    }

    private static androidx.fragment.app.Fragment shown(DicMainActivity dic) {
        return dic.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /**
     * The navigation button is the toolbar's ImageButton child. Throwing when none is found turns
     * a missing arrow into a clear test failure.
     */
    private static View upArrow(DicMainActivity dic) {
        ViewGroup toolbar = dic.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no up arrow");
    }
}
