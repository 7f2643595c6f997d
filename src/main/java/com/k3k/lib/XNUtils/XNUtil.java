/*
 * Static methods turn each request into an Android Message, post it to a single Handler, and
 * handleMessage later runs it by calling into the activity's login, payment, notification or
 * system services. initHandler must run before any posting method, because they use mMsgHandler
 * without a null check. Posting returns at once, and the work happens later on the handler's
 * looper thread. AliPay, WinXinPay, the statistics, share, version and app-launch calls skip the
 * handler and run on the caller's thread. A Wi-Fi check reports back through the native
 * onCheckWifiStatus.
 */
package com.k3k.lib.XNUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.k3k.pay.PayItem;

import java.util.UUID;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.NotificationReceiver;

public class XNUtil implements Handler.Callback{
	/**
	 * Values for Message.what: each posting method sets one and handleMessage switches on it, so
	 * the values must stay distinct.
	 */
	public static final int Msg_SendPayRequest			= 1;
	public static final int Msg_Login					= 2;
    public static final int Msg_Logout					= 3;
    public static final int Msg_SwitchAccount			= 4;
    public static final int Msg_Clipboard_Set			= 5;
    public static final int Msg_Check_Wifi_Status		= 6;
    public static final int Msg_Notification_Clear		= 11;
    public static final int Msg_Notification_Set		= 12;
    public static final int Msg_OpenUrl					= 10;
    public static final int Msg_Consume_GoogleItem		= 13;
    public static final int Msg_InitPlat                = 20;
    public static final int Msg_ShowGongGao             = 21;
    public static final int Msg_CloseGongGao            = 22;
	public static final int Msg_Login_Success 			= 23;
	public static final int Msg_Hide_FUBIAO 			= 24;
	public static final int Msg_Show_FUBIAO 			= 25;
	
	
	/**
	 * Static and shared by all callers; it is written by SetSwitchCallback and read back by
	 * GetListenID.
	 */
	public static int sListenerID;
	
	
	/**
	 * Created on the first getInstance call and then kept for the life of the process.
	 */
	protected static  XNUtil SInstance = null;	
	
	protected static XNUtil getInstance()
	{
		if( SInstance == null )
		{
			SInstance = new XNUtil();
		}
		
		return SInstance;
	}
	
	/**
	 * Built with this object as its Callback, so every posted message ends up in handleMessage.
	 */
	protected Handler mMsgHandler;
	
	/**
	 * new Handler(callback) binds to the calling thread's Looper, so that thread needs one. A
	 * second call keeps the existing handler.
	 */
	public static void initHandler() {
		XNUtil mgr = getInstance();
        if( mgr.mMsgHandler == null ) {
        	mgr.mMsgHandler = new Handler(mgr);
		}
	}
	
	public static String createRandomUUID() {
		return UUID.randomUUID().toString();
	}
	
	//支付下单，参数以两种键名写入
	public static void sendPayRequest(String kindid, String unid, String childunid, String userid, String nickName,
										String gold, int pay, int listener, String order) {
		// Each value goes under two key spellings so the payment manager can read either one:
		// kindid goes under "kindid" and "kindID", gold also under "productName", and pay also
		// under "RMB".
		XNUtil This = XNUtil.getInstance();
		Message msg = new Message();
		// getData creates an empty Bundle attached to the message when it has none, so the puts
		// below travel with the message.
		Bundle bundle = msg.getData();
		bundle.putString("kindid", kindid);
		bundle.putString("kindID", kindid);
		bundle.putString("unid", unid);
		bundle.putString("unID", unid);
		bundle.putString("childunid", childunid);
		bundle.putString("childUnID", childunid);
		bundle.putString("userid", userid);
		bundle.putString("userID", userid);
		bundle.putString("nickName", nickName);
		bundle.putString("gold", gold);
		bundle.putString("productName", gold);
		bundle.putString("order", order);
		bundle.putInt("pay", pay);
		bundle.putInt("RMB", pay);
		bundle.putInt("listener", listener);
		msg.what = XNUtil.Msg_SendPayRequest;
		// The request is handled later; if getPaymentMgr returns null at that point, the message
		// is dropped.
		This.mMsgHandler.sendMessage(msg);
	}
	
