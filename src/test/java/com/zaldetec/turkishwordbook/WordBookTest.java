package com.zaldetec.turkishwordbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 1–7 of the word book, each started from MainActivity as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class WordBookTest {

    @Test
    public void startShowsTheCategoryGrid() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Turkish Word Book", activity.getSupportActionBar().getTitle());
        GridView grid = activity.findViewById(R.id.grid_view);
        assertEquals(3, grid.getAdapter().getCount());
        String[] names = {"Animals", "Fruits", "Colours"};
        int[] icons = {R.drawable.cat_animals, R.drawable.cat_fruits, R.drawable.cat_colours};
        for (int i = 0; i < names.length; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.textViewTitleText)).getText().toString());
            ImageView icon = cell.findViewById(R.id.imageView);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }
}
