/*
 * Cancel button of the exit dialog: it only dismisses the dialog, so the main activity keeps
 * running and a later back press shows a new one.
 */
package in.zenrevia.whoisvehicleowner;

import android.app.AlertDialog;
import android.view.View;

class ExitCancelClickListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    ExitCancelClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
