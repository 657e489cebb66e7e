/*
 * Confirm button of the exit dialog; finishing the main activity is its only action.
 */
package in.zenrevia.whoisvehicleowner;

import android.view.View;

class ExitConfirmClickListener implements View.OnClickListener {
    final MainActivity activity;

    ExitConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
