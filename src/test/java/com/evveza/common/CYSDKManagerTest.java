/*
 * Runs CYSDKManager inside a Robolectric-built ProjectMB and checks what each manager call hands
 * to the channel SDK by reading the Payment and User singletons, which keep only their latest
 * call. Login, pay, role reports and logout are each followed by idle(), so the work they queue on
 * the main looper runs before anything is read. The exit dialog and the sdkLogin and sdkLogout
 * notices are checked without it.
 */
package com.evveza.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.datasdk.Payment;
import com.datasdk.User;
import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CYSDKManagerTest {

	private ProjectMB activity;
	private CYSDKManager manager;

	@Before
	public void start() {
		// setup() runs onCreate, which sets the static context and creates the manager on the main
		// thread before instance() is called here.
		activity = Robolectric.buildActivity(ProjectMB.class).setup().get();
		manager = CYSDKManager.instance();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private OrderInfo pay(String type) {
		manager.pay(30, 5, "r9", type);
		idle();
		assertSame(activity, Payment.getInstance().activity);
		return Payment.getInstance().orderInfo;
	}

	@Test
	public void loginReachesSdkWithRunningActivity() {
		manager.gologin();
		idle();
		assertSame(activity, User.getInstance().loginActivity);
	}

	@Test
	public void payBuildsOrderWithLastRoleReport() {
		manager.enterGame("r1", "Hero", 12, 7, "S7");
		idle();
		OrderInfo order = pay("1");
		assertEquals(30, order.amount);
		assertEquals(1, order.count);
		assertEquals("30", order.goodsID);
		assertEquals("宝石", order.goodsName);
		// The extras join server ID, role ID and pay type with a bar: 5, r9 and 1 give 5|r9|1.
		assertEquals("5|r9|1", order.extrasParams);
		// The payment's role takes its ID and server ID from pay's arguments, but its name, level
		// and server name from the last enterGame report.
		GameRoleInfo role = Payment.getInstance().roleInfo;
		assertEquals("r9", role.gameRoleID);
		assertEquals("5", role.serverID);
		assertEquals("Hero", role.gameRoleName);
		assertEquals("12", role.gameRoleLevel);
		assertEquals("S7", role.serverName);
	}

	@Test
	public void payTypesTwoAndFourChangeGoods() {
		// Type 2 keeps goods ID 30 but names a month card, while type 4 keeps the gem name but
		// gives goods ID 31 for the same amount of 30.
		OrderInfo monthCard = pay("2");
		assertEquals("月卡", monthCard.goodsName);
		assertEquals("30", monthCard.goodsID);
		OrderInfo typeFour = pay("4");
		assertEquals("宝石", typeFour.goodsName);
		assertEquals("31", typeFour.goodsID);
		assertEquals("5|r9|4", typeFour.extrasParams);
		// Each order is expected to get its own cpOrderID.
		assertNotEquals(monthCard.cpOrderID, typeFour.cpOrderID);
	}

	private void assertRoleReport(boolean create, boolean levelUp, int level) {
		// Runs the queued report first, since the User stub is only filled when the manager's
		// message is handled.
		idle();
		User user = User.getInstance();
		assertSame(activity, user.roleActivity);
		assertEquals(create, user.createRole);
		assertEquals(levelUp, user.levelUp);
		assertEquals("r1", user.roleInfo.gameRoleID);
		assertEquals("Hero", user.roleInfo.gameRoleName);
		assertEquals(String.valueOf(level), user.roleInfo.gameRoleLevel);
		assertEquals("7", user.roleInfo.serverID);
		assertEquals("S7", user.roleInfo.serverName);
	}

	@Test
	public void roleReportsCarryTheirFlags() {
		manager.createRole("r1", "Hero", 1, 7, "S7");
		assertRoleReport(true, false, 1);
		manager.enterGame("r1", "Hero", 2, 7, "S7");
		assertRoleReport(false, false, 2);
		manager.roleLevelUp("r1", "Hero", 3, 7, "S7");
		assertRoleReport(false, true, 3);
		// A pay call before the report is handled leaves the report's role and server alone.
		manager.createRole("r1", "Hero", 1, 7, "S7");
		manager.pay(30, 5, "r9", "1");
		assertRoleReport(true, false, 1);
		// The pay call ran in the same idle and still takes its role name from the reports.
		assertEquals("Hero", Payment.getInstance().roleInfo.gameRoleName);
	}

	@Test
	public void exitAsksAndCancelKeepsTheGame() {
		manager.exitSdkGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The negative button is the cancel choice, and after the queued dismissal runs the dialog
		// is gone while the activity keeps running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void logoutReachesItsCase() {
		manager.logout();
		idle();
		// Logout is seen only through the line that the manager logs under the error tag when it
		// handles that message.
		assertEquals("MSG_TO_LOGOUT", lastLog("error"));
	}

	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// A tag with no entries gives a size of 0, so get(-1) throws and fails the test.
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void sdkLoginAndLogoutReachTheGame() {
		manager.sdkLogin("uid=7&token=登录");
		// No idle() is needed, because the notice is logged during the call, with extraInfo passed
		// on unchanged.
		assertEquals("login uid=7&token=登录", lastLog("game"));
		manager.sdkLogout();
		assertEquals("logout", lastLog("game"));
	}
}
