/*
 * Callbacks a ListRichView passes on from its bound data logic, each given the list so that one
 * listener can serve several lists.
 */
package android.taobao.listview;

public interface ListRichViewStateListener{
	/**开始接收数据时调用的逻辑
	 * */
	void onStartReceive(ListRichView listRichView);
	/**数据接收完，加载完成时调用的逻辑
	 * */
	void onLoadFinish(ListRichView listRichView);
	/**数据接收过程中出错时调用的错误逻辑
	 * */
	void onError(ListRichView listRichView,String errCode,String errMsg);
	/**刷新完list的ADApter后，回调的逻辑
	 * */
	void onDataReceived(ListRichView listRichView);
}
