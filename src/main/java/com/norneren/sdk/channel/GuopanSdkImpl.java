/*
 * Connects the game's channel-neutral callbacks to the GPApiFactory SDK. onActivityCreate reads
 * AppId and AppKey from the manifest meta-data and starts initSdk with mInitObsv. The observer
 * reports the outcome to the stored InitializeCallback and, on network or configuration errors,
 * calls retryInit. retryInit reuses the saved activity, appId and appKey, so onActivityCreate must
 * run first. Login and purchase results come back through anonymous observers that turn SDK codes
 * into success, cancel or failure. exitGame stores its callback so mExitObsv can reach it when the
 * exit dialog finishes.
 */
package com.norneren.sdk.channel;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.norneren.sdk.ChannelEnum;
import com.norneren.sdk.EnterGameCallback;
import com.norneren.sdk.ExitGameCallback;
import com.norneren.sdk.Goods;
import com.norneren.sdk.InitializeCallback;
import com.norneren.sdk.PayCallback;

public class GuopanSdkImpl extends BaseSdk {

	public GuopanSdkImpl(ChannelEnum channelEnum) {
		super(channelEnum);
	}

	private String TAG = "GuopanSdk";
	private Activity activity;
	private String appId;
	private String appKey;
	private ExitGameCallback exitGameCallback;
	private InitializeCallback initCallback;

	@Override
	public void onActivityCreate(Activity activity,InitializeCallback initCallback) {
		this.activity = activity;
		this.initCallback = initCallback;
		Application app = activity.getApplication();
		try {
			ApplicationInfo applicationInfo = app.getPackageManager()
					.getApplicationInfo(app.getPackageName(),
							PackageManager.GET_META_DATA);
			// Bundle.getInt returns 0 when the key is absent, so a missing AppId becomes the
			// string "0" rather than null.
			appId = applicationInfo.metaData.getInt("AppId") + "";
			appKey = applicationInfo.metaData.getString("AppKey");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			initCallback.onFail(-1,"初始化失败, NameNotFound");
		}
		GPApiFactory.getGPApi().initSdk(activity, appId, appKey, mInitObsv);
	}

	@Override
	public void enterGame(Activity activity, final EnterGameCallback callback) {
		GPApiFactory.getGPApi().login(
				activity.getApplication(), new IGPUserObsv() {
					@Override
					public void onFinish(GPUserResult obj) {
						// Only code 0 reaches onSuccess and only code 1 reaches onFail; any other
						// login code leaves the callback uncalled.
						switch (obj.mErrCode) {
						case 0:
							callback.onSuccess();
							break;
						case 1:
							callback.onFail(obj.mErrCode, "登录失败");
							break;
						default:
							break;
						}
					}
				});
	}
	
	/**
	 * Counts retries only, not the first initSdk call, so at most four init attempts run in total.
	 */
	private int mInitCount = 0;

	// Re-initializes the SDK, at most three times
	public void retryInit() {
		// With mInitCount at 3, this does nothing and returns. The failure then reaches the caller
		// through onInitFinish's count comparison.
		if (mInitCount < 3) {
			mInitCount++;
			GPApiFactory.getGPApi().initSdk(activity, appId, appKey, mInitObsv);
		}
	}

