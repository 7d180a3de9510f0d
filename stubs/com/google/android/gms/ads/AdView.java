// Stand-in for the ad SDK's banner view. loadAd shows a plain banner-sized placeholder and makes
// no network call.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        // Unlike the SDK's asynchronous load, the banner appears at once and replaces any earlier
        // children.
        removeAllViews();
        addView(banner, new LayoutParams((int) (320 * density), (int) (50 * density)));
    }
}
