/*
 * Schedules up to 32 tasks from one AlarmManager alarm whose broadcast returns to this receiver,
 * and runs each due task's call() one at a time on a single worker thread. A looper thread
 * serializes scheduling. schedule() posts to it, doSchedule picks the alarm time, and onReceive
 * makes it run doCall. Each worker result comes back as a message handled by taskDone, which
 * finishes, removes or re-times the task. Public methods lock the manager while they change the
 * list, the onRemove, onStop and onResume hooks are posted to the main looper, and NetworkReceiver
 * tracks whether Wi-Fi or mobile is connected for MUST_NETWORK tasks.
 */
package android.taobao.taskmanager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.taobao.common.SDKConfig;
import android.taobao.util.TaoLog;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/******
 * Alarm优先策略
 * ***************/
public class TaskManager extends BroadcastReceiver implements Comparator<Task> {
	public static final int FLAG_UPDATE_CURRENT_TASK = 0x00000001;
	public static final int FLAG_NEW_TASK = 0x00000002;
	
	public static final int TASK_ILLEGAL_ARGUMENT = -1;
	public static final int TASK_OVER_MAX_COUNT = -2;
	public static final int TASK_NOT_EXIST = -3;
	public static final int TASK_ALREADY_EXIST = -4;

	private static final int CALL_THREAD_MAX_COUNT = 4;
	/**
	 * At 32 listed tasks addTask refuses even an update of an existing one.
	 */
	private static final int MAX_TASK_COUNT = 32;

	private static final String ACTION_START_TASK_MSG_PREFIX = "action_start_task_msg";
	private Context mContext = SDKConfig.getInstance().getGlobalContext();
	private AlarmManager mAM;
	private PendingIntent mPI;
	private List<Task> mTasks;
	private static final String TAG = "TaskManager";
	/**
	 * One minute: doCall runs plain tasks due up to this far ahead, and doSchedule looks this far
	 * past the first due time for a MUST_ACCURATE task.
	 */
	private static final long RANGE = 60 * 1000;
	private static String ACTION_START_TASK_MSG;
	/**
	 * Created on the loop thread, so it stays null until that thread has prepared its looper;
	 * mInitSchule records a schedule() asked for before then.
	 */
	private Handler mSchedulHandler;
	private AtomicBoolean mInitSchule;
	private Thread mLoopThread;
	private NetworkReceiver mNetworkReceiver;
	private ThreadPoolExecutor mThreadPage;
	/**
	 * Last alarm time set; doSchedule skips setting an equal time, and onReceive clears it so the
	 * next pass sets the alarm anew.
	 */
	private long mNextTime;

	static class TaskManagerHolder {
		public static TaskManager instance = new TaskManager();
	}

	/**
	 * Codes 100, 101, 106 and 107 go to the loop thread's handler; 103 to 105 go to the
	 * main-thread handler that calls the task hooks.
	 */
	private static final int MSG_WHAT_SCHEDULE = 100;
	private static final int MSG_WHAT_CALL_TASK = 101;
	private static final int MSG_WHAT_REMOVE_TASK = 103;
	private static final int MSG_WHAT_STOP_TASK = 104;
	private static final int MSG_WHAT_RESUME_TASK = 105;
	private static final int MSG_WHAT_QUIT = 106;
	private static final int MSG_WHAT_TASK_DONE = 107;

	private Handler mMainHandler;

