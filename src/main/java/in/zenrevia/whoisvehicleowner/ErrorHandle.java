/*
 * Shows the update screen layout and makes its update button open the Play Store details page
 * whose id comes from the package_name string resource.
 */
package in.zenrevia.whoisvehicleowner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Tells that a newer version is out, and opens its store page. */
public class ErrorHandle extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_handle);
        // The URL is built anew on each click and sent as a plain ACTION_VIEW intent.
        findViewById(R.id.updateButton).setOnClickListener(button -> startActivity(new Intent(
                Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                + getResources().getString(R.string.package_name)))));
    }
}
