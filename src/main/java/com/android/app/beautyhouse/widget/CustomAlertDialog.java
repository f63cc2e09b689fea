/*
 * A dialog inflated from custom_alertdialog with a title, a message and two buttons. The
 * constructor looks up the four views and then shows the dialog, so the setters change a dialog
 * that is already on screen. Each button forwards its clicks to the CustomDialogInterface passed
 * with its text.
 */
package com.android.app.beautyhouse.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.app.beautyhouse.R;

/**
 * 标题、内容和左右两个按钮的对话框；创建即显示
 */
public class CustomAlertDialog extends Dialog {
	private TextView title;
	private TextView message;
	private Button leftBtn;
	private Button rightBtn;

	/**
	 * Click callback for the two buttons; it receives the clicked button.
	 */
	public interface CustomDialogInterface {
		void onClick(View v);
	}

	public CustomAlertDialog(Context context, int theme) {
		super(context, theme);
		// Must come before the findViewById calls, which search the inflated layout.
		setContentView(R.layout.custom_alertdialog);
		title = (TextView) findViewById(R.id.CustomAlertDialogTitle);
		message = (TextView) findViewById(R.id.CustomAlertDialogMessage);
		leftBtn = (Button) findViewById(R.id.CustomAlertDialogLeftBtn);
		rightBtn = (Button) findViewById(R.id.CustomAlertDialogRightBtn);
		show();
	}

	/**
	 * Overloads, rather than overrides, Dialog.setTitle(CharSequence): String arguments fill the
	 * custom title view, not the window title.
	 */
	public void setTitle(String text) {
		title.setText(text);
	}

	public void setMessage(String text) {
		message.setText(text);
	}

	/**
	 * Clicking does not close the dialog by itself; the listener has to call dismiss if needed.
	 * The listener is called without a null check.
	 */
	public void setLeftButton(String text, final CustomDialogInterface listener) {
		leftBtn.setText(text);
		leftBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onClick(v);
			}
		});
	}

	public void setRightButton(String text, final CustomDialogInterface listener) {
		rightBtn.setText(text);
		rightBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onClick(v);
			}
		});
	}
}
