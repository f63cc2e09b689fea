/*
 * Base for the app's screens. On create it hides the title bar, registers the activity with
 * MainService and fetches the input-method manager. On destroy it removes the activity and
 * unregisters any broadcast receiver it made. Subclasses supply view lookup, setup, click wiring,
 * validation and a refresh(Object...) callback. Public no-op Handler fields are replaced by
 * subclasses before being passed to network requests. Helpers cover toasts, the soft keyboard and
 * starting activities.
 */
package com.android.app.beautyhouse.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.beautyhouse.R;
import com.android.app.beautyhouse.logic.MainService;

/**
 * 各activity的父类，封装了所要的方法属性
 * 
 */
@SuppressLint("HandlerLeak")
public abstract class BaseActivity extends Activity implements View.OnClickListener {
	/**
	 * Used as the log tag in the lifecycle callbacks; subclasses may assign their own value.
	 */
	protected String Tag = "BaseActivity";

	protected ImageButton btnReturn;

	protected TextView tvTitle;
	
	protected InputMethodManager imm;

	/**
	 * 私有采用内部方式来接收服务层发到广播组件广播消息
	 */
	private InternalReceiver internalReceiver;

	/**
	 * Shared with subclasses, which assign it, for example, to their loading dialog.
	 */
	protected Dialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView. Subclasses call super.onCreate first, so this runs
		// before their own setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Each screen stays registered with MainService until onDestroy removes it.
		MainService.addActivity(this);
		
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i(Tag, "启动destroy");

		MainService.removeActivity(this);

		// Only a receiver created by registerReceiver(String[]) is unregistered; Android throws
		// IllegalArgumentException for a receiver that was never registered.
		if (internalReceiver != null) {
			unregisterReceiver(internalReceiver);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.i(Tag, "启动start");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.i(Tag, "启动ReStart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i(Tag, "启动resume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i(Tag, "启动pause");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.i(Tag, "启动stop");
	}

	protected abstract void findViewById();

	protected abstract void initView();

	protected abstract void setOnClickListener();

	public abstract void refresh(Object... param);

	protected abstract boolean validateData();

	protected void initHeadView() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btnReturn = (ImageButton) findViewById(R.id.imgBtnReturn);
	}

	/**
	 * A null array registers nothing. One InternalReceiver is created lazily and reused on every
	 * later call, each time with the new filter.
	 */
	protected void registerReceiver(String[] actionArray) {
		if (actionArray != null) {
			IntentFilter intentfilter = new IntentFilter();
			for (String action : actionArray) {
				intentfilter.addAction(action);
			}
			if (internalReceiver == null) {
				internalReceiver = new InternalReceiver();
			}
			registerReceiver(internalReceiver, intentfilter);
		}
	}

	/**
	 * 收到消息后的处理，实现了数据与界面分离
	 * 
	 * @param context
	 * @param intent
	 */
	protected void handleReceiver(Context context, Intent intent) {

	}

	private class InternalReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Intents with no action are dropped before they reach handleReceiver.
			if (intent != null && intent.getAction() != null) {

				handleReceiver(context, intent);
			}
		}
	}

	/**
	 * 各网络请求回调使用的handler，子类可重新赋值
	 */
	public Handler codeHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	/**
	 * Like the other Handler fields below, this passes messages to Handler's base handleMessage,
	 * which does nothing. A screen that sends a request with one must assign its own handler
	 * first, as AllServiceActivity and CouponsActivity do. Handlers made at field initialisation
	 * bind to the Looper of the thread constructing the activity.
	 */
	public Handler loginHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}

	};

	public Handler postAddressHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	public Handler getAddressHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	public Handler deleteAddressHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	public Handler homeServiceHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}

	};

	public Handler allServiceHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}

	};

	public Handler serviceDetailHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}

	};

	public Handler postServiceHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}

	};

	public Handler orderDetailHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	public Handler refreshHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	public Handler orderListHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	public Handler orderListHandler1 = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	/**
	 * Differs from allServiceHandler only by letter case; AllServiceActivity reassigns and uses
	 * this capitalised one.
	 */
	public Handler AllServiceHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	public Handler openCityHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	
	public Handler myCountsHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	
	public Handler homeAddHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	public Handler balancePayHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	
	public Handler mywxpayHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	
	public Handler mycoupons = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	public Handler crashhandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	
	public Handler detailhandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	/**
	 * 统一提示的形式，直接把所要提示的字串提供就可以了，利用context.getString得到的advice赋给toast
	 * 
	 * @param advice
	 */
	public static void makeToast(Context context, int advice) {
		// A null context shows nothing, and so does a resource that resolves to an empty string.
		// advice must be a string resource id, or getString throws Resources.NotFoundException.
		if (context != null) {
			String msg = context.getResources().getString(advice);
			if (msg != null && !"".equals(msg)) {
				Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Relies on imm, which is set in onCreate, so it can only be called after that.
	 */
	protected void hideOrShowSoftInput(boolean isShowSoft, EditText editText) {
		if (isShowSoft) {
			imm.showSoftInput(editText, 0);
		} else {
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}
	
	protected void hideSoftInputView() {
		InputMethodManager manager = ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE));

		// Skipped when the window's soft-input state is already hidden. HIDE_NOT_ALWAYS hides the
		// keyboard only if the user did not open it explicitly.
		if (this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {

			// With no focused view there is no window token to pass, so nothing is hidden.
			if (this.getCurrentFocus() != null)

				manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		}
	}
	protected void openActivity(Class<?> pClass) {
		openActivity(pClass, null);
	}

	/**
	 * Starts the given class explicitly; a null bundle means the intent carries no extras.
	 */
	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(this, pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

	protected void openActivity(String pAction) {
		openActivity(pAction, null);
	}

	/**
	 * Starts by action name; startActivity throws ActivityNotFoundException when no activity
	 * handles that action.
	 */
	protected void openActivity(String pAction, Bundle pBundle) {
		Intent intent = new Intent(pAction);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}
}
