/*
 * Checks XNUtil's device helpers against a started MainActivity through Robolectric shadows: the
 * clipboard, the browser intent, an alarm-driven notification and clearing it. It also covers the
 * app version, launching a package, random UUIDs and Wi-Fi status. The Config instruments XNUtil's
 * package and swaps in ShadowXNUtil, so the Wi-Fi result handed to the engine is recorded instead
 * of sent on.
 */
package com.k3k.lib.XNUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.k3k.game.MainActivity;

import java.net.InetAddress;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.k3k.lib.XNUtils", shadows = XNUtilDeviceTest.ShadowXNUtil.class)
public class XNUtilDeviceTest {

	/** Sees what reaches the engine's native side, which is not rebuilt. */
	@Implements(XNUtil.class)
	public static class ShadowXNUtil {
		/**
		 * Boolean rather than boolean, so null means no report arrived; being static, a value can
		 * carry over between tests.
		 */
		static Boolean wifiConnected;

		/**
		 * Replaces XNUtil's own method, which reports to the engine, with one that records the
		 * flag.
		 */
		@Implementation
		protected static void onCheckWifiStatus(boolean isConnected) {
			wifiConnected = isConnected;
		}
	}

	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pasteBoardAndUrlReachTheClipboardAndBrowser() {
		XNUtil.setPasteBoard("room 42");
		XNUtil.openUrl("https://example.com/notice");
		// Both calls are posted, so the clipboard and the started activity are checked only after
		// the drain.
		idle();

		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("room 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// getNextStartedActivity takes the intent off the queue; a second read would get the next
		// one or null.
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://example.com/notice", browser.getDataString());
	}

	@Test
	public void notificationShowsLaterOpensTheAppAndIsCleared() throws Exception {
		long before = System.currentTimeMillis();
		// 60 seconds becomes a trigger of now plus 60 * 1000 = 60000 ms in
		// NotificationReceiver.schedule.
		XNUtil.sendNotification(60, "fish are back");
		idle();

		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// The clock is read inside sendNotification, so the trigger must fall between the time
		// taken before the call and now, each plus 60000 ms.
		assertTrue(alarm.getTriggerAtMs() >= before + 60000 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 60000);
		ShadowNotificationManager notifications =
				shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
		// Nothing is shown until the alarm fires.
		assertEquals(0, notifications.size());

		// Sending the alarm's PendingIntent delivers the broadcast to NotificationReceiver, which
		// builds the notification from the intent's extras.
		alarm.operation.send();
		idle();
		Notification shown = notifications.getAllNotifications().get(0);
		assertEquals("fish are back", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Intent open = shadowOf(shown.contentIntent).getSavedIntent();
		// getAppClass returns the runtime class, so the tap target is MainActivity rather than
		// AppActivity.
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

		XNUtil.clearAllNotifications();
		idle();
		// clearAllNotifications ends in NotificationManager.cancelAll, which empties the shadow's
		// list.
		assertEquals(0, notifications.size());
	}

	@Test
	public void versionApkAndUuidCalls() {
		assertEquals("1.0", XNUtil.getAppVersion());

		ShadowActivity shadowActivity = shadowOf(activity);
		// A package with no launch intent starts nothing, so the queue stays empty.
		XNUtil.openAndroidApk("com.example.absent");
		assertNull(shadowActivity.getNextStartedActivity());
		// The app's own package resolves to its launcher activity, MainActivity.
		XNUtil.openAndroidApk(activity.getPackageName());
		assertEquals(MainActivity.class.getName(), shadowActivity.getNextStartedActivity().getComponent().getClassName());

		String uuid = XNUtil.createRandomUUID();
		// A round trip through UUID.fromString holds only for the standard hyphenated form.
		assertEquals(uuid, UUID.fromString(uuid).toString());
		// Two calls give different values, so the UUID is not cached.
		assertNotEquals(uuid, XNUtil.createRandomUUID());
	}

	@Test
	public void wifiStatusReachesTheEngine() throws Exception {
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		// The connection info gets an address before Wi-Fi is switched on, so a connected state
		// can be reported.
		shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.2"));
		shadowOf(wifi).setConnectionInfo(info);
		wifi.setWifiEnabled(true);
		XNUtil.checkWifiStatus();
		idle();
		assertEquals(Boolean.TRUE, ShadowXNUtil.wifiConnected);

		// Switching Wi-Fi off must flip the reported value to false.
		wifi.setWifiEnabled(false);
		XNUtil.checkWifiStatus();
		idle();
		assertEquals(Boolean.FALSE, ShadowXNUtil.wifiConnected);
	}
}
