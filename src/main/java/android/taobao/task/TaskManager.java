/*
 * Keeps a list of tasks with absolute due times and drives them from one AlarmManager alarm whose
 * broadcast returns to this receiver. addTask sets a due time and calls scheduleAlarm, which sorts
 * the list and arms the alarm. onReceive starts each task that is near due, re-times or removes
 * it, then arms the alarm again. The first getInstance call must pass a Context, which the
 * singleton keeps.
 */
package android.taobao.task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.taobao.common.SDKConfig;
import android.taobao.util.TaoLog;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class TaskManager extends BroadcastReceiver implements Comparator<Task> {
	private static final String ACTION_START_TASK_MSG_PREFIX = "action_start_task_msg";
	private Context mContext;
	private AlarmManager mAM;
	private PendingIntent mPI;
	private Vector<Task> mTasks;
	private static final String TAG = "TaskManager";
	private static final long RANGE = 60*1000;
	private static String ACTION_START_TASK_MSG;
	private static TaskManager sInstance;
	private TaskManager(Context context) {
		mContext = context;
		ACTION_START_TASK_MSG = ACTION_START_TASK_MSG_PREFIX+SDKConfig.getInstance().getGlobalAppkey();
		mContext.registerReceiver(this, new IntentFilter(ACTION_START_TASK_MSG));
		mAM = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		// One PendingIntent with request code 0 and FLAG_UPDATE_CURRENT, so each AlarmManager.set
		// replaces the earlier alarm instead of adding one.
		mPI = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_START_TASK_MSG),PendingIntent.FLAG_UPDATE_CURRENT);
		mTasks = new Vector<Task>();
	}

	public static TaskManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new TaskManager(context);
		}
		return sInstance;
	}

	/**
	 * A found equal task is re-timed in place rather than added again; interval is not touched, so
	 * it stays whatever the task already holds.
	 */
	public void addTask(Task t, long delay) {
	    if(null == t){
	    	return;
	    }
		// The key of an equal task holds its timing, so the new one's delay is set before the lookup.
		t.delay = delay;
		Task task = null;
		for (Task tmp : mTasks) {
			if (tmp.equals(t)) {
				task = tmp;
				break;
			}
		}

		if (task == null) {
			mTasks.add(t);
			task = t;
		}

		task.nextTime = System.currentTimeMillis() + delay;
		task.delay = delay;
		scheduleAlarm();
	}

	/**
	 * 添加定时任务的方法，当一个定时任务再次被加入，将会覆盖原有的定时任务。
	 * @param t 定时任务抽象类的实现
	 * @param delay 第一次执行定时任务的延时时间，单位：ms
	 * @param interval 定时任务重复执行的时间间隔，单位：ms
	 */
	public void addTask(Task t, long delay, long interval) {
		if(null == t){
			return;
		}
		// The key of an equal task holds its timing, so the new one's is set before the lookup.
		t.interval = interval;
		t.delay = delay;
		Task task = null;
		for (Task tmp : mTasks) {
			if (tmp.equals(t)) {
				task = tmp;
				break;
			}
		}
		
		if (task == null) {
			mTasks.add(t);
			task = t;
		}
		
		task.nextTime = System.currentTimeMillis() + delay;
		task.interval = interval;
		task.delay = delay;
		scheduleAlarm();
	}
	
	/**
	 * Vector.remove matches by equals, so any task with the same class, interval and delay is
	 * removed; the alarm is cancelled only when none remain.
	 */
	public void removeTask(Task task) {
		mTasks.remove(task);
		if (mTasks.size() == 0) {
			mAM.cancel(mPI);
		}
	}

	/**
	 * After sorting by nextTime, past-due tasks only set expire and the first future task gives
	 * expireTime. Later tasks due before expireTime plus RANGE move time to their own due time,
	 * and the first task beyond that window ends the scan.
	 */
	private void scheduleAlarm() {
		long time = 0;
		long expireTime = 0;
		boolean expire = false;
		Collections.sort(mTasks, this);
		long now = System.currentTimeMillis();
		for (Task t : mTasks) {
			if (t == null) {
				continue;
			}
			if (t.nextTime <= now) {
				expire = true;
			} else if (expireTime == 0) {
				expireTime = t.nextTime;
			} else if (t.nextTime < expireTime + RANGE) {
				time = t.nextTime;
			} else
				break;
		}

		if (expireTime != 0) { // 有任务可以在range时间段内执行
			if (time == 0) {
				mAM.set(AlarmManager.RTC, expireTime, mPI);
			} else { // 取range时间段内首末任务时间的中间值定时
				// E.g. future tasks at 10,000, 40,000 and 65,000 ms give expireTime 10,000 and
				// time 65,000, so the alarm is set for 37,500.
				mAM.set(AlarmManager.RTC, (expireTime + time) / 2, mPI);
			}
		} else if (expire) { // 只有已到期的任务，闹钟立即触发
			// An RTC time 100 ms after the epoch is long past, so AlarmManager fires at once.
			mAM.set(AlarmManager.RTC, 100, mPI);
		} 
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ACTION_START_TASK_MSG.equals(action)) {

			TaoLog.Logd(TAG, "onReceive " + ACTION_START_TASK_MSG);
			final Task[] tasks = new Task[mTasks.size()];
			mTasks.toArray(tasks);
			for (final Task t : tasks) {
				if (t == null)
					continue;
				long now = System.currentTimeMillis();
				// A task runs if it is due within 30 s of now; with the alarm at 37,500 above, the
				// tasks at 10,000, 40,000 and 65,000 all fall within that and run together.
				if (t.nextTime - now <= RANGE / 2) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {	
								t.execute();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}).start();
					// Interval 0 makes a one-shot task, removed once started; otherwise the next
					// run counts from now, not from the old due time.
					if (t.interval == 0) {
						removeTask(t);
					} else {
						t.nextTime = System.currentTimeMillis() + t.interval;
					}
				}
			}
			scheduleAlarm();
		}
	}

	@Override
	public int compare(Task lhs, Task rhs) {
		return lhs.nextTime < rhs.nextTime ? -1 : (lhs.nextTime == rhs.nextTime ? 0 : 1);
	}
}
