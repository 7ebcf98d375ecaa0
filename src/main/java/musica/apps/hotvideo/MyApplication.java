/*
 * Application subclass that stores itself in a static field when constructed and starts OneSignal
 * push in onCreate. Pushes that arrive in the foreground show as notifications.
 */
package musica.apps.hotvideo;

import android.app.Application;

import com.onesignal.OneSignal;

public class MyApplication  extends Application {

    public static MyApplication instance;

    public MyApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
    }
}
