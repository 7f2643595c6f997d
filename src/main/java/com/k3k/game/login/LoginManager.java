/*
 * Login manager that delegates login to a Login it creates in init, and handles app exit through
 * the DKPlatform exit flow.
 */
package com.k3k.game.login;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.k3k.lib.XNUtils.XNUtil;
import com.k3k.lib.login.BaseLoginMgr;

import org.cocos2dx.lua.AppActivity;

public class LoginManager extends BaseLoginMgr {

	protected Login mLogin;
	public LoginManager(AppActivity act) {
		super(act);
	}

	@Override
	public void init() {
		// mLogin is only assigned here, so init must run before login or login throws a
		// NullPointerException.
		mLogin = new Login(this);
	}

	@Override
	public void login(String loginType,int listener) {
		mLogin.login(loginType,listener);

	}

	@Override
	public void logout() {

	}
	public void switchAccount(int listener) {


	}
	@Override
	public void closeApp() {
		 // The exit runs on the UI thread. Whatever the response string says, the callback logs
		 // statistics out, finishes the activity and kills the process. If bdgameExit throws, the
		 // trace is printed and the app stays open.
		 getActivity().runOnUiThread(new Runnable()
		 {
      @Override
      public void run()
      {
       try
       {
        DKPlatform.getInstance().bdgameExit(getActivity(),
          new IDKSDKCallBack()
          {
           @Override
           public void onResponse(String paramString)
           {
            XNUtil.StatisticsLogOut();
            getActivity().finish();
            android.os.Process.killProcess(android.os.Process.myPid());
           }
          });
       } catch (Exception e)
       {
        e.printStackTrace();
       }
      }
     });
   
		
	}
	@Override
	public boolean isLogined() {
		return false;
	}

	@Override
	public boolean isGuest() {
		return false;
	}


}
