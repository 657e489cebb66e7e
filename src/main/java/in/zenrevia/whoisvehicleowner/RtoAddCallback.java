/*
 * Retrofit callback that fills the RtoAddActivity list. Every outcome first dismisses the progress
 * dialog it was given; a non-2xx status or a failed call then shows the server-error dialog, while
 * a success replaces the activity's items and sets a new RtoAddAdapter.
 */
package in.zenrevia.whoisvehicleowner;

import android.app.ProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RtoAddCallback implements Callback<List<ListItem>> {
    final RtoAddActivity activity;
    final ProgressDialog progressDialog;

    RtoAddCallback(RtoAddActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<List<ListItem>> call, Response<List<ListItem>> response) {
        progressDialog.dismiss();
        if (!response.isSuccessful()) {
            activity.showServerErrorDialog();
            return;
        }
        activity.items.clear();
        activity.items.addAll(response.body());
        activity.adapter = new RtoAddAdapter(activity.items);
        activity.recyclerView.setAdapter(activity.adapter);
    }

    @Override
    public void onFailure(Call<List<ListItem>> call, Throwable t) {
        progressDialog.dismiss();
        activity.showServerErrorDialog();
    }
}
