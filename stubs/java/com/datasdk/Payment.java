// Stand-in for the channel's billing SDK, which can't be had here. It takes no money and never
// reports a completed payment: it keeps and logs the order it was given, which stays unpaid.
package com.datasdk;

import android.app.Activity;
import android.util.Log;

import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;

public class Payment {

	private static final Payment INSTANCE = new Payment();

	public Activity activity;
	public OrderInfo orderInfo;
	public GameRoleInfo roleInfo;

	public static Payment getInstance() {
		return INSTANCE;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
		this.roleInfo = roleInfo;
		Log.i("datasdk", "pay " + orderInfo + " for " + roleInfo + ": unpaid");
	}
}
