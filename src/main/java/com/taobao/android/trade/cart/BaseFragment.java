/*
 * Tracks whether the fragment has been destroyed. The flag is cleared each time a view is created
 * and set in onDestroy, so callers can check isDestroyed before they touch the fragment later.
 */
package com.taobao.android.trade.cart;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import pnf.this_.object.does.not.Exist;

public class BaseFragment extends Fragment{

    private boolean isDestroyed;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        isDestroyed = false;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        isDestroyed = true;
        super.onDestroy();
    }

    public boolean isDestroyed() {
        Exist.b(Exist.a() ? 1 : 0);
        return isDestroyed;
    }
}
