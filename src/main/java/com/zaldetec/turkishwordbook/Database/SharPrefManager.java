/*
 * Each getter reads one key of a private SharedPreferences file and falls back to a fixed default.
 * Each setter writes that key with apply, which updates the in-memory values at once and writes to
 * disk later. Every instance opens the same file, so one screen can set a value and another can
 * read it right away through its own instance. The getter and setter for a value must use the same
 * key string.
 */
package com.zaldetec.turkishwordbook.Database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and the values screens hand to each other, in one SharedPreferences file.
 */
public class SharPrefManager {

    private static final String PREF_NAME = "TurkishWordBook";
    private final SharedPreferences pref;

    public SharPrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** True while the dictionary shows history or bookmarks instead of a look-up. */
    public boolean getTf() {
        return pref.getBoolean("Tf", false);
    }

    public void setTf(boolean tf) {
        pref.edit().putBoolean("Tf", tf).apply();
    }

    public void setAdTf(boolean adTf) {
        pref.edit().putBoolean("AdTf", adTf).apply();
    }

    public void setOpenTf(boolean openTf) {
        pref.edit().putBoolean("OpenTf", openTf).apply();
    }

    /** True for English → Turkish, false for Turkish → English. */
    public boolean getDictionary() {
        // Defaults to true, so the dictionary opens as English → Turkish until the user switches.
        return pref.getBoolean("Dictionary", true);
    }

    public void setDictionary(boolean dictionary) {
        pref.edit().putBoolean("Dictionary", dictionary).apply();
    }

    public String getCatagory() {
        // An unset category reads as an empty string, never as null.
        return pref.getString("Catagory", "");
    }

    public void setCatagory(String catagory) {
        pref.edit().putString("Catagory", catagory).apply();
    }

    public String getCatagoryTwo() {
        return pref.getString("CatagoryTwo", "");
    }

    public void setCatagoryTwo(String catagoryTwo) {
        pref.edit().putString("CatagoryTwo", catagoryTwo).apply();
    }

    public boolean getYesNoPic() {
        return pref.getBoolean("YesNoPic", false);
    }

    public void setYesNoPic(boolean yesNoPic) {
        pref.edit().putBoolean("YesNoPic", yesNoPic).apply();
    }

    public boolean getNightMode() {
        return pref.getBoolean("NightMode", false);
    }

    public void setMemory(int memory) {
        pref.edit().putInt("Memory", memory).apply();
    }
}
