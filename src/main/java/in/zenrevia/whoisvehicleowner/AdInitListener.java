/*
 * Receives the Mobile Ads SDK initialization result for MyApplication, and its completion callback
 * takes no action on the status.
 */
package in.zenrevia.whoisvehicleowner;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdInitListener implements OnInitializationCompleteListener {
    final MyApplication application;

    AdInitListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
