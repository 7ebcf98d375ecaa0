// Stand-in for the Facebook Audience Network SDK 5.x: no ad ever fills.
package com.facebook.ads;

public interface Ad {
}
