/*
 * Base analytics hook set for the game activity. It keeps the owning activity and calls Init once
 * from the constructor. Every other event method is left empty, so subclasses override only what
 * they report.
 */
package com.k3k.analyze;

import com.k3k.pay.PayItem;

import org.cocos2dx.lua.AppActivity;

public class BaseDataAnalyze
{	
	protected AppActivity mActivity;	
	public static final int Key_Level = 1;
	public static final int Key_Pay =2; 
	public PayItem payitem;
	protected int mSource;
	/***
	 * 构造
	 * @param act
	 */
	public BaseDataAnalyze(AppActivity act)
	{
		mActivity = act;
		// Init runs from the constructor, so a subclass override executes before that subclass's
		// own field initializers.
		Init();
	}	
	public void Init()
	{
		
	}
	/**
	 * 获取所属Activity
	 * @return
	 */
	public AppActivity getActivity(){
		return mActivity;
	}
	/***
	 * onResume
	 */
	 public void onResume()
	 {
		 
	 }
	 /***
	  * onPause;
	  */
	public void onPause()
	{
		 
	}
	 //关卡开始
	public void startLevel(String strLevel)
	{
		 
	}
	 //关卡失败
	public void failLevel(String strLevel)
	{ 
		
	}//用户等级
	public void setPlayerLevel(int level)
	{ 
		
	}
	public void setUserLogin(String userid)
	{ 
		
	}
	public void setUserLogOUt()
	{ 
		
	}
	public void SetPrePay( PayItem payitem,int RechargeSource) 
	{
		this.payitem = payitem;
		this.mSource = RechargeSource;
	}
	public void SetFinshPay() 
	{
		 
	}
	 
}
