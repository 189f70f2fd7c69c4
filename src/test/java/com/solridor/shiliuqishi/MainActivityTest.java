/*
 * Drives MainActivity under Robolectric along the path the native game uses. Each test may swap in
 * one channel's Sdk, starts the activity, posts messages to AppConfig.mainHandler, then checks
 * toasts, whether the activity is finishing, and the lines logged under the Cocos2dxHelper tag as
 * the game's reports. The channel SDK classes answer from static fields that a test sets before a
 * call. Reports to the game arrive late, so tests wait before reading them, and a second purchase
 * is made only after a one-second wait.
 */
package com.solridor.shiliuqishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;
import android.view.ViewGroup;

import com.android.huawei.pay.plugin.MobileSecurePayHelper;
import com.flamingo.sdk.access.GPApiFactory;
import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;
import com.huawei.opensdk.OpenSDK;
import com.le.legamesdk.LeGameSDK;
import com.norneren.sdk.ChannelEnum;
import com.norneren.sdk.SdkUtil;
import com.norneren.sdk.channel.BaseSdk;
import com.norneren.sdk.channel.GuopanSdkImpl;
import com.norneren.sdk.channel.HuaweiSdkImpl;
import com.norneren.sdk.channel.JinliSdkImpl;
import com.norneren.sdk.channel.LeshiSdkImpl;
import com.solridor.shiliuqishi.market.GoodsTable;
import com.solridor.shiliuqishi.util.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	/**
	 * These static fields outlive a test, so each one a test may change is set back to its
	 * default, or its value would leak into the next test.
	 */
	@After
	public void resetStandIns() {
		GPApiFactory.loginErrCode = 0;
		GPApiFactory.payErrCode = 2;
		OpenSDK.signedIn = true;
		MobileSecurePayHelper.returnCode = "30002";
		MobileSecurePayHelper.errMsg = "timeout";
		LeGameSDK.initStatusCode = "SUCCESS";
		LeGameSDK.signedIn = true;
		LeGameSDK.payStatusCode = "FAILED";
		LeGameSDK.exitConfirmed = true;
	}

	/** Starts MainActivity with the channel's Sdk, as SolridorApplication hands it on. */
	private void start(BaseSdk sdk) {
		// A given Sdk replaces the one the application built from the config; null keeps the
		// configured channel.
		if (sdk != null) {
			sdk.onApplicationCreate(RuntimeEnvironment.getApplication());
		}
		// setup() creates, starts and resumes the activity, so it is resumed and visible before
		// any message is sent.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** Sends a message as the native game does, and lets the UI thread handle it. */
	private void send(int what, int arg1, int arg2, Object obj) {
		AppConfig.mainHandler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
		// Idling runs the message, and anything it posts right away, before send returns; a check
		// that follows at once sees its toast and finishing state.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What reached the native game, after its timers ran. */
	private List<String> gameCalls(long waitMillis) throws InterruptedException {
		// ShadowLog keeps every line of the current test, so the list holds every report so far,
		// not just new ones; gameCalls(0) reads it without waiting.
		Thread.sleep(waitMillis);
		return logs("Cocos2dxHelper");
	}

	private List<String> logs(String tag) {
		List<String> logs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			logs.add(item.msg);
		}
		return logs;
	}

	/**
	 * start(null) covers the configured path end to end. The analytics init line shows up only
	 * when both analytics flags are on, and isShowChannelExit must match the Sdk's isChannelExit.
	 */
	@Test
	public void startCreatesConfiguredChannelAndGame() {
		start(null);
		assertEquals(ChannelEnum.valueOf((String) BaseSdk.gameConfigMap.get("channel")),
				SdkUtil.getSdk().getChannel());
		assertEquals("商品1", GoodsTable.get(GoodsTable.SHOPITEM_1).name);
		assertTrue(logs("shiliuqishi").contains("init succ"));
		assertTrue(logs("Analytics").contains("init"));
		assertEquals(SdkUtil.getSdk().isChannelExit(activity), AppConfig.isShowChannelExit);
		assertSame(Cocos2dxGLSurfaceView.getInstance(),
				((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
	}

	@Test
	public void updatedNativeLibraryIsPreferred() throws Exception {
		// A file that is not a library fails to load with UnsatisfiedLinkError naming its path,
		// which proves files/update is tried first; a normal start means it was passed over.
		File update = new File(RuntimeEnvironment.getApplication().getFilesDir(), "update");
		update.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(update, "libcocos2dcpp.so"));
		out.write("not a library".getBytes());
		out.close();
		try {
			start(null);
		} catch (UnsatisfiedLinkError e) {
			assertTrue(e.getMessage().contains("update/libcocos2dcpp.so"));
			return;
		}
		throw new AssertionError("files/update/libcocos2dcpp.so was not loaded");
	}

	@Test
	public void goodsTableKeepsPriceTextAndLaterDuplicate() throws Exception {
		// A throwaway APK holding only assets/product.txt, with Resources pointed at it, makes
		// GoodsTable read this content instead of the app's.
		File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "goods.apk");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
		zip.putNextEntry(new ZipEntry("assets/product.txt"));
		zip.write("[{\"id\":1,\"name\":\"a\",\"price\":6},{\"id\":1,\"name\":\"b\",\"price\":6.0}]".getBytes());
		zip.close();
		AssetManager assets = new AssetManager();
		assets.addAssetPath(apk.getPath());
		final Resources resources = new Resources(assets, null, null);
		GoodsTable.init(new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public Resources getResources() {
				return resources;
			}
		});
		// The later entry with id 1 replaces the earlier one, its price reads "6.0", and an
		// unknown id gives null.
		assertEquals("b", GoodsTable.get(1).name);
		assertEquals("6.0", GoodsTable.get(1).price);
		assertNull(GoodsTable.get(99));
	}

	@Test
	public void buyGoodsReportsResultToGame() throws Exception {
		start(new GuopanSdkImpl(ChannelEnum.GUOPAN));
		send(0, 7, GoodsTable.SHOPITEM_3, null);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		GPApiFactory.payErrCode = 0;
		// Waiting a second keeps the next purchase from being dropped as a repeat.
		Thread.sleep(1000);
		send(0, 8, GoodsTable.SHOPITEM_3, null);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		List<String> calls = gameCalls(1500);
		assertTrue(calls.contains("payCallback serial=7 result=2"));
		assertTrue(calls.contains("payCallback serial=8 result=1"));
	}

	@Test
	public void secondPurchaseWithinOneSecondIsIgnored() throws Exception {
		start(new GuopanSdkImpl(ChannelEnum.GUOPAN));
		send(0, 1, GoodsTable.SHOPITEM_1, null);
		send(0, 2, GoodsTable.SHOPITEM_1, null);
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(1, gameCalls(1500).size());
	}

	@Test
	public void logInReportsSuccessAndFailure() throws Exception {
		start(new GuopanSdkImpl(ChannelEnum.GUOPAN));
		send(3, 0, 0, null);
		assertTrue(gameCalls(0).contains("LoginResCall code=0 msg=succ"));
		GPApiFactory.loginErrCode = 1;
		send(4, 1, 0, null);
		assertEquals(1, gameCalls(0).size());
		assertTrue(gameCalls(700).get(1).startsWith("LoginResCall code=1"));
	}

	@Test
	public void exitThroughChannelDialogEndsGame() {
		start(new GuopanSdkImpl(ChannelEnum.GUOPAN));
		send(2, 0, 0, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitIsIgnoredUntilAfterResume() throws Exception {
		start(new HuaweiSdkImpl(ChannelEnum.HUAWEI));
		controller.pause().stop();
		send(2, 0, 0, null);
		controller.restart().start().resume();
		send(2, 0, 0, null);
		assertFalse(activity.isFinishing());
		Thread.sleep(2000);
		send(2, 0, 0, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void joinQQGroupStartsIntentWithKey() {
		start(null);
		send(5, 0, 0, "groupKey42");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertTrue(intent.getDataString().startsWith("mqqopensdkapi://"));
		assertTrue(intent.getDataString().endsWith("groupKey42"));
	}

	@Test
	public void joinQQGroupWithoutQQShowsToast() {
		start(null);
		// With checkActivities(true), startActivity throws when no app resolves the intent;
		// JoinQQGroup then returns false and shows a toast instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertFalse(activity.JoinQQGroup("groupKey42"));
		assertEquals("无法调用手机QQ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lifecycleReachesAnalyticsAndChannel() {
		start(new HuaweiSdkImpl(ChannelEnum.HUAWEI));
		assertTrue(BuoyOpenSDK.getIntance().smallWindowShown);
		controller.pause();
		assertFalse(BuoyOpenSDK.getIntance().smallWindowShown);
		assertTrue(logs("Analytics").contains("onPause"));
		controller.resume();
		assertTrue(BuoyOpenSDK.getIntance().smallWindowShown);
		controller.pause().stop().destroy();
		assertTrue(logs("BuoyOpenSDK").contains("destroy"));
	}

	@Test
	public void guopanInitRetriesAtMostThreeTimes() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
				.applicationInfo.metaData.remove("AppKey");
		start(new GuopanSdkImpl(ChannelEnum.GUOPAN));
		assertEquals(4, Collections.frequency(logs("GuopanSdk"), "GPSDKInitResult mInitErrCode: 2"));
		assertEquals(1, Collections.frequency(logs("shiliuqishi"), "init fail"));
		assertFalse(logs("shiliuqishi").contains("init succ"));
	}

	@Test
	public void guopanPayCodesMapToCancelAndFailure() throws Exception {
		start(new GuopanSdkImpl(ChannelEnum.GUOPAN));
		GPApiFactory.payErrCode = 4;
		send(0, 1, GoodsTable.SHOPITEM_1, null);
		assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
		assertTrue(gameCalls(1500).contains("payCallback serial=1 result=2"));
	}

	@Test
	public void huaweiLoginAndPay() throws Exception {
		start(new HuaweiSdkImpl(ChannelEnum.HUAWEI));
		assertTrue(logs("shiliuqishi").contains("init succ"));
		assertFalse(AppConfig.isShowChannelExit);
		send(3, 0, 0, null);
		OpenSDK.signedIn = false;
		send(3, 0, 0, null);
		send(0, 1, GoodsTable.SHOPITEM_1, null);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		MobileSecurePayHelper.returnCode = "0";
		Thread.sleep(1000);
		send(0, 2, GoodsTable.SHOPITEM_1, null);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		MobileSecurePayHelper.errMsg = "success";
		Thread.sleep(1000);
		send(0, 3, GoodsTable.SHOPITEM_1, null);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		List<String> calls = gameCalls(1500);
		assertEquals("LoginResCall code=0 msg=succ", calls.get(0));
		assertTrue(calls.contains("payCallback serial=3 result=1"));
		assertTrue(calls.get(1).startsWith("LoginResCall code=1"));
	}

	@Test
	public void jinliLoadsGoodsConfigAndAnswersAsWritten() throws Exception {
		start(new JinliSdkImpl(ChannelEnum.JINLI));
		assertTrue(logs("shiliuqishi").contains("init succ"));
		send(3, 0, 0, null);
		send(0, 1, GoodsTable.SHOPITEM_1, null);
		List<String> calls = gameCalls(1500);
		assertTrue(calls.contains("LoginResCall code=0 msg=succ"));
		assertTrue(calls.contains("payCallback serial=1 result=1"));
		assertTrue(calls.contains("payCallback serial=1 result=2"));
	}

	@Test
	public void leshiLoginPayAndExit() throws Exception {
		LeshiSdkImpl leshi = new LeshiSdkImpl(ChannelEnum.LESHI);
		start(leshi);
		assertEquals(1, Collections.frequency(logs("shiliuqishi"), "init succ"));
		assertNull(leshi.GetPlayerIdentifier(activity));
		send(3, 0, 0, null);
		assertNotNull(leshi.GetPlayerIdentifier(activity));
		LeGameSDK.payStatusCode = "PAYED";
		send(0, 1, GoodsTable.SHOPITEM_1, null);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		LeGameSDK.signedIn = false;
		send(3, 0, 0, null);
		controller.pause();
		assertTrue(logs("LeGameSDK").contains("pause"));
		controller.resume();
		LeGameSDK.exitConfirmed = false;
		send(2, 0, 0, null);
		assertFalse(activity.isFinishing());
		LeGameSDK.exitConfirmed = true;
		send(2, 0, 0, null);
		assertTrue(activity.isFinishing());
		List<String> calls = gameCalls(1500);
		assertTrue(calls.contains("payCallback serial=1 result=1"));
		assertTrue(calls.get(1).startsWith("LoginResCall code=2"));
	}

	@Test
	public void leshiInitFailureIsReported() {
		LeGameSDK.initStatusCode = "FAILED";
		start(new LeshiSdkImpl(ChannelEnum.LESHI));
		assertTrue(logs("shiliuqishi").contains("init fail"));
		assertFalse(logs("shiliuqishi").contains("init succ"));
	}
}
