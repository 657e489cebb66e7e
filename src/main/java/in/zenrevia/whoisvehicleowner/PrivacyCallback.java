/*
 * Retrofit callback that fills the privacy list. Every outcome first stops both loading
 * indicators; a non-2xx status or a failed call then shows the server-error dialog, while a
 * success replaces the activity's items with the body and sets a new adapter.
 */
package in.zenrevia.whoisvehicleowner;

import android.view.View;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PrivacyCallback implements Callback<List<ListItem>> {
    final PrivacyActivity activity;

    PrivacyCallback(PrivacyActivity activity) {
        this.activity = activity;
    }

    /**
     * Covers both the first-load progress bar and a pull-to-refresh spinner, since either may be
     * the one running.
     */
    private void stopLoading() {
        activity.progressBar.setVisibility(View.GONE);
        activity.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<List<ListItem>> call, Response<List<ListItem>> response) {
        stopLoading();
        if (!response.isSuccessful()) {
            activity.showServerErrorDialog();
            return;
        }
        activity.items.clear();
        activity.items.addAll(response.body());
        activity.adapter = new PrivacyAdapter(activity.items);
        activity.recyclerView.setAdapter(activity.adapter);
    }

    @Override
    public void onFailure(Call<List<ListItem>> call, Throwable t) {
        stopLoading();
        activity.showServerErrorDialog();
    }
}
