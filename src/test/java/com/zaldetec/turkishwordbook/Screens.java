package com.zaldetec.turkishwordbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldetec.turkishwordbook.Utility.TextToVoice;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;

/**
 * What the tests do on the app's screens as a user would: menus, taps, typing, and reading back.
 */
final class Screens {

    private Screens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks an options-menu item and lets the fragment it shows come up. */
    static void menu(Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        idle();
    }

    /** The activity that the app started last, created and resumed as the system would. */
    static <T extends AppCompatActivity> T startedActivity(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static AbsListView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The row or cell at the position, bound by the screen's own adapter. */
    static View row(AbsListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.editText)).setText(text);
    }

    static void clickDialogButton(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        idle();
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The speech engine behind one of an adapter's TextToVoice fields. */
    static ShadowTextToSpeech engine(Object adapter, String field) throws Exception {
        Field voice = adapter.getClass().getDeclaredField(field);
        voice.setAccessible(true);
        Field engine = TextToVoice.class.getDeclaredField("textToSpeech");
        engine.setAccessible(true);
        return shadowOf((TextToSpeech) engine.get(voice.get(adapter)));
    }
}
