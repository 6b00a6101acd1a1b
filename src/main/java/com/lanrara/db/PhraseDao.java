package com.lanrara.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanrara.entity.Category;
import com.lanrara.entity.Phrase;
import com.lanrara.util.StringEncryption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhraseDao {

    private static PhraseDao instance;

    public static PhraseDao getInstance() {
        if (instance == null) {
            instance = new PhraseDao();
        }
        return instance;
    }

    public List<Phrase> getAllByCategory(Context context, Integer categorySeq) {
        List<Phrase> phraseList = new ArrayList<>();
        DataBaseHelper myDbHelper = new DataBaseHelper(context);
        SQLiteDatabase db = myDbHelper.getReadableDatabase();

        Cursor c = db.query(
                "tbl_phrases",  // The table to query
                null,             // The array of columns to return (pass null to get all)
                "category LIKE '%," + categorySeq + ",%'",              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                "id"               // The sort order
        );
        Log.d("DaoDebug", "Cursor c " + c.getCount());
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Integer seq = c.getInt(0);
            String english = c.getString(1);
            String audio = c.getString(2);
            Integer bookmark = c.getInt(5);

            english = StringEncryption.decrypt(english);
            audio = StringEncryption.decrypt(audio);

            Phrase phrase = new Phrase(seq,
                    categorySeq,
                    english.replaceAll(" ", ""),
                    english,
                    audio,
                    bookmark == 1);

            phraseList.add(phrase);
            c.moveToNext();
        }
        c.close();
        myDbHelper.close();
        return phraseList;
    }

    public Integer getTotalByCategory(Integer categorySeq, Context context) {
        Integer total = 0;
        DataBaseHelper myDbHelper = new DataBaseHelper(context);
        SQLiteDatabase db = myDbHelper.getReadableDatabase();

        Cursor c = db.rawQuery("SELECT COUNT(*) FROM tbl_phrases WHERE category LIKE '%," + categorySeq + ",%'", null);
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

        Cursor c = db.query(
                "tbl_phrase_categories",  // The table to query
                null,             // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                "id"               // The sort order
        );

        c.moveToFirst();
        while (!c.isAfterLast()) {
            Integer categorySeq = c.getInt(0);
            String categoryName = c.getString(1);
            Integer categoryParentSeq = c.getInt(2);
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

    public Map<Category, List<Phrase>> getAllCategoryMap(Context context) {
        Map<Category, List<Phrase>> categoryMap = new HashMap<>();
        DataBaseHelper myDbHelper = new DataBaseHelper(context);
        SQLiteDatabase db = myDbHelper.getReadableDatabase();

        Cursor c = db.query(
                "tbl_phrase_categories",  // The table to query
                null,             // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                "id"               // The sort order
        );

        c.moveToFirst();
        while (!c.isAfterLast()) {
            Integer categorySeq = c.getInt(0);
            String categoryName = c.getString(1);
            Integer categoryParentSeq = c.getInt(2);

            Cursor cc = db.query(
                    "tbl_phrases",  // The table to query
                    null,             // The array of columns to return (pass null to get all)
                    "category like '%," + categorySeq + ",%'",              // The columns for the WHERE clause
                    null,          // The values for the WHERE clause
                    null,                   // don't group the rows
                    null,                   // don't filter by row groups
                    "id"               // The sort order
            );

            List<Phrase> phraseList = new ArrayList<>();
            cc.moveToFirst();
            while (!cc.isAfterLast()) {
                Integer id = cc.getInt(0);
                String english = cc.getString(1);
                String audio = cc.getString(2);
                Integer bookmark = cc.getInt(5);

                english = StringEncryption.decrypt(english);
                audio = StringEncryption.decrypt(audio);

                Phrase phrase = new Phrase(id,
                        categorySeq,
                        english.replaceAll(" ", ""),
                        english,
                        audio,
                        bookmark == 1);

                phraseList.add(phrase);
                cc.moveToNext();
            }
            cc.close();


            Category category = new Category(categorySeq,
                    categoryParentSeq,
                    "",
                    categoryName,
                    phraseList.size()
            );

            categoryMap.put(category, phraseList);
            c.moveToNext();
        }
        c.close();
        myDbHelper.close();

        return categoryMap;
    }
}
