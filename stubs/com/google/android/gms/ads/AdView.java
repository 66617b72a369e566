// Stand-in for the Google Mobile Ads banner, which no registry here serves: an empty view that
// sits in the layout where the banner goes and takes a request without showing an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View here, unlike the real banner, which is a ViewGroup.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
