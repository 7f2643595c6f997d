/*
 * Places orders through XNUtil.sendPayRequest with DKPlatform set to answer paid, failed or
 * closed, and checks every outcome the game can see. These are the Lua bridge's recorded calls,
 * the order id saved in the package-named preferences (the file SharedUtil writes), the toast
 * text, the props id sent and the payment analytics. DKPlatform posts its answer to the main
 * looper, so each order is followed by a drain.
 */
package com.k3k.game.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.duoku.platform.single.DKPlatform;
import com.k3k.analyze.BaseDataAnalyze;
import com.k3k.analyze.UMConstanes;
import com.k3k.game.MainActivity;
import com.k3k.lib.XNUtils.XNUtil;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentMgrBaiduTest {

	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The bridge's list is static and would still hold entries from earlier tests.
		Cocos2dxLuaJavaBridge.received.clear();
	}

	/**
	 * fen is the amount in fen and listener is the Lua function id that should get the result.
	 */
	private void pay(int fen, int listener) {
		XNUtil.sendPayRequest("kind", "unid", "child", "user", "nick", "60 gold", fen, listener, "order");
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String savedOrderId() {
		SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
		// Null when no order id was ever saved.
		return preferences.getString("payment_orderid", null);
	}

	/**
	 * Reads BaseDataAnalyze's private mSource by reflection to learn which pay type was recorded.
	 */
	private int analyzedSource() throws Exception {
		Field source = BaseDataAnalyze.class.getDeclaredField("mSource");
		source.setAccessible(true);
		return source.getInt(activity.getDataAnalyze());
	}

	@Test
	public void paidOrderReachesTheLuaListenerAndIsSaved() throws Exception {
		// Affects only the next payment; DKPlatform goes back to the closed status after
		// answering.
		DKPlatform.getInstance().setNextPayStatus(3010);
		pay(1200, 7);

		String orderId = savedOrderId();
		// On success listener 7 gets the saved order id and is then released; the order of the two
		// entries is checked.
		assertEquals(Arrays.asList("call 7 " + orderId, "release 7"), Cocos2dxLuaJavaBridge.received);
		assertEquals("6495", DKPlatform.getInstance().getLastProps().getPropsId());
		// 1200 fen divided by 100 gives the 12 in the toast.
		assertEquals("道具购买成功!\n金额:12元", ShadowToast.getTextOfLatestToast());
		assertEquals(1200, activity.getDataAnalyze().payitem.rmb);
		assertEquals(UMConstanes.BAIDU, analyzedSource());
	}

	@Test
	public void failedOrderIsSavedWithoutCallingLua() {
		DKPlatform.getInstance().setNextPayStatus(3011);
		// A failed answer still carries an order id, so it is saved, yet no Lua call is made.
		pay(300, 8);

		assertNotNull(savedOrderId());
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		assertTrue(Cocos2dxLuaJavaBridge.received.isEmpty());
	}

	@Test
	public void unpaidByDefaultAndAnAmountOutsideTheTableTakesTheFirstEntry() {
		// With no status set, DKPlatform answers closed and sends no order id, so nothing is
		// saved.
		pay(50, 9);

		assertEquals("6493", DKPlatform.getInstance().getLastProps().getPropsId());
		assertEquals("玩家关闭支付中心", ShadowToast.getTextOfLatestToast());
		assertTrue(Cocos2dxLuaJavaBridge.received.isEmpty());
		assertNull(savedOrderId());
	}

	@Test
	public void alyzePayRecordsThePayItemAndType() throws Exception {
		// No looper drain follows, so the analytics record is expected at once.
		XNUtil.AlyzePay("kind", "unid", "child", "user", "nick", "60 gold", 600, UMConstanes.WEIXIN);

		BaseDataAnalyze analyzer = activity.getDataAnalyze();
		assertEquals("60 gold", analyzer.payitem.productName);
		assertEquals(600, analyzer.payitem.rmb);
		assertEquals(UMConstanes.WEIXIN, analyzedSource());
	}
}
