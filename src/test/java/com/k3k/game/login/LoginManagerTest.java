/*
 * Calls XNUtil's static login, switch, logout and statistics entry points against a started
 * MainActivity and checks which Lua listener id the login object keeps. That id is read by
 * reflection from BaseLogin's private field, and the main looper is drained after each call before
 * anything is checked.
 */
package com.k3k.game.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.k3k.game.MainActivity;
import com.k3k.lib.XNUtils.XNUtil;
import com.k3k.lib.login.BaseLogin;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

	private MainActivity activity;
	private Login login;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		login = ((LoginManager) activity.getLoginMgr()).mLogin;
	}

	/**
	 * Reads the private onSuccessCallback through reflection, so renaming that field breaks this
	 * test at run time.
	 */
	private int successListener() throws Exception {
		Field listener = BaseLogin.class.getDeclaredField("onSuccessCallback");
		listener.setAccessible(true);
		return listener.getInt(login);
	}

	/**
	 * Runs every task queued on the main looper, so work posted by the calls above has finished
	 * before the asserts.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loginSwitchAndLogoutReachTheBaiduLoginAndKeepTheProcess() throws Exception {
		XNUtil.login(5, "baidu");
		idle();
		// The listener passed to login, 5 here, is what the login keeps.
		assertEquals(5, successListener());

		// A base logout would end the JVM here, before login takes the new listener.
		XNUtil.switchAccount(6, "baidu");
		idle();
		assertEquals(6, successListener());

		XNUtil.logout();
		idle();
		// Logout must leave the same Login object in the manager rather than rebuilding it.
		assertSame(login, ((LoginManager) activity.getLoginMgr()).mLogin);
	}

	@Test
	public void accountAndStatisticsCallsReachTheManagers() {
		XNUtil.SetSwitchCallback(12);
		assertEquals(12, XNUtil.GetListenID());

		XNUtil.StatisticsLogin("user");
		XNUtil.AlyzeLevel("unid", "child", "user", "nick", 3);
		XNUtil.HideSmallWindow(true);
		// Nothing is asserted after the drain; this part fails only if one of the calls throws.
		idle();
	}
}
