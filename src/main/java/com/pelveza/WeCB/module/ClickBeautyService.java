/*
 * Runs in the background to get the device position from the Baidu location client, to fetch the
 * start page, and to download update packages while showing progress in a notification. Started
 * clients send commands as intent actions to onStartCommand, and bound clients reach the instance
 * through MainBinder and call the download and location methods directly. onCreate builds the
 * location client and geocoder and registers request codes 240 (update download) and 218 (start
 * page) with the network callbacks, and onDestroy removes them again. Each location fix stops the
 * client, is saved and stored on the application, then broadcast.
 */
package com.pelveza.WeCB.module;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.fennotix.framework.util.Arith;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.pelveza.WeCB.Manager.LocationManager;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.Location;
import com.pelveza.WeCB.bean.Progress;
import com.pelveza.WeCB.bean.StartPage;
import com.pelveza.WeCB.bean.UpdateConfig;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.protocol.TransactionDownload;
import com.pelveza.WeCB.support.download.DownloadNotifier;
import com.pelveza.WeCB.transaction.DownloadTransaction;
import com.pelveza.WeCB.transaction.ProgressListener;
import com.pelveza.WeCB.transaction.UrlHelper;
import com.pelveza.WeCB.util.KillAllActivity;
import com.pelveza.WeCB.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * app 后台服务
 * 负责：1 定位  2应用升级
 */
public class ClickBeautyService extends Service {

	public final static String TAG = ClickBeautyService.class.getSimpleName();
	
	/**
	 * Milliseconds in a minute; 3 * MINUTE gives the 180000 ms scan span set in
	 * initLocationClient.
	 */
	public final static int MINUTE = 60 * 1000;
	/**
	 * 定位相关
	 */
	public LocationClient mLocationClient;
	
	public final static String EXTRA_LOCATION = "location";
	
	public final static String EXTRA_RESULT = "result";
	
	public final static String ACTION_LOCATION = "location";
	
	public final static String ACTION_UPDATE = "updateApplication";

	final static int UPDATE_NOTIFICATION = 0x101;
	/** 1M字节数 */
	public final static long MB = 1024*1024L;
	/**
	 * 下载相关
	 */
	final static int DOWNLOAD_NOTIFICATION = 0x101;
	/**
	 * 是否已定位
	 */
	public boolean isLocated;
	
	/**
	 * Created in onCreate and returned from every onBind call, so all bound clients share one
	 * binder.
	 */
	MainBinder mBinder;
	
	/**
	 * Stays null until getApp first fills it, so read it through getApp.
	 */
	WeCBApplication app;
	/**
	 * 下载通知
	 */
	Notification mDownloadNotification;
	
	/**
	 * Set by downloadUpdate, cleared in callBack when request 240 succeeds, and cancelled by
	 * interreptDownloadTask.
	 */
	TransactionDownload mDownloadTask;
	
	/**
	 * onStartCommand compares this action ignoring case, unlike the other actions.
	 */
	public static final String ACTION_STOP = "stopLocation";

	/** 获取启动页 */
	public static final String ACTION_FETCH = "fetchStartPage";

	/**
	 * 下载通知（新版）
	 */
	DownloadNotifier downloader;

	/**
	 * Set by startUpdate; cancelPending cancels it and sets it back to null.
	 */
	DownloadTransaction updateTask;

	/**
	 * Built with this service; registered for codes 240 and 218 in onCreate and removed from
	 * ApiRequester in onDestroy.
	 */
	ResponseDispatcher connectionCallback = new ClickBeautyCallback(this);

