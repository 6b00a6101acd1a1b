package com.lanrara.commonsentenses;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterViewFlipper;

import com.lanrara.adapter.IdiomItemAdapter;
import com.lanrara.db.IdiomDao;

/**
 * The "FlashCard" tab of IdiomActivity: the idioms of one category one card at a time; a tap on
 * the card shows the next one.
 */
public class IdiomFilpviewActivity extends Activity {
    private AdapterViewFlipper avfIdiomCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom_filpview);
        avfIdiomCard = findViewById(R.id.avfIdiomCard);
        avfIdiomCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                avfIdiomCard.showNext();
            }
        });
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
        avfIdiomCard.setAdapter(new IdiomItemAdapter(this, R.layout.ui_idiom_row,
                IdiomDao.getInstance().getAllByCategorySeq(this, categorySeq)));
    }
}
