package com.lanrara.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrara.entity.IrregularVerb;

import java.util.ArrayList;
import java.util.List;

public class IrregularVerbDao {

    private static IrregularVerbDao instance;

    public static IrregularVerbDao getInstance() {
        if (instance == null) {
            instance = new IrregularVerbDao();
        }
        return instance;
    }

    public List<IrregularVerb> getAllWord(Context context) {
        List<IrregularVerb> wordList = new ArrayList<>();
        DataBaseHelper myDbHelper = new DataBaseHelper(context);
        SQLiteDatabase db = myDbHelper.getReadableDatabase();

        Cursor c = db.query(
                "tbl_irregular_verb",  // The table to query
                null,             // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                "keyword"               // The sort order
        );

        c.moveToFirst();
        while (!c.isAfterLast()) {
            String base = c.getString(0);
            String past = c.getString(1);
            String pp = c.getString(2);

            IrregularVerb verb = new IrregularVerb(base,
                    past,
                    pp);

            wordList.add(verb);
            c.moveToNext();
        }
        c.close();
        myDbHelper.close();
        return wordList;
    }
}
