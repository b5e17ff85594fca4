package com.zaldetec.turkishwordbook.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The app's database. On first open it is built from one SQL script in the assets, which holds the
 * schema and the word book, phrases, verbs and dictionary; favourites, history and bookmarks are
 * the user's own rows.
 */
public class DbManager extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "turkishwordbook.db";
    private static final int DATABASE_VERSION = 1;
    private static final String SCRIPT = "turkishwordbook.sql";
    /** The newest history rows that clearTableOldHistory keeps. */
    public static final int HISTORY_KEPT = 600;

    private final Context mContext;

    public DbManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // execSQL runs one statement at a time; the script ends each with a semicolon at a line end.
        for (String statement : readScript().split(";\\s*\\n")) {
            if (statement.trim().length() > 0) {
                db.execSQL(statement);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private String readScript() {
        try (InputStream in = mContext.getAssets().open(SCRIPT)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + SCRIPT, e);
        }
    }

    // Word book

    public ArrayList<DataModel> getAllCategory() {
        return queryModels("SELECT * FROM category ORDER BY _id");
    }

    public ArrayList<DataModel> getWordsByCategory(String category) {
        return queryModels("SELECT * FROM word_book WHERE category = ? ORDER BY _id", category);
    }

    public ArrayList<DataModel> getAllVocabulary() {
        return queryModels("SELECT * FROM word_book ORDER BY word");
    }

    public ArrayList<DataModel> getAllPhrases() {
        return queryModels("SELECT * FROM phrase ORDER BY sentence");
    }

    /** The phrases whose English sentence starts with the letter, in either case. */
    public ArrayList<DataModel> getPhrasesByLetter(String letter) {
        return queryModels("SELECT * FROM phrase WHERE sentence LIKE ? ORDER BY sentence", letter + "%");
    }

    public ArrayList<DataModelVerb> getAllVerbs() {
        ArrayList<DataModelVerb> verbs = new ArrayList<DataModelVerb>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM verb ORDER BY word", null)) {
            while (c.moveToNext()) {
                verbs.add(new DataModelVerb(column(c, "word"), column(c, "meaning"), column(c, "past_form"),
                        column(c, "past_participle"), column(c, "s_es_ies"), column(c, "ing_form")));
            }
        }
        return verbs;
    }

    // Favourites

    /** Returns the new row's id, or -1 when the sentence is already a favourite. */
    public long insertShortList(String meaning, String sentence) {
        ContentValues values = new ContentValues();
        values.put("sentence", sentence);
        values.put("meaning", meaning);
        return getWritableDatabase().insert("short_list", null, values);
    }

    public void deleteShortlist(int id) {
        getWritableDatabase().delete("short_list", "_id = ?", new String[]{String.valueOf(id)});
    }

    public ArrayList<DataModel> getAllShortList() {
        return queryModels("SELECT * FROM short_list ORDER BY _id");
    }

    // Dictionary

    public DataModelDic getDicByWord(String word) {
        return findDic("word", word);
    }

    public DataModelDic getDicByMeaning(String meaning) {
        return findDic("meaning", meaning);
    }

    /** The first entry whose column equals the text, ignoring case; null when there is none. */
    private DataModelDic findDic(String column, String text) {
        ArrayList<DataModelDic> found = queryDic("SELECT * FROM dictionary WHERE " + column
                + " = ? COLLATE NOCASE ORDER BY _id LIMIT 1", text);
        return found.isEmpty() ? null : found.get(0);
    }

    public void insertHistory(DataModelDic entry) {
        ContentValues values = new ContentValues();
        values.put("word", entry.getWord());
        values.put("meaning", entry.getMeaning());
        values.put("pos", entry.getPos());
        getWritableDatabase().insert("history", null, values);
    }

    public ArrayList<DataModelDic> getAllHistory() {
        return queryDic("SELECT * FROM history ORDER BY _id DESC");
    }

    public int getHistoryCount() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM history", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Deletes the oldest history rows so that the newest 600 remain. */
    public void clearTableOldHistory() {
        getWritableDatabase().execSQL("DELETE FROM history WHERE _id NOT IN"
                + " (SELECT _id FROM history ORDER BY _id DESC LIMIT ?)", new Object[]{HISTORY_KEPT});
    }

    /** Returns the new row's id, or -1 when the word is already bookmarked. */
    public long insertBookmark(DataModelDic entry) {
        ContentValues values = new ContentValues();
        values.put("word", entry.getWord());
        values.put("meaning", entry.getMeaning());
        values.put("pos", entry.getPos());
        values.put("sentence", entry.getSentence());
        return getWritableDatabase().insert("bookmark", null, values);
    }

    public void deleteSingalBookmark(int id) {
        getWritableDatabase().delete("bookmark", "_id = ?", new String[]{String.valueOf(id)});
    }

    public ArrayList<DataModelDic> getAllBookmark() {
        return queryDic("SELECT * FROM bookmark ORDER BY _id DESC");
    }

    // Reading rows

    private ArrayList<DataModel> queryModels(String sql, String... args) {
        ArrayList<DataModel> rows = new ArrayList<DataModel>();
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                rows.add(new DataModel(c.getInt(c.getColumnIndexOrThrow("_id")), column(c, "word"),
                        column(c, "meaning"), column(c, "sentence"), column(c, "category"),
                        column(c, "category_two"), column(c, "img_location"), column(c, "have_image")));
            }
        }
        return rows;
    }

    private ArrayList<DataModelDic> queryDic(String sql, String... args) {
        ArrayList<DataModelDic> rows = new ArrayList<DataModelDic>();
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                // History rows have no sentence column.
                rows.add(new DataModelDic(c.getInt(c.getColumnIndexOrThrow("_id")), column(c, "word"),
                        column(c, "meaning"), column(c, "pos"), column(c, "sentence")));
            }
        }
        return rows;
    }

    /** The row's text in the named column, or null when the query has no such column. */
    private static String column(Cursor c, String name) {
        int index = c.getColumnIndex(name);
        return index == -1 ? null : c.getString(index);
    }
}
