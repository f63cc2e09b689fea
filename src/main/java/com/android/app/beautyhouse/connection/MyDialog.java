package com.android.app.beautyhouse.connection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

public class MyDialog
{
	/**
	 * One shared dialog; each show dismisses and replaces any earlier one, so close dismisses the latest one.
	 */
	public static ProgressDialog mDialog;

	public static void showWaittingDailog(Activity mActivity, String strMessage)
	{
		
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		mDialog = new ProgressDialog(mActivity);
		mDialog.setMessage(strMessage);
		mDialog.setIndeterminate(true);
		// The back key cancels it, but a touch outside does not.
		mDialog.setCancelable(true);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.show();
	}

	public static void showExceptionDialog(Activity activity, String title, String errMessage)
	{
	}
	
	public static void closeWaittingDialog()
	{
		if (mDialog != null){
			Log.e("退出圈圈", "退出圈圈");
			mDialog.dismiss();
		}
		
	}
}
