/*
 * Hosts the app's five main screens as tabs switched by a radio-button bar, and starts the
 * session. On creation it copies bundled icon assets on a background thread. It then either
 * auto-logs in with stored credentials or opens the login screen, and asks the server for the
 * start-page image and for update information. One callback object receives all three server
 * responses and tells them apart by request code, while a bound service performs update downloads.
 * A broadcast receiver reacts to login, login-failure and theme-switch events. The
 * isStart/isNeedLogin pair defers a login screen until the activity is visible, and pendingRestart
 * makes onDestroy relaunch the activity.
 */
package com.pelveza.WeCB.activity;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RemoteViews;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.fennotix.framework.util.Arith;
import com.fennotix.framework.util.JsonUtils;
import com.fennotix.framework.view.ProgressDialog;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.fennotix.image.NativeImageLoader;
import com.fennotix.ui.dialog.BaseCompatDialog;
import com.umeng.update.UmengUpdateAgent;
import com.pelveza.WeCB.Manager.PrefManager;
import com.pelveza.WeCB.Manager.PwdManager;
import com.pelveza.WeCB.Manager.ThemeManager;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.LoginCache;
import com.pelveza.WeCB.bean.StartPage;
import com.pelveza.WeCB.bean.UpdateConfig;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.module.ClickBeautyService;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.protocol.TransactionDownload;
import com.pelveza.WeCB.protocol.UrlBuilder;
import com.pelveza.WeCB.util.Constants;
import com.pelveza.WeCB.util.FileUtil;
import com.pelveza.WeCB.util.Utils;
import com.pelveza.WeCB.view.CompatProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends TabActivity {
	public final static int NEWS_NOTIFICATION = 0;
	public final static int MSG_NOTIFICATION = 1;
	public final static int APPOINTMENT_NOTIFICATION = 2;
	private final static int REGISTER_DEVICE = -99;

	public final static String MESSAGE_ALERT = "Message_Alert";
	public final static String USER_ID = "user_id";
	/**
	 * Compared case-insensitively with the action of intents delivered to onNewIntent; a match
	 * opens the login screen again.
	 */
	public final static String LOGIN_OUT = "loginOut";

	/**
	 * Holds five tabs in the order added in onCreate, so indexes 0 to 4 are the values tabChanger
	 * passes to setCurrentTab.
	 */
	private TabHost MyTabHost;

	private RadioGroup rg_main;
	private RadioButton rb_home;
	private RadioButton rb_report;
	private RadioButton rb_istore;
	private RadioButton rb_manage;
	private RadioButton rb_myself;
	private TabWidget tw;

	private String appkey = "";
	private String appsecret = "";
	private String appid = ""; // 此处input自己的这三项数值

	private boolean hasNewMessage = false;
	/**
	 * Time in milliseconds of the last back press that showed the exit prompt; a second press less
	 * than 2000 ms later really leaves.
	 */
	long onBackDownTime;

	/**
	 * 1048576 bytes, used to turn byte counts into megabytes for the progress text.
	 */
	public static final long MB = 1024 * 1024;

	String user_id;

	/**
	 * Created lazily by showDialog and reused afterwards; it is null until autoLogin has run.
	 */
	ProgressDialog dialog;
	/**
	 * True only between onStart and onStop; a login failure opens LoginActivity at once when this
	 * is set, otherwise it is postponed through isNeedLogin.
	 */
	boolean isStart;
	// 服务绑定
	ClickBeautyService.MainBinder mBinder;
	/**
	 * Non-null only while the service is connected; the update dialog's download button does
	 * nothing while it is null.
	 */
	ClickBeautyService mService;
	WeCBApplication mInstance;

	public Toast mToast;

	/**
	 * Set by the theme-switch broadcast just before finish(), so onDestroy knows to launch a fresh
	 * MainActivity.
	 */
	boolean pendingRestart;
	boolean isNeedLogin;

	/**
	 * Runs on the thread started in initData and copies each file under the "icon" asset folder
	 * into the icon directory. A file that already exists there is never overwritten.
	 */
	Runnable copyAssetRunnable = new Runnable() {
		public void run() {

			File dirPath = new File(Constants.getIconUrl(MainActivity.this));
			// mkdir's result is not checked; if the directory cannot be made, creating the output
			// stream throws, and the outer catch stops the loop for all remaining files.
			if (!dirPath.exists() || !dirPath.isDirectory())
				dirPath.mkdir();
			AssetManager am;

			try {
				am = getAssets();
				String[] files = am.list("icon");
				for (String name : files) {
					File outFile = new File(dirPath, name);
					if (!outFile.exists()) {
						InputStream is = am.open("icon/" + name);
						FileOutputStream fos = null;
						// Set only after the success path has closed the stream itself, so the
						// finally block closes and deletes only on a failed copy.
						boolean copied = false;
						try {
							fos = new FileOutputStream(outFile);
							byte[] buffer = new byte[1024 * 1];
							int count = 0;
							while ((count = is.read(buffer)) > 0) {
								fos.write(buffer, 0, count);
								fos.flush();
							}
							fos.close();
							copied = true;
						} finally {
							if (fos != null && !copied) {
								try {
									fos.close();
								} catch (IOException ignored) {
								}
							}
							// Removes a partly written file so that it is missing next time and
							// the copy is retried instead of being kept half-written.
							if (!copied)
								outFile.delete();
							// The asset stream is closed on both success and failure because it
							// sits in the finally block.
							is.close();
						}
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Keeps the binder and the service it exposes while connected and clears both on disconnect,
	 * which is why mService must be null-checked before use.
	 */
	ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mBinder = (ClickBeautyService.MainBinder) service;
			mService = mBinder.getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			mBinder = null;
			mService = null;
		}
	};

	/**
	 * One callback for three requests: its cases match the numbers passed first to queryUpdate,
	 * doLogin and queryLoadingPage and registered with addRequestCode in initData.
	 */
	BasePtlCallBack callBackImpl = new BasePtlCallBack() {

		@Override
		public void onHttpSuccess(int transID, TaskResult taskResult,
				Integer code, Object item) {
			switch (code) {
			// The update response is a JSONObject whose models.config string is parsed into
			// UpdateConfig; a missing key throws JSONException, which is printed, and no dialog
			// appears.
			case 239:
				JSONObject json = (JSONObject) taskResult.getResultValue();
				if (json != null) {
					try {
						String config = json.getJSONObject("models").getString(
								"config");
						UpdateConfig c = JsonUtils.executeObject(config,
								UpdateConfig.class);
						if (c != null)
							showUpdateDialog(c);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
				break;
			// The login broadcast also reaches this activity's own receiver, which then
			// initializes push. The progress dialog exists here because autoLogin, the only caller
			// of doLogin in this class, showed it first.
			case -1:
				UserBean mUser = (UserBean) taskResult.getResultValue();
				Intent intent = new Intent();
				intent.setAction("com.sylerix.WeCb.login");
				sendBroadcast(intent);

				if (mUser != null)
					((WeCBApplication) getApplication()).setUser(mUser);

				dialog.setCancelable(true);
				dismissDialog();
				break;
			// A new start page is downloaded only when none is stored or the stored id differs.
			// The page is saved only after its image loads, so a failed download is retried on the
			// next response.
			case 218:
				List<StartPage> list = (List<StartPage>) taskResult
						.getResultValue();
				String size = StartPage.getDeviceDpiLevel(MainActivity.this);
				StartPage target = findDevicePage(list, size);
				if (target != null) {
					StartPage old = PrefManager.getLoadingPage(MainActivity.this);
					if (old == null)
						downloadPageResource(target);
					else if (old.getId() != target.getId())
						downloadPageResource(target);
				}
				break;
			}
		}

		// Every failure hides the progress dialog and shows the server message. Only a login
		// failure (-1) leads to the login screen, opened now if the activity is started and
		// otherwise on the next onStart.
		@Override
		public void onHttpError(int transId, Integer code, TaskResult result,
				Object item) {
			dismissDialog();
			showToast(result.getMessage());
			if (code == -1) {
				if (isStart)
					startLogin(false);
				else
					isNeedLogin = true;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is applied before setContentView so the inflated layout picks it up; this is
		// also why a theme switch is handled by restarting the activity.
		super.onCreate(savedInstanceState);
		ThemeManager.applyActivityTheme(this);
		this.setContentView(R.layout.activity_main);
		MyTabHost = this.getTabHost();

		TabHost.TabSpec spec1 = MyTabHost.newTabSpec("tab1");
		spec1.setIndicator("tab1", null);
		Intent intent1 = new Intent(this, HomePresentActivity.class);
		spec1.setContent(intent1);
		MyTabHost.addTab(spec1);

		TabHost.TabSpec spec2 = MyTabHost.newTabSpec("tab2");
		spec2.setIndicator("tab2", null);
		Intent intent2 = new Intent(this, ReportActivity.class);
		spec2.setContent(intent2);
		MyTabHost.addTab(spec2);

		TabHost.TabSpec tab3 = MyTabHost.newTabSpec("tab3");
		tab3.setIndicator("tab3", null);
		Intent intent3 = new Intent(this, MicroMartActivity.class);
		tab3.setContent(intent3);
		MyTabHost.addTab(tab3);

		TabHost.TabSpec spec4 = MyTabHost.newTabSpec("tab4");
		spec4.setIndicator("tab4", null);
		Intent intent4 = new Intent(this, ManagerActivity.class);
		spec4.setContent(intent4);
		MyTabHost.addTab(spec4);

		TabHost.TabSpec spec5 = MyTabHost.newTabSpec("tab5");
		spec5.setIndicator("tab5", null);
		Intent intent5 = new Intent(this, MyselfActivity.class);
		spec5.setContent(intent5);
		MyTabHost.addTab(spec5);

		// The tabs must exist before initView, because checking rb_home there can fire the radio
		// listener, which calls setCurrentTab.
		tw = MyTabHost.getTabWidget();
		MyTabHost.setCurrentTab(0);

		mInstance = ((WeCBApplication) getApplication()).mInstance;
		initView();
		initData();

		registerLoginReceiver();

		setTransparentStatusBar();
		bindCBService();
	}

	/**
	 * Only on API 21 and later: content is laid out under the status bar, and the bar is drawn
	 * transparent. Earlier versions keep the default bar.
	 */
	public void setTransparentStatusBar() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

			window.setStatusBarColor(getResources().getColor(
					android.R.color.transparent));
			// Make sure the contents is inside of screen after fullscreen mode:
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		}
	}

	boolean isServiceBound;

	void bindCBService() {
		Intent intent = new Intent(this, ClickBeautyService.class);
		// bindService's result is kept so that unbinding happens only for an accepted binding;
		// unbindService on a connection that was never bound throws IllegalArgumentException.
		isServiceBound = bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * The binding is released whenever bindService succeeded, whether or not the service is
	 * currently connected.
	 */
	void unBindCBSerive() {
		if (isServiceBound) {
			unbindService(mConnection);
			isServiceBound = false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
		isStart = true;
		// Carries out a login screen that was postponed because the login failure arrived while
		// the activity was stopped.
		if (isNeedLogin) {
			startLogin(false);
			isNeedLogin = false;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		isStart = false;
	}

	/**
	 * The receiver registered here is unregistered in onDestroy; it must not be registered twice
	 * without a matching unregister.
	 */
	void registerLoginReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.sylerix.WeCb.login");
		filter.addAction("com.sylerix.WeCb.login_failed");
		filter.addAction("action.switchTheme");
		registerReceiver(receiver, filter);
	}

	/**
	 * Login success starts push setup, and login failure (matched case-insensitively) closes the
	 * activity. A theme switch marks a pending restart and finishes, so the new theme is applied
	 * in the next onCreate.
	 */
	BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.sylerix.WeCb.login".equals(intent.getAction())) {
				initPushData();
			} else if ("com.sylerix.WeCb.login_failed"
					.equalsIgnoreCase(intent.getAction())) {
				finish();
			} else if ("action.switchTheme".equals(intent
					.getAction())) {
				pendingRestart = true;
				finish();
			}

		}
	};

	private void initPushData() {
		// Uses the application context, so the push SDK does not keep a reference to this
		// activity. It runs after each successful-login broadcast.
		PushManager.getInstance().initialize(getApplicationContext());
	}

	/*
	 * 创建tempFile;拷贝Icon
	 */
	private void initData() {
		// Cache directories are created before the copy thread and the requests start, so later
		// writes have somewhere to go.
		FileUtil.initDir(Constants.getImageCacheFile(this)); // cacheDir
		FileUtil.initDir(Constants.getExernalTempFile());

		new Thread(copyAssetRunnable).start();

		// The codes are registered before any request below is issued, so no response arrives for
		// an unregistered code.
		callBackImpl.addRequestCode(239);
		callBackImpl.addRequestCode(-1);
		callBackImpl.addRequestCode(218);

		// Login starts first; the start-page and update queries then run in parallel with it and
		// are answered through the same callback.
		CheckPrefPwd();
		fetchLoadingPageRes();
		queryIfNeedForceUpdate();
	}

	private void initView() {
		rg_main = (RadioGroup) this.findViewById(R.id.RG_mainPage);
		rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int RGId = group.getCheckedRadioButtonId();
				tabChanger(RGId);
			}
		});
		rb_home = (RadioButton) this.findViewById(R.id.rb_home);
		// Called after the listener is attached, so checking rb_home drives tabChanger and selects
		// tab 0.
		rb_home.setChecked(true);
		rb_report = (RadioButton) this.findViewById(R.id.rb_report);
		rb_istore = (RadioButton) this.findViewById(R.id.rb_istore);
		rb_manage = (RadioButton) this.findViewById(R.id.rb_manage);
		rb_myself = (RadioButton) this.findViewById(R.id.rb_myself);
	}

	/**
	 * The installed version name is sent with the query; if the package lookup fails, no update
	 * query is made, and a 239 response leads to showUpdateDialog.
	 */
	void queryIfNeedForceUpdate() {

		try {
			String versionName = Utils.getVerisonName(this);
			HttpDataEngine.getInstance().queryUpdate(
					239, callBackImpl, versionName,
					1);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Request code 100 ties the result to onActivityResult, which closes this activity unless
	 * login returns RESULT_OK.
	 */
	void startLogin(boolean showLoading) {
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("showLoading", showLoading);
		startActivityForResult(intent, 100);
	}

	/**
	 * Maps each radio button id to a tab index; any other id leaves the current tab unchanged.
	 */
	private void tabChanger(int id) {
		switch (id) {
		case R.id.rb_home:
			MyTabHost.setCurrentTab(0);
			break;
		case R.id.rb_report:
			MyTabHost.setCurrentTab(1);
			break;
		case R.id.rb_istore:
			MyTabHost.setCurrentTab(2);
			break;
		case R.id.rb_manage:
			MyTabHost.setCurrentTab(3);
			break;
		case R.id.rb_myself:
			MyTabHost.setCurrentTab(4);
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent rather than the one that
		// created the activity.
		setIntent(intent);
		if (intent != null
				&& LOGIN_OUT.equalsIgnoreCase(intent.getAction())) {
			startLogin(false);
		} else if ("action.pushMessage".equals(intent.getAction())) {

		}
	}

	/**
	 * Shows the same dialog instance on every call instead of stacking new ones.
	 */
	void showDialog() {
		if (dialog == null) {
			dialog = ProgressDialog.show(this);
		}
		dialog.show();
	}

	void dismissDialog() {
		if (dialog != null)
			dialog.dismiss();
	}

	/**
	 * With usable cached credentials, the Loading activity is shown while the login request runs.
	 * Without them, LoginActivity opens with showLoading set to true.
	 */
	private void CheckPrefPwd() {
		LoginCache cache = PwdManager.getLoginPwd(this);
		if (cache.available()) {
			startActivity(new Intent(this, Loading.class));
			autoLogin(cache.getMobile(), cache.getPwd());
		} else {
			startLogin(true);
		}
	}

	void autoLogin(String bindMobile, String psd) {
		showDialog();
		// The dialog cannot be dismissed by the user until the login response arrives; the success
		// branch makes it cancelable again.
		dialog.setCancelable(false);
		HttpDataEngine.getInstance().doLogin(-1, callBackImpl, bindMobile, psd);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK for request 100, including a back press on the login
		// screen, closes the main screen.
		if (requestCode == 100 && resultCode != RESULT_OK) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The page travels in the Config extra so the callback stores exactly the page whose image was
	 * loaded. The callback does nothing when the bitmap is null.
	 */
	void downloadPageResource(StartPage target) {
		String url = UrlBuilder.buildUploadPath(target.getPath());
		Config config = new Config(true);
		config.setExtra(target);
		AsyncImageBufferLoader.getInstance().loadDrawable(null, url,
				new ImageCallBack2() {

					@Override
					public void onImageLoaded(ImageView imageView,
							Bitmap imageDrawable, Config config) {
						if (imageDrawable != null) {
							String cache = config.getCachePath();
							String old = PrefManager.getLoadingPageFilePath(MainActivity.this);
							// The previous file is deleted only when both the old path and the new
							// cache path are known, so a missing new path never leaves no image at
							// all.
							if (old != null && cache != null) {
								File f = new File(old);
								if (f.exists())
									f.delete();
							}
							PrefManager.setLoadingPageFilePath(MainActivity.this,
									cache);
							StartPage page = (StartPage) config.getExtra();
							PrefManager.setLoadingPage(MainActivity.this, page);
							// After the file path and page are saved, the URL is dropped from the
							// loader's cache.
							AsyncImageBufferLoader.getInstance().removeFromCache(
									config.getUrl(), true);
						}

					}
				}, config);
	}

	/**
	 * Returns the first page whose size matches case-insensitively; it returns null for a null
	 * list, a null size or no match.
	 */
	StartPage findDevicePage(List<StartPage> list, String size) {
		if (list != null && size != null) {
			for (StartPage page : list) {
				if (size.equalsIgnoreCase(page.getSize())) {
					return page;
				}
			}
		}
		return null;
	}

	/**
	 * Nothing is shown unless needUpdate() is true. For a forced update, the dialog cannot be
	 * cancelled, and both declining and cancelling the download close the activity.
	 */
	void showUpdateDialog(final UpdateConfig config) {
		if (config.needUpdate()) {
			BaseCompatDialog dialog = new BaseCompatDialog(this);
			dialog.setMessage(config.getVersionLog());
			dialog.setTitle("V" + config.getVersion() + "更新");
			dialog.setButton(DialogInterface.BUTTON_POSITIVE,
					getString(R.string.update_application),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Stays null for an optional update, so no progress is reported back
							// for it.
							TransactionDownload.DownLoadCallback listener = null;
							if (mService != null) {

								final CompatProgressDialog mProgressDialog = new CompatProgressDialog(
										MainActivity.this);

								if (config.forceUpdate()) {
									listener = new TransactionDownload.DownLoadCallback() {

										@Override
										public void onPregress(
												long contentLenth, long currnet) {
											mProgressDialog.update(
													contentLenth, currnet);
										}
									};
									mProgressDialog
											.setTitle(R.string._download);
									mProgressDialog.setCancelable(false);
									mProgressDialog.setButton(
											DialogInterface.BUTTON_NEGATIVE,
											getString(R.string._cancel),
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													mService.interreptDownloadTask();
													finish();
												}
											});
									mProgressDialog
											.setPositiveListener(new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
													am.restartPackage(getPackageName());
												}
											});
									mProgressDialog.show();
									mService.downloadUpdate(config, listener);
								} else {
									mService.downloadUpdate(config, listener);
								}
							}
						}
					});
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
					getString(R.string._cancel),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (config.forceUpdate()) {
								if (mService != null)
									mService.interreptDownloadTask();
								finish();
							}

						}
					});

			if (config.forceUpdate()) {
				dialog.setCancelable(false);
			}
			dialog.show();
		}

	}

	/**
	 * One Toast is reused, so a new message replaces the one on screen instead of queuing behind
	 * it.
	 */
	public void showToast(String str) {
		if (mToast == null) {
			mToast = Toast.makeText(this, str, Toast.LENGTH_LONG);
		} else {
			mToast.setText(str);
			mToast.setDuration(Toast.LENGTH_LONG);
		}
		mToast.show();
	}

	/**
	 * Sends the "stopLocation" action to the service through startService rather than through the
	 * binding, which onDestroy releases right after.
	 */
	void stopLocationService() {
		Intent intent = new Intent(this, ClickBeautyService.class);
		intent.setAction("stopLocation");
		startService(intent);
	}

	private void fetchLoadingPageRes() {
		HttpDataEngine.getInstance().queryLoadingPage(218, callBackImpl);
	}

	int calculateProgess(long contentLength, long current) {
		double persent = Arith.div(current, contentLength);
		return (int) Math.round(persent * 100);
	}

	/**
	 * Builds text such as 50%(1.5M/3.0M) from persent 50, 1.5 MB done and 3.0 MB total.
	 */
	String executePregressText(int persent, long length, long current) {
		double m = Arith.round(length / (double) MB, 2);
		String total = String.valueOf(m);
		String done = String.valueOf(Arith.round(current / (double) MB, 2));
		StringBuilder progress = new StringBuilder();
		progress.append(persent).append("%").append("(").append(done).append("M")
				.append("/").append(total).append("M").append(")");

		return progress.toString();
	}

	/**
	 * Uses a custom RemoteViews layout and setAutoCancel(false), so tapping does not remove the
	 * notification.
	 */
	Notification buildDownloadNotification() {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		RemoteViews mRemote = new RemoteViews(getPackageName(),
				R.layout.layout_download_noti);
		builder.setContent(mRemote).setAutoCancel(false);
		builder.setSmallIcon(R.drawable.icon);
		return builder.build();
	}

	/**
	 * Launches a new MAIN intent for this activity, so onCreate runs again and applies the current
	 * theme.
	 */
	void reStart() {
		Intent restart = new Intent(this, MainActivity.class);
		restart.setAction(Intent.ACTION_MAIN);
		restart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(restart);
	}

	@Override
	public void onBackPressed() {
		long current = System.currentTimeMillis();

		// Example: a press at 10000 ms stores the time and shows the prompt. A press at 11500 ms
		// exits, because 1500 is below 2000, while one at 12500 ms only shows the prompt again.
		if (current - onBackDownTime < 2000) {
			super.onBackPressed();
		} else {
			onBackDownTime = current;
			showToast(getString(R.string.back_down_prompt));
		}
	}
	
	private void alermUpdate(){
		UmengUpdateAgent.update(this);
	}

	/**
	 * Releases what onCreate set up: image caches, the receiver, the binding and the HTTP
	 * callback, so late responses no longer reach this activity. The restart is launched before
	 * super.onDestroy.
	 */
	@Override
	protected void onDestroy() {
		stopLocationService();
		AsyncImageBufferLoader.getInstance().clearAll();
		NativeImageLoader.getInstance().clear();
		unregisterReceiver(receiver);
		unBindCBSerive();
		HttpDataEngine.getInstance().removeCallBack(callBackImpl);
		if (pendingRestart)
			reStart();
		super.onDestroy();
		
	}

}
