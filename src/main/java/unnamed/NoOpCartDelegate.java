/*
 * Gives empty implementations of part of CartDelegate. Subclasses must still supply tracking,
 * label formatting, page identity, the create, start, pause, save, destroy and leave hooks, and
 * loading of status, shop and coupon items. The empty loadItem methods never call their
 * RequestHandler, and the empty login methods never use their callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import pnf.this_.object.does.not.Exist;

public abstract class NoOpCartDelegate implements CartDelegate {
    @Override
    public void loadItem(Context context, PromoItem item, RequestHandler callback, View view) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void loadItem(Context context, BundleItem item, RequestHandler callback, View view) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void loadItem(Context context, VoucherItem item, RequestHandler callback, View view) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void loadItem(Context context, GiftItem item, RequestHandler callback, View view) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onCartStop(Context context, Bundle toSaveData) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onCartReset(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
    }


    @Override
    public void updateItemState(Context context, CartItem item, View trigger) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void clearItemState(Context context, CartItem item, View trigger) {
        Exist.b(Exist.a() ? 1 : 0);
    }


    @Override
    public void requestLogin(Context context, SuccessCallback cb, CancelCallback c1) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void requestRelogin(Context context, SuccessCallback cb, CancelCallback c1) {
        Exist.b(Exist.a() ? 1 : 0);
    }
}
