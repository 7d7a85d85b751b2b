// Stand-in for the Google Mobile Ads SDK's AdView, which can't be had here: a plain, empty view
// that layouts inflate. The ad service is not rebuilt, so loadAd shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
