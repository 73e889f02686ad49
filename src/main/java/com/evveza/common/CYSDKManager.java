/*
 * Passes the game's login, logout, payment and role reports to the com.datasdk User and Payment
 * singletons, and shows an exit confirmation dialog. The public pay and role methods store their
 * arguments in instance fields, then post a message that carries a clone of the object to a
 * Handler built in the constructor. handleMessage reads that snapshot, builds OrderInfo and
 * GameRoleInfo objects, and calls the SDK on the handler's thread. Login and logout are posted as
 * empty messages, so they read the live instance. sdkLogin and sdkLogout forward to native
 * methods.
 */
package com.evveza.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.datasdk.Payment;
import com.datasdk.User;
import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;

import java.util.UUID;

public class CYSDKManager extends CommonSdkManager implements Cloneable {
	
	static boolean IsLoginOK =false;

	private Handler mHandler = null;
	
	//消息响应(登录/支付/退出/登出) 
	private final int MSG_LOGIN         = 0;
	private final int MSG_PAY           = 1;
	private final int MSG_TO_LOGIN      = 2;
	private final int MSG_TO_LOGOUT     = 3;
	private final int MSG_TO_EXIT     = 4;
	
	/**
	 * Each code must match its case in handleMessage and stay distinct from the others, since the
	 * switch dispatches on msg.what alone.
	 */
	private final int MSG_TO_CREATE_ROLE = 5;
	private final int MSG_TO_ENTER_GAME = 6;
	private final int MSG_TO_LEVEL_UP = 7;
	
	private final int app_id =0;
	private final int cp_id = 0;
	private final int server_id = 0;
	
	/**
	 * These fields hold the values from the most recent call. pay overwrites only amount,
	 * serverId, roleId and payInfo, so a payment reuses the role name, level and server name from
	 * the last role call.
	 */
	int amount=0;
	int serverId=0;
	String roleId="";
	String payInfo="";
	String roleName="";
	int roleLevel=0;
	String serverName="";
	
 

	/**
	 * Creates the object lazily in the superclass's shared field and casts it. If that field
	 * already holds an object of another type, the cast throws ClassCastException.
	 */
	public static CYSDKManager instance() {
		if (null == mSharedManager) {
			mSharedManager = new CYSDKManager();
		}
		return (CYSDKManager)mSharedManager;
	}

