// Stand-in for afinal's FinalBitmap (net.tsz.afinal, not served by any registry): the image loader,
// with only what the app uses: one loader per application and the image shown while loading
// (the app displays no image through it, so the image is not loaded).
package net.tsz.afinal;

import android.content.Context;

public class FinalBitmap {

	private static FinalBitmap mFinalBitmap;

	private FinalBitmap() {
	}

	public static synchronized FinalBitmap create(Context ctx) {
		if (mFinalBitmap == null) {
			mFinalBitmap = new FinalBitmap();
		}
		return mFinalBitmap;
	}

	public FinalBitmap configLoadingImage(int resId) {
		return this;
	}
}
