// Stand-in for the StartApp ad SDK's StartAppSDK: an ad service that is not rebuilt here.
// It keeps the called member only, so that the app's code runs; it shows no ads.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String appId, boolean returnAds) {
	}
}