	//构造函数 
	public CYSDKManager() {
		
		// Handler() with no Looper argument binds to the constructing thread's Looper, so every
		// SDK call below runs on whichever thread first calls instance(). A thread without a
		// Looper throws here.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Seconds since the epoch, cast to int. Each role message stamps this handling
				// time as the role create time.
				int curtime = (int)(System.currentTimeMillis()/1000);  
				// Pay and role messages carry a copy of the fields as the call left them; these
				// locals shadow the fields, so a later call can't change what this message sends.
				CYSDKManager call = msg.obj == null ? CYSDKManager.this : (CYSDKManager)msg.obj;
				int amount = call.amount, serverId = call.serverId, roleLevel = call.roleLevel;
				String roleId = call.roleId, payInfo = call.payInfo, roleName = call.roleName, serverName = call.serverName;
				switch (msg.what) {
				case MSG_PAY: // 支付
						String pname="宝石";
						// The goods ID defaults to the amount, and payInfo "4" raises it by one.
						// For example, amount 30 gives goods ID "31" with "4" and "30" otherwise.
						// A null payInfo throws NullPointerException at equals, and nothing
						// catches it on this thread.
						int proId=amount;
						
						if(payInfo.equals("2"))
						{
							pname="月卡";
						}
						if(payInfo.equals("4"))
						{
							proId=amount+1;
							
						}
						// For example, serverId 3, roleId "r1" and payInfo "2" give "3|r1|2".
						String extParam=serverId+"|"+roleId+"|"+payInfo;
						
						OrderInfo orderInfo=new OrderInfo();//支付参数
				         orderInfo.setAmount(amount);
				         // A new random UUID is made for each message, so two pay calls with
				         // identical arguments still get distinct order IDs.
				         orderInfo.setCpOrderID(UUID.randomUUID().toString());
				         orderInfo.setCount(1);   //购买一个商品
				         orderInfo.setExtrasParams(extParam);
				         orderInfo.setGoodsID(String.valueOf(proId));
				         orderInfo.setGoodsName(pname);
				         
				         GameRoleInfo roleInfo = new GameRoleInfo();//角色参数
				         roleInfo.setServerID(String.valueOf(serverId));///角色所属服务器ID
				         roleInfo.setServerName(serverName);///角色所属服务器名称
				         roleInfo.setGameRoleName(roleName);///角色昵称  角色名
				         roleInfo.setGameRoleLevel(String.valueOf(roleLevel));//角色等级
				         roleInfo.setGameRoleID(roleId);///角色ID
				         // Power, VIP level, balance and party name are fixed constants in all
				         // four role builders. They are never taken from the caller.
				         roleInfo.setGameRolePower("1");//角色战力
				         roleInfo.setVipLevel("15");///VIP等级
				         roleInfo.setGameBalance("0");///角色游戏币余额(字符型)  角色拥有的游戏币
				         roleInfo.setPartyName("无帮派");///帮派   角色帮派
				         roleInfo.setRoleCreateTime( curtime+"");///当前Unix时间戳(秒)
				     
				         // The context must actually be a ProjectMB, or this cast throws
				         // ClassCastException.
				         Payment.getInstance().pay((ProjectMB)ProjectMB.getContext(), orderInfo, roleInfo); 
					
					break;
				case MSG_TO_LOGIN: // 手工登录触发	
					User.getInstance().login((ProjectMB)ProjectMB.getContext());
					
					break;
				// Logout only logs here. No SDK call is made.
				case MSG_TO_LOGOUT: // 手工登出触发
					Log.e("error","MSG_TO_LOGOUT");
					
					break;	
				
				case MSG_TO_CREATE_ROLE: // 创建角色
					 
					 Log.i("main"," time a "+roleId);
					 GameRoleInfo   roleInfo1 = new GameRoleInfo();
				     roleInfo1.setServerID(String.valueOf(serverId));///角色所属服务器ID
				     roleInfo1.setServerName(serverName);///角色所属服务器名称
				     roleInfo1.setGameRoleName(roleName);///角色昵称  角色名
				     roleInfo1.setGameRoleLevel(String.valueOf(roleLevel));//角色等级
				     roleInfo1.setGameRoleID(roleId);///角色ID
				     roleInfo1.setGameRolePower("1");//角色战力
				     roleInfo1.setVipLevel("15");///VIP等级
				     roleInfo1.setGameBalance("0");///角色游戏币余额(字符型)  角色拥有的元宝数量
				     roleInfo1.setPartyName("无帮派");///帮派   角色帮派
				     roleInfo1.setRoleCreateTime(curtime+"");///当前Unix时间戳(秒)
					  // The two booleans are the only difference between the three role messages:
					  // create passes true,false, enter passes false,false, and level-up passes
					  // false,true.
					  User.getInstance().setGameRoleInfo((ProjectMB)ProjectMB.getContext(), roleInfo1, true,false);	
					 
					
					 break;
				 
				 
				case MSG_TO_ENTER_GAME: // 进入游戏
					 
					 Log.i("main"," time b "+roleId);
					 GameRoleInfo	 roleInfo2 = new GameRoleInfo();
				     roleInfo2.setServerID(String.valueOf(serverId));///角色所属服务器ID
				     roleInfo2.setServerName(serverName);///角色所属服务器名称
				     roleInfo2.setGameRoleName(roleName);///角色昵称  角色名
				     roleInfo2.setGameRoleLevel(String.valueOf(roleLevel));//角色等级
				     roleInfo2.setGameRoleID(roleId);///角色ID
				     roleInfo2.setGameRolePower("1");//角色战力
				     roleInfo2.setVipLevel("15");///VIP等级
				     roleInfo2.setGameBalance("0");///角色游戏币余额(字符型)  角色拥有的元宝数量
				     roleInfo2.setPartyName("无帮派");///帮派   角色帮派
				     roleInfo2.setRoleCreateTime(curtime+"");///当前Unix时间戳(秒)
					  User.getInstance().setGameRoleInfo((ProjectMB)ProjectMB.getContext(), roleInfo2, false,false);
					 
					
					 break;
				
				case MSG_TO_LEVEL_UP: // 玩家升级
					 
					 GameRoleInfo	 roleInfo3 = new GameRoleInfo();
				     
					 Log.i("main"," time  "+roleId);
					 
					 roleInfo3.setServerID(String.valueOf(serverId));///角色所属服务器ID
					 roleInfo3.setServerName(serverName);///角色所属服务器名称
					 roleInfo3.setGameRoleName(roleName);///角色昵称  角色名
					 roleInfo3.setGameRoleLevel(String.valueOf(roleLevel));//角色等级
					 roleInfo3.setGameRoleID(roleId);///角色ID
					 roleInfo3.setGameRolePower("1");//角色战力
					 roleInfo3.setVipLevel("15");///VIP等级
					 roleInfo3.setGameBalance("0");///角色游戏币余额(字符型)  角色拥有的元宝数量
					 roleInfo3.setPartyName("无帮派");///帮派   角色帮派
					 roleInfo3.setRoleCreateTime(curtime+"");///当前Unix时间戳(秒)
				      ///玩家等级升级时调用
				      User.getInstance().setGameRoleInfo(
				    		  (ProjectMB)ProjectMB.getContext(), roleInfo3, false, true);
					
					 
					 break;
				default:
					break;
				}
				// Handler's own handleMessage does nothing, so this call has no further effect.
				super.handleMessage(msg);
			}
		};

		
	
	}

	/*
	 * 登录
	 */
	public void gologin()
	{
		try {
			// This message carries no snapshot. That is fine because the login case reads none of
			// the fields.
			mHandler.sendEmptyMessage(MSG_TO_LOGIN);
		} catch (Exception e) {
			Log.e("error", e.getMessage());
		}		
	}
	
	/*
	 * 登出
	 */
	public void logout()
	{
		try {
			mHandler.sendEmptyMessage(MSG_TO_LOGOUT);
		} catch (Exception e) {
			Log.e("error", e.getMessage());
		}
	}

	@Override
	public String getRoleName()
	{
		return roleName;
	}
	
	/*
	 * 支付
	 * pay为2时是月卡
	 */
	public synchronized void pay(int price, int serverId, String playerId, String pay) {
		
		try {
			// The message carries a copy of the fields, so a second call before the handler runs
			// doesn't change this order. pay sets only amount, server and role ID; the role name,
			// level and server name come from the last createRole, enterGame or roleLevelUp call.
			this.amount = price;
			this.serverId = serverId;
			this.roleId = playerId;
			this.payInfo= pay;
			mHandler.sendMessage(mHandler.obtainMessage(MSG_PAY, clone()));
		} catch (Exception e) {
			Log.e("error", e.getMessage());
		}
	}
	
	/*
	 *创建角色
	 */
	public synchronized void createRole(String playerId,String playerName,int playerLevel,int serverId,String serverName)
	{
		// All five role fields are overwritten before the clone is taken. Later pay calls reuse
		// the name, level and server name set here.
		this.roleId = playerId;
		this.roleName = playerName;
		this.roleLevel = playerLevel;
		this.serverId =serverId;
		this.serverName =serverName;
		
		try {
			mHandler.sendMessage(mHandler.obtainMessage(MSG_TO_CREATE_ROLE, clone()));
		} catch (Exception e) {
			Log.e("error", e.getMessage());
		}
	}
	
	/*
	 *进入游戏
	 */
	public synchronized void enterGame(String playerId,String playerName,int playerLevel,int serverId,String serverName)
	{
		this.roleId =playerId;
		this.roleName =playerName;
		this.roleLevel = playerLevel;
		this.serverId =serverId;
		this.serverName =serverName;
		try {
			
			mHandler.sendMessage(mHandler.obtainMessage(MSG_TO_ENTER_GAME, clone()));
			
		} catch (Exception e) {
			Log.e("error", e.getMessage());
		}
	}
	/*
	 * 角色升级
	 */
	public synchronized void roleLevelUp(String playerId,String playerName,int playerLevel,int serverId,String serverName)
	{
		this.roleId = playerId;
		this.roleName = playerName;
		this.roleLevel = playerLevel;
		this.serverId =serverId;
		this.serverName =serverName;
		try {
			mHandler.sendMessage(mHandler.obtainMessage(MSG_TO_LEVEL_UP, clone()));
		} catch (Exception e) {
			Log.e("error", e.getMessage());
		}
	}

	/**
	 * The int constant is widened to long.
	 */
	public long getAppid() {
		return app_id;
		
	}
	
	@Override
	public void exit() {
		
	}
	
	/*
	 * 退出
	 */
	@Override
	public void exitSdkGame() {
		// Shows a confirmation dialog. exit() above does nothing.
		gameExit();
	}
	
	/**
	 * These are implemented in a native library. Calling one before that library is loaded throws
	 * UnsatisfiedLinkError.
	 */
	public native void goLogout();
	public native void payFail();
	public native void payCancel();
	public native void playVideo();
	public native void removeLoading();
	
	public native void login(String extInfo);

	@Override
	public void sdkLogout() {
		// Forwards directly to the native goLogout.
		goLogout();
	}
	
	@Override
	public void sdkLogin(String extraInfo) {
		// Passes extraInfo unchanged to the native login.
		login(extraInfo);
	}
	



	void gameExit() {
		// The dialog is built on ProjectMB's context, so this method must run on the UI thread for
		// show() to work.
		AlertDialog.Builder  builder = new AlertDialog.Builder(ProjectMB.getContext());  
		builder.setMessage("确认退出游戏吗？");  
		builder.setTitle("提示");  
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {  
		    public void onClick(DialogInterface dialog, int which) {  
		    	dialog.dismiss();
		    	Intent startMain = new Intent(Intent.ACTION_MAIN);
		    	startMain.addCategory(Intent.CATEGORY_HOME);
		    	// FLAG_ACTIVITY_NEW_TASK lets startActivity work from any Context. The home screen
		    	// is brought forward, and then System.exit(0) ends the whole process.
		    	startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    	ProjectMB.getContext().startActivity(startMain);
		    	System.exit(0);  
		    }  
		});  
		// Cancel only dismisses the dialog, and the game keeps running.
		builder.setNegativeButton("取消",  new DialogInterface.OnClickListener() {  
		    public void onClick(DialogInterface dialog, int arg1) {  
		    	  dialog.dismiss();
		    }  
		});  
		builder.create().show();  
		
    }
}
