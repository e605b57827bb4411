/* Stand-in for the Facebook Audience Network SDK (not rebuilt here): no ad is ever served. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type {
        HEIGHT_300
    }

    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new View(context);
    }
}
