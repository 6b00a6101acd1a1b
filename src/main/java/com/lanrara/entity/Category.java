package com.lanrara.entity;

/**
 * A category of words, idioms, phrases or phrasal verbs, or a worksheet of the online spreadsheet.
 */
public class Category {
    private Integer seq;
    private Integer parentSeq;
    private String key;
    private String name;
    private Integer total;

    public Category(Integer seq, Integer parentSeq, String key, String name, Integer total) {
        this.seq = seq;
        this.parentSeq = parentSeq;
        this.key = key;
        this.name = name;
        this.total = total;
    }

    public Integer getSeq() {
        return seq;
    }

    public String getName() {
        return name;
    }

    public Integer getTotal() {
        return total;
    }
}
