package com.zaldetec.turkishwordbook.Database;

/**
 * A verb with its Turkish meaning and its forms; a past form of "NA" means it has no forms.
 */
public class DataModelVerb {

    private String word, meaning, pastForm, pastParticiple, sEsIes, ingForm;

    public DataModelVerb(String word, String meaning, String pastForm, String pastParticiple, String sEsIes,
                         String ingForm) {
        this.word = word;
        this.meaning = meaning;
        this.pastForm = pastForm;
        this.pastParticiple = pastParticiple;
        this.sEsIes = sEsIes;
        this.ingForm = ingForm;
    }

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getPastForm() {
        return pastForm;
    }

    public String getPastParticiple() {
        return pastParticiple;
    }

    public String getsEsIes() {
        return sEsIes;
    }

    public String getIngForm() {
        return ingForm;
    }
}
