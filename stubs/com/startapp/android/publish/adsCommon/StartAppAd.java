// Stand-in for StartApp's full-screen ad: shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

	/**
	 * This stub does nothing, while StartApp's showAd displays an ad.
	 */
	public static void showAd(Context context) {
	}
}
