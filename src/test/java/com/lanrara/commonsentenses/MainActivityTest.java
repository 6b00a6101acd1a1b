/*
 * Builds MainActivity through its full lifecycle and checks that the shared tts exists. It then
 * clicks each button and checks the class of the next started intent. Robolectric records started
 * intents instead of launching them.
 */
package com.lanrara.commonsentenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsOpenTheIdiomAndDownloadScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(MainActivity.tts);

        main.findViewById(R.id.btnMainIdiom).performClick();
        // Taking the intent removes it from the queue, so the second check sees only the download
        // intent.
        Intent idiom = shadowOf(main).getNextStartedActivity();
        assertEquals(IdiomActivity.class.getName(), idiom.getComponent().getClassName());

        main.findViewById(R.id.btnMainDownload).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
    }
}
