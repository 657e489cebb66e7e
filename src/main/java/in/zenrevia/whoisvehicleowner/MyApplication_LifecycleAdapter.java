/*
 * Dispatches process lifecycle events to MyApplication. An ON_START event that is not an any-event
 * pass calls onMoveToForeground, which asks the app open ad manager to show an ad.
 */
package in.zenrevia.whoisvehicleowner;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter class for MyApplication that shows the app open ad when the app moves to foreground.
 */
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {

    final MyApplication application;

    MyApplication_LifecycleAdapter(MyApplication application) {
        this.application = application;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is passed, the call happens only if the logger approves this method
            // name with call type 1; without a logger the call always happens.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                application.onMoveToForeground();
            }
        }
    }
}
