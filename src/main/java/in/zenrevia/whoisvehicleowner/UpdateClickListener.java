package in.zenrevia.whoisvehicleowner;

import android.view.View;

/** The update is on the store page, which rateApp opens. */
class UpdateClickListener implements View.OnClickListener {
    final MainActivity activity;

    UpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateApp();
    }
}
