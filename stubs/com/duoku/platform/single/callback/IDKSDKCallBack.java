// Stand-in for the Baidu single-player SDK's callback (the SDK can't be had here).
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
	void onResponse(String paramString);
}
