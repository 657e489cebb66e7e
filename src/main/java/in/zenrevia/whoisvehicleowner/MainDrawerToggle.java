/*
 * ActionBarDrawerToggle linking the drawer layout to the toolbar's navigation button for the host
 * activity, with the two string resource ids as open and close descriptions; it also keeps the
 * main activity.
 */
package in.zenrevia.whoisvehicleowner;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

class MainDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;

    MainDrawerToggle(MainActivity activity, Activity host, DrawerLayout drawerLayout, Toolbar toolbar,
                     int openDescription, int closeDescription) {
        super(host, drawerLayout, toolbar, openDescription, closeDescription);
        this.activity = activity;
    }
}
