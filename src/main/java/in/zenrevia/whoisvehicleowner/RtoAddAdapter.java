/*
 * Same row binding as PrivacyAdapter; RtoAddCallback uses it for its list.
 */
package in.zenrevia.whoisvehicleowner;

import java.util.List;

class RtoAddAdapter extends PrivacyAdapter {
    RtoAddAdapter(List<ListItem> items) {
        super(items);
    }
}
