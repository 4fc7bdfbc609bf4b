/*
 * Default OperateListener that handles order SDK events for a fragment. It toggles the fragment's
 * loading view around requests and turns responses into toasts, web pages or dialogs. Loaded data
 * goes to onDataLoaded. Subclasses override onDataLoaded, onErrorMessage and showResponseError;
 * the base versions of the first two do nothing. Confirmation dialogs report back through
 * AuthCallback2, which posts the component event once the user agrees.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.order.sdk.component.biz.PageComponent;
import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class OrderPresenter implements OperateListener {

    protected AbsFragment fragment;

    public OrderPresenter(AbsFragment frag) {
        // Fails fast on a null fragment, so the isFragmentAlive checks only matter if a subclass
        // clears the field.
        if (frag == null)
            throw new RuntimeException("activity is null!");
        fragment = frag;
    }

    @Override
    public void openH5Url(BasicInfo info, String url, boolean errorMessage) {
        if (isFragmentAlive()) {
            fragment.setLoadingViewVisiable(false);
            // With errorMessage set, url is treated as message text and handed to onErrorMessage
            // instead of being opened.
            if (errorMessage) {
                onErrorMessage(info, url);
            } else {
                OrderNavigator.openWebView(fragment.getActivity(), url);
            }
        }
    }

    protected void onErrorMessage(BasicInfo info, String message)
    {}

    protected void onDataLoaded(BasicInfo info, MtopResponse mtopResponse, List<MainCell> mainCellList, PageComponent pageComponent)
    {}


    protected void showResponseError(BasicInfo info, MtopResponse mtopResponse) {
        MtopResponseHelper.showErrorMessage(mtopResponse);
    }

    @Override
    public void onNativeEvent(BasicInfo info, final StorageComponent component, Map<String, Object> map) {
        if (isFragmentAlive()) {
            Toast.makeText(fragment.getActivity(), "暂不支持操作", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void openPageWithParams(BasicInfo info, StorageComponent component, Map<String, String> params) {
        if(isFragmentAlive()){
            Toast.makeText(fragment.getActivity(), "暂不支持操作", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onStart() {

        if(isFragmentAlive()){
            fragment.setLoadingViewVisiable(true);
        }
    }

    @Override
    public void onFinish() {
        if(isFragmentAlive()){
            fragment.setLoadingViewVisiable(false);
        }
    }


    @Override
    public void onSuccess(BasicInfo info, MtopResponse mtopResponse, List<MainCell> mainCellList, PageComponent pageComponent) {
        if(isFragmentAlive()){
            MessageUrl message = MtopResponseHelper.parseErrorData(mtopResponse);
            // A redirect payload wins over normal data: its message is toasted, and a non-empty
            // targetUrl opens a web view and skips onDataLoaded.
            if (message != null) {
                if (!TextUtils.isEmpty(message.message))
                    Toast.makeText(fragment.getActivity(), message.message, Toast.LENGTH_SHORT).show();
                if (!TextUtils.isEmpty(message.targetUrl)) {
                    OrderNavigator.openWebView(fragment.getActivity(), message.targetUrl);
                    return;
                }
            }
            // Responses whose info has isDoAny set never reach onDataLoaded.
            if(!info.isDoAny)
                onDataLoaded(info, mtopResponse, mainCellList, pageComponent);

        }
    }

    @Override
    public void onError(BasicInfo info, MtopResponse mtopResponse) {
        // A missing Alipay account starts binding with the signStr from the response data. Every
        // other error passed here shows the server's message.
        if (MtopResponseHelper.isNoAlipayUser(mtopResponse)) {
            PayHelper.bindAlipayFromJson(mtopResponse.getDataJsonObject());
        } else {
            MtopResponseHelper.showErrorToast(mtopResponse);
        }
    }

    @Override
    public void onSystemError(BasicInfo info, MtopResponse mtopResponse) {
        showResponseError(info, mtopResponse);
    }

    @Override
    public void showAlert(BasicInfo info, StorageComponent component, String title, String msg) {
        if(isFragmentAlive()){
            // This presenter is passed both as owner, which supplies the fragment's activity, and
            // as the presenter the event is posted with.
            ConfirmCallback callback = new AuthCallback2(this, info, component, this);

            ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(fragment.getActivity(), callback, title, msg, "取消", "确定");
            confirmDialog2.show(null);
        }
    }

    @Override
    public void showToast(BasicInfo info, StorageComponent component, String msg) {
        if(isFragmentAlive()){
            Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isFragmentAlive() {
        return fragment != null;
    }
}
