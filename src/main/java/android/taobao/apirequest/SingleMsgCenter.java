/*
 * Keeps lists of listener objects for each API name and message type, stored in a Hashtable under
 * the key "apiName:msgType". addListener creates a missing list while holding the table lock, then
 * appends to it while holding the list's own lock. removeListner and getListener find the same
 * list by the same key.
 */
package android.taobao.apirequest;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 单例的接收消息通知的模块
 * 
 */
public class SingleMsgCenter {

	/**
	 * 数据接收到的消息类型
	 */
	public static final int MSG_TYPE_DATAARRIVE = 1;

	/**
	 * 预计返回没有成功的消息
	 */
	public static final int MSG_TYPE_ESTTIME = 2;

	/**
	 * Created on the first getInstance call, which is synchronized so only one instance is made.
	 */
	static SingleMsgCenter instance = null;

	private Hashtable<String, ArrayList<Object>> listenertaHashtable = new Hashtable<String, ArrayList<Object>>();

	/**
	 * 获取单例的消息中心实例
	 */
	public synchronized static SingleMsgCenter getInstance() {
		if (instance == null) {
			instance = new SingleMsgCenter();
		}
		return instance;
	}

	private SingleMsgCenter() {
		super();

	}
	
	public boolean removeListner(String apiName, int msgType,
			Object listener){
		boolean ret = false;
		// For example, apiName "foo" with MSG_TYPE_ESTTIME gives the key "foo:2".
		String key = apiName + ":" + msgType;
		if (listenertaHashtable.containsKey(key)) {
			ArrayList<Object> listenerArrayList = listenertaHashtable
					.get(key);
			synchronized (listenerArrayList) {
				// remove matches by equals and drops only the first match. Without a list for the
				// key, the method returns false.
				ret = listenerArrayList.remove(listener);
			}
		}
		
		
		return ret;
	}

	/**
	 * 添加一个接口的消息接受者
	 * 
	 * @param apiName
	 *            需要关注消息的接口名称
	 * @param msgType
	 *            关注的消息类型
	 * @param listener
	 *            注册通知接口
	 * @return 添加监听是否成功
	 */
	public boolean addListener(String apiName, int msgType, Object listener) {
		if (apiName == null || listener == null) {
			return false;
		}
		String key = apiName + ":" + msgType;
		ArrayList<Object> listenerArrayList;
		// The table lock ensures that two threads adding under the same new key share one list
		// instead of each putting its own.
		synchronized (listenertaHashtable) {
			listenerArrayList = (ArrayList<Object>) listenertaHashtable
					.get(key);
			if(listenerArrayList ==null){
				listenerArrayList = new ArrayList<Object>();
				listenertaHashtable.put(key, listenerArrayList);
			}
		}
		synchronized (listenerArrayList) {
			boolean has = false;
			for (int i = 0; i < listenerArrayList.size(); i++) {
				// Duplicates are detected by identity (==), so an equal but distinct object is
				// still added.
				if (listenerArrayList.get(i) == listener) {
					has = true;
					break;
				}
			}
			if (!has)
				listenerArrayList.add(listener);
		}
		// Returns true even when the listener was already present.
		return true;
	}

	/**
	 * 获取一个接口的消息接受者
	 */
	protected ArrayList<Object> getListener(String apiName, int msgType) {
		// Returns the stored list itself, which add and remove change under the list's lock, or
		// null if no listener was ever added for the key.
		synchronized (this) {
			String key = apiName + ":" + msgType;
			return listenertaHashtable.get(key);
		}

	}

}
