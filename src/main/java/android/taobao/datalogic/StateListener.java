/*
 * Callback for loading events: start, data received, finish, errors with title and message, and
 * selection shifts.
 */
package android.taobao.datalogic;

public interface StateListener {

    public static final int LOAD_TIMEOUT = -2;
	
    public static final int ERROR_WRONGDATA = -1;

	void loadFinish();
	
	void dataReceived();
	
	void error(String titctle,String msg);

	void startReceive();
	
	void needUpdateSelection(int start,int end,int incerment);
}
