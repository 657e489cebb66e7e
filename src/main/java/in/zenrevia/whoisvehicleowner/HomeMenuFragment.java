/*
 * Inflates the home menu without attaching it, since the fragment manager adds the returned view
 * to the container, and makes its rtoButton start RtoAddActivity from the hosting activity.
 */
package in.zenrevia.whoisvehicleowner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class HomeMenuFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_menu, container, false);
        view.findViewById(R.id.rtoButton).setOnClickListener(
                button -> startActivity(new Intent(getActivity(), RtoAddActivity.class)));
        return view;
    }
}
