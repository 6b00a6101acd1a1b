package com.lanrara.commonsentenses;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ListView;

import com.lanrara.adapter.IdiomItemAdapter;
import com.lanrara.db.IdiomDao;

/**
 * The "List View" tab of IdiomActivity: the idioms of one category as rows.
 */
public class IdiomListActivity extends Activity {
    private ListView lvIdiomList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom_list);
        lvIdiomList = findViewById(R.id.lvIdiomList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the category picked while the other tab was on show.
        setCategorySeq(((IdiomActivity) getParent()).getCategorySeq());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no item. Activity's own would hand the menu back to IdiomActivity, which asks this tab.
        return true;
    }

    public void setCategorySeq(Integer categorySeq) {
        lvIdiomList.setAdapter(new IdiomItemAdapter(this, R.layout.ui_idiom_row,
                IdiomDao.getInstance().getAllByCategorySeq(this, categorySeq)));
    }
}
