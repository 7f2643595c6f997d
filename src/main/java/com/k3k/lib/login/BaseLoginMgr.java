package com.k3k.lib.login;

import android.content.Intent;
import android.os.Message;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;

public class BaseLoginMgr {
	
	protected AppActivity mActivity;
	
	public AppActivity getActivity(){
		return mActivity;
	}
	
	private static BaseLoginMgr logMgr;
	
	/**
	 * Returns null unless something assigns logMgr.
	 */
	public static BaseLoginMgr GetInstance(){
		return logMgr;
	}
	
	public BaseLoginMgr(AppActivity act)
	{
		mActivity = act;
		// init is called from the constructor, so a subclass override runs before that subclass's
		// own fields are initialised.
		init();
	}
	
	/**
	 * 初始化
	 */
	public void init(){	}
	
	/**
	 * 注销，默认直接退出进程
	 */
	public void logout(){ 	
		System.exit(0); 
	}
	
	public void closeApp() {
				
	}
	
	/**
	 * 登录接口
	 * @param loginType 登录类型
	 * @param listenerID  监听ID
	 */
	public void login(String loginType, int listenerID){
	}
	
	
	//设置登录回掉
	public void SetSwitchCallback(int listenerID)
 	{

 	}
	
	/**
	 * 登录结果
	 * @param nErrorCode 错误码
	 * @param loginType  登录类型
	 * @param accountId  帐号ID唯一标识
	 * @param nickname   昵称
	 */
	public void nativeLoginResult(int nErrorCode, int loginType, String accountId, String nickname) {
		this.nativeLoginResult(nErrorCode, accountId, nickname);
	}
	 
	 /**
	 * 登录结果
	 * @param nErrorCode 错误码
	 * @param accountId  帐号ID   唯一标识
	 * @param nickname   昵称
	 */
	 public native void nativeLoginResult(int nErrorCode, String accountId, String nickname);
	
	public boolean isGuest() { 
		return false; 
	}
	
	public boolean isLogined() {
		return false;
	}
	
	/**
	 * This runs logout, then login. With the base logout, the process exits before login is
	 * reached, so subclasses need to override logout for a switch to work.
	 */
	public void switchAccount(String loginType, int listenerID)
	{
		logout();
		login(loginType, listenerID);
	}
	
	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		return false;
	}
	
	public void SetUserInfo(Message msg){
		
	}

	public void loginResult(JSONObject loginInfo) {
		
	}
	
	//副币隐藏or显示
	public void HideSmallWindow(boolean isHide){
		
	}
	
}
