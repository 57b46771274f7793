// Stand-in for the ad service's ad request and its builder; it carries nothing, as no ad is
// served.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
