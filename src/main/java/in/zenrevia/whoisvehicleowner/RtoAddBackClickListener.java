/*
 * Makes a click behave like the system back key by calling RtoAddActivity's onBackPressed.
 */
package in.zenrevia.whoisvehicleowner;

import android.view.View;

class RtoAddBackClickListener implements View.OnClickListener {
    final RtoAddActivity activity;

    RtoAddBackClickListener(RtoAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
