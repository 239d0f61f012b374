// Stand-in for StartApp's ad banner: an empty view.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

/**
 * This stub draws nothing, unlike StartApp's banner, which shows ads.
 */
public class Banner extends View {

	public Banner(Context context) {
		super(context);
	}
}
