/*
 * Makes a click behave like the system back key by calling the privacy activity's onBackPressed.
 */
package in.zenrevia.whoisvehicleowner;

import android.view.View;

class PrivacyBackClickListener implements View.OnClickListener {
    final PrivacyActivity activity;

    PrivacyBackClickListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
