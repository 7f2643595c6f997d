/*
 * Starts MainActivity under Robolectric and checks what start-up, pause and the back key do,
 * reading the results from DKPlatform's process-wide instance and the log. setup() runs the create
 * and resume steps, so each test begins with the managers already built.
 */
package com.k3k.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.duoku.platform.single.DKPlatform;
import com.k3k.analyze.BaseDataAnalyze;
import com.k3k.game.login.LoginManager;
import com.k3k.game.pay.PaymentMgrBaidu;

import java.util.List;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startCreatesTheBaiduManagersAndInitsAdsOnceTheSdkIsReady() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		// onCreate sets SInstance, so the static handle XNUtil relies on points at this activity.
		assertSame(activity, AppActivity.SInstance);
		assertTrue(activity.getLoginMgr() instanceof LoginManager);
		assertTrue(activity.getPaymentMgr() instanceof PaymentMgrBaidu);
		// An exact class match, so a subclass of BaseDataAnalyze would fail here.
		assertEquals(BaseDataAnalyze.class, activity.getDataAnalyze().getClass());
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GameMainActivity");
		// Exactly two lines are expected in this order: first DKPlatform.init's answer as
		// MainActivity logs it, then the message after bdgameInit answers.
		assertEquals(2, logs.size());
		assertEquals("{\"function_code\":5001}", logs.get(0).msg);
		assertEquals("bggameInit success", logs.get(1).msg);
	}

	@Test
	public void resumeAndPauseTellBaiduStatistics() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// setup() has already resumed the activity, so resume must have switched statistics on.
		assertTrue(DKPlatform.getInstance().isStatisticResumed());

		controller.pause();
		assertFalse(DKPlatform.getInstance().isStatisticResumed());
	}

	@Test
	public void backKeyAsksTheExitDialogAndFinishes() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Read before the key press because the exit-dialog count lives on a shared instance and
		// only the increase is checked.
		int dialogs = DKPlatform.getInstance().getExitDialogs();

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		assertEquals(dialogs + 1, DKPlatform.getInstance().getExitDialogs());
		// DKPlatform's exit dialog confirms at once, so the back key is expected to end in
		// finish().
		assertTrue(activity.isFinishing());
	}
}
