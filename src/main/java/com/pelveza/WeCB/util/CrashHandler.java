package com.pelveza.WeCB.util;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import com.fennotix.framework.crash.BaseCrashHandler;
import com.pelveza.WeCB.activity.MainFragmentActivity;
import com.pelveza.WeCB.module.ClickBeautyService;
import com.pelveza.WeCB.module.WeCBApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Handles every uncaught throwable (shouldHandle always returns true): finishes activities, writes
 * a crash log under the temp dir, schedules a restart and kills the process.
 */
public class CrashHandler extends BaseCrashHandler {

	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd-HH-mm-ss");

	public CrashHandler(Application app) {
		super(app);
	}

	/** 获取Intent */
	private PendingIntent getMainActivityIntent(Application context) {
		Intent intent = new Intent(context, MainFragmentActivity.class);
		intent.setAction(Intent.ACTION_MAIN);
		return PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_ONE_SHOT);
	}

	/** Restarts the main activity when online, otherwise the background service. */
	private PendingIntent getRestartIntent(WeCBApplication mApplication){
		return mApplication.getOnline()?getMainActivityIntent(mApplication):getServiceIntent(mApplication);
	}
	/**
	 * Never returns null; on lookup failure an empty PackageInfo makes the log header read
	 * "null(0)".
	 */
	private PackageInfo getPackageInfo(Context context)
	{
	        PackageInfo pi = null;
	        try{
	                PackageManager pm = context.getPackageManager();
	                pi = pm.getPackageInfo(context.getPackageName(), 0);
	        }catch(PackageManager.NameNotFoundException e){
	                e.printStackTrace(System.err);
	        }
	        if(pi==null) pi = new PackageInfo();
	    return pi;
	}
	/**
	 * Starts the service immediately as well as returning a PendingIntent for it.
	 */
	private PendingIntent getServiceIntent(Application context) {
		Intent intent = new Intent(context, ClickBeautyService.class);
		intent.setAction("action.location");
		
		context.startService(intent);
		return PendingIntent.getService(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private String saveCrashLog(Application context, Throwable ex) {
		StringBuffer sb = new StringBuffer();

		StringWriter info = new StringWriter();
		PrintWriter printWriter = new PrintWriter(info);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		// Each chained cause is printed again after the top-level trace.
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = info.toString();
		PackageInfo pi = getPackageInfo(context);
		StringBuffer strBuf = new StringBuffer();

		strBuf.append("Version: " + pi.versionName + "(" + pi.versionCode
				+ ")\n");
		strBuf.append("Android: " + Build.VERSION.RELEASE + "("
				+ android.os.Build.MODEL + ")\n");
		strBuf.append("Exception: " + ex.getMessage() + "\n");
		strBuf.append(result);
		String text = strBuf.toString();
		sb.append(text);

		long timestamp = System.currentTimeMillis();
		String time = dateFormat.format(new Date());
		// Yields crash-<yyyy-MM-dd-HH-mm-ss>-<millis>.txt; the millis part keeps names distinct
		// within one second.
		String fileName = "crash-" + time + "-" + timestamp + ".txt";
		try {
			String path = FilePaths.getTempDir();
			File dir = new File(path);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			Log.d(TAG, "error log path : " + path);
			File file = new File(dir, fileName);
			FileOutputStream fos = new FileOutputStream(file);
			// Bytes use the platform default charset.
			fos.write(sb.toString().getBytes());
			fos.close();
			// Returns only the file name, or null if any step of writing failed.
			return fileName;
		} catch (Exception e) {
			Log.d(TAG, "an error occured while writing file...", e);
		}
		return null;
	}

	@Override
	public void handleCrash(Application context, Throwable e) {
		// Assumes the Application is a WeCBApplication; any other type throws here.
		WeCBApplication mApplication = (WeCBApplication) context;

		// Activities are finished first; the one-second pause comes before the log is written and
		// the process is killed.
		com.pelveza.WeCB.util.ActivityUtils.finishAll();
        try {
			Thread.sleep(1000);
		} catch (InterruptedException e1) {
			Log.e(TAG, "error : ", e1);
		}

		saveCrashLog(context, e);
		// schedule a restart one second from now, then end this process
		PendingIntent intent = getRestartIntent(mApplication);
		AlarmManager mgr = (AlarmManager) mApplication.getSystemService(
				WeCBApplication.ALARM_SERVICE);
		// RTC does not wake the device; the intent fires one second later, after this process has
		// died.
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, intent);
		Process.killProcess(Process.myPid());
	}

	@Override
	public boolean shouldHandle(Throwable e) {
		return true;
	}
}
