/*
 * Holds one word's fields, set once by the constructor. Three of them can be read back: the word,
 * the short meaning (through getDefinition) and the word forms (through getFamily). The type,
 * phonetic, detailed meaning, example, category and bookmark flag have no getter.
 */
package com.lanrara.entity;

/**
 * A word with its meaning and its word family (the other forms of the word).
 */
public class Word {
    private Integer seq;
    private String word;
    private String wordType;
    private String phonetic;
    /**
     * Not what getDefinition returns; that method returns meaning.
     */
    private String detailMeaning;
    private String meaning;
    private String example;
    /**
     * Returned by getFamily, for example "scheduled, scheduling" for "schedule" in the shipped
     * data.
     */
    private String wordForms;
    private Integer categorySeq;
    private Boolean bookmarked;
    private Category category;

    public Word(Integer seq, String word, String wordType, String phonetic, String detailMeaning,
                String meaning, String example, String wordForms, Integer categorySeq,
                Boolean bookmarked, Category category) {
        this.seq = seq;
        this.word = word;
        this.wordType = wordType;
        this.phonetic = phonetic;
        this.detailMeaning = detailMeaning;
        this.meaning = meaning;
        this.example = example;
        this.wordForms = wordForms;
        this.categorySeq = categorySeq;
        this.bookmarked = bookmarked;
        this.category = category;
    }

    public String getWord() {
        return word;
    }

    public String getDefinition() {
        return meaning;
    }

    public String getFamily() {
        return wordForms;
    }
}
