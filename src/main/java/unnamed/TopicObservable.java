/*
 * Makes Observable's protected setChanged public, so a registry can mark it changed before
 * notifying.
 */
package unnamed;

import java.util.Observable;

public class TopicObservable extends Observable{
	@Override
	public void setChanged(){
		super.setChanged();
	}
}
