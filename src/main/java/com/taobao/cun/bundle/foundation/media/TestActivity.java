/*
 * Activity that lets other code register listeners for activity results and forwards each result
 * to them.
 */
package com.taobao.cun.bundle.foundation.media;

import android.app.Activity;
import android.content.Intent;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.foundation.media.listener.OnActivityResultListener;
import com.taobao.cun.bundle.foundation.media.listener.OnActivityResultRegListener;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends Activity implements OnActivityResultRegListener {
    private final List<OnActivityResultListener> mOnActivityResultListeners =
            new ArrayList<OnActivityResultListener>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mOnActivityResultListeners.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        super.onActivityResult(requestCode, resultCode, data);
        // Every listener sees the result in registration order before any is removed, because
        // removing inside this for-each loop would break its iterator.
        for (OnActivityResultListener l : mOnActivityResultListeners) {
            l.onActivityResult(requestCode, resultCode, data);
        }
        // Walks backwards so that removing an entry does not shift the indexes still to be
        // checked.
        for (int i = mOnActivityResultListeners.size() - 1; i >= 0; i--) {
            if (mOnActivityResultListeners.get(i).isNeedRemoveAfterInvoke())
                mOnActivityResultListeners.remove(i);
        }
    }

    @Override
    public void addOnActivityResultListener(OnActivityResultListener l) {
        mOnActivityResultListeners.add(l);
    }
}
