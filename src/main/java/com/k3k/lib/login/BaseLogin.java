/*
 * Abstract base for one login backend: it keeps the BaseLoginMgr it was built with and gets the
 * activity through it. Subclasses provide login, logout, isGuest and isLogined.
 */
package com.k3k.lib.login;

import org.cocos2dx.lua.AppActivity;

public abstract class BaseLogin {
	protected BaseLoginMgr mLoginMgr;
	protected Boolean isLogin = false;
	protected int onSuccessCallback = -9999; // 初始值，并不存在的监听器。供系统判断使用
	public int onSwitchCallback;
	public int onSwitchCallbackEx;
	
	public BaseLogin(BaseLoginMgr loginmgr){
		mLoginMgr = loginmgr;
	}
	
	public AppActivity getActivity() {
		// Delegates to the manager, so a null manager passed to the constructor fails here.
		return mLoginMgr.getActivity();	
	}
	
	public BaseLoginMgr getLoginMgr() {
		return mLoginMgr;
	}
	
	/**
	 * 帐号注销
	 */
	public abstract void logout();
	
	public abstract void login(String loginType, int listenerID);
	
	/**
	 * 是否游客
	 */
	public abstract boolean isGuest();
	
	/**
	 * 是否登录
	 * @return
	 */
	public abstract boolean isLogined();
	
	
}
