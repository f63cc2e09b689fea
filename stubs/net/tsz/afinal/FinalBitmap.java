// Stand-in for afinal's FinalBitmap (net.tsz.afinal, not served by any registry): the image loader,
// with only what the app uses: one loader per application and the image shown while loading.
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class FinalBitmap {

	private static FinalBitmap mFinalBitmap;

	private final Context mContext;
	private Bitmap loadingBitmap;

	private FinalBitmap(Context context) {
		mContext = context;
	}

	public static synchronized FinalBitmap create(Context ctx) {
		if (mFinalBitmap == null) {
			mFinalBitmap = new FinalBitmap(ctx.getApplicationContext());
		}
		return mFinalBitmap;
	}

	public FinalBitmap configLoadingImage(int resId) {
		loadingBitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
		return this;
	}
}
