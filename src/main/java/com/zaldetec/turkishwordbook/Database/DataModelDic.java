/*
 * Holds one entry and is filled by DbManager.queryDic. A history row has a null sentence because
 * its query has no sentence column. insertHistory and insertBookmark ignore _id, so a new object
 * can carry any id, such as 0.
 */
package com.zaldetec.turkishwordbook.Database;

/**
 * A dictionary entry, a history row or a bookmark.
 */
public class DataModelDic {

    private int _id;
    private String word, meaning, pos, sentence;

    public DataModelDic(int _id, String word, String meaning, String pos, String sentence) {
        this._id = _id;
        this.word = word;
        this.meaning = meaning;
        this.pos = pos;
        this.sentence = sentence;
    }

    public int get_id() {
        return _id;
    }

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getPos() {
        return pos;
    }

    public String getSentence() {
        return sentence;
    }
}
