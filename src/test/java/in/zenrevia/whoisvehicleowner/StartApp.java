/*
 * Starts the main activity as Android would, with the process lifecycle provider and a remote
 * config file, then prints each visible home screen text and the next screen started.
 */
package in.zenrevia.whoisvehicleowner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android would and prints the texts on its home screen (see README). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so texts in GONE layouts are
        // skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        // Depth-first walk in child order; the condition stops at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void start() {
        // Keeps a file given on the command line, else uses the stub config.
        System.setProperty("remote.config.file", System.getProperty("remote.config.file", "stubs/api/remote_config.json"));
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView());
        System.out.println("Next screen: " + shadowOf(activity).getNextStartedActivity());
    }
}
