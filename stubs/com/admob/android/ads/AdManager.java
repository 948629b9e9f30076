/* Stand-in for the AdMob ad service (not rebuilt): only the members the game calls; it shows no ad. */
package com.admob.android.ads;

public class AdManager {
	public static void setTestDevices(final String[] testDevices) {
	}
}
