/*
 * init must run before any other method, because it creates the engine that the others call. The
 * language is set only once the engine reports success, taken from getLocale, which TextToVoiceL2
 * overrides to Turkish. shutDown releases the engine, and after it init is needed again.
 */
package com.zaldetec.turkishwordbook.Utility;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks English text through the device's TextToSpeech engine.
 */
public class TextToVoice {

    private TextToSpeech textToSpeech;

    public void init(Context context) {
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(getLocale());
                }
            }
        });
    }

    protected Locale getLocale() {
        return Locale.US;
    }

    /** Speaks the text at once, dropping whatever is still queued. */
    public void initQueue(String text) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    public void stop() {
        textToSpeech.stop();
    }

    public void shutDown() {
        textToSpeech.shutdown();
    }
}
