/*
 * Game activity for the Baidu (DKPlatform) build. onCreate sets up the platform utilities and then
 * the DKPlatform SDK in pay mode, whose init callback triggers ad setup. It also supplies the
 * login, payment and analytics objects to the inherited fields, and ties Baidu mobile statistics
 * to the resume/pause lifecycle.
 */
package com.k3k.game;

import android.os.Bundle;
import android.util.Log;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.DKCMGBData;
import com.duoku.platform.single.item.DKCMMMData;
import com.k3k.analyze.BaseDataAnalyze;
import com.k3k.game.login.LoginManager;
import com.k3k.game.pay.PaymentMgrBaidu;
import com.k3k.lib.XNUtils.XNUtil;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;

public class MainActivity extends AppActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Platform utilities are set up before InitSDK starts the DKPlatform init.
		XNUtil.initPlat();
		InitSDK();
		
	}
	private void InitSDK()
	{
		IDKSDKCallBack initcompletelistener = new IDKSDKCallBack()
		{

			@Override
			public void onResponse(String paramString)
			{
				Log.d("GameMainActivity", paramString);
				// A malformed or code-less response throws here; the catch only prints the trace,
				// so ads are then never initialized.
				try
				{
					JSONObject json = new JSONObject(paramString);
					int nFunctionCode = json.getInt("function_code");
					
					// 初始化完成后再初始化广告
					if (nFunctionCode == 5001)
					{
						initAds();
						
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			
			}
		};
		DKCMMMData cmccintroDetailData = null;
		DKCMGBData cmgbData = null;
		
		// Both carrier data objects are passed as null; the listener receives the init result as a
		// JSON string.
		DKPlatform.getInstance().init(this,
				true,
				DKPlatformSettings.SdkMode.SDK_PAY,
				cmccintroDetailData,
				cmgbData,
				initcompletelistener);
		
	}
	private void initAds()
	{
		  DKPlatform.getInstance().bdgameInit (this,new IDKSDKCallBack()
		  {
		  
		   @Override
		   public void onResponse(String paramString)
		   {
		    	 Log.d("GameMainActivity", "bggameInit success");    
		   }});
	}

	@Override
	public void createLoginManager()
	{
		mLoginMgr = new LoginManager(this);

	}

	@Override
	public void createPaymentManager()
	{
		mPaymentMgr = new PaymentMgrBaidu(this);

	}

	@Override
	public void createAnalyze()
	{
		// The plain base class is used, so every analytics event is a no-op apart from SetPrePay
		// storing the item.
		mDataAnalyze = new BaseDataAnalyze(this);

	}

	@Override
	public Class getAppClass()
	{

		return MainActivity.class;
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// Paired with the pause call in onPause, so the statistics session follows the activity
		// lifecycle.
		DKPlatform.getInstance().resumeBaiduMobileStatistic(MainActivity.this);
	}
	@Override
	public void onPause()
	{
		super.onPause();
		DKPlatform.getInstance().pauseBaiduMobileStatistic(MainActivity.this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}


}