	@Override
	public void pay(Activity activity, final Goods good, int payCount, final PayCallback callback) {
		GPSDKGamePayment mPayment = new GPSDKGamePayment();
		mPayment.mItemName = good.getName();
		mPayment.mPaymentDes = good.getDescription();
		mPayment.mItemPrice = good.getPrice();
		mPayment.mItemCount = payCount;
		mPayment.mCurrentActivity = activity;
		// The order serial number is the current wall-clock time in milliseconds, as text.
		mPayment.mSerialNumber = System.currentTimeMillis() + "";
		mPayment.mItemId = good.getId() + "";
		GPApiFactory.getGPApi().buy(mPayment, new IGPPayObsv() {
			@Override
			public void onPayFinish(GPPayResult payResult) {
				String temp = "支付回调:";
				switch (payResult.mErrCode) {
				case -2:
					temp += "参数错误";
					break;
				case -1:
					temp += "无登陆";
					break;
				case 0:
					temp += "购买成功";
					break;
				case 1:
					temp += "用户被限制";
					break;
				case 2:
					temp += "余额不足";
					break;
				case 3:
					temp += "该订单已经完成";
					break;
				case 4:
					temp += "用户取消";
					break;
				case 5:
					temp += "服务器错误";
					break;
				case 6:
					temp += "后台正在轮循购买";
					break;
				case 7:
					temp += "后台购买成功";
					break;
				case 8:
					temp += "后台购买超时";
					break;
				case 9:
					temp += "登录态失效";
					break;
				case 1000:
					temp += "其他错误";
					break;
				default:
					temp += "未知错误 " + payResult.toString();
					break;
				}
				Log.d(TAG, temp);
				// Code 4 (user cancelled) goes to onCancel and returns before onFail. Every other
				// non-zero code passes its raw code and the composed message, including the
				// prefix, to onFail.
				if (payResult.mErrCode == 0) {
					callback.onSuccess(good);
				} else {
					if(payResult.mErrCode == 4){
						callback.onCancel();
						return;
					}
					callback.onFail(good, payResult.mErrCode, temp);
				}
			}
		});
	}

	@Override
	public void exitGame(Activity activity, ExitGameCallback exitGameCallback) {
		this.exitGameCallback = exitGameCallback;
		GPApiFactory.getGPApi().exit(mExitObsv);
	}

	private IGPSDKInitObsv mInitObsv = new IGPSDKInitObsv() {
		@Override
		public void onInitFinish(GPSDKInitResult gpsdkInitResult) {
			Log.d(TAG, "GPSDKInitResult mInitErrCode: "
					+ gpsdkInitResult.mInitErrCode);
			Log.d(TAG, "loginToken" + GPApiFactory.getGPApi().getLoginToken());
			String result = "";
			// Snapshot of the retry count before the switch. If retryInit increments it, a new
			// attempt is under way and no failure is reported yet. Example: on the fourth error,
			// mInitCount stays 3, both values match, and onFail fires.
			int initCount = mInitCount;
			switch (gpsdkInitResult.mInitErrCode) {
			case 0:
				result += "初始化回调:初始化成功";
				break;
			case 1:
				result += "初始化回调:初始化网络错误";
				retryInit();
				break;
			case 2:
				result += "初始化回调:初始化配置错误";
				retryInit();
				break;
			case 3:
				result += "初始化回调:游戏需要更新";
				break;
			}
			// Code 3 (game needs update) is treated as a successful init. A code with no case
			// above starts no retry, so it fails with an empty message.
			if (gpsdkInitResult.mInitErrCode == 0 || gpsdkInitResult.mInitErrCode == 3) {
				initCallback.onSuccess();
			} else if (mInitCount == initCount) {
				// Reported only when no retry was started.
				initCallback.onFail(gpsdkInitResult.mInitErrCode, result);
			}
			Log.d(TAG, result);
		}
	};

	private IGPExitObsv mExitObsv = new IGPExitObsv() {
		@Override
		public void onExitFinish(GPExitResult result) {
			String temp = "";
			switch (result.mResultCode) {
			// Only code 1 hands control to the game's exit logic; codes 6 and 7 are only logged.
			case 1:
				temp = "退出回调:调用退出游戏，请执行退出逻辑";
				Log.d(TAG, temp);
				exitGameCallback.channelUICallback();
				break;
			case 6:
				temp = "退出回调:调用退出弹框失败";
				break;
			case 7:
				temp = "退出回调:调用关闭退出弹框";
				break;
			}
			Log.d(TAG, temp);
		}
	};
}
