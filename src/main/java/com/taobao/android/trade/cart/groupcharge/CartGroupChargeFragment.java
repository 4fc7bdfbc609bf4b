/*
 * Hosts a group-charge panel inside a fragment and forwards each lifecycle step to it: the panel
 * is built in onCreate, supplies the view in onCreateView, and is told in onActivityCreated that
 * the view is ready. onDestroy tears it down and clears the field. After that, show does nothing
 * and onBackKeyDown returns false.
 */
package com.taobao.android.trade.cart.groupcharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.trade.cart.BaseFragment;

import pnf.this_.object.does.not.Exist;

import com.taobao.cun.bundle.cart.R;
import unnamed.CartSection;
import unnamed.GroupChargePanel;

public class CartGroupChargeFragment extends BaseFragment {
    private GroupChargePanel mGroupChargeUIManager;

    @Override
    public void onCreate(Bundle bundle) {
        Exist.mark(Exist.check() ? 1 : 0);
        super.onCreate(bundle);
        // The panel must be built here, before onCreateView, because onCreateView uses the field
        // without a null check.
        this.mGroupChargeUIManager = new GroupChargePanel(this, R.layout.cart_group_charge_fragment);
        this.mGroupChargeUIManager.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.mGroupChargeUIManager.createView(inflater, container, bundle);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        Exist.mark(Exist.check() ? 1 : 0);
        super.onActivityCreated(bundle);
        this.mGroupChargeUIManager.onViewCreated(bundle);
    }

    @Override
    public void onDestroy() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Clearing the field after destroy makes later calls to show and onBackKeyDown no-ops
        // rather than calls on a destroyed panel.
        if (this.mGroupChargeUIManager != null) {
            this.mGroupChargeUIManager.destroy();
            this.mGroupChargeUIManager = null;
        }
        super.onDestroy();
    }

    public void show(CartSection data) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (this.mGroupChargeUIManager != null)
            this.mGroupChargeUIManager.show(data);
    }

    /**
     * Returns true only when the panel reports that it closed something on screen, which tells the
     * caller the back key was handled.
     */
    public boolean onBackKeyDown() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (this.mGroupChargeUIManager == null)
            return false;
        return this.mGroupChargeUIManager.dismissIfShowing();
    }
}
