/*
 * Listener for Mobile Ads SDK initialization that holds the RtoAddActivity yet does nothing when
 * initialization completes, whatever status it reports.
 */
package in.zenrevia.whoisvehicleowner;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class RtoAddAdsInitListener implements OnInitializationCompleteListener {
    final RtoAddActivity activity;

    RtoAddAdsInitListener(RtoAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