	private TaskManager() {
		// With no app key a random number forms the action; the receiver filter and the
		// PendingIntent use the same string either way.
		if (TextUtils.isEmpty(SDKConfig.getInstance().getGlobalAppkey())) {
			ACTION_START_TASK_MSG = ACTION_START_TASK_MSG_PREFIX + ":"
					+ new Random().nextInt();
		} else {
			ACTION_START_TASK_MSG = ACTION_START_TASK_MSG_PREFIX + ":"
					+ SDKConfig.getInstance().getGlobalAppkey();
		}

		mContext.registerReceiver(this, new IntentFilter(
				ACTION_START_TASK_MSG));
		mAM = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		// Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent, so each alarm set with
		// it replaces the previous one.
		mPI = PendingIntent.getBroadcast(mContext, 0, new Intent(
				ACTION_START_TASK_MSG),
				PendingIntent.FLAG_UPDATE_CURRENT);

		mTasks = new Vector<Task>();
		mInitSchule = new AtomicBoolean(false);

		mLoopThread = new Thread(new Runnable() {

			@Override
			public void run() {
				Looper.prepare();
				// A Handler built with no arguments binds to this thread's looper, prepared just
				// above; doSchedule, doCall and taskDone run only here.
				mSchedulHandler = new Handler() {

					@Override
					public void handleMessage(Message msg) {

						if (msg.what == MSG_WHAT_SCHEDULE) {
							doSchedule();
						} else if (msg.what == MSG_WHAT_CALL_TASK) {
							doCall();
						} else if (msg.what == MSG_WHAT_QUIT) {
							Looper.myLooper().quit();
						} else if (msg.what == MSG_WHAT_TASK_DONE) {
							if (msg.obj != null && msg.obj instanceof Task) {
								taskDone((Task) msg.obj, msg.arg1 > 0);
							}
						}
					}

				};
				// Replays a schedule() that came before the handler existed and so only set the
				// flag.
				if (mInitSchule.get()) {
					schedule();
					mInitSchule.set(false);
				}
				Looper.loop();
			}
		}, "task_manager_thread");
		mLoopThread.setPriority(Thread.MIN_PRIORITY);
		mLoopThread.setDaemon(true);
		mLoopThread.start();

		// Hooks run on the main looper, never on the loop or worker threads, and only after the
		// call that posted them has returned.
		mMainHandler = new Handler(mContext.getMainLooper()) {

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == MSG_WHAT_REMOVE_TASK) {
					if (msg.obj != null && msg.obj instanceof Task) {
						((Task) msg.obj).onRemove();
					}
				} else if (msg.what == MSG_WHAT_STOP_TASK) {
					if (msg.obj != null && msg.obj instanceof Task) {
						((Task) msg.obj).onStop();
					}
				} else if (msg.what == MSG_WHAT_RESUME_TASK) {
					if (msg.obj != null && msg.obj instanceof Task) {
						((Task) msg.obj).onResume();
					}
				}
			}

		};

		mNetworkReceiver = new NetworkReceiver();
		mContext.registerReceiver(mNetworkReceiver, new IntentFilter(
				"android.net.conn.CONNECTIVITY_CHANGE"));
		// One worker with an unbounded queue, so calls run one at a time in the order doCall
		// queued them.
		mThreadPage = new ThreadPoolExecutor(1, 1, 0,
				TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

	}

	public static TaskManager getInstance() {
		return TaskManagerHolder.instance;
	}

	public int addTask(Task t, long delay) {
		return addTask(t, delay, 0, 0);
	}

	/**
	 * 添加定时任务的方法，当一个定时任务再次被加入，将会覆盖原有的定时任务。
	 * 
	 * @param t
	 *            定时任务抽象类的实现
	 * @param delay
	 *            第一次执行定时任务的延时时间，单位：ms
	 * @param interval
	 *            定时任务重复执行的时间间隔，单位：ms
	 */
	public int addTask(Task t, long delay, long interval) {
		return addTask(t, delay, interval, 0);
	}

	public int addTask(Task t, long delay, long interval, int attribut) {
		return addTask(t, delay, interval, attribut, 1);
	}

	/**
	 * Negative arguments are rejected. With FLAG_UPDATE_CURRENT_TASK a task equal to one already
	 * listed (same class) overwrites it; with other flags it gives TASK_ALREADY_EXIST. The shorter
	 * overloads pass addFlag 1, FLAG_UPDATE_CURRENT_TASK.
	 */
	public synchronized int addTask(Task t, long delay, long interval,
			int attribut, int addFlag) {
		int ret = 0;
		////  检查参数正确性
		if (t == null || delay < 0 || interval < 0 || attribut < 0) {
			return TASK_ILLEGAL_ARGUMENT;
		}
		////  根据任务状态操作
		if (mTasks.size() >= MAX_TASK_COUNT) {
			ret = TASK_OVER_MAX_COUNT;
		} else if(addFlag != FLAG_UPDATE_CURRENT_TASK && mTasks.contains(t)) {
			ret = TASK_ALREADY_EXIST;
		} else {
			// Timing is written to t even when an equal task is already listed; doAddTask then
			// copies it across. E.g. delay 2,000 at now 1,000,000 gives next 1,002,000.
			t.next = System.currentTimeMillis() + delay;
			t.repeat = interval;
			t.delay = delay;
			t.attribut.set(attribut);
			ret = doAddTask(t, addFlag);
		}
		return ret;
	}

	/**
	 * Runs under addTask's lock. On an update, the listed equal task keeps its place but takes t's
	 * timing and attribute object, and its state and count are reset, so a finished task is armed
	 * again.
	 */
	private int doAddTask(Task t, int addFlag) {
		boolean newTask = true;
		if (addFlag == FLAG_UPDATE_CURRENT_TASK) {
			Task task = null;
			final Task[] tasks = new Task[mTasks.size()];
			mTasks.toArray(tasks);
			for (Task tmp : tasks) {
				if (tmp.equals(t)) {
					task = tmp;
					break;
				}
			}
			if (task != null) {
				newTask = false;
				task.next = t.next;
				task.delay = t.delay;
				task.repeat = t.repeat;
				task.attribut = t.attribut;
				task.state.set(Task.STATE_PENGDING);
				task.count.set(0);
			} 
		} else if (addFlag == FLAG_NEW_TASK){
			final Task[] tasks = new Task[mTasks.size()];
			mTasks.toArray(tasks);
			for (Task tmp : tasks) {
				if (t == tmp) {
					return TASK_ALREADY_EXIST;
				}
			}
		}
		
		if (newTask){
			mTasks.add(t);
		}
		schedule();
		return 0;
	}

	/**
	 * Matches by identity, not equals: another instance of the same class gives TASK_NOT_EXIST.
	 */
	public synchronized int removeTask(Task t) {
		int ret = _removeTask(t);
		if (ret == 0) {
			schedule();
		}
		return ret;
	}

	/**
	 * Callers hold the manager's lock; the snapshot index equals the index in mTasks because every
	 * change to the list happens under that lock.
	 */
	private int _removeTask(Task t) {
		if (t != null) {
			final Task[] tasks = new Task[mTasks.size()];
			mTasks.toArray(tasks);
			boolean exist = false;
			int i = 0;
			for (Task tmp : tasks) {
				if (tmp == t) {
					exist = true;
					mTasks.remove(i);
					t.state.set(Task.STATE_FINISHED);
					notifyTask(t, MSG_WHAT_REMOVE_TASK);
					break;
				}
				i++;
			}
			if (!exist) {
				return TASK_NOT_EXIST;
			}
			// With the list empty the alarm is cancelled here, and the following doSchedule finds
			// no task and sets none.
			if (mTasks.size() == 0) {
				mAM.cancel(mPI);
			}
			return 0;
		}
		return TASK_ILLEGAL_ARGUMENT;
	}

	void notifyTask(Task t, int what) {
		if (mMainHandler != null) {
			Message msg = Message.obtain();
			msg.what = what;
			msg.obj = t;
			mMainHandler.sendMessage(msg);
		}
	}

	/**
	 * Only STOP tasks go back to PENDING and get onResume; the reschedule then counts them again.
	 */
	public void resume() {
		synchronized (this) {
			final Task[] tasks = new Task[mTasks.size()];
			mTasks.toArray(tasks);
			for (Task t : tasks) {
				if (t.state.get() == Task.STATE_STOP) {
					t.state.set(Task.STATE_PENGDING);
					notifyTask(t, MSG_WHAT_RESUME_TASK);
				}
			}
			schedule();
		}
	}

	/**
	 * PERMANENT tasks and tasks already running or finished keep their state; the rest become STOP
	 * and are skipped by doSchedule and doCall until resume.
	 */
	public void stop() {
		synchronized (this) {
			final Task[] tasks = new Task[mTasks.size()];
			mTasks.toArray(tasks);
			for (Task t : tasks) {
				if (!t.isPermanent() && t.state.get() == Task.STATE_PENGDING) {
					t.state.set(Task.STATE_STOP);
					notifyTask(t, MSG_WHAT_STOP_TASK);
				}
			}
			schedule();
		}
	}

	/**
	 * Order: finish and notify every task, empty the list, quit the loop thread's looper,
	 * unregister both receivers and cancel the alarm. The worker is then shut down, which still
	 * completes calls already queued.
	 */
	public void destroy() {
		synchronized (this) {
			final Task[] tasks = new Task[mTasks.size()];
			mTasks.toArray(tasks);
			for (Task t : tasks) {
				t.state.set(Task.STATE_FINISHED);
				notifyTask(t, MSG_WHAT_REMOVE_TASK);
			}
			mTasks.clear();
			if (mSchedulHandler != null) {
				mSchedulHandler.sendEmptyMessage(MSG_WHAT_QUIT);
			}
			mContext.unregisterReceiver(mNetworkReceiver);
			mContext.unregisterReceiver(this);
			mAM.cancel(mPI);
			mThreadPage.shutdown();
			// After this, getInstance returns null.
			TaskManagerHolder.instance = null;
		}
	}

	/**
	 * It only posts a message, so it can be called from any thread; before the handler exists it
	 * sets the flag that the loop thread replays.
	 */
	private void schedule() {
		if (mSchedulHandler != null) {
			TaoLog.Logd(TAG, "send schedule");

			mSchedulHandler.sendEmptyMessage(MSG_WHAT_SCHEDULE);
		} else {
			mInitSchule.set(true);
		}
	}

	/**
	 * Scans tasks in due order and picks one alarm time. A past-due task forces an alarm 100 ms
	 * from now. Otherwise the first future task's time is used, moved later only to a
	 * MUST_ACCURATE task within RANGE, since such a task runs only once it is truly due.
	 */
	private void doSchedule() {
		TaoLog.Logd(TAG, "doSchedule");
		//// 对任务排序
		synchronized (this) {
			Collections.sort(mTasks, this);
		}
		//// 准备要设置的闹钟时间
		long time = 0;
		long now = System.currentTimeMillis();
		
		final Task[] tasks = new Task[mTasks.size()];
		mTasks.toArray(tasks);
		for (Task t : tasks) {
			// Skips tasks that are not PENDING, and one-shot tasks (repeat 0) whose count shows
			// they already ran.
			if (t == null || t.state.get() != Task.STATE_PENGDING
					|| (t.repeat <= 0 && t.count.get() >= 1)) {
				continue;
			}
			
			// While offline, MUST_NETWORK tasks are ignored; a later connect broadcast calls
			// schedule() again.
			if (t.isMustNetwork() && !mNetworkReceiver.mIsConnected) {
				continue;
			}
			if (t.next <= now) {
				time = now + 100;
				TaoLog.Logd(TAG, "expire:" + t.next);
				break;
			} else if (time == 0) {
				time = t.next;
				if (t.isMustAccurate()) {
					break;
				}
			} else if (t.next < time + RANGE) {
				// E.g. a plain task at now+10 s and a MUST_ACCURATE task at now+40 s: time moves
				// to now+40 s and both run then. Without the flag the alarm is at now+10 s and
				// doCall runs both, the second being 30 s ahead.
				if (t.isMustAccurate()) {
					time = t.next;
					break;
				}
			} else
				break;
		}
		// With no qualifying task, or an unchanged time, the alarm already set is left alone.
		if (time != 0 && mNextTime != time) {
			//// 有任务可以在range时间段内执行
			Date date = new Date();
			date.setTime(time);
			TaoLog.Logd(TAG, "next time:" + date.toLocaleString());
			mNextTime = time;
			mAM.cancel(mPI);
			mAM.set(AlarmManager.RTC, mNextTime, mPI);
		} 
	}

	/**
	 * Runs on the loop thread after an alarm. Each PENDING task due within RANGE ahead is queued,
	 * except MUST_ACCURATE ones not yet due and MUST_NETWORK ones while offline.
	 */
	private void doCall() {
		final Task[] tasks = new Task[mTasks.size()];
		mTasks.toArray(tasks);
		for (final Task t : tasks) {
			long now = System.currentTimeMillis();
			if (t != null
					&& t.state.get() == Task.STATE_PENGDING
					&& t.next - now <= RANGE
					&& (t.isMustAccurate() ? t.next <= now : true)
					&& (t.isMustNetwork() ? mNetworkReceiver.mIsConnected
							: true)) {
				// RUNNING is set before queueing, so a later doCall or doSchedule skips the task
				// until taskDone changes its state.
				t.state.set(Task.STATE_RUNNING);
				mThreadPage.execute(new Runnable() {

					@Override
					public void run() {
						boolean done = t.call();
						/*** 
						 * 单次任务，每次执行结果都是成功
						 *********/
						if(t.repeat <= 0){
							done = true;
						}
						t.count.getAndIncrement();
						// The result travels back as arg1 1 or 0, so taskDone runs on the loop
						// thread rather than the worker.
						if (mSchedulHandler != null){
							Message msg = Message.obtain();
							msg.what = MSG_WHAT_TASK_DONE;
							msg.obj = t;
							msg.arg1 = done ? 1 : 0;
							mSchedulHandler.sendMessage(msg);
						}
					}
				});
			}
		}
		schedule();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ACTION_START_TASK_MSG.equals(action)) {
			TaoLog.Logd(TAG, "onReceive " + ACTION_START_TASK_MSG);
			if (mSchedulHandler != null) {
				// Clearing mNextTime lets the next doSchedule set an alarm even at the same time;
				// the tasks themselves run in doCall, not in this broadcast callback.
				mNextTime = 0;
				mSchedulHandler.sendEmptyMessage(MSG_WHAT_CALL_TASK);
			}
		}
	}

	/**
	 * A true result finishes the task, so a repeating task stops after its first success, and
	 * AUTO_REMOVED tasks leave the list. A false result on a repeating task makes it due again
	 * repeat ms from now: repeat 60,000 at now 1,000,000 gives next 1,060,000.
	 */
	private void taskDone(Task task, boolean done) {
		if (done) {
			task.state.set(Task.STATE_FINISHED);
			if (task.isAutoRemoved()) {
				// The lock is taken because _removeTask needs it while public methods may change
				// the list from other threads.
				synchronized (this) {
					_removeTask(task);
				}
			}
		} else {
			task.state.set(Task.STATE_PENGDING);
			if (task.repeat <= 0) {
				task.state.set(Task.STATE_FINISHED);
				task.next = 0;
			} else {
				task.next = System.currentTimeMillis() + task.repeat;
				task.state.set(Task.STATE_PENGDING);
				schedule();
			}
		}
	}

	@Override
	public int compare(Task lhs, Task rhs) {
		return lhs.next < rhs.next ? -1 : (lhs.next == rhs.next ? 0 : 1);
	}

	/***
	 * 网络状态监听广播
	 ***/
	class NetworkReceiver extends BroadcastReceiver {
		/**
		 * False until a connectivity broadcast reports a connection; written on the main thread
		 * and read by doSchedule and doCall.
		 */
		boolean mIsConnected = false;

		private NetworkReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			TaoLog.Logd(TAG, "NetworkChangeListener action:"
					+ intent.getAction() + "---"
					+ intent.getStringExtra("reason"));

			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager != null) {
				// Connected if Wi-Fi or mobile reports DetailedState.CONNECTED; other network
				// types are not checked.
				boolean isConnected = false;
				NetworkInfo wifiInfo = manager
						.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (wifiInfo != null) {
					NetworkInfo.DetailedState state = wifiInfo
							.getDetailedState();
					if (NetworkInfo.DetailedState.CONNECTED == state) {
						isConnected = true;
					}

				}
				NetworkInfo mobNetInfo = manager
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (mobNetInfo != null) {
					NetworkInfo.DetailedState state = mobNetInfo
							.getDetailedState();
					if (NetworkInfo.DetailedState.CONNECTED == state) {
						isConnected = true;
					}

				}
				mIsConnected = isConnected;
				// Only a connection triggers a reschedule; after a loss, later passes simply skip
				// MUST_NETWORK tasks.
				if (isConnected) {
					schedule();
				}
			}
		}

	}

}
