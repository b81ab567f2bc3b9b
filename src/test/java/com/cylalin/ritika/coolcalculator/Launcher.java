/*
 * Starts the app's launch activity inside Robolectric and drives it by button label. start builds
 * the activity, button searches its view tree, tap clicks the match and text reads a TextView by
 * id. The run test feeds the keys property through tap and then text, one label at a time, so each
 * printed line shows the screen after that single tap. MainActivityTest reuses the same static
 * helpers.
 */
package com.cylalin.ritika.coolcalculator;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does a launcher's part under Robolectric, the app's host here: starts the app's launch activity,
 * taps the buttons whose labels the system property "keys" gives, space separated, and prints
 * numMain, numSmall and operation after each tap. Run: mvn -q test -Dtest=Launcher -Dkeys="1 2 + 3 ="
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * The activity class comes from the manifest's launch intent rather than a fixed type, and
     * setup drives it to a resumed, visible state before it is returned.
     */
    static Activity start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // If the package declares no launcher activity, this intent is null and the next statement
        // throws NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first, pre-order search that returns the first Button whose text equals label exactly,
     * checking children in index order, or null if none matches.
     */
    static Button button(View view, String label) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = button(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(Activity activity, String label) {
        // Searching from the decor view covers the whole window, so keys need no ids, and an
        // unknown label fails at once instead of being skipped.
        Button key = button(activity.getWindow().getDecorView(), label);
        if (key == null) {
            throw new IllegalArgumentException("no button labelled " + label);
        }
        // performClick runs the click listener synchronously, so the displays can be read straight
        // after.
        key.performClick();
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // layout lacks the id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void run() throws Exception {
        Activity activity = start();
        // An unset property defaults to empty. Trimming and splitting on runs of whitespace turn "
        // 1  2 " into 1 and 2, while an empty string yields one empty label, which the next check
        // skips.
        for (String label : System.getProperty("keys", "").trim().split("\\s+")) {
            if (label.isEmpty()) {
                continue;
            }
            tap(activity, label);
            System.out.println(label + "\tnumMain=" + text(activity, R.id.numMain)
                    + "\tnumSmall=" + text(activity, R.id.numSmall)
                    + "\toperation=" + text(activity, R.id.operation));
        }
    }
}
