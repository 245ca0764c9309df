/*
 * Finds the launcher activity the way the system does, from the package's launch intent, and runs
 * it under Robolectric. AppTest calls launch for every screen it opens from home, and the start
 * test prints the visible view tree.
 */
package us.sellalix.android.onehundreddaychallenge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: opens the app as the phone's launcher would, through the manifest's MAIN/LAUNCHER
 * entry, under Robolectric, and prints what the screen shows. Not in the default test run:
 * mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume to a visible window, so its
        // views can be found and clicked.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Screen: " + activity.getClass().getSimpleName() + ", action bar shown: "
                + ((AppCompatActivity) activity).getSupportActionBar().isShowing());
        print(activity.getWindow().getDecorView());
    }

    static void print(View view) {
        // Returning here also skips every child, so a hidden layout drops its whole subtree from
        // the printout.
        if (!view.isShown()) {
            return;
        }
        // Views without an id have a non-positive id, since View.NO_ID is -1, and get an empty
        // name. A TextView then prints just its quoted text, and any other view prints nothing,
        // though its children are still walked.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            System.out.println(id + " \"" + ((TextView) view).getText() + "\"");
        } else if (!id.isEmpty()) {
            System.out.println(id);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
