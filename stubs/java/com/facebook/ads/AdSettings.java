// Stand-in for the Facebook Audience Network SDK 5.x: no ad ever fills.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
