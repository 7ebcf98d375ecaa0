/*
 * Application subclass with one static counter, count, starting at 0.
 */
package musica.apps.hotvideo;

import android.app.Application;

public class MyAPP  extends Application {

    public static int count = 0;
}
