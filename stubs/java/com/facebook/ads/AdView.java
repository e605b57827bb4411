/* Stand-in for the Facebook Audience Network SDK (not rebuilt here): no ad is ever served. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner: an empty view that never loads an ad. */
public class AdView extends View implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void loadAd() {
    }
}
