// Stand-in for the Baidu single-player SDK's props to pay for: keeps what it is given.
package com.duoku.platform.single.item;

public class GamePropsInfo {
	private final String mPropsId;
	private final String mPrice;
	private final String mTitle;
	private final String mUserdata;
	private String mThirdPay;

	public GamePropsInfo(String propsId, String price, String title, String userdata) {
		mPropsId = propsId;
		mPrice = price;
		mTitle = title;
		mUserdata = userdata;
	}

	public void setThirdPay(String thirdPay) {
		mThirdPay = thirdPay;
	}

	public String getPropsId() {
		return mPropsId;
	}

	public String getPrice() {
		return mPrice;
	}
}
