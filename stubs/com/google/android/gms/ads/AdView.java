// Stand-in for the ad banner of the ad service: an empty view that serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        // The ad size and unit attributes are not read here, unlike the real banner.
        super(context, attrs);
    }

    /** Loads an ad for the request: the stand-in loads nothing. */
    public void loadAd(AdRequest request) {
    }
}
