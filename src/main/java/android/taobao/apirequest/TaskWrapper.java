/*
 * A task whose equality and hash code depend only on id. Two wrappers with equal ids, or with both
 * ids null, count as the same task in hashed collections.
 */
package android.taobao.apirequest;

import android.taobao.taskmanager.Task;

public abstract class TaskWrapper extends Task {
	Object id;
	
	public TaskWrapper(Object id){
		this.id = id;
	}
	
	@Override
	public boolean equals(Object o) {
		boolean ret = false;
		if((null != o) && (o instanceof TaskWrapper)) {
			TaskWrapper another = (TaskWrapper)o;
			if(null != id) {
				ret = id.equals(another.id);
			} else if(null == another.id){
				ret = true;
			}
		}
		return ret;
	}

	@Override
	public int hashCode() {
		if(null != id){
			return id.hashCode();
		} else {
			return 0;
		}
	}
}
