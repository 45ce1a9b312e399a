// Stand-in for the CAS ad SDK, which no registry here serves: the banner is a plain empty view,
// a layout with no content, so it takes no room.
package com.cleversolutions.ads.android;

import android.content.Context;
import android.widget.FrameLayout;

import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.MediationManager;

public class CASBannerView extends FrameLayout {

    public CASBannerView(Context context, MediationManager manager) {
        super(context);
    }

    /** Any size: the view stays empty. */
    public void setSize(AdSize size) {
    }
}
