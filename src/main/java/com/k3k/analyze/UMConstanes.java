/*
 * Numeric codes for recharge channels; PaymentMgrBaidu passes BAIDU (23) as the source to
 * SetPrePay.
 */
package com.k3k.analyze;

/**
 * The fields are static but not final, so any code can reassign them; the values run 1–8, 21–27
 * and 36, so they are not contiguous indexes.
 */
public class UMConstanes 
{
  //APPSTORE			-		1;
  public static   int APPSTORE =				1;
	//支付宝			-		2;
  public static   int ZHI_FU_BAO =			2;
	//网银支付			-		3;
   public static  int WANG_YIN =				3;
	//财富通			-		4;
   public static  int CAI_FU_TONG =			4;
	//移动				-		5;
   public static  int YI_DONG =				5;
	//联通				-		6;
   public static  int LIAN_TONG =			6;
	//电信				-		7;  
  public static   int DIAN_XIN =				7;
	//PAYPAL			-		8;  
  public static   int PAYPAL =				8;
	//小米支付			-		21;
  public static   int XIAOMI =				21;
	//华为支付			-		22;
  public static   int HUAWEI =				22;
	//百度支付			-		23;
  public static   int BAIDU =				23;
	//360支付			-		24;
  public static   int QH360 =				24;
	//QQ支付			-		25;
  public static   int QQ =					25;
	//微信支付			-		26;
  public static   int WEIXIN =				26;
	//腾讯应用宝		-		27; 
  public static   int TENCENT =				27;
  //手助				-		36; 
 public static   int k3k =				36;
}
