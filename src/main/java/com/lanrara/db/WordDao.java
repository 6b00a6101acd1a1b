/*
 * Loads vocabulary words and their categories from the SQLite database opened through
 * DataBaseHelper and returns them as lists of Word and Category objects. A word belongs to a
 * category when its category_id text holds that category number between commas. Four text columns
 * of each word row are run through StringEncryption.decrypt before the Word is built.
 * getAllCategory calls getTotalByCategory once per category row, and each call opens its own
 * helper and counting query. getInstance returns one shared instance.
 */
package com.lanrara.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrara.entity.Category;
import com.lanrara.entity.Word;
import com.lanrara.util.StringEncryption;

import java.util.ArrayList;
import java.util.List;

public class WordDao {

    private static WordDao instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static WordDao getInstance() {
        if (instance == null) {
            instance = new WordDao();
        }
        return instance;
    }

    public List<Word> getAllByCategorySeq(Context context, Integer categorySeq) {
        List<Word> wordList = new ArrayList<>();
        DataBaseHelper myDbHelper = new DataBaseHelper(context);
        SQLiteDatabase db = myDbHelper.getReadableDatabase();

        // Wrapping the number in commas makes category 3 match a category_id such as ",1,3,7," but
        // not ",13,"; rows come back ordered by id.
        Cursor c = db.query(
                "tbl_words",  // The table to query
                null,             // The array of columns to return (pass null to get all)
                "category_id LIKE '%," + categorySeq + ",%'",              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                "id"               // The sort order
        );

        // If nothing matches, moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and an empty list is returned.
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // Columns are read by position, skipping index 7; the integer at index 9 becomes the
            // bookmark flag only when it equals 1.
            Integer seq = c.getInt(0);
            String word = c.getString(1);
            String phonetic = c.getString(2);
            String wordType = c.getString(3);
            String meaning = c.getString(4);
            String detailMeaning = c.getString(5);
            String example = c.getString(6);
            String wordForms = c.getString(8);
            Integer bookmark = c.getInt(9);

            // Only these four fields are decrypted; phonetic, wordType and example are passed on
            // as stored.
            word = StringEncryption.decrypt(word);
            meaning = StringEncryption.decrypt(meaning);
            detailMeaning = StringEncryption.decrypt(detailMeaning);
            wordForms = StringEncryption.decrypt(wordForms);

            // Argument order puts wordType before phonetic and detailMeaning before meaning; 0 and
            // null fill the last two parameters.
            Word wordEntry = new Word(seq,
                    word,
                    wordType,
                    phonetic,
                    detailMeaning,
                    meaning,
                    example,
                    wordForms,
                    0,
                    bookmark == 1,
                    null);

            wordList.add(wordEntry);
            c.moveToNext();
        }
        c.close();
        myDbHelper.close();
        return wordList;
    }

    public Integer getTotalByCategory(Integer categorySeq, Context context) {
        Integer total = 0;
        DataBaseHelper myDbHelper = new DataBaseHelper(context);
        SQLiteDatabase db = myDbHelper.getReadableDatabase();

        // COUNT(*) always yields one row, so getInt(0) reads the count, which is 0 when no word
        // matches the comma pattern.
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM tbl_words WHERE category_id LIKE '%," + categorySeq + ",%'", null);
        c.moveToFirst();
        total = c.getInt(0);

        c.close();
        myDbHelper.close();

        return total;
    }

    public List<Category> getAllCategory(Context context) {
        List<Category> categoryList = new ArrayList<>();
        DataBaseHelper myDbHelper = new DataBaseHelper(context);
        SQLiteDatabase db = myDbHelper.getReadableDatabase();

        // Only categories with id above 10 are returned, ordered by id.
        Cursor c = db.query(
                "tbl_categories",  // The table to query
                null,             // The array of columns to return (pass null to get all)
                "id > 10",              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                "id"               // The sort order
        );

        c.moveToFirst();
        while (!c.isAfterLast()) {
            Integer categorySeq = c.getInt(0);
            String categoryName = c.getString(1);
            // The parent id comes from column 3, and column 2 is not read.
            Integer categoryParentSeq = c.getInt(3);

            // The third argument strips every space from the name, so "Daily Life" becomes
            // "DailyLife".
            Category category = new Category(categorySeq,
                    categoryParentSeq,
                    categoryName.replaceAll(" ", ""),
                    categoryName,
                    getTotalByCategory(categorySeq, context)
            );
            categoryList.add(category);
            c.moveToNext();
        }

        c.close();
        myDbHelper.close();

        return categoryList;
    }

    public void updateBookmark(Integer wordSeq, Boolean isBookmarked) {
    }
}
