package com.lanrara.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanrara.entity.Category;
import com.lanrara.entity.PhrasalVerb;

import java.util.ArrayList;
import java.util.List;

public class PhrasalVerbDao {

    private static PhrasalVerbDao instance;

    public static PhrasalVerbDao getInstance() {
        if (instance == null) {
            instance = new PhrasalVerbDao();
        }
        return instance;
    }

    public List<PhrasalVerb> getAllByCategorySeq(Context context, Integer categorySeq) {
        List<PhrasalVerb> wordList = new ArrayList<>();
        DataBaseHelper myDbHelper = new DataBaseHelper(context);
        SQLiteDatabase db = myDbHelper.getReadableDatabase();

        Cursor c = db.query(
                "tbl_phrasalverb",  // The table to query
                null,             // The array of columns to return (pass null to get all)
                "category_id LIKE '%," + categorySeq + ",%'",              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                "id"               // The sort order
        );

        c.moveToFirst();
        while (!c.isAfterLast()) {
            Integer seq = c.getInt(0);
            String word = c.getString(1);
            String meaning = c.getString(2);
            String example = c.getString(3);
            String wordForms = c.getString(5);
            Integer bookmark = c.getInt(6);

            PhrasalVerb phrasalVerb = new PhrasalVerb(seq,
                    word,
                    meaning,
                    example,
                    wordForms,
                    0,
                    bookmark == 1,
                    null);

            wordList.add(phrasalVerb);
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

        Cursor c = db.rawQuery("SELECT COUNT(*) FROM tbl_phrasalverb WHERE category_id LIKE '%," + categorySeq + ",%'", null);
        Log.d("DaoDebug", "q SELECT COUNT(*) FROM tbl_phrasalverb WHERE category_id LIKE '%," + categorySeq + ",%'");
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
                "tbl_phrasalverb_categories",  // The table to query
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

    public void updateBookmark(Integer wordSeq, Boolean isBookmarked) {
    }
}
