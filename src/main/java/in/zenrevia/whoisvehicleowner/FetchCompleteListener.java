/*
 * On a successful remote config fetch, refreshes the marquee text and then hands update_version to
 * the update banner check.
 */
package in.zenrevia.whoisvehicleowner;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * A failed fetch changes nothing, so the defaults stay on screen.
 */
class FetchCompleteListener implements OnCompleteListener<Boolean> {
    final MainActivity activity;

    FetchCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            activity.updateMarquee();
            // The config holds the value as a long, narrowed here to the int that showUpdateBanner
            // takes.
            activity.showUpdateBanner((int) activity.remoteConfig.getLong("update_version"));
        }
    }
}
