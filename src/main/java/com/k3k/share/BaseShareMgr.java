/*
 * Default share hooks; both do nothing unless a subclass overrides them.
 */
package com.k3k.share;

public class BaseShareMgr {

	//微博分享，本渠道不提供
	public void WeiBoShare(){
	}

	//微信分享，本渠道不提供
	public void WeiXinShare(String title, String url){
	}
}
