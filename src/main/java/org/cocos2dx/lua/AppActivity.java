package org.cocos2dx.lua;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.k3k.analyze.BaseDataAnalyze;
import com.k3k.lib.XNUtils.XNUtil;
import com.k3k.lib.login.BaseLoginMgr;
import com.k3k.pay.BasePayMgr;
import com.k3k.share.BaseShareMgr;

/**
 * The game's activity. The Cocos2d-x engine's own activity is not rebuilt here: this keeps the
 * managers that XNUtil hands the Lua calls to, and lets the channel's activity create them.
 */
public class AppActivity extends Activity {

	/**
	 * Set in onCreate and not cleared here, so it keeps the last activity created.
	 */
	public static AppActivity SInstance = null;

	protected BaseLoginMgr mLoginMgr;
	protected BasePayMgr mPaymentMgr;
	protected BaseDataAnalyze mDataAnalyze;
	protected BaseShareMgr mShareMgr;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		SInstance = this;
		mShareMgr = new BaseShareMgr();
		XNUtil.initHandler();
	}

	/**
	 * 创建平台的管理器，由 Msg_InitPlat 调用
	 */
	public void PlatInit()
	{
		// Each create hook is empty here, so the login, payment and analysis managers stay null
		// until a subclass overrides these hooks.
		createLoginManager();
		createPaymentManager();
		createAnalyze();
	}

	public void createLoginManager(){
	}

	public void createPaymentManager(){
	}

	public void createAnalyze(){
	}

	/**
	 * 点击通知时打开的Activity
	 */
	public Class getAppClass()
	{
		// Returns the runtime subclass, so a notification opens the channel's activity rather than
		// AppActivity.
		return getClass();
	}

	public BaseLoginMgr getLoginMgr(){
		return mLoginMgr;
	}

	public BasePayMgr getPaymentMgr(){
		return mPaymentMgr;
	}

	public BaseDataAnalyze getDataAnalyze(){
		return mDataAnalyze;
	}

	public BaseShareMgr getShareMgr(){
		return mShareMgr;
	}

	public void clearNotification()
	{
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
	}

	//返回键交给登录管理器退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// With no login manager yet, the back key gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && mLoginMgr != null)
		{
			mLoginMgr.closeApp();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
