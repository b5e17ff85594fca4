package com.zaldetec.turkishwordbook.Utility;

import java.util.Locale;

/**
 * Speaks Turkish text: the app's second language.
 */
public class TextToVoiceL2 extends TextToVoice {

    @Override
    protected Locale getLocale() {
        return new Locale("tr", "TR");
    }
}
