/*
 * Reacts to the choice made in the confirm dialog that OrderPresenter.showAlert opens. On
 * confirmation it first initialises the order SDK if it is not ready, using the owning fragment's
 * activity, then posts the stored component event through OrderEventFacade. On cancel it does
 * nothing.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;

class AuthCallback2 implements ConfirmCallback {
    final OrderPresenter owner;
    final BasicInfo info;
    final StorageComponent component;
    final OrderPresenter presenter;

    AuthCallback2(OrderPresenter paramOrderPresenter, BasicInfo paramBasic, StorageComponent paramStorage, OrderPresenter presenter) {
        this.owner = paramOrderPresenter;
        this.info = paramBasic;
        this.component = paramStorage;
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean paramBoolean) {

        if (paramBoolean) {
            if (!SdkInitHelper.isSdkReady())
                SdkInitHelper.initSdk(this.owner.fragment.getActivity());
            OrderEventFacade.getInstance().postComponentEvent(this.owner.fragment.getActivity(), this.info, this.component, this.presenter);
        }
    }
}
