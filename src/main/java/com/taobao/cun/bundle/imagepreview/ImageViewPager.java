/*
 * Wraps ViewPager so that touches go to child pages first, and paging starts only after a move
 * reaches the pager's own onTouchEvent. The flag touchForwarded, reset on every down event, keeps
 * interception off until then. The first such move is rewritten as a down so ViewPager starts a
 * drag from there. IllegalArgumentException from ViewPager is swallowed, and dispatchTouchEvent
 * always claims the event.
 */
package com.taobao.cun.bundle.imagepreview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pnf.dex2jar2;

public class ImageViewPager extends ViewPager {
    public ImageViewPager(Context context) {
        super(context);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * False from each ACTION_DOWN until the first move reaches onTouchEvent; while false,
     * onInterceptTouchEvent never intercepts.
     */
    private boolean touchForwarded = false;

    @Override public boolean onInterceptTouchEvent(MotionEvent event) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        boolean result = false;
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
          touchForwarded = false;
        }
        if (touchForwarded) {
          try {
            // An IllegalArgumentException from ViewPager is ignored and treated as not
            // intercepting.
            result = super.onInterceptTouchEvent(event);
          } catch (IllegalArgumentException ignore) {
            //ignore
          }
        }
        return result;
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        boolean result = true;
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (!touchForwarded && action == MotionEvent.ACTION_MOVE) {
          touchForwarded = true;
          // The first move is replayed as ACTION_DOWN so ViewPager begins tracking the drag at
          // this point.
          event.setAction(MotionEvent.ACTION_DOWN);
        }
        try {
          result = super.onTouchEvent(event);
        } catch (IllegalArgumentException ignore) {
          //ignore
        }
        return result;
    }

    // 子View未处理的事件交给自身的onTouchEvent()处理
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;
        result = super.dispatchTouchEvent(ev);
        if (!result) {
          result = onTouchEvent(ev);
        }
        return true;//true就代表消费完毕
    }

}
