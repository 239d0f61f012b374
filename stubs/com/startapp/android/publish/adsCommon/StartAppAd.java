// Stand-in for the StartApp ad SDK's full-screen ad (not served here): shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

	public static void showAd(Context context) {
	}
}
