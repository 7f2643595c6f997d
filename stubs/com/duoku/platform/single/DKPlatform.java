// Stand-in for the Baidu single-player SDK (Duoku): init, ads, pay center, exit dialog and statistics.
// The SDK is a sign-in, billing and ad service that can't be had here; nothing of it is rebuilt.
// The pay center answers unpaid (3014, the player closed it) unless a test's own call sets the next answer.
package com.duoku.platform.single;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.DKCMGBData;
import com.duoku.platform.single.item.DKCMMMData;
import com.duoku.platform.single.item.GamePropsInfo;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DKPlatform {
	public static final int PAY_SUCCESS = 3010;
	public static final int PAY_FAILED = 3011;
	public static final int PAY_CENTER_CLOSED = 3014;

	private static final DKPlatform sInstance = new DKPlatform();

	private int mNextPayStatus = PAY_CENTER_CLOSED;
	private GamePropsInfo mLastProps;
	private int mExitDialogs;
	private boolean mStatisticResumed;

	public static DKPlatform getInstance() {
		return sInstance;
	}

	public void init(Activity activity, boolean flag, DKPlatformSettings.SdkMode mode, DKCMMMData mmData,
			DKCMGBData gbData, IDKSDKCallBack callback) {
		callback.onResponse("{\"function_code\":5001}");
	}

	public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
		callback.onResponse("{}");
	}

	/** Answers on the main looper, as the pay center does when its activity closes. */
	public void invokePayCenterActivity(Context context, GamePropsInfo props, Object mdoData, Object mmData,
			Object gbData, Object ybkData, final IDKSDKCallBack callback) {
		mLastProps = props;
		final JSONObject answer = new JSONObject();
		try {
			answer.put("function_status_code", mNextPayStatus);
			if (mNextPayStatus == PAY_SUCCESS || mNextPayStatus == PAY_FAILED) {
				answer.put("bd_order_id", UUID.randomUUID().toString());
			}
			if (mNextPayStatus == PAY_SUCCESS) {
				answer.put("bd_order_status", "1");
				answer.put("bd_order_product_id", props.getPropsId());
				answer.put("bd_order_price", props.getPrice());
				answer.put("bd_order_pay_channel", "stand-in");
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		mNextPayStatus = PAY_CENTER_CLOSED;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onResponse(answer.toString());
			}
		});
	}

	/** The exit dialog: answers as a player who confirms the exit. */
	public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
		mExitDialogs++;
		callback.onResponse("{}");
	}

	public void resumeBaiduMobileStatistic(Context context) {
		mStatisticResumed = true;
	}

	public void pauseBaiduMobileStatistic(Context context) {
		mStatisticResumed = false;
	}

	/** For tests: the status of the next payment's answer. */
	public void setNextPayStatus(int status) {
		mNextPayStatus = status;
	}

	public GamePropsInfo getLastProps() {
		return mLastProps;
	}

	public int getExitDialogs() {
		return mExitDialogs;
	}

	public boolean isStatisticResumed() {
		return mStatisticResumed;
	}
}
