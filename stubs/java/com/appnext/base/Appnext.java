// Stand-in for the Appnext SDK: no ad ever loads.
package com.appnext.base;

import android.content.Context;

public class Appnext {

    public static void init(Context context) {
    }
}
