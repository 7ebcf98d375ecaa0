// Stand-in for the Google Mobile Ads SDK (old API): no ad ever fills.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
