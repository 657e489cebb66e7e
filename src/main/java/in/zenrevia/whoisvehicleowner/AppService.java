/*
 * Service that ignores its start commands, is not recreated after the system kills it, and
 * supports no binding.
 */
package in.zenrevia.whoisvehicleowner;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AppService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