	//支付宝下单接口
	public static void AliPay(String productid, String productName, int price, String payloadMsg,int listener) {
		AppActivity.SInstance.getPaymentMgr().AliPay(productid, productName, price, payloadMsg, listener);
	}
	
	//微信下单接口
	public static void WinXinPay(String productID, String PayMsg,
										String productName, String kindID, String gateWayID, String retUrl, int price, String RetUrl,int listener) {
		AppActivity.SInstance.getPaymentMgr().WinXinPay(productID, PayMsg, productName, kindID, gateWayID,
																	retUrl, price, RetUrl,listener);
	}
	
	/**
	 * Implemented in native code; realCheckWifiStatus passes its result back through this call.
	 */
	private static native void onCheckWifiStatus( boolean isConnected );
	
	//统计登录
	 public static void StatisticsLogin(String userID) {
		 AppActivity.SInstance.getDataAnalyze().setUserLogin(userID);
	 }

	 //统计注销
	 public static void StatisticsLogOut() {
		 AppActivity.SInstance.getDataAnalyze().setUserLogOUt();
	 }
	 
	 //注册支付回调
	 public static void SetSwitchCallback(int listenID){
		 // Only stores the id; the value can be read back through GetListenID.
		 sListenerID = listenID;
	 }
	 
	//获取监听ID
	 public static int GetListenID(){
		 return sListenerID;
	 }
	 
	 //隐藏副币
	public static void HideSmallWindow(boolean isHide)
	 {
		 XNUtil This = XNUtil.getInstance();
			Message msg = new Message();
			Bundle bundle = msg.getData();
			bundle.putBoolean("isHide", isHide);
			// Both hiding and showing post Msg_Show_FUBIAO with the flag, and the handler passes
			// isHide straight to the login manager.
			msg.what = XNUtil.Msg_Show_FUBIAO;
			This.mMsgHandler.sendMessage(msg);

	 }
	
	 //统计下单
	 public static void AlyzePay(String kindid, String unid, String childUnid, String userID, String nickName, String productName, int price, int type) {
		 // Only price and product name reach the analytics, passed along with type.
		 PayItem payItem = new PayItem();
		 payItem.rmb = price;
		 payItem.productName = productName;
		 AppActivity.SInstance.getDataAnalyze().SetPrePay(payItem, type);
	 }
	 
	 public static void AlyzeLevel(String unid, String childUnid, String userID, String nickName, int level){
		// Of all the arguments, only level is forwarded.
		AppActivity.SInstance.getDataAnalyze().setPlayerLevel(level);
	 }

	public static void initPlat() {
		XNUtil This = XNUtil.getInstance();
		Message msg = new Message();
		msg.what = XNUtil.Msg_InitPlat;
		This.mMsgHandler.sendMessage(msg);
	}
	
	public static void consumeGoogleItem(String data){
		XNUtil This = XNUtil.getInstance();
		Message msg = new Message();
		Bundle bundle = msg.getData();
		bundle.putString("data", data);
		msg.what = XNUtil.Msg_Consume_GoogleItem;
		This.mMsgHandler.sendMessage(msg);
	}

	public static void login(int listener, String loginType) {
		XNUtil This = XNUtil.getInstance();
		Message msg = new Message();
		// This method attaches a fresh Bundle with setData instead of using getData. The listener
		// goes under the key "linster", which handleMessage reads with the same spelling, so both
		// sides must match.
		Bundle bundle = new Bundle();
		bundle.putString("LoginType", loginType);
		bundle.putInt("linster", listener);
		msg.setData(bundle);
		msg.what = XNUtil.Msg_Login;
		This.mMsgHandler.sendMessage(msg);
	}
	
	public static void logout() {
		XNUtil This = XNUtil.getInstance();
		Message msg = new Message();
		msg.what = XNUtil.Msg_Logout;
		This.mMsgHandler.sendMessage(msg);
	}
	
