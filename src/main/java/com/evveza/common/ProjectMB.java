package com.evveza.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * The game's activity. Every SDK call of CYSDKManager runs on it.
 */
public class ProjectMB extends Activity {

	private static ProjectMB sContext = null;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		// The game's native side, which implements CYSDKManager's natives.
		System.loadLibrary("game");
		// The manager's Handler binds to this thread's Looper, so it is made here, on the main thread.
		CYSDKManager.instance();
	}
}
