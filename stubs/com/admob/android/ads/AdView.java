/* Stand-in for the AdMob ad service (not rebuilt): only the members the game calls; it shows no ad. */
package com.admob.android.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** An empty layout where the ad would show. */
public class AdView extends RelativeLayout {
	public AdView(final Context context) {
		super(context);
	}

	/** There is no ad server to ask. */
	public void requestFreshAd() {
	}

	public void setRequestInterval(final int requestInterval) {
	}
}
