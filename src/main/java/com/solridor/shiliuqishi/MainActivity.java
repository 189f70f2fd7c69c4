/*
 * Hosts the Cocos2d-x game and bridges it to the payment and login SDK. Messages posted to
 * AppConfig.mainHandler start payment, login, exit or a group-join intent. SDK callbacks return
 * results to native code through Cocos2dxHelper, queued onto the GL thread with queueEvent and
 * often delayed by a Timer. onCreate must call GoodsTable.init and InitGame before anything reads
 * sdk. onStop and onResume gate exit requests through bCanShowExit.
 */
package com.solridor.shiliuqishi;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.solridor.shiliuqishi.market.Good;
import com.solridor.shiliuqishi.market.GoodsTable;
import com.solridor.shiliuqishi.util.Analytics;
import com.solridor.shiliuqishi.util.AppConfig;
import com.solridor.shiliuqishi.util.Util;
import com.norneren.sdk.EnterGameCallback;
import com.norneren.sdk.ExitGameCallback;
import com.norneren.sdk.Goods;
import com.norneren.sdk.InitializeCallback;
import com.norneren.sdk.PayCallback;
import com.norneren.sdk.Sdk;
import com.norneren.sdk.SdkUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class MainActivity extends Cocos2dxActivity {
	/**
	 * Assigned in InitGame; the lifecycle methods and handler cases all dereference it.
	 */
	private Sdk sdk;

	private String TAG = "shiliuqishi";
	/**
	 * Cleared in onStop and set again by a Timer thread 1.5 s after onResume; while it is false,
	 * ExitGame does nothing.
	 */
	private boolean bCanShowExit = true;
	/**
	 * Time in milliseconds of the last accepted Pay call.
	 */
	private long lastTime = 0;
	
	@Override
	protected void onLoadNativeLibraries() {
		// A library file under files/update, when present, is loaded instead of the packaged
		// library named in the android.app.lib_name meta-data. Any exception is only printed.
		try {
			ApplicationInfo ai = this.getPackageManager()
					.getApplicationInfo(this.getPackageName(),
							PackageManager.GET_META_DATA);
			String libName = ai.metaData.getString("android.app.lib_name");
			// 优先加载更新目录中的库
			String filePath = getFilesDir().getPath() + "/update"
					+ "/libcocos2dcpp.so";
			System.out.println(filePath);
			File file = new File(filePath);
			System.out.println(file.exists());
			if (file.exists()) {
				System.load(file.getAbsolutePath());
			} else
				System.loadLibrary(libName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// InitGame assigns sdk, which the config reads below need, so it must run first.
		AppConfig.context = this;
		// 初始化游戏
		GoodsTable.init(this);
		InitGame();

		// These flags are set before Analytics.init so that it sees them.
		AppConfig.isUseAnalytics = (Boolean) sdk.getGameConfigValue("openAnalytics");
		AppConfig.isDebugAnalytics = (Boolean) sdk.getGameConfigValue("debugAnalytics");
		Analytics.init();
		/**
		 * 判断渠道是否支持游戏退出
		 */
		AppConfig.isShowChannelExit = SdkUtil.getSdk().isChannelExit(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		Analytics.onResume();
		sdk.onResume(this);
		Log.i(TAG, "on resume");
		// 回到游戏后退出标志位过1.5秒后置为可退出
		if (!bCanShowExit) {
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					bCanShowExit = true;
					timer.cancel();
				}
			}, 1500);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Analytics.onPause();
		sdk.onPause(this);
		Log.i(TAG, "on pause");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		sdk.onDestroy(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		Log.i(TAG, "on stop");
		bCanShowExit = false;
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		Log.i("MainActivity", "MainActivity");
		return glSurfaceView;
	}
	/**
	 * 开始支付
	 */
	private void Pay() {
		long t = System.currentTimeMillis();
		// Example: with lastTime 4000 and t 4600, 600 < 1000, so the request is dropped and no
		// result is sent; at t 5100 payment starts.
		if (t - lastTime < 1000) {
			return;
		}
		lastTime = t;
		final Good good = GoodsTable.get(AppConfig.payIndex);
		Goods goods = new Goods();
		goods.setPrice(Float.valueOf(good.price));
		goods.setName(good.name);
		goods.setPayCode(good.payCode);
		goods.setId(AppConfig.payIndex);
		// Captured so that each callback reports this request's serial even if a later message
		// changes AppConfig.paySerial.
		final int paySerial = AppConfig.paySerial;
		Log.i(TAG, "startpay s:" + paySerial);
		sdk.pay(this, goods, new PayCallback() {
			@Override
			public void onSuccess(Goods goods) {
				Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
				// Codes sent to native code are 1 for success and 2 for both failure and cancel.
				PayRes(paySerial, 1);
			}

			@Override
			public void onFail(Goods goods, int errorCode, String errorMsg) {
				Toast.makeText(MainActivity.this, "支付失败", Toast.LENGTH_LONG).show();
				PayRes(paySerial, 2);
			}

			@Override
			public void onCancel() {
				Toast.makeText(MainActivity.this, "支付取消", Toast.LENGTH_LONG).show();
				PayRes(paySerial, 2);
			}
		});
	}

	/**
	 * The result is delivered about 1 s later. queueEvent runs it on the GL thread, where
	 * Cocos2dxHelper is called. Each call creates its own Timer, cancelled once it has run.
	 */
	private void PayRes(final int paySerial, final int nRes) {
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						Log.i(TAG, "pay succ s:" + paySerial);
						Cocos2dxHelper.payCallback(paySerial, nRes);
					}
				});
				timer.cancel();
			}
		}, 1000);
	}

	public void enterGame() {
		enterGame(2);
	}

	public void enterGame(int nType) {
		// Native code gets LoginResCall 0 at once on success, and 1 on failure or 2 on cancel
		// after 500 ms.
		sdk.enterGame(this, nType, new EnterGameCallback() {
			@Override
			public void onSuccess() {
				Log.i(TAG, "enterGame succ");
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					public void run() {
						Cocos2dxHelper.LoginResCall(0, "succ");
					}
				});
			}
			@Override
			public void onFail(int retCode, String msg) {
				Log.i(TAG, "enterGame fail");
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
							public void run() {
								Cocos2dxHelper.LoginResCall(1, "登录失败，请重新登录。");
							}
						});
					}
				}, 500);
			}
			@Override
			public void onCancel() {
				Log.i(TAG, "enterGame onCancel");
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
							public void run() {
								Cocos2dxHelper.LoginResCall(2, "登录取消，请重新登录。");
							}
						});
					}
				}, 500);
			}
		});
	}

	private void ExitGame() {
		if (bCanShowExit == false)
			return;
		runOnUiThread(new Runnable() {
			public void run() {
				sdk.exitGame(MainActivity.this, new ExitGameCallback() {
					
					@Override
					public void showGameExitUI() {
						Util.exitGame();
					}
					
					@Override
					public void channelUICallback() {
						Util.exitGame();
					}
				});
			}
		});
	}

	void InitGame() {
		// The Handler binds to the looper of the thread running onCreate, so handleMessage runs on
		// the UI thread only after onCreate returns and sdk is set. Message codes: 0 pays with
		// arg2 as goods id and arg1 as serial; 2 exits; 3 logs in with type 2; 4 logs in with arg1
		// as type; 5 joins with obj as key.
		AppConfig.mainHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					AppConfig.payIndex = msg.arg2;
					AppConfig.paySerial = msg.arg1;
					Pay();
					break;
				// 退出游戏
				case 2:
					ExitGame();
					break;
				// 登录1
				case 3:
					enterGame();
					break;
				// 登录2
				case 4:
					enterGame(msg.arg1);
					break;
				case 5:
					JoinQQGroup((String) msg.obj);
					break;
				}
				
				super.handleMessage(msg);
			}

		};

		sdk = SdkUtil.getSdk();
		
		Log.i(TAG, sdk.getChannel().toString());

		sdk.onActivityCreate(this, new InitializeCallback() {
			@Override
			public void onSuccess() {
				Log.i(TAG, "init succ");
			}

			@Override
			public void onFail(int retCode, String msg) {
				Log.i(TAG, "init fail");
			}
		});
	}

	/**
	 * Appends key unescaped to a fixed URI. Returns true if startActivity accepts the intent;
	 * otherwise shows a toast and returns false.
	 */
	public boolean JoinQQGroup(String key) {
		Intent intent = new Intent();
		intent.setData(Uri
				.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
						+ key));
		try {
			startActivity(intent);
			return true;
		} catch (Exception e) {
			// 未安装手Q或安装的版本不支持
			Toast.makeText(AppConfig.context, "无法调用手机QQ", Toast.LENGTH_LONG)
					.show();
			return false;
		}
	}

}
