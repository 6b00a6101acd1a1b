/*
 * Holds the three forms as given, with no getters that change them, so a form with variants such
 * as "was, were" stays one string.
 */
package com.lanrara.entity;

/**
 * An irregular verb: base form, past and past participle.
 */
public class IrregularVerb {
    private String word;
    private String past;
    private String pastParticiple;

    public IrregularVerb(String word, String past, String pastParticiple) {
        this.word = word;
        this.past = past;
        this.pastParticiple = pastParticiple;
    }

    public String getWord() {
        return word;
    }

    public String getPast() {
        return past;
    }

    public String getPastParticiple() {
        return pastParticiple;
    }
}
