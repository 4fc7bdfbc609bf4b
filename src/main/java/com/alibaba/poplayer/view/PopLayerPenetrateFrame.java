/*
 * A PenetrateFrame that, after each layout pass in which its bounds changed, reports its position
 * and size to one optional OnFrameChangeListener.
 */
package com.alibaba.poplayer.view;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.poplayer.utils.PopLayerLog;

/**
 * 弹出层的View，布局变化时通知监听者。
 */
public class PopLayerPenetrateFrame extends PenetrateFrame {

    private OnFrameChangeListener frameChangeListener;

    public PopLayerPenetrateFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PopLayerPenetrateFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopLayerPenetrateFrame(Context context) {
        super(context);
    }

    public interface OnFrameChangeListener{
    	void onFrameChange(int x , int y , int width , int height);
    }

    public void setOnFrameChangeListener(OnFrameChangeListener lsn){
        this.frameChangeListener = lsn;
    }

    /**
     * The listener field is copied to a local, so a concurrent reset to null between the check and
     * the call cannot fail. Left and top come from the parent's layout arguments, while width and
     * height are the measured getWidth and getHeight. Any Throwable from the layout or the
     * listener is logged so that layout does not crash.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    	try {
            super.onLayout(changed, left, top, right, bottom);

            OnFrameChangeListener listener = frameChangeListener;
            if (listener!=null && changed){
            	listener.onFrameChange( left , top ,  getWidth() , getHeight() );
            }
        }catch( Throwable e){
            PopLayerLog.logError("PopLayerPenetrateFrame.onLayout",e);
        }
    }
}
