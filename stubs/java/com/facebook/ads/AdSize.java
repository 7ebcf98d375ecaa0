// Stand-in for the Facebook Audience Network SDK 5.x: no ad ever fills.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
