package com.evveza.common;

/**
 * The game's side of a channel SDK: one shared manager, which the channel's subclass creates.
 */
public abstract class CommonSdkManager {

	protected static CommonSdkManager mSharedManager = null;

	public abstract String getRoleName();

	public abstract void exit();

	//退出
	public abstract void exitSdkGame();

	//SDK登出后通知游戏
	public abstract void sdkLogout();

	//SDK登录后通知游戏
	public abstract void sdkLogin(String extraInfo);
}
