/*
 * Holds one phrase row's fields; only the English text has a getter, and the key, audio and
 * bookmark flag are stored without one.
 */
package com.lanrara.entity;

/**
 * A phrase in English with its audio, listed under one category.
 */
public class Phrase {
    private Integer seq;
    private Integer categorySeq;
    private String key;
    private String english;
    private String audio;
    private Boolean bookmarked;

    /**
     * Nothing is checked or converted, so null arguments are stored as they are.
     */
    public Phrase(Integer seq, Integer categorySeq, String key, String english, String audio,
                  Boolean bookmarked) {
        this.seq = seq;
        this.categorySeq = categorySeq;
        this.key = key;
        this.english = english;
        this.audio = audio;
        this.bookmarked = bookmarked;
    }

    public String getEnglish() {
        return english;
    }
}