	/**
	 * 启动服务获取启动页
	 */
	public static void startFetch(Context context) {
		// An explicit intent with ACTION_FETCH makes onStartCommand request the start page under
		// code 218.
		Intent intent = new Intent(context, ClickBeautyService.class);
		intent.setAction(ACTION_FETCH);
		context.startService(intent);
	}
	
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the service, which
	 * for a service is the main thread.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only DOWNLOAD_NOTIFICATION is handled, and its msg.obj must be a Progress or the
			// cast throws.
			switch(msg.what){
			case DOWNLOAD_NOTIFICATION:
				Progress pro = (Progress) msg.obj;
				updateNotification(pro.max, pro.progress);
				break;
			}
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		L("onBind");
		return mBinder;
	}
	
	/**
	 * 获取当前登录用户
	 * @return
	 */
	public UserBean getAppUser(){
		return getApp().getLoginUser();
	}
	
	/**
	 * Casts the Application once and caches it in app.
	 */
	public WeCBApplication getApp(){
		if(app == null){
			app = ((WeCBApplication)getApplication());
		}
		return app;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		L("onCreate");
		// mSearcher must exist before the first fix, because mListener calls reverseGeoCode on it.
		// Fixes only begin after requestLocation, which runs after onCreate.
		initLocationClient();
		mBinder = new MainBinder();
		mSearcher = GeoCoder.newInstance();
		mSearcher.setOnGetGeoCodeResultListener(mGeoResultListener);
		// callBack handles code 240 for HttpDataEngine. connectionCallback takes 240 and 218 from
		// ApiRequester.
		callBack.addRequestCode(240);
		connectionCallback.register(Integer.valueOf(240));
		connectionCallback.register(Integer.valueOf(218));
	}
	
	/**
	 * 初始化百度定位客户端
	 */
	private void initLocationClient() {
		mLocationClient = new LocationClient(this);// 声明LocationClient类
		mLocationClient.registerLocationListener(mListener);// 注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度，默认值gcj02
		option.setIsNeedAddress(true); // 反地址解析
		option.setScanSpan(3 * MINUTE);
		mLocationClient.setLocOption(option);
	}

	/** 
	 * 启动定位的业务工作 
	 */ 
	public void startLocationWork(){
		mLocationClient.start();
	}
	/** 
	 * 发起定位请求
	 */ 
	public void requestLocation(){
		// Starts the client only when it is not running, so repeated ACTION_LOCATION intents don't
		// restart a request in progress.
		if(!mLocationClient.isStarted()){
			startLocationWork();
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	@Deprecated
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		L("onStart");
	}
	
	/**
	 * 中止位置发送
	 */
	public void stopLocation(){
		L("stopLocation");
		// Called for ACTION_STOP and again from onDestroy.
		mLocationClient.stop();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		L("onStartCommand");
		// The intent can be null when the system restarts the service; then no action runs.
		if (intent != null) {
			if (ACTION_LOCATION.equals(intent.getAction())) {
				requestLocation();
			}else if(ACTION_STOP.equalsIgnoreCase(intent.getAction())){
				stopLocation();
			}else if(ACTION_FETCH.equals(intent.getAction())){
				// The reply arrives on connectionCallback, which onCreate registered for 218.
				ApiRequester.getInstance().getStartPage(Integer.valueOf(218), connectionCallback);
			}
		}
		
		return super.onStartCommand(intent, flags, startId);
	}
	
	@Override
	public void onRebind(Intent intent) {
		L("onRebind");
		super.onRebind(intent);
	}
	
	/**
	 * 下载
	 * @param config
	 * @param listener
	 * @return
	 */
	public TransactionDownload downloadUpdate(UpdateConfig config,TransactionDownload.DownLoadCallback listener) {
		// Posts an empty progress notification first so updateNotification has a contentView to
		// edit. The listener list holds the caller's callback plus one that mirrors progress into
		// that notification.
		mDownloadNotification = buildDownloadNotification(false);
		NotificationManagerCompat c = NotificationManagerCompat.from(this);
		c.notify(DOWNLOAD_NOTIFICATION, mDownloadNotification);
		List<TransactionDownload.DownLoadCallback> callBacks = new ArrayList<TransactionDownload.DownLoadCallback>();
		callBacks.add(listener);
		callBacks.add(new TransactionDownload.DownLoadCallback() {
			
			@Override
			public void onPregress(long contentLenth, long currnet) {
				updateNotification(contentLenth, currnet);
			}
		});
		// Runs as request 240 with callBack. The config is passed as the item so onHttpSuccess can
		// check forceUpdate.
		mDownloadTask = HttpDataEngine.getInstance().downLoadApk(240, callBack,
				config.getUrl(), callBacks,config);
		return mDownloadTask;
	}
	
	/**
	 * 下载升级包（新版），进度显示在通知栏，listener 可为 null
	 */
	public DownloadTransaction startUpdate(UpdateConfig config, ProgressListener listener) {
		// One DownloadNotifier is created and reused by later updates and by cancelPending.
		if (downloader == null) {
			downloader = new DownloadNotifier(getApplicationContext());
		}
		List<ProgressListener> listeners = new ArrayList<ProgressListener>();
		listeners.add(listener);
		// The caller's listener comes first, then a ProgressForwarder built with this service.
		listeners.add(new ProgressForwarder(this));
		// Uses code 240 through ApiRequester, so completion goes to connectionCallback rather than
		// callBack.
		updateTask = ApiRequester.getInstance().uploadFiles(Integer.valueOf(240),
				connectionCallback, config.getUrl(), listeners, config);
		return updateTask;
	}

	/**
	 * 中断下载任务（新版）
	 */
	public void cancelPending() {
		// Cancels the task and forgets it, so a second call skips this step. The notifier is kept
		// for reuse.
		if (updateTask != null) {
			updateTask.doCancel();
			updateTask = null;
		}
		if (downloader != null) {
			downloader.cancelDownload();
		}
	}

	Intent createInstallIntent(File file) {
		return buildInstallApkIntent(file);
	}

	/**
	 * 返回与屏幕密度等级相同的启动页，没有则返回 null
	 */
	StartPage findStartPage(List<StartPage> list, String level) {
		// A null list or level gives null. The match ignores case and the first match wins, so
		// level "XHDPI" matches a page whose size is "xhdpi".
		if (list != null && level != null) {
			for (StartPage page : list) {
				if (level.equalsIgnoreCase(page.getSize())) {
					return page;
				}
			}
		}
		return null;
	}

	/**
	 * 下载启动页图片，完成后由 ServiceImageCallback 保存
	 */
	void loadStartImage(StartPage page) {
		String url = UrlHelper.buildUploadUrl(page.getPath());
		Config config = new Config(true);
		// The page goes along as the config tag of the image request.
		config.setTag(page);
		AsyncImageBufferLoader.getInstance().loadDrawable(null, url,
				new ServiceImageCallback(this), config);
	}

	String executePregressText(int persent,long length,long current){
		// Both byte counts are divided by MB (1048576) with scale 2 through Arith.div. For
		// example, 2621440 of 5242880 bytes at 50 percent reads as 2.5M of 5M followed by ( 50% ).
		String total = String.valueOf(Arith.div(length, MB, 2));
		String cur = String.valueOf(Arith.div(current, MB, 2));
		
		return cur+"M / "+total+"M ( "+persent+"% )";
	}
	
	/**
	 * 生成下载通知
	 * @return
	 */
	Notification buildDownloadNotification(boolean cancel){
		Notification notification;
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		// The custom layout holds the text and progress bar that updateNotification later changes
		// by id. downloadUpdate passes false, so tapping does not dismiss it.
		RemoteViews mRemote = new RemoteViews(getPackageName(),R.layout.layout_download_noti);
		builder.setContent(mRemote)
			.setTicker(getResources().getString(R.string.start_download))
			.setAutoCancel(cancel);
		builder.setSmallIcon(R.drawable.icon);
			notification = builder.build();
		return notification;
	}
	
	/**
	 * 创建一个安装通知
	 * @return
	 */
	Notification buildInstallNotification(){
		Notification notification;
		// Built without a content intent; callBack attaches the install PendingIntent after
		// building it.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		builder.setAutoCancel(true)
				.setTicker(getResources().getText(R.string.download_success))
				.setContentTitle(
						getResources().getString(R.string.download_success))
				.setContentText(
						getResources().getString(R.string.plz_click_to_install));
		builder.setSmallIcon(R.drawable.icon);
			notification = builder.build();
		return notification;
	}
	
	/**
	 * 中断下载任务
	 */
	public void interreptDownloadTask(){
		// The notification is removed even when no task exists.
		if (mDownloadTask != null) {
			mDownloadTask.doCancel();
		}
		NotificationManagerCompat.from(this).cancel(DOWNLOAD_NOTIFICATION);
	}
	
	
	/**
	 * 更新通知栏进度
	 */
	private void updateNotification(long max,long pregress){
		// Needs mDownloadNotification from downloadUpdate. The percent from Utils.calculatePercent
		// drives both the text and the bar, whose maximum is fixed at 100, and notifying with the
		// same id replaces the shown notification.
		RemoteViews rv = mDownloadNotification.contentView;
		int persent = Utils.calculatePercent(max, pregress);
		rv.setTextViewText(R.id.tv_progeess_notification, executePregressText(persent,max,pregress));
		rv.setProgressBar(R.id.progess_notification, 100, persent, false);// x 最大值
																 // y当前值
		// indeterminate 是否是精确值
		mDownloadNotification.contentView = rv;
		NotificationManagerCompat nm = NotificationManagerCompat.from(this);
		nm.notify(DOWNLOAD_NOTIFICATION, mDownloadNotification);
	}
	
	private Intent buildInstallApkIntent(File file){
		Intent intent = new Intent();
		// Starting an activity from a service or a PendingIntent needs FLAG_ACTIVITY_NEW_TASK. The
		// MIME type routes the file to the package installer.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		intent.setAction(android.content.Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		return intent;
	}
	
	/**
	 * Receives HttpDataEngine results for the older download path. Only code 240 is acted on.
	 */
	BasePtlCallBack callBack = new BasePtlCallBack() {
		
		@Override
		public void onHttpSuccess(int transID, TaskResult taskResult,
				Integer code, Object item) {
			switch (code) {
			case 240:
				// The result value is the downloaded file path, and item is the UpdateConfig
				// passed to downLoadApk.
				String path = (String) taskResult.getResultValue();
				UpdateConfig config = (UpdateConfig) item;
				mDownloadTask = null;
				if (path != null) {
					File file = new File(path);
					// The install notification replaces the progress one only if a download
					// notification was built and the file exists. It reuses the
					// DOWNLOAD_NOTIFICATION id, so it takes the same slot.
					if (mDownloadNotification != null && file.exists()) {
						NotificationManagerCompat nm = NotificationManagerCompat
								.from(ClickBeautyService.this);
						nm.cancel(DOWNLOAD_NOTIFICATION);
						Notification no = buildInstallNotification();
						Intent intent = buildInstallApkIntent(file);
						PendingIntent pendingIntent = PendingIntent
								.getActivity(ClickBeautyService.this, 0,
										intent,
										PendingIntent.FLAG_UPDATE_CURRENT);
						no.contentIntent = pendingIntent;
						mDownloadNotification.contentIntent = pendingIntent;
						nm.notify(DOWNLOAD_NOTIFICATION, no);
					}
					// For a forced update the installer opens at once and KillAllActivity.killAll
					// runs right after.
					if(config != null && config.forceUpdate()){
						if(file.exists()){
							Intent intent = buildInstallApkIntent(file);
							startActivity(intent);
							KillAllActivity.killAll();
						}
					}
				}
				break;
			}
		}
		
		@Override
		public void onHttpError(int transId, Integer code, TaskResult result,
				Object item) {
			switch(code){
			}
		}
	};
	
	/**
	 * Created in onCreate and destroyed in onDestroy.
	 */
	GeoCoder mSearcher;
	
	/** 定位监听器 */
	BDLocationListener mListener = new BDLocationListener() {

		@Override
		public void onReceiveLocation(BDLocation location) {
			mLocationClient.isStarted();
			// Stopping here makes each request a single fix despite the scan span. requestLocation
			// can start it again because isStarted is then false.
			mLocationClient.stop();
			if (location == null) {
				L("定位失败");
				sendLocationBroadcast(false,null);
				return;
			}
			L("location finish");
			// A fix without an accuracy radius is reported as a failure, the same as a null
			// location.
			if (location.hasRadius()) {
				Location loc = new Location();
				loc.setCity(location.getCity());
				loc.setCityCode(location.getCityCode());
				loc.setLatitude(location.getLatitude());
				loc.setLongitude(location.getLongitude());
				loc.buildAddress(location.getCity(), location.getDistrict(), location.getStreet(), location.getStreetNumber());
				// The object that saveLocation returns replaces loc, and that object is what the
				// application and the broadcast receive.
				loc = LocationManager.saveLocation(ClickBeautyService.this, loc);
				getApp().setLocation(loc);

				// 将经纬度转为地址
				LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
				// Reverse geocoding is asynchronous, and the broadcast below does not wait for it,
				// so receivers get the address built from the fix itself.
				mSearcher.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
				sendLocationBroadcast(true,loc);
			}else{
				L("定位失败");
				sendLocationBroadcast(false,null);
			}
		}
	};
	
	/** 将经纬度转化为地址 */
	OnGetGeoCoderResultListener mGeoResultListener = new OnGetGeoCoderResultListener() {

		@Override
		public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
			
			// A successful result triggers nothing further; only failures are logged.
			if (result == null
					|| result.error != SearchResult.ERRORNO.NO_ERROR) {
				// 反地址解析失败，定位结果已发送
				L("reverse geocode failed");
				return;
			}
		}

		@Override
		public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
		}
	};
	
	public void sendLocationBroadcast(boolean result,Location location){
		// Receivers listen for the action "refresLocation" and read EXTRA_RESULT and
		// EXTRA_LOCATION, which is null on failure.
		Intent intent = new Intent();
		intent.putExtra(EXTRA_RESULT, result);
		intent.putExtra(EXTRA_LOCATION, location);
		intent.setAction("refresLocation");
		sendBroadcast(intent);
	}

	
	@Override
	public boolean onUnbind(Intent intent) {
		L("onUnbind");
		// Returning true asks Android to call onRebind instead of onBind when clients bind again
		// after all have unbound.
		return true;
	}
	
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		L("onTrimMemory "+level);
		switch(level){
		case TRIM_MEMORY_UI_HIDDEN:
			L("onTrimMemory TRIM_MEMORY_UI_HIDDEN");
			break;
		}
	}
	
	/**
	 * 服务类 
	 */
	public class MainBinder extends LocalBinder{
		public MainBinder(){
			// Hands the outer service to LocalBinder; getService returns that same instance to
			// bound callers.
			super(ClickBeautyService.this);
		}

		public ClickBeautyService getService(){
			return ClickBeautyService.this;
		}
	}


	@Override
	public void onDestroy() {
		// Stops location, drops both network callbacks, unregisters the listener, destroys the
		// geocoder and clears the download notification before super.onDestroy.
		stopLocation();
		HttpDataEngine.getInstance().removeCallBack(callBack);
		ApiRequester.getInstance().removeListener(connectionCallback);
		mLocationClient.unRegisterLocationListener(mListener);
		mSearcher.destroy();
		// 移除下载通知
		NotificationManagerCompat.from(this).cancel(DOWNLOAD_NOTIFICATION);
		super.onDestroy();
		L("onDestroy");
	}
	
	/**
	 * Debug log under TAG.
	 */
	public void L(String message){
		Log.d(TAG, message);
	}
}
