/*
 * Drawer toggle that adds no behaviour of its own and passes every argument, including both
 * description string resource ids, unchanged to MainDrawerToggle.
 */
package in.zenrevia.whoisvehicleowner;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

class DrawerMenuToggle extends MainDrawerToggle {
    DrawerMenuToggle(MainActivity activity, Activity host, DrawerLayout drawerLayout, Toolbar toolbar,
                     int openDescription, int closeDescription) {
        super(activity, host, drawerLayout, toolbar, openDescription, closeDescription);
    }
}
