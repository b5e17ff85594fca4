/*
 * Holds one row, filled by DbManager.queryModels, which passes null for every column the queried
 * table lacks. Each getter returns the stored value as it is.
 */
package com.zaldetec.turkishwordbook.Database;

/**
 * One row of the word book: a category, a word, a phrase or a favourite. Fields a row does not
 * have are null.
 */
public class DataModel {

    private int _id;
    /**
     * haveImage keeps the column's text rather than a boolean.
     */
    private String word, meaning, sentence, category, categoryTwo, imgLocation, haveImage;

    /**
     * For rows with only a sentence and a meaning. The argument order here is sentence before
     * meaning, while the full constructor takes meaning before sentence.
     */
    public DataModel(int _id, String sentence, String meaning) {
        this(_id, null, meaning, sentence, null, null, null, null);
    }

    public DataModel(int _id, String word, String meaning, String sentence, String category,
                     String categoryTwo, String imgLocation, String haveImage) {
        this._id = _id;
        this.word = word;
        this.meaning = meaning;
        this.sentence = sentence;
        this.category = category;
        this.categoryTwo = categoryTwo;
        this.imgLocation = imgLocation;
        this.haveImage = haveImage;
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

    public String getSentence() {
        return sentence;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryTwo() {
        return categoryTwo;
    }

    public String getImgLocation() {
        return imgLocation;
    }

    public String getHaveImage() {
        return haveImage;
    }
}
