/*
 * Shows a list of category names fetched from a Google spreadsheet. onCreate attaches an empty
 * SlidingMenuItemAdapter to the list view and starts GetDataOnlineTask. That task shows a modal
 * progress dialog, then reads every row of the Category worksheet in the FlashCard spreadsheet off
 * the UI thread and turns each row into a Category. Back on the UI thread it closes the dialog and
 * appends the categories to the adapter. The action bar's Up button returns to the parent
 * activity.
 */
package com.lanrara.commonsentenses;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.gdata.client.spreadsheet.SpreadsheetService;
import com.google.gdata.data.spreadsheet.SpreadsheetEntry;
import com.google.gdata.data.spreadsheet.WorksheetEntry;
import com.lanrara.adapter.SlidingMenuItemAdapter;
import com.lanrara.entity.Category;
import com.lanrara.util.GoogleSpreadSheetUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloadActivity extends Activity {
    private SlidingMenuItemAdapter adapter;
    private Context context;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        // Must be set before the task is created at the end of onCreate, because the task's
        // ProgressDialog field initialiser reads it.
        context = this;
        // Starts empty; the rows arrive only when the background task finishes.
        adapter = new SlidingMenuItemAdapter(this, R.layout.ui_sliding_menu_row, new ArrayList<Category>());
        ((ListView) findViewById(R.id.lvDownload)).setAdapter(adapter);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        new GetDataOnlineTask().execute(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.download, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = false;
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Returning true marks the Up press as handled, so the superclass does not process
                // it as well.
                NavUtils.navigateUpFromSameTask(this);
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }


    private class GetDataOnlineTask extends AsyncTask<Context, Void, List<Category>> {

	@Override
	protected List<Category> doInBackground(Context... params) {
		// Runs on a background thread, so these spreadsheet service calls do not block the UI.
		SpreadsheetService service = GoogleSpreadSheetUtils
				.createService();
		
		SpreadsheetEntry spreadsheetEntry = GoogleSpreadSheetUtils.getSpreadSheetEntry(
				service, "FlashCard");
		

		WorksheetEntry worksheetEntry = GoogleSpreadSheetUtils
				.getWorkSheetEntry(service, spreadsheetEntry, "Category");
		

		List<Map<String, String>> data = GoogleSpreadSheetUtils
				.getDataRows(service, worksheetEntry);
		
		List<Category> category_data = new ArrayList<Category>();
		for (Map<String, String> map : data) {
			// Only the sheetname column is read; it fills both name arguments, and -1, -1 and 0
			// are passed for the other arguments of every entry.
			Category c = new Category(-1,-1,map.get("sheetname"),map.get("sheetname"),0);
			category_data.add( c);
		}
		
		return category_data;
	}

	/**
	 * Built when the task object is constructed inside onCreate, so it uses the activity context
	 * stored just before.
	 */
	ProgressDialog progressDialog = new ProgressDialog(context);
	
	@Override
	protected void onPreExecute() {
		progressDialog.setMessage("Loading...");
		// Not cancelable, so the dialog stays up until onPostExecute dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgress(0);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// Show the progress dialog
		progressDialog.show();
	} 

		@Override
		protected void onPostExecute(List<Category> result) {
			// Runs on the UI thread, which is why the adapter can be changed here.
			progressDialog.dismiss();
			adapter.addAll(result);
			adapter.notifyDataSetChanged();
		}
	
	}
}
