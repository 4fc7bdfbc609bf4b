/*
 * Publish and subscribe by topic name, delivering published data to the java.util Observers
 * registered for that topic.
 */
package unnamed;

import java.util.Observer;

public interface TopicBus {
	public void subscribe(String topic, Observer observer);
	public void unsubscribe(String topic, Observer observer);
	public void publish(String topic, Object data);
	//清除对应的topic和对应的注册者
	public void clearTopic(String topic);
	public boolean hasTopic(String topic);
}
