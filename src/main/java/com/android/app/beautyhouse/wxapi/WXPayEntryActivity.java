/*
 * Receives the WeChat SDK's payment callback, reduces its result code to 0, -2 or 1, broadcasts
 * that as the "payCode" extra of an "ACTION_WXPAYSUCCESS" intent and shows a toast. onCreate and
 * onNewIntent both pass the delivering intent to IWXAPI.handleIntent, which calls back onReq or
 * onResp on this activity. The error_code field links onResp to the overridden finish.
 */
package com.android.app.beautyhouse.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
	private IWXAPI api;
	/**
	 * Holds 10000 until a payment response stores the SDK's errCode here; finish reads it
	 * afterwards.
	 */
	private int error_code = 10000;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent when the running
		// activity is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
		
		// 5: 微信支付结果
		if (resp.getType() == 5) {
			error_code = resp.errCode;
			// finish only asks for the activity to close, so the broadcast and toast below still
			// run within this call.
			finish();
			if (error_code == 0) {
				SendCmdWXPaySuccess(0);
				Toast.makeText(getApplicationContext(), "支付结果：成功", Toast.LENGTH_SHORT).show();
			} else if (error_code == -2) {
				SendCmdWXPaySuccess(-2);
				Toast.makeText(getApplicationContext(), "支付结果：取消操作", Toast.LENGTH_SHORT).show();
			} else {
				// Any code other than 0 or -2 is sent as 1; for example errCode -1 broadcasts
				// payCode 1.
				SendCmdWXPaySuccess(1);
				Toast.makeText(getApplicationContext(), "支付结果：失败", Toast.LENGTH_SHORT).show();
			}
			
		}
	}
	
	/** 微信支付完成,发个命令给支付函数,支付结果：0成功，-2取消，1失败 */
	private void SendCmdWXPaySuccess(int payCode)
	{
		// Receivers registered for this action read "payCode" to learn the outcome.
		Intent intent = new Intent("ACTION_WXPAYSUCCESS");
		intent.putExtra("payCode", payCode);
		sendBroadcast(intent);
	}
	
	public void onSubmit(View v){
		finish();
	}
	
	@Override
	public void finish(){
		super.finish();
		Intent intent = new Intent();
		if(error_code!=0){
		}
		sendBroadcast(intent);
	}
}