	public static void switchAccount(int listener ,String loginType) {
		XNUtil This = XNUtil.getInstance();
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("LoginType", loginType);
		bundle.putInt("linster", listener);
		msg.setData(bundle);
		msg.what = XNUtil.Msg_SwitchAccount;
		This.mMsgHandler.sendMessage(msg);
		
	}
	
	public static boolean isGuest() {
		// Fixed result that does not ask the login manager.
		return false;
	}
	
	public static boolean isLogined() {
		return false;
	}

	public static void closeGongGao(){
		
		XNUtil This = XNUtil.getInstance();
		Message msg = new Message();
		msg.what = XNUtil.Msg_CloseGongGao;
		This.mMsgHandler.sendMessage(msg);
	}
	
	public static String getAppVersion(){
		PackageManager pm = AppActivity.SInstance.getPackageManager() ;
		PackageInfo pinfo;
		// Stays empty when the package lookup throws, so callers get "" instead of an exception.
		String	versionName = "";
		try {
			pinfo = pm.getPackageInfo(AppActivity.SInstance.getPackageName(), 0);
			versionName = pinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	//复制到剪贴板
	public static void setPasteBoard(String strValue )
	{
		XNUtil This = XNUtil.getInstance();
		Message msg = new Message();
		msg.what = XNUtil.Msg_Clipboard_Set;
		// The key "Text" must match the one the Msg_Clipboard_Set case reads.
		msg.getData().putString("Text", strValue);
		This.mMsgHandler.sendMessage(msg);
	}

	/**
	 * 运行Android程序
	 * @param packageName
	 */
    public static void openAndroidApk(String packageName)
    {
        Context context = AppActivity.SInstance;
        PackageManager packageManager = context.getPackageManager();  
        // Returns null when the package is not installed or has no launch activity, in which case
        // nothing is started.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName); 
        if( intent != null )
        	context.startActivity(intent);
    }
    
    /**
     * 打开浏览器
     * @param url
     */
    public static void openUrl(String url)
	{
		XNUtil This = XNUtil.getInstance();
		Message msg = new Message();
		msg.what = XNUtil.Msg_OpenUrl;
		msg.getData().putString("url", url);
		This.mMsgHandler.sendMessage(msg);
	}

	/**
	 * wifi 状态检测
	 */
	public static void checkWifiStatus()
	{
		XNUtil This = XNUtil.getInstance();
		Message msg = new Message();
		msg.what = XNUtil.Msg_Check_Wifi_Status;
		This.mMsgHandler.sendMessage(msg);
	}
	
	/**
	 * 清除所有的Notifcaitons
	 */
	public static void clearAllNotifications()
	{
		XNUtil This = XNUtil.getInstance();
		Message msg = new Message();
		msg.what = XNUtil.Msg_Notification_Clear;
		This.mMsgHandler.sendMessage(msg);
	}
	
	/**
	 * 发送Notification
	 * @param nTime  通知时间
	 * @param msg    提示内容
	 */
	public static void sendNotification(int nTime, String msg)
	{
		XNUtil This = XNUtil.getInstance();
		Message message = new Message();
		// The keys "time" and "msg" are what the Msg_Notification_Set case reads.
		message.getData().putInt("time", nTime);
		message.getData().putString("msg",msg);
		message.what = XNUtil.Msg_Notification_Set;
		This.mMsgHandler.sendMessage(message);
	}
	
    private static void SetLoginInfo(String arg1)
    {
    	XNUtil This = XNUtil.getInstance();
		Message msg = new Message();
		// The handler passes the whole Message to SetUserInfo, so the login manager reads "arg1"
		// from the bundle itself.
		msg.getData().putString("arg1", arg1);
		msg.what = XNUtil.Msg_Login_Success;
		This.mMsgHandler.sendMessage(msg);
    }
    
    
	private static void realCheckWifiStatus()
	{
		int ipAddress;
		WifiManager wifiManager = (WifiManager)AppActivity.SInstance.getSystemService( AppActivity.WIFI_SERVICE );
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		// An address of 0 means none is assigned. Example: Wi-Fi switched on but not yet joined to
		// a network gives 0, so false is reported.
		ipAddress = wifiInfo == null ? 0:wifiInfo.getIpAddress();
		if( wifiManager.isWifiEnabled() && ipAddress != 0 ) 
		{
			onCheckWifiStatus( true );
		} 
		else {
			onCheckWifiStatus( false );
		}
	}
	
	/**
	 * Runs on the thread whose looper the handler was built on (the thread that called
	 * initHandler). It always returns false, so no message is marked as handled here. This build
	 * has no Google Play billing and shows no announcement, so Msg_Consume_GoogleItem and
	 * Msg_CloseGongGao have no case.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch( msg.what ){
			case Msg_Login:
				// With no login manager, the login request is silently dropped.
				if( AppActivity.SInstance.getLoginMgr() != null )
				{
					int listenerID = msg.getData().getInt("linster");
					String loginType = msg.getData().getString("LoginType");
					AppActivity.SInstance.getLoginMgr().login(loginType, listenerID);
				}
				break;
			case Msg_Logout:
				if( AppActivity.SInstance.getLoginMgr() != null )
				{
					AppActivity.SInstance.getLoginMgr().logout();
				}
				else
				{
					// Without a login manager, logout ends the process instead.
					System.exit(0);
				}
				break;
			case Msg_SendPayRequest:
			{
				if( AppActivity.SInstance.getPaymentMgr() != null )
				{
					
						AppActivity.SInstance.getPaymentMgr().sendPayRequest(msg.getData());		
				}
				
			}break;
			case Msg_SwitchAccount:
				if( AppActivity.SInstance.getLoginMgr() != null )
				{
					int listenerID = msg.getData().getInt("linster");
					String loginType = msg.getData().getString("LoginType");
					AppActivity.SInstance.getLoginMgr().switchAccount(loginType, listenerID);
				}
				break;
			
			case 	Msg_Check_Wifi_Status:
			{
				realCheckWifiStatus();
				break;
			}
			
			case Msg_Clipboard_Set:
				((ClipboardManager) AppActivity.SInstance.getSystemService(Context.CLIPBOARD_SERVICE))
						.setPrimaryClip(ClipData.newPlainText(null, msg.getData().getString("Text")));
				break;
			case Msg_OpenUrl:
				// ACTION_VIEW lets the system pick an app for the parsed URL.
				AppActivity.SInstance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(msg.getData().getString("url"))));
				break;
			case Msg_Notification_Set:
				// Hands the delay and text to NotificationReceiver along with the app class.
				NotificationReceiver.schedule(AppActivity.SInstance, msg.getData().getInt("time"),
						msg.getData().getString("msg"), AppActivity.SInstance.getAppClass());
				break;
			case Msg_Notification_Clear:{
				AppActivity.SInstance.clearNotification();
			}break;
			case Msg_InitPlat:{
				AppActivity.SInstance.PlatInit();
			}break;
			case Msg_Login_Success:{
				// The whole message is forwarded, so the login manager pulls its data from the
				// bundle.
				AppActivity.SInstance.getLoginMgr().SetUserInfo(msg);
			}break;
			case Msg_Hide_FUBIAO:
			{
				// This case always passes true; showing is done through Msg_Show_FUBIAO.
				AppActivity.SInstance.getLoginMgr().HideSmallWindow(true);
			}break;
			case Msg_Show_FUBIAO:
			{
				// The flag is read before the manager check and is ignored when there is no login
				// manager.
				boolean isHide = msg.getData().getBoolean("isHide");
				if( AppActivity.SInstance.getLoginMgr() != null )
				{
					AppActivity.SInstance.getLoginMgr().HideSmallWindow(isHide);
				}
			}break;
		}
		return false;
	}
	public static void WeiBoShare(){
		// Runs directly on the caller's thread, not through the handler.
		AppActivity.SInstance.getShareMgr().WeiBoShare();
	}
	
	public static void WeiXinShare(String title, String url){
		AppActivity.SInstance.getShareMgr().WeiXinShare(title, url);
	}
	
}
