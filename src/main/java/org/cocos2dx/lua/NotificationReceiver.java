package org.cocos2dx.lua;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the notification that XNUtil.sendNotification set, when its alarm fires. The alarm's
 * intent carries the text and the class to open, since the game may not be running by then.
 */
public class NotificationReceiver extends BroadcastReceiver {

	private static final String CHANNEL = "notification";

	/**
	 * 发送Notification
	 * @param nTime    通知时间（秒后）
	 * @param msg      提示内容
	 * @param appClass 点击通知时打开的Activity
	 */
	public static void schedule(Context context, int nTime, String msg, Class appClass)
	{
		// Seconds become milliseconds in long arithmetic, so a large nTime cannot overflow int; an
		// nTime of 60 adds 60000 ms.
		long at = System.currentTimeMillis() + nTime * 1000L;
		Intent intent = new Intent(context, NotificationReceiver.class)
				.putExtra("msg", msg)
				.putExtra("class", appClass.getName());
		// The request code is the trigger time in seconds, so two calls that land in the same
		// second share one PendingIntent and leave only one alarm set.
		PendingIntent operation = PendingIntent.getBroadcast(context, (int) (at / 1000), intent,
				PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, at, operation);
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Runs on every alarm; creating a channel whose id already exists keeps the existing
		// channel.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL,
				context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
		// The class goes by name in the intent, so no running game is needed to open it.
		Intent open = new Intent().setClassName(context, intent.getStringExtra("class"))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Notification notification = new Notification.Builder(context, CHANNEL)
				.setSmallIcon(android.R.drawable.sym_def_app_icon)
				.setContentText(intent.getStringExtra("msg"))
				.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
				.setAutoCancel(true)
				.build();
		// The id comes from the current time, so later notifications don't replace earlier ones.
		manager.notify((int) System.currentTimeMillis(), notification);
	}
}
