/*
 * Opens IdiomActivity from MainActivity's idiom button and checks how picks in its sliding menu of
 * three categories reach the FlashCard and List View tabs. While an interstitial ad is loaded, a
 * pick is not applied at once. The ad is used up, and the new category appears only after the main
 * looper runs, by which time another ad has loaded. Picks made with no ad loaded apply
 * immediately.
 */
package com.lanrara.commonsentenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterViewFlipper;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.lanrara.entity.Idiom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IdiomActivityTest {
    /**
     * Expected idioms per category, in row order; MONEY and WEATHER share one idiom, so only their
     * other entry tells them apart.
     */
    private static final List<String> ANIMALS = Arrays.asList("let the cat out of the bag", "hold your horses");
    private static final List<String> MONEY = Arrays.asList("cost an arm and a leg", "save for a rainy day");
    private static final List<String> WEATHER = Arrays.asList("save for a rainy day", "under the weather");

    private IdiomActivity idioms;
    private ListView menu;
    private AdapterViewFlipper cards;

    @Before
    public void openFromMainActivity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnMainIdiom).performClick();
        idioms = Robolectric.buildActivity(IdiomActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        menu = idioms.findViewById(R.id.lvVocabSlidingMenu);
        // getCurrentActivity is the FlashCard tab here, because it is the tab that opens first, so
        // cards is that tab's flipper.
        cards = idioms.getCurrentActivity().findViewById(R.id.avfIdiomCard);
    }

    @Test
    public void picksReachTheTabOnShowAndEverySecondOneWaitsForTheAd() {
        assertTrue(menu.isShown());
        assertEquals(3, menu.getAdapter().getCount());
        // Row 1 should read Money with a total of 2, matching the two MONEY idioms.
        View money = menu.getAdapter().getView(1, null, menu);
        assertEquals("Money 2", ((TextView) money.findViewById(R.id.txtUiSlidingMenuRowName)).getText() + " "
                + ((TextView) money.findViewById(R.id.txtUiSlidingMenuRowTotal)).getText());

        TabHost tabs = idioms.getTabHost();
        assertEquals("FlashCard", tabs.getCurrentTabTag());
        assertEquals(ANIMALS, words(cards.getAdapter()));
        cards.performItemClick(cards.getCurrentView(), 0, 0);
        assertEquals(1, cards.getDisplayedChild());

        pick(1);
        assertFalse(menu.isShown());
        assertEquals(MONEY, words(cards.getAdapter()));

        // This pick finds the ad loaded, so the cards still show MONEY and the ad stays spent
        // until the looper runs.
        pick(2);
        assertEquals(MONEY, words(cards.getAdapter()));
        assertFalse(idioms.interstitial.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WEATHER, words(cards.getAdapter()));
        assertTrue(idioms.interstitial.isLoaded());

        // The menu is created while FlashCard shows and must still be empty after switching to the
        // list tab.
        RoboMenu options = new RoboMenu(idioms);
        assertTrue(idioms.onCreateOptionsMenu(options));
        tabs.setCurrentTab(1);
        assertEquals(0, options.size());
        ListView list = idioms.getCurrentActivity().findViewById(R.id.lvIdiomList);
        assertEquals(WEATHER, words(list.getAdapter()));

        pick(0);
        assertEquals(ANIMALS, words(list.getAdapter()));
        // Returning to FlashCard reloads it from the category picked while the list tab was
        // showing.
        tabs.setCurrentTab(0);
        assertEquals(ANIMALS, words(cards.getAdapter()));
    }

    @Test
    public void withNoAdLoadedEveryPickAppliesAtOnceAndThePickAfterTheAdLoadsWaitsForIt() {
        // A fresh ad that is never loaded, so both picks below apply with no looper run.
        idioms.interstitial = new InterstitialAd(idioms);
        pick(1);
        pick(2);
        assertEquals(WEATHER, words(cards.getAdapter()));

        // Once this ad has loaded, the next pick waits for the looper like the second pick in the
        // first test.
        idioms.interstitial.loadAd(idioms.adRequest);
        pick(0);
        assertFalse(idioms.interstitial.isLoaded());
        assertEquals(WEATHER, words(cards.getAdapter()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ANIMALS, words(cards.getAdapter()));
    }

    @Test
    public void speakButtonSaysTheRowsIdiom() {
        // Row 1 is the second ANIMALS idiom; its speaker button must hand that text to
        // MainActivity's tts.
        cards.getAdapter().getView(1, null, null).findViewById(R.id.btnUiWordRowSpeaker).performClick();
        assertEquals("hold your horses", shadowOf(MainActivity.tts).getLastSpokenText());
    }

    private void pick(int position) {
        // The position is also passed as the row id.
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
    }

    private static List<String> words(Adapter adapter) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            words.add(((Idiom) adapter.getItem(i)).getWord());
        }
        return words;
    }
}
