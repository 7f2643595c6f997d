/*
 * Keeps the activity that a payment manager works in, while every pay method here is empty, so a
 * pay call does nothing unless a subclass overrides that method.
 */
package com.k3k.pay;

import android.os.Bundle;

import org.cocos2dx.lua.AppActivity;

public class BasePayMgr {

	protected AppActivity mActivity;

	public BasePayMgr(AppActivity act)
	{
		mActivity = act;
	}

	public AppActivity getActivity(){
		return mActivity;
	}

	/**
	 * 支付下单
	 * @param bundle XNUtil.sendPayRequest 写入的参数
	 */
	public void sendPayRequest(Bundle bundle){
	}

	//支付宝下单，本渠道不提供
	public void AliPay(String productid, String productName, int price, String payloadMsg, int listener){
	}

	//微信下单，本渠道不提供
	public void WinXinPay(String productID, String PayMsg, String productName, String kindID, String gateWayID,
			String retUrl, int price, String RetUrl, int listener){
	}
}
