/*
 * Baidu payment manager: sendPayRequest copies the request bundle into a PayItem, opens the
 * DKPlatform pay center through pay, and records the pending purchase for analytics. The pay
 * center reports back through RechargeCallback, which reads function_status_code from the JSON
 * result. On 3010 it stores the order id, shows a toast and hands the order id to the Lua function
 * saved in payLuaCallback. Other codes only show a toast, and 3011 also stores the order id.
 */
package com.k3k.game.pay;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;
import com.k3k.analyze.UMConstanes;
import com.k3k.game.utils.SharedUtil;
import com.k3k.pay.BasePayMgr;
import com.k3k.pay.PayItem;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;

public class PaymentMgrBaidu extends BasePayMgr
{
	/**
	 * Shared by both branches of pay; any JSON error in a response is caught below and only
	 * printed.
	 */
	IDKSDKCallBack  
		RechargeCallback=new IDKSDKCallBack(){
				@Override
			 public void onResponse(String paramString) {
			   Log.d("GamePropsActivity", paramString);
			   try 
			   {
			    JSONObject json = new JSONObject(paramString);
			    int statusCode = json.getInt("function_status_code");
			    if (statusCode == 3010) 
			    {
			    	String orderId = null;
			     if(json.has("bd_order_id")) 
			     {
			    	 orderId = json.getString ("bd_order_id"); 
			         // Saved under the key payment_orderid, overwriting any earlier order id; the
			         // 3011 branch uses the same key.
			         SharedUtil.getInstance(getActivity()).saveString("payment_orderid", orderId);
			     }
			     if (json.has("bd_order_status")) 
			     {
			      json.getString("bd_order_status");
			     }
			     if (json.has("bd_order_product_id")) 
			     {
			      json.getString("bd_order_product_id");
			     }
			     if (json.has("bd_order_pay_channel")) 
			     {
			      json.getString("bd_order_pay_channel");
			     }
			     String price=null;
			     if (json.has("bd_order_price")) 
			     { 
			      price = json.getString("bd_order_price");
			     }
			     
			     int buyprice=Integer.valueOf(price);
			     buyprice*=10;
			     Toast.makeText(getActivity(),"道具购买成功!\n金额:" + price + "元", Toast.LENGTH_LONG).show();
		     
			     // The Lua handle is released right after the call, so it serves one successful
			     // purchase, and a new sendPayRequest must supply a fresh listener. If bd_order_id
			     // was missing, Lua receives a null order id.
			     Cocos2dxLuaJavaBridge.callLuaFunctionWithString(payLuaCallback,orderId);
			     Cocos2dxLuaJavaBridge.releaseLuaFunction(payLuaCallback);
			     // Closes the analytics record opened by SetPrePay in sendPayRequest.
			     getActivity().getDataAnalyze().SetFinshPay();
			    } else if (statusCode == 3015) {
			     Toast.makeText(getActivity(),"用户透传数据不合法", Toast.LENGTH_LONG).show();
			    } else if (statusCode == 3014) {
			     Toast.makeText(getActivity(),"玩家关闭支付中心", Toast.LENGTH_LONG).show();
			    } else if (statusCode == 3011) {
			     if (json.has("bd_order_id")) 
			     {
			      SharedUtil.getInstance(getActivity()).saveString("payment_orderid", json.getString("bd_order_id"));
			     }
			     Toast.makeText(getActivity(),"购买失败", Toast.LENGTH_LONG).show();
			    } else if (statusCode == 3013) {
			     Toast.makeText(getActivity(),"购买出现异常", Toast.LENGTH_LONG).show();
			    } else if (statusCode == 3012) {
			     Toast.makeText(getActivity(),"玩家取消支付", Toast.LENGTH_LONG).show();
			    } else {
			     Toast.makeText(getActivity(),"未知情况", Toast.LENGTH_LONG).show();
			    }
			   }
			   catch (Exception e) 
			   {
			    e.printStackTrace();
			   }
			  }
			
	};
	/**
	 * Lua function handle taken from the listener bundle entry in sendPayRequest; only the 3010
	 * branch uses and releases it.
	 */
	public int  payLuaCallback;
	public PaymentMgrBaidu(AppActivity activity)
	{
		super(activity);
	}	
	
	@Override
	public void sendPayRequest(Bundle bundle)
	{
		PayItem  payitem=new PayItem();
		payitem.rmb=bundle.getInt("RMB");
	    payitem.kindID=bundle.getString("kindID");
		payitem.childUnID=bundle.getString("childUnID");
		payitem.unID=bundle.getString("unID");
		payitem.userID=bundle.getString("userID");
		payitem.productName = bundle.getString("productName");
		payitem.nickName = bundle.getString("nickName");
		pay(payitem);
		payLuaCallback =bundle.getInt("listener");
		// Tags the pending purchase with channel code BAIDU (23) for the analytics object.
		getActivity().getDataAnalyze().SetPrePay(payitem, UMConstanes.BAIDU);
	}
	private String  CreateOrder( PayItem payitem)
	{
		SimpleDateFormat  formatter = new SimpleDateFormat("MMddHHmmss");
		 Date curDate = new Date(System.currentTimeMillis());
		return payitem.kindID+ payitem.userID+formatter.format(curDate);
	}
	// 按金额（分）取对应的计费点
	private String GetPayIndex(PayItem payitem)
	{
		// Amounts are in fen: 300 maps to 6494 and 12800 to 6500; any amount not listed, such as
		// 500, falls through to 6493.
		switch (payitem.rmb)
		{
		case 100:  return   "6493";
		case 300:  return   "6494";
		case 1200: return   "6495";
		case 2500: return   "6496";
		case 4500: return   "6497";
		case 6800: return   "6498";
		case 9300: return   "6499";
		case 12800:return   "6500";
		}
		return   "6493";
	}

	private void pay(final PayItem payitem) 
	{
        if ("0.01".equals(payitem.rmb + ""))
        {
          GamePropsInfo propsThird = new GamePropsInfo("1065",
            (payitem.rmb / 100) + "",
            "测试",
            payitem.userID);
          propsThird.setThirdPay("qpfangshua");
          DKPlatform.getInstance().invokePayCenterActivity(getActivity(),
            propsThird,
            null,
            null,
            null,
            null,
            RechargeCallback);
          } else
          {
           // The pay-through data is 1 followed by the user id, so user abc gives 1abc.
           String userdata = "1";
           userdata += payitem.userID;
           // Price is passed in whole yuan by integer division: 1200 fen gives 12, and 150 fen
           // gives 1.
           GamePropsInfo propsThird = new GamePropsInfo(GetPayIndex(payitem),
             (payitem.rmb / 100) + "",
             payitem.productName,
             userdata);
           propsThird.setThirdPay("qpfangshua");
           DKPlatform.getInstance().invokePayCenterActivity(getActivity(),
             propsThird,
             null,
             null,
             null,
             null,
             RechargeCallback);
          }
      }
}
