/*
 * Holds one phrasal verb's fields, set once by the constructor. Only the word and the meaning
 * (through getDefinition) can be read back; the example, word forms, category and bookmark flag
 * have no getter.
 */
package com.lanrara.entity;

/**
 * A phrasal verb with its meaning; the definition shown in a row is the meaning.
 */
public class PhrasalVerb {
    private Integer seq;
    private String word;
    private String meaning;
    private String example;
    private String wordForms;
    private Integer categorySeq;
    private Boolean bookmarked;
    /**
     * Kept beside categorySeq; nothing checks that the two agree.
     */
    private Category category;

    public PhrasalVerb(Integer seq, String word, String meaning, String example, String wordForms,
                       Integer categorySeq, Boolean bookmarked, Category category) {
        this.seq = seq;
        this.word = word;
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
}
