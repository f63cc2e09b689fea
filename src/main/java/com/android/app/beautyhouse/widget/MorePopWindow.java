/*
 * A PopupWindow built from a context, adding nothing to its parent class.
 */
package com.android.app.beautyhouse.widget;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * 弹出菜单
 */
public class MorePopWindow extends PopupWindow {

	public MorePopWindow(Context context) {
		super(context);
	}
}
