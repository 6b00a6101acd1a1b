/*
 * Each test first creates MainActivity, which gives an Activity as the Context and creates the
 * MainActivity.tts that the speak buttons use. The DAO singletons read the database built from the
 * shipped SQL file. Their results go into the matching adapter, and row texts are compared joined
 * with "|".
 */
package com.lanrara.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.lanrara.adapter.IrregularVerbAdapter;
import com.lanrara.adapter.PhrasalVerbItemAdapter;
import com.lanrara.adapter.PhraseItemAdapter;
import com.lanrara.adapter.WordItemAdapter;
import com.lanrara.commonsentenses.MainActivity;
import com.lanrara.commonsentenses.R;
import com.lanrara.entity.Category;
import com.lanrara.entity.Phrase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The DAOs over the shipped database, each with its adapter, as an Activity of the app uses them. */
@RunWith(RobolectricTestRunner.class)
public class DaoAdapterTest {
    /**
     * The Context passed to every DAO and adapter; a new one is built before each test.
     */
    private MainActivity main;

    @Before
    public void startApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void wordsOfACategoryAboveTenWithTheirRows() {
        // Each category appears as its name and total, in the order the DAO returns.
        assertEquals(Arrays.asList("Food 2", "Travel 3", "Work 2"), namesAndTotals(WordDao.getInstance().getAllCategory(main)));
        // "schedule" is listed under ",12,13,"; a word under ",111," is not in 11.
        new DataBaseHelper(main).getWritableDatabase().execSQL(
                "INSERT INTO tbl_words (id, word, category_id) VALUES (?, ?, ?)", new Object[]{7, "bakery", ",111,"});
        // The count stays at 2 after the insert, so category 11 does not take in the ",111," word;
        // 13 also gives 2, and category 1 gives no words.
        assertEquals(2, WordDao.getInstance().getAllByCategorySeq(main, 11).size());
        assertEquals(2, WordDao.getInstance().getAllByCategorySeq(main, 13).size());
        assertTrue(WordDao.getInstance().getAllByCategorySeq(main, 1).isEmpty());

        // Row 2 of category 12 is "schedule"; the row shows its word, its meaning and its word
        // forms.
        View row = new WordItemAdapter(main, R.layout.ui_word_row, WordDao.getInstance().getAllByCategorySeq(main, 12))
                .getView(2, null, null);
        assertEquals("schedule|a plan of times for events|scheduled, scheduling", texts(row,
                R.id.txtUiWordRowWord, R.id.txtUiWordRowDefinition, R.id.txtUiWordRowFamily));
        // The speak button passes the row's word to MainActivity.tts.
        row.findViewById(R.id.btnUiWordRowSpeaker).performClick();
        assertEquals("schedule", shadowOf(MainActivity.tts).getLastSpokenText());
    }

    @Test
    public void phrasesByCategoryAndInTheCategoryMap() {
        // Phrase categories, each with its total, in the DAO's order.
        assertEquals(Arrays.asList("Greetings 2", "Shopping 3", "Travel 2"), namesAndTotals(PhraseDao.getInstance().getAllCategory(main)));
        // Category 2 is Shopping; its three phrases come in that order, and adapter row 1 shows
        // the second.
        List<Phrase> shopping = PhraseDao.getInstance().getAllByCategory(main, 2);
        assertEquals("How much does this cost?|Can I pay by card?|Can you help me, please?", english(shopping));
        assertEquals("Can I pay by card?", texts(new PhraseItemAdapter(main, R.layout.ui_phrase_row, shopping)
                .getView(1, null, null), R.id.txtUiPhraseRowEng));

        // The TreeMap sorts by name, so the check does not rely on the DAO map's key order; "Can
        // you help me, please?" appears under both Shopping and Travel.
        Map<String, String> byName = new TreeMap<>();
        for (Map.Entry<Category, List<Phrase>> entry : PhraseDao.getInstance().getAllCategoryMap(main).entrySet()) {
            byName.put(entry.getKey().getName(), english(entry.getValue()));
        }
        assertEquals("[Greetings, Shopping, Travel]", byName.keySet().toString());
        assertEquals("Where is the train station?|Can you help me, please?", byName.get("Travel"));
    }

    @Test
    public void phrasalVerbsOfACategoryAboveTenWithTheirRows() {
        // "Daily Routine" comes before "At Work", so the DAO's order here is not by name.
        assertEquals(Arrays.asList("Daily Routine 3", "At Work 2"), namesAndTotals(PhrasalVerbDao.getInstance().getAllCategory(main)));
        // The phrasal verb adapter uses the idiom row layout; row 1 of category 12 is "set up",
        // showing its word and meaning.
        View row = new PhrasalVerbItemAdapter(main, R.layout.ui_idiom_row, PhrasalVerbDao.getInstance().getAllByCategorySeq(main, 12))
                .getView(1, null, null);
        assertEquals("set up|to start or arrange something", texts(row, R.id.txtUiWordRowWord, R.id.txtUiWordRowDefinition));
        row.findViewById(R.id.btnUiWordRowSpeaker).performClick();
        assertEquals("set up", shadowOf(MainActivity.tts).getLastSpokenText());
    }

    @Test
    public void irregularVerbsByKeyword() {
        // getAllWord gives six verbs; row 0 shows the base form, past and past participle, and the
        // last item is "write".
        IrregularVerbAdapter adapter = new IrregularVerbAdapter(main, R.layout.ui_irregular_row,
                IrregularVerbDao.getInstance().getAllWord(main));
        assertEquals(6, adapter.getCount());
        assertEquals("be|was, were|been", texts(adapter.getView(0, null, null),
                R.id.txtUiIrregularRowWord, R.id.txtUiIrregularRowPast, R.id.txtUiIrregularRowPastII));
        assertEquals("write", adapter.getItem(5).getWord());
    }

    /**
     * Each category as "name total", for example "Food 2".
     */
    private static List<String> namesAndTotals(List<Category> categories) {
        List<String> names = new ArrayList<>();
        for (Category category : categories) {
            names.add(category.getName() + " " + category.getTotal());
        }
        return names;
    }

    /**
     * The phrases' English texts in list order, joined with "|".
     */
    private static String english(List<Phrase> phrases) {
        List<String> english = new ArrayList<>();
        for (Phrase phrase : phrases) {
            english.add(phrase.getEnglish());
        }
        return String.join("|", english);
    }

    /**
     * The text of each given view id in the order given, joined with "|", for example "be|was,
     * were|been".
     */
    private static String texts(View row, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return String.join("|", texts);
    }
}
