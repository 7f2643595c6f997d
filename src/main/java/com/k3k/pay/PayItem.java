/*
 * Fields of one payment, copied as given; rmb counts fen.
 */
package com.k3k.pay;

public class PayItem {
	/** 金额（分） */
	public int rmb;
	public String kindID;
	public String unID;
	public String childUnID;
	public String userID;
	public String nickName;
	public String productName;
}
