// Stand-in for the channel's sign-in SDK, which can't be had here. It signs nobody in: it keeps
// and logs what each call was given, so that a run or a test can read it.
package com.datasdk;

import android.app.Activity;
import android.util.Log;

import com.datasdk.entity.GameRoleInfo;

public class User {

	private static final User INSTANCE = new User();

	public Activity loginActivity;
	public Activity roleActivity;
	public GameRoleInfo roleInfo;
	public boolean createRole;
	public boolean levelUp;

	public static User getInstance() {
		return INSTANCE;
	}

	public void login(Activity activity) {
		loginActivity = activity;
		Log.i("datasdk", "login from " + activity);
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean createRole, boolean levelUp) {
		this.roleActivity = activity;
		this.roleInfo = roleInfo;
		this.createRole = createRole;
		this.levelUp = levelUp;
		Log.i("datasdk", "role " + roleInfo + " create=" + createRole + " levelUp=" + levelUp);
	}
}
