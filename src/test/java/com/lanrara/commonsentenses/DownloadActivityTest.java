/*
 * Serves worksheets as CSV files under a temporary folder through a local feeds server. Each test
 * opens DownloadActivity the way a user does from MainActivity, waits out its progress dialog and
 * reads the row names back from its list. Each test writes its files before opening the activity.
 */
package com.lanrara.commonsentenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrara.util.GoogleSpreadSheetUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import spreadsheetfeeds.SpreadsheetFeedsServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    @Rule
    public TemporaryFolder spreadsheets = new TemporaryFolder();
    private SpreadsheetFeedsServer server;

    @Before
    public void startFeedsServer() throws Exception {
        server = new SpreadsheetFeedsServer(spreadsheets.getRoot());
        // The address that start returns is published under this property, so the code under test
        // fetches from this server.
        System.setProperty(GoogleSpreadSheetUtils.FEEDS_URL_PROPERTY, server.start());
    }

    @After
    public void stopFeedsServer() {
        // Cleared before stopping, so no later test sees the address of a stopped server.
        System.clearProperty(GoogleSpreadSheetUtils.FEEDS_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void listsTheCategoryWorksheetAndGoesUpToMainActivity() throws Exception {
        // A header row, then three rows. The middle row has an empty sheet name and is still
        // expected as a blank row, which gives Animals, empty, Travel.
        Files.write(new File(spreadsheets.newFolder("FlashCard"), "Category.csv").toPath(),
                Arrays.asList("sheetname,level", "Animals,1", ",2", "Travel,3"));
        DownloadActivity download = openFromMainActivity();
        assertEquals(Arrays.asList("Animals", "", "Travel"), names(download));

        shadowOf(download).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(download).getNextStartedActivity().getComponent().getClassName());
        assertTrue(download.isFinishing());
    }

    @Test
    public void aMissingWorksheetListsNothing() throws Exception {
        // The folder exists but holds no Category.csv, and the list must come out empty.
        spreadsheets.newFolder("FlashCard");
        assertTrue(names(openFromMainActivity()).isEmpty());
    }

    private static DownloadActivity openFromMainActivity() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnMainDownload).performClick();
        // The intent that MainActivity started is passed in here, so DownloadActivity receives
        // whatever the button put in it.
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Polls every 20 ms for at most 20 seconds, idling the main looper so work posted back
        // from the download can run. The assertion below fails if the dialog is still up.
        for (long end = System.currentTimeMillis() + 20000; progress.isShowing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
        return download;
    }

    private static List<String> names(DownloadActivity download) {
        ListView list = download.findViewById(R.id.lvDownload);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for each position.
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.txtUiSlidingMenuRowName);
            names.add(name.getText().toString());
        }
        return names;
    }
}
