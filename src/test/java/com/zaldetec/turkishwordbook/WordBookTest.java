/*
 * Robolectric tests that drive the app the way a user would, starting from MainActivity, and check
 * what each screen lists, speaks, copies, shares and stores. Menu items switch the fragment in
 * MainActivity. The private helpers then tap a grid cell and build the activity that tap asked the
 * system to start. Rows are bound through each screen's own adapter, so the assertions read
 * exactly what the adapter produces. Favourites are added through dialogs on the detail screens
 * and then checked in the favourites list or read straight from DbManager.
 */
package com.zaldetec.turkishwordbook;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.zaldetec.turkishwordbook.Screens.clickDialogButton;
import static com.zaldetec.turkishwordbook.Screens.clipboard;
import static com.zaldetec.turkishwordbook.Screens.engine;
import static com.zaldetec.turkishwordbook.Screens.list;
import static com.zaldetec.turkishwordbook.Screens.menu;
import static com.zaldetec.turkishwordbook.Screens.row;
import static com.zaldetec.turkishwordbook.Screens.startedActivity;
import static com.zaldetec.turkishwordbook.Screens.text;
import static com.zaldetec.turkishwordbook.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaldetec.turkishwordbook.Database.DbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/**
 * The word book's screens, each started from MainActivity as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class WordBookTest {

    /**
     * JUnit makes a new test instance for every test method, so each test gets a MainActivity that
     * has just been created, started and resumed.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    @Test
    public void startShowsTheCategoryGrid() {
        // The launch screen is expected to be the category grid, with three cells in the fixed
        // order Animals, Fruits, Colours.
        assertEquals("Turkish Word Book", main.getSupportActionBar().getTitle());
        GridView grid = main.findViewById(R.id.grid_view);
        assertEquals(3, grid.getAdapter().getCount());
        String[] names = {"Animals", "Fruits", "Colours"};
        int[] icons = {R.drawable.cat_animals, R.drawable.cat_fruits, R.drawable.cat_colours};
        for (int i = 0; i < names.length; i++) {
            View cell = row(grid, i);
            assertEquals(names[i], text(cell, R.id.textViewTitleText));
            ImageView icon = cell.findViewById(R.id.imageView);
            // The shadow records which drawable resource the icon was loaded from, so the icon is
            // identified by its resource id rather than by its pixels.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void categoryTapListsItsWordsWithPictureSpeechFavouriteAndCopy() throws Exception {
        // Position 0 is Animals, the first cell asserted in the launch test.
        CategoryWBDetailsActivity words = openCategory(0);
        assertEquals("Animals", words.getTitle().toString());
        AbsListView list = list(words, R.id.listViewSentence);
        // Animals holds four words. Row 3, horse, has no picture, so its image view is GONE
        // instead of showing an empty frame.
        assertEquals(4, list.getAdapter().getCount());
        View cat = row(list, 0);
        assertEquals("cat", text(cat, R.id.textViewEnglishVerb));
        assertEquals("kedi", text(cat, R.id.textViewSentenceMeaning));
        assertEquals("horse", text(row(list, 3), R.id.textViewEnglishVerb));
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.imageViewWB).getVisibility());

        ImageView picture = cat.findViewById(R.id.imageViewWB);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(R.raw.pic_cat, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // Tapping the picture opens a dialog titled "english: turkish", here "cat: kedi". Its
        // close button has to dismiss it.
        picture.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("cat: kedi", shadowOf(dialog).getTitle().toString());
        dialog.findViewById(R.id.buttonClose).performClick();
        assertFalse(dialog.isShowing());

        // The engines are reached by reflection, first the adapter's TextToVoice field and then
        // that object's private textToSpeech, because neither is exposed any other way.
        ShadowTextToSpeech english = engine(list.getAdapter(), "textToVoice");
        ShadowTextToSpeech turkish = engine(list.getAdapter(), "textToVoiceL2");
        // The test fires onInit with SUCCESS by hand, and only after that are the US and Turkish
        // locales expected to be set.
        english.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        turkish.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, english.getCurrentLanguage());
        assertEquals(new Locale("tr", "TR"), turkish.getCurrentLanguage());
        cat.findViewById(R.id.imageViewSay1).performClick();
        cat.findViewById(R.id.imageViewSay2).performClick();
        assertEquals("cat", english.getLastSpokenText());
        assertEquals("kedi", turkish.getLastSpokenText());

        // Tapping the English word opens an AlertDialog. Its positive button adds the pair to
        // favourites and its neutral button copies "english\nturkish", giving "cat\nkedi" here.
        cat.findViewById(R.id.textViewEnglishVerb).performClick();
        clickDialogButton(BUTTON_POSITIVE);
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        cat.findViewById(R.id.textViewEnglishVerb).performClick();
        clickDialogButton(BUTTON_NEUTRAL);
        assertEquals("cat\nkedi", clipboard());

        // Typing "KED" narrows the four rows to one, which means the filter matches "kedi"
        // regardless of case.
        type(words, "KED");
        assertEquals(1, list.getAdapter().getCount());
        words.finish();
    }

    @Test
    public void letterTapListsItsPhrasesAndFavouriteSetsMemory() {
        // Letter cells count from A at 0, so position 6 opens G, which has two phrases.
        CategoryActivityPhrases phrases = openLetter(6);
        assertEquals("G", phrases.getTitle().toString());
        AbsListView list = list(phrases, R.id.listViewSentence);
        assertEquals(2, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("Good morning.", text(first, R.id.textViewEnglishVerb));
        assertEquals("Günaydın.", text(first, R.id.textViewSentenceMeaning));

        first.findViewById(R.id.textViewEnglishVerb).performClick();
        clickDialogButton(BUTTON_POSITIVE);
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        // After a favourite is added, the app's "TurkishWordBook" preferences are expected to hold
        // 4 under "Memory".
        assertEquals(4, RuntimeEnvironment.getApplication()
                .getSharedPreferences("TurkishWordBook", Context.MODE_PRIVATE).getInt("Memory", 0));

        FragmentManager fragments = main.getSupportFragmentManager();
        Fragment index = fragments.findFragmentById(R.id.frame);
        // Detaching and then attaching the fragment in the frame rebuilds its view. That makes the
        // phrase-index grid rebind, and it must still show one cell for each of the 26 letters.
        fragments.beginTransaction().detach(index).commitNow();
        fragments.beginTransaction().attach(index).commitNow();
        assertEquals(26, list(main, R.id.grid_view).getAdapter().getCount());
    }

    @Test
    public void allPhrasesSearchAndClearIcon() throws Exception {
        // The full phrase list shows eleven phrases.
        menu(main, R.id.action_phrase_list);
        AbsListView list = list(main, R.id.listViewSentence);
        assertEquals(11, list.getAdapter().getCount());
        EditText box = main.findViewById(R.id.editText);
        // Index 2 of getCompoundDrawables is the right-hand drawable. The clear icon is absent
        // while the box is empty and appears once text is typed.
        assertNull(box.getCompoundDrawables()[2]);

        // "OTEL" narrows the eleven phrases to one, the hotel question.
        type(main, "OTEL");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Where is the hotel?", text(row(list, 0), R.id.textViewEnglishVerb));
        assertNotNull(box.getCompoundDrawables()[2]);

        // The box is given a 600-pixel width, so a touch released at x=590 lands on the clear icon
        // at its right edge. That empties the text, hides the icon and restores all eleven rows.
        box.layout(0, 0, 600, 100);
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 590, 50, 0));
        assertEquals("", box.getText().toString());
        assertNull(box.getCompoundDrawables()[2]);
        assertEquals(11, list.getAdapter().getCount());
        // Switching to the word book replaces the fragment. The old adapter, still held in list,
        // must have shut down both speech engines.
        menu(main, R.id.action_word_book);
        assertTrue(engine(list.getAdapter(), "textToVoice").isShutdown());
        assertTrue(engine(list.getAdapter(), "textToVoiceL2").isShutdown());
    }

    @Test
    public void verbRowOpensItsFormsAndNAHidesThem() throws Exception {
        // The verb list has six verbs, and row 1 is "go". The second speaker button speaks its
        // Turkish infinitive.
        menu(main, R.id.action_verbs);
        AbsListView list = list(main, R.id.listViewSentence);
        assertEquals(6, list.getAdapter().getCount());
        View go = row(list, 1);
        assertEquals("go", text(go, R.id.textViewEnglishVerb));
        go.findViewById(R.id.imageViewSay2).performClick();
        assertEquals("gitmek", engine(list.getAdapter(), "textToVoiceL2").getLastSpokenText());

        // Tapping a verb row opens a dialog with the meaning and each English form. The texts are
        // read through the dialog's content view.
        go.performClick();
        Dialog forms = ShadowDialog.getLatestDialog();
        assertEquals("Meaning : gitmek", text(forms.findViewById(android.R.id.content), R.id.textViewMeaning));
        assertEquals(View.VISIBLE, forms.findViewById(R.id.textViewPastForm).getVisibility());
        assertEquals("Past Form  : went", text(forms.findViewById(android.R.id.content), R.id.textViewPastForm));
        assertEquals("Present participle : going",
                text(forms.findViewById(android.R.id.content), R.id.textViewIngForm));

        // "must" has no past, participle, -s or -ing forms, so all four form views are GONE in its
        // dialog.
        View must = row(list, 2);
        assertEquals("must", text(must, R.id.textViewEnglishVerb));
        must.performClick();
        Dialog none = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.textViewPastForm, R.id.textViewPastParticipleForm,
                R.id.textViewSEsIesForm, R.id.textViewIngForm}) {
            assertEquals(View.GONE, none.findViewById(id).getVisibility());
        }
        menu(main, R.id.action_word_book);
        assertTrue(engine(list.getAdapter(), "textToVoice").isShutdown());
        assertTrue(engine(list.getAdapter(), "textToVoiceL2").isShutdown());
    }

    @Test
    public void vocabularySearchNarrowsAndShowsEmptyView() {
        // Vocabulary starts with eleven words. "Mavi" leaves only "blue", "xyz" leaves none and
        // shows the empty view, and clearing the box brings back all eleven rows and hides the
        // empty view again.
        menu(main, R.id.action_vocabulary);
        AbsListView list = list(main, R.id.listViewSentence);
        assertEquals(11, list.getAdapter().getCount());
        type(main, "Mavi");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("blue", text(row(list, 0), R.id.textViewEnglishVerb));
        type(main, "xyz");
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());
        type(main, "");
        assertEquals(11, list.getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void favouritesSpeakEmailShareCopyAndDelete() throws Exception {
        // Two favourites are added, cat from Animals and then "Hello." from letter H at position
        // 7. The favourites list shows them in that order, so the phrase is row 1.
        View cat = row(list(openCategory(0), R.id.listViewSentence), 0);
        cat.findViewById(R.id.textViewEnglishVerb).performClick();
        clickDialogButton(BUTTON_POSITIVE);
        View hello = row(list(openLetter(7), R.id.listViewSentence), 0);
        hello.findViewById(R.id.textViewEnglishVerb).performClick();
        clickDialogButton(BUTTON_POSITIVE);

        menu(main, R.id.action_favourites);
        AbsListView list = list(main, R.id.listViewSentence);
        assertEquals(2, list.getAdapter().getCount());
        View favourite = row(list, 1);
        // Favourite rows put the English text in textViewEnglishMeaning, not in
        // textViewEnglishVerb as the other lists do.
        assertEquals("Hello.", text(favourite, R.id.textViewEnglishMeaning));
        assertEquals("Merhaba.", text(favourite, R.id.textViewSentenceMeaning));

        favourite.findViewById(R.id.imageViewSay1).performClick();
        assertEquals("Hello.", engine(list.getAdapter(), "textToVoice").getLastSpokenText());
        favourite.findViewById(R.id.imageViewEmail).performClick();
        // The email button starts an ACTION_SEND intent whose text is "english\nturkish".
        Intent email = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("Hello.\nMerhaba.", email.getStringExtra(Intent.EXTRA_TEXT));
        favourite.findViewById(R.id.imageViewShare).performClick();
        // The share button goes through a chooser, so the plain-text intent sits inside the
        // started intent's EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Hello.\nMerhaba.", share.getStringExtra(Intent.EXTRA_TEXT));
        favourite.findViewById(R.id.imageViewCopy).performClick();
        assertEquals("Hello.\nMerhaba.", clipboard());

        // Deleting removes the row from the list and from the database, so one favourite, cat, is
        // left in both.
        favourite.findViewById(R.id.imageViewDelete).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, new DbManager(main).getAllShortList().size());
        // The search box also filters favourites. "hello" now matches nothing, and an empty query
        // shows cat again.
        type(main, "hello");
        assertEquals(0, list.getAdapter().getCount());
        type(main, "");
        assertEquals("cat", text(row(list, 0), R.id.textViewEnglishMeaning));
        menu(main, R.id.action_word_book);
        assertTrue(engine(list.getAdapter(), "textToVoice").isShutdown());
        assertTrue(engine(list.getAdapter(), "textToVoiceL2").isShutdown());
    }

    @Test
    public void sameFavouriteTwiceSaysItAlreadyExists() {
        // Adding the same phrase twice must keep a single stored row, and the second attempt shows
        // the "Already exists" toast instead.
        for (int i = 0; i < 2; i++) {
            row(list(openLetter(7), R.id.listViewSentence), 0).findViewById(R.id.textViewEnglishVerb).performClick();
            clickDialogButton(BUTTON_POSITIVE);
        }
        assertEquals("Already exists in favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new DbManager(main).getAllShortList().size());
    }

    @Test
    public void favouriteMeaningNAIsHiddenAndLeftOutOfTheSharedText() {
        // The first argument ends up as the row's meaning. With "NA" there, the meaning view is
        // GONE and the copied text is the English "Hello." alone, with no newline.
        new DbManager(main).insertShortList("NA", "Hello.");
        menu(main, R.id.action_favourites);
        View favourite = row(list(main, R.id.listViewSentence), 0);
        assertEquals(View.GONE, favourite.findViewById(R.id.textViewSentenceMeaning).getVisibility());
        favourite.findViewById(R.id.imageViewCopy).performClick();
        assertEquals("Hello.", clipboard());
    }

    @Test
    public void phraseSearchMatchesCategoryToo() {
        // "Greet" matches five phrases, so the phrase search also matches each phrase's category
        // and not just its English or Turkish text.
        menu(main, R.id.action_phrase_list);
        type(main, "Greet");
        assertEquals(5, list(main, R.id.listViewSentence).getAdapter().getCount());
    }

    /**
     * Returns the word list for one grid position, going through the word book menu so the
     * category grid is on screen first.
     */
    private CategoryWBDetailsActivity openCategory(int position) {
        menu(main, R.id.action_word_book);
        row(list(main, R.id.grid_view), position).performClick();
        return startedActivity(CategoryWBDetailsActivity.class);
    }

    /**
     * Returns the phrases for one letter, with A at position 0, going through the phrase index
     * menu first.
     */
    private CategoryActivityPhrases openLetter(int position) {
        menu(main, R.id.action_phrase_index);
        row(list(main, R.id.grid_view), position).performClick();
        return startedActivity(CategoryActivityPhrases.class);
    }
}
