/*
 * Sets the feeds root property to the URL the local server returns, then builds the launcher
 * activity from the package's launch intent. For each main button it clicks the button and opens
 * the activity that the click queued. The open step runs the activity's full Robolectric
 * lifecycle, waits for any showing dialog, then prints the visible text tree. The server is
 * stopped in the finally block even if a screen throws. The property is left set once the run
 * ends.
 */
package com.lanrara.commonsentenses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrara.util.GoogleSpreadSheetUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import spreadsheetfeeds.SpreadsheetFeedsServer;

/**
 * Starts the app as Android would, under Robolectric: the stub spreadsheet feeds server first, with
 * the setting pointed at it, then the launcher activity, whose screen it prints, and then the
 * screens that its buttons open. Not a test: run it with mvn -q test -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // The path is relative to the working directory the run starts in.
        SpreadsheetFeedsServer server = new SpreadsheetFeedsServer(new File("stubs/spreadsheets"));
        System.setProperty(GoogleSpreadSheetUtils.FEEDS_URL_PROPERTY, server.start());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Uses the launch intent from the manifest, so whichever activity is marked as
            // launcher gets opened.
            Activity main = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            for (int button : new int[]{R.id.btnMainIdiom, R.id.btnMainDownload}) {
                main.findViewById(button).performClick();
                // getNextStartedActivity takes the intent that this click queued; the same main
                // instance serves both buttons.
                open(shadowOf(main).getNextStartedActivity());
            }
        } finally {
            server.stop();
        }
    }

    private static Activity open(Intent intent) throws Exception {
        // The class comes from the intent's component name; setup() runs create, start,
        // postCreate, resume and makes the window visible.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // Lets a screen's background load end.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Takes the latest dialog from any screen. If there is none, or it is already closed, the
        // loop ends at once. Otherwise it polls every 20 ms, running queued main-thread tasks so a
        // posted result can close the dialog, for at most 20 seconds.
        for (long end = System.currentTimeMillis() + 20000; dialog != null && dialog.isShowing()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs the tasks posted while or after the dialog closed, before the screen
        // is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView(), "");
        return activity;
    }

    private static void print(View view, String indent) {
        // isShown is false when the view or any ancestor is hidden or detached, so hidden tabs are
        // skipped along with everything under them.
        if (!view.isShown()) {
            return;
        }
        // Buttons extend TextView, so their labels print too; each nesting level adds two spaces
        // of indent.
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
