/*
 * The calls chain in this order: createService, then getSpreadSheetEntry by title, then
 * getWorkSheetEntry with that entry, then getDataRows with that worksheet. Each step takes the
 * previous step's null as "nothing found" and passes it on. A missing spreadsheet or worksheet, or
 * a feed that fails with IOException or ServiceException, therefore ends in an empty row list
 * rather than an exception. The feeds root is read from a system property on each spreadsheet
 * lookup, and the tests point it at a local server.
 */
package com.lanrara.util;

import android.util.Log;

import com.google.gdata.client.spreadsheet.FeedURLFactory;
import com.google.gdata.client.spreadsheet.SpreadsheetService;
import com.google.gdata.data.BaseEntry;
import com.google.gdata.data.spreadsheet.CustomElementCollection;
import com.google.gdata.data.spreadsheet.ListEntry;
import com.google.gdata.data.spreadsheet.ListFeed;
import com.google.gdata.data.spreadsheet.SpreadsheetEntry;
import com.google.gdata.data.spreadsheet.SpreadsheetFeed;
import com.google.gdata.data.spreadsheet.WorksheetEntry;
import com.google.gdata.data.spreadsheet.WorksheetFeed;
import com.google.gdata.util.ServiceException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads spreadsheets, their worksheets and their rows from the spreadsheets feeds. A feed that
 * cannot be read is logged and gives no entry (null) or no rows.
 */
public class GoogleSpreadSheetUtils {
    /** System property holding the feeds server's root URL; unset, gdata's default server is used. */
    public static final String FEEDS_URL_PROPERTY = "spreadsheet.feeds.url";
    private static final String TAG = "GoogleSpreadSheetUtils";

    public static SpreadsheetService createService() {
        return new SpreadsheetService("lanrara-commonsentenses");
    }

    public static SpreadsheetEntry getSpreadSheetEntry(SpreadsheetService service, String title) {
        try {
            // Read on every call, so setting or clearing the property takes effect for the next
            // lookup; DownloadActivityTest clears it after each test.
            String root = System.getProperty(FEEDS_URL_PROPERTY);
            FeedURLFactory factory = root == null ? FeedURLFactory.getDefault() : new FeedURLFactory(root);
            // Returns the first entry whose plain-text title equals the given title exactly, case
            // included, or null when none matches.
            return findByTitle(service.getFeed(factory.getSpreadsheetsFeedUrl(), SpreadsheetFeed.class).getEntries(), title);
        } catch (IOException | ServiceException e) {
            // Only IOException and ServiceException become null here; runtime exceptions, such as
            // one from a null title in findByTitle, pass through to the caller.
            Log.e(TAG, "Cannot read the spreadsheets feed", e);
            return null;
        }
    }

    public static WorksheetEntry getWorkSheetEntry(SpreadsheetService service, SpreadsheetEntry spreadsheet, String title) {
        // Lets a failed or missing spreadsheet lookup pass through as null without touching the
        // network.
        if (spreadsheet == null) {
            return null;
        }
        try {
            return findByTitle(service.getFeed(spreadsheet.getWorksheetFeedUrl(), WorksheetFeed.class).getEntries(), title);
        } catch (IOException | ServiceException e) {
            Log.e(TAG, "Cannot read the worksheets feed", e);
            return null;
        }
    }

    /**
     * Each feed entry becomes one map from column tag to cell value, in the feed's order; a
     * HashMap keeps no column order.
     */
    public static List<Map<String, String>> getDataRows(SpreadsheetService service, WorksheetEntry worksheet) {
        List<Map<String, String>> rows = new ArrayList<>();
        if (worksheet == null) {
            // Returns an empty, modifiable list rather than null, so callers can iterate without a
            // check.
            return rows;
        }
        try {
            for (ListEntry entry : service.getFeed(worksheet.getListFeedUrl(), ListFeed.class).getEntries()) {
                CustomElementCollection elements = entry.getCustomElements();
                Map<String, String> row = new HashMap<>();
                for (String tag : elements.getTags()) {
                    row.put(tag, elements.getValue(tag));
                }
                rows.add(row);
            }
        } catch (IOException | ServiceException e) {
            // The feed is fetched whole before the loop, so a failure here leaves the list empty.
            Log.e(TAG, "Cannot read the list feed", e);
        }
        return rows;
    }

    /**
     * Scans the entries in order; the title must not be null because equals is called on it.
     */
    private static <E extends BaseEntry<?>> E findByTitle(List<E> entries, String title) {
        for (E entry : entries) {
            if (title.equals(entry.getTitle().getPlainText())) {
                return entry;
            }
        }
        return null;
    }
}
