/*
 * Keeps one Observable per topic and routes subscribe, unsubscribe and publish to it. Every method
 * locks on the registry, so during publish the observers run while the lock is held.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public class TopicRegistry implements TopicBus {
	private Map<String, TopicObservable> observersByTopic = new HashMap<String, TopicObservable>();

	//将观察者映射到指定的主题上
	@Override
	public void subscribe(String topic, Observer observer) {
		synchronized(this) {
			TopicObservable observable = observersByTopic.get(topic);
			// The first subscriber to a topic creates its observable.
			if(observable == null) {
				observable = new TopicObservable();
				observersByTopic.put(topic, observable);
			}
			observable.addObserver(observer);
		}
	}

	@Override
	public void unsubscribe(String topic, Observer observer) {
		synchronized(this) {
			TopicObservable observable = observersByTopic.get(topic);
			if(observable != null) {
				observable.deleteObserver(observer);
				// A topic with no observers left is dropped, so hasTopic turns false.
				if(observable.countObservers() == 0)
					observersByTopic.remove(topic);
			}
		}
	}

	@Override
	public void publish(String topic, Object data) {
		synchronized(this) {
			TopicObservable observable = observersByTopic.get(topic);
			if(observable != null) {
				// Without setChanged, notifyObservers would deliver nothing.
				observable.setChanged();
				observable.notifyObservers(data);
			}
		}
	}
	
	//清除对应的topic和对应的注册者
	@Override
	public void clearTopic(String topic) {
		synchronized(this) {
			observersByTopic.remove(topic);
			// Once the last topic is gone, the map is replaced by a fresh one.
			if(observersByTopic.isEmpty())
				observersByTopic = new HashMap<String, TopicObservable>();
		}
	}
	
	@Override
	public boolean hasTopic(String topic) {
		synchronized(this) { 
			return observersByTopic.containsKey(topic); 
		}
	}
}
