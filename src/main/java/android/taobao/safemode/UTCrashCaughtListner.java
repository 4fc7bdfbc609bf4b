/*
 * Handles each caught crash by returning extra report data, optionally dumping diagnostics, and
 * deciding whether to open safe mode. It shares the is_crash preference with SafeModeActivity,
 * which clears it on destroy. A launch crash while the UI is up and launch has not succeeded first
 * sets the flag. A later process that starts with the flag set opens SafeModeActivity on its next
 * such crash. On OutOfMemoryError it can write heap and task dumps under files/OOM.
 */
package android.taobao.safemode;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Debug;
import android.util.Log;

import com.alibaba.motu.crashreporter.IUTCrashCaughtListener;
import com.pnf.dex2jar0;
import com.taobao.cun.CunAppContext;
import com.taobao.tao.TaoPackageInfo;
import com.taobao.tao.timestamp.TimeStampManager;
import com.taobao.tao.watchdog.LaunchdogAlarm;
import com.taobao.taobaocompat.R;
import com.taobao.updatecenter.hotpatch.HotPatchManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UTCrashCaughtListner implements IUTCrashCaughtListener {

	private Context context;

	private boolean lastCrash;

	/**
	 * lastCrash is the flag that an earlier launch's crash left in the preferences.
	 */
	public UTCrashCaughtListner(Context context) {
		this.context = context;
		// Read once, so a flag written later in this same process does not change this listener's
		// decision; mode 0 is MODE_PRIVATE.
		this.lastCrash = context.getSharedPreferences("last_crash", 0).getBoolean("is_crash", false);
	}

	@Override
	public Map<String, Object> onCrashCaught(Thread t, Throwable e) {
		dex2jar0.setFlag(dex2jar0.hasFlag() ? 1 : 0);
		Map<String, Object> m = new HashMap<String, Object>();
		// The returned map carries this single key as extra crash data: the package tag and the
		// applied hot patch version joined by a hyphen.
		m.put("_packageTag", TaoPackageInfo.getPackageTag()+"-"+HotPatchManager.getInstance().getPatchSuccessedVersion());
		if(CunAppContext.isDebugMode()) {
			Log.w("UTCrashCaughtListner", "isUI:" + LaunchdogAlarm.isUI());
			Log.w("UTCrashCaughtListner", "isSuccess:" + LaunchdogAlarm.isSuccess());
			Log.w("UTCrashCaughtListner", "lastCrash:" + lastCrash);
		}

		// Dumps run only when the oom_switch resource equals "1". The activity-info dump is
		// further limited to releases before API 21, where getRunningTasks was deprecated.
		if ("1".equals(context.getResources().getString(R.string.oom_switch))) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				dumpActivityInfo();
			}

			// 捕获到oom异常，自动dump hprof
			while (e != null) {
				String name = e.getClass().getName();
				if (name != null && name.contains("OutOfMemoryError")) {
					dumpHprof();
					break;
				}
				e = e.getCause();
			}
		}

		// Only a crash while LaunchdogAlarm reports UI and not success counts. The first such
		// crash just sets is_crash; the next one, in a process that read it as lastCrash, opens
		// SafeModeActivity.
		if (LaunchdogAlarm.isUI()&&!LaunchdogAlarm.isSuccess()) {
			if(lastCrash) {
				TimeStampManager.instance().save(context);
				Intent intent = new Intent(context, SafeModeActivity.class);
				// NEW_TASK is required because the context here need not be an Activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				SharedPreferences.Editor editor = context.getSharedPreferences("last_crash", 0).edit();
				editor.putBoolean("is_crash", true);
				// commit writes before returning, so the flag survives the process ending after
				// the crash.
				editor.commit();
			}
		}
		return m;

	}

	/**
	 * SafeModeActivity calls this from onDestroy so the two-crash count starts over.
	 */
	public static void resetCrashFlag(Context c) {
		SharedPreferences.Editor editor = c.getSharedPreferences("last_crash", 0).edit();
		editor.putBoolean("is_crash", false);
		editor.commit();
	}

	private void dumpHprof() {
		dex2jar0.setFlag(dex2jar0.hasFlag() ? 1 : 0);
		File file = new File(context.getFilesDir(), "OOM");
		if (!file.exists()) {
			file.mkdirs();
		}
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		String dateString = format.format(date);
		// The dump is named hprof- plus a yyyyMMddHHmmss timestamp inside files/OOM; a failing
		// dump is only logged.
		String fileName = "hprof-" + dateString + ".hprof";
		File dump = new File(file.getAbsolutePath(), fileName);
		Log.w("UTCrashCaughtListner", "dump = " + dump.getAbsolutePath());
		try {
			Debug.dumpHprofData(dump.getAbsolutePath());
		} catch (IOException io) {
			Log.w("UTCrashCaughtListner", "Can't dump " + dump.getAbsolutePath());
			io.printStackTrace();
		}
	}

	private void dumpActivityInfo() {
		dex2jar0.setFlag(dex2jar0.hasFlag() ? 1 : 0);
		File file = new File(context.getFilesDir(), "OOM");
		if (!file.exists()) {
			file.mkdirs();
		}
		File[] files = file.listFiles();
		// Once the folder holds more than six files, every file in it, heap dumps included, is
		// deleted before the new report. Seven files therefore leave only the new one afterward.
		if (files != null && files.length > 6) {
			for (int i = 0; i < files.length; i++) {
				files[i].delete();
				Log.w("UTCrashCaughtListner", "delete, file = "+files[i].getName());
			}
		}
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		String dateString = format.format(date);
		String fileName = "activityInfo-" + dateString + ".txt";
		File dump = new File(file.getAbsolutePath(), fileName);
		Log.w("UTCrashCaughtListner", "dump = " + dump.getAbsolutePath());

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Up to 30 tasks are written, each as four CRLF-ended lines and a blank line; the buffer
		// is emptied after each write.
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(30);
		FileOutputStream fop = null;
		StringBuffer buf = new StringBuffer();
		try {
			dump.createNewFile();
			fop = new FileOutputStream(dump);
			if (taskInfo != null && taskInfo.size() > 0) {
				for (int i = 0; i<taskInfo.size(); i++) {
					ActivityManager.RunningTaskInfo runTaskInfo = taskInfo.get(i);
					Log.w("UTCrashCaughtListner", "baseActivity: "+runTaskInfo.baseActivity.toString());
					Log.w("UTCrashCaughtListner", "numActivities: "+runTaskInfo.numActivities);
					Log.w("UTCrashCaughtListner", "numRunning: "+runTaskInfo.numRunning);
					Log.w("UTCrashCaughtListner", "topActivity: "+runTaskInfo.topActivity);
					buf.append("numActivities: "+runTaskInfo.numActivities+"\r\n");
					buf.append("numRunning: " + runTaskInfo.numRunning+"\r\n");
					buf.append("baseActivity: " + runTaskInfo.baseActivity.toString() + "\r\n");
					buf.append("topActivity: " + runTaskInfo.topActivity+ "\r\n");
					buf.append("\r\n");
					fop.write(buf.toString().getBytes());
					buf.setLength(0);
				}
			}
		} catch (IOException io) {
			io.printStackTrace();
		} finally {
			if (fop != null) {
				try {
					fop.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	    }
    }
}
