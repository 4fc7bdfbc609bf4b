/*
 * Callbacks through which OperateManager hands an operation's outcome back to the UI. onStart
 * fires when a request starts, and onFinish fires just before onSuccess, onError or onSystemError.
 * Each other method matches one kind of template event, such as opening a page or URL, showing an
 * alert or toast, or running a native action.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.PageComponent;
import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public interface OperateListener
{

    public void onStart();

    public void onFinish();

    public void onSuccess(BasicInfo info, MtopResponse response, List<MainCell> mainList, PageComponent pageComponent);

    public void onSystemError(BasicInfo info, MtopResponse response);

    public void onError(BasicInfo info, MtopResponse response);

    /**
     * 调用原生事件
     * @param info
     * @param storage
     * @param nativeResponse
     */
    public void onNativeEvent(BasicInfo info, StorageComponent storage, Map<String, Object> nativeResponse);

    public void openPageWithParams(BasicInfo info, StorageComponent storage, Map<String, String> params);

    /**
     * isCurrentUrl is false for H5 URL events and true for current-view URL events.
     */
    public void openH5Url(BasicInfo info, String url, boolean isCurrentUrl);

    public void showAlert(BasicInfo info, StorageComponent storage, String title, String msg);

    public void showToast(BasicInfo info, StorageComponent storage, String msg);
}
