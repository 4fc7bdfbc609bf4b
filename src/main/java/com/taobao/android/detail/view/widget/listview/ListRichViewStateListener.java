/*
 * Callbacks ListRichView makes, passing itself, as its bound data logic starts receiving, fails,
 * finishes or delivers data.
 */
package com.taobao.android.detail.view.widget.listview;

public interface ListRichViewStateListener {
    
    public void onStartReceive(ListRichView v) ;
    
    public void onError(ListRichView v, String code, String text) ;
    
    public void onLoadFinish(ListRichView v);
    
    public void onDataReceived(ListRichView v);

}
