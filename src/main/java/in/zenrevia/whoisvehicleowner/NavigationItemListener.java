/*
 * Routes drawer menu taps to the main activity: rate and share call its helpers, and privacy
 * closes the drawer before opening PrivacyActivity.
 */
package in.zenrevia.whoisvehicleowner;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_rate) {
            activity.rateApp();
        } else if (item.getItemId() == R.id.nav_share) {
            activity.shareApp();
        } else if (item.getItemId() == R.id.nav_privacy) {
            activity.drawerLayout.closeDrawers();
            // The item's own menu title travels as the title extra, which PrivacyActivity shows as
            // its heading.
            activity.startActivity(new Intent(activity, PrivacyActivity.class)
                    .putExtra("title", item.getTitle().toString()));
        }
        // Returning true for every id, unmatched ones too, marks the event as handled.
        return true;
    }
}
