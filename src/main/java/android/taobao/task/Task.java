/*
 * Abstract work unit with timing fields; two tasks are equal when buildKey, built from class,
 * interval and delay, matches.
 */
package android.taobao.task;

import android.text.TextUtils;

public abstract class Task {
	public abstract void execute();
	long interval;
	long delay;
	long nextTime;
	protected String buildKey(){
		return getClass().toString()+interval+"_"+delay;
	}
	@Override
	public boolean equals(Object o) {
		if(o instanceof Task)
		{
			return TextUtils.equals(buildKey(), ((Task)o).buildKey());
		}
		else
			return super.equals(o);
	}
}
