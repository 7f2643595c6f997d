/*
 * Login handler whose isLogined always returns false, so every login call runs Init, which is
 * empty, and stores the listener handle in the inherited onSuccessCallback.
 */
package com.k3k.game.login;

import com.k3k.lib.login.BaseLogin;
import com.k3k.lib.login.BaseLoginMgr;

public class Login extends BaseLogin
{

	private static final String TAG = "BAIDUSDK";
	 
	public Login(BaseLoginMgr loginMgr)
	{
		super(loginMgr);
		 
	}
 
 
	@Override
	public void login(String loginType,int listener)
	{
		if(!isLogined())
		{
			Init();
			onSuccessCallback = listener;
		}
	}

	@Override
	public boolean isLogined() {
		return false;
	}

	@Override
	public boolean isGuest() {
		return false;
	}

	@Override
	public void logout() {
		
	}

	public void Init() {
		 
	}

}
