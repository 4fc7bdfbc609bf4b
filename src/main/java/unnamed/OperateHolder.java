/*
 * Mutable bundle of everything one operation needs: the BasicInfo that identifies it, page type
 * and name, condition and extra values, the storage component, the listener for results and the
 * request client in flight. OperateManager reads these fields to choose and send an event. It
 * keeps the holder keyed by its info until the request ends.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;

public class OperateHolder
{

    /**
     * OperateManager's callback compares this with "list" and "detail" to decide whether the
     * response body is parsed into cells.
     */
    private String pageType;

    private BasicInfo info;

    private int operateType;

    private StorageComponent storage;

    /**
     * Set by OperateManager each time a request is sent, replacing the previous client.
     */
    private MtopRequestHandler requestClient;

    private OperateListener listener;

    /**
     * When non-empty, sent as the "page" request parameter.
     */
    private String pageName;

    /**
     * When non-empty, sent as the "condition" request parameter.
     */
    private String condition;

    /**
     * Passed to parameter assembly for URL, mtop and native events.
     */
    private String extra;

    public String getPageType()
    {
        return pageType;
    }

    public void setPageType(String pageType)
    {
        this.pageType = pageType;
    }

    public BasicInfo getInfo()
    {
        return info;
    }

    public void setInfo(BasicInfo info)
    {
        this.info = info;
    }

    public int getOperateType()
    {
        return operateType;
    }

    public void setOperateType(int operateType)
    {
        this.operateType = operateType;
    }

    public StorageComponent getStorage()
    {
        return storage;
    }

    public void setStorage(StorageComponent storage)
    {
        this.storage = storage;
    }

    public MtopRequestHandler getRequestClient()
    {
        return requestClient;
    }

    public void setRequestClient(MtopRequestHandler requestClient)
    {
        this.requestClient = requestClient;
    }

    public OperateListener getListener()
    {
        return listener;
    }

    public void setListener(OperateListener listener)
    {
        this.listener = listener;
    }

    public String getPageName()
    {
        return pageName;
    }

    public void setPageName(String pageName)
    {
        this.pageName = pageName;
    }

    public String getCondition()
    {
        return condition;
    }

    public void setCondition(String condition)
    {
        this.condition = condition;
    }

    /**
     * The reference is cleared even when no client was set, so a second call does nothing.
     */
    public void cancelRequest()
    {
        if (requestClient != null)
        {
            requestClient.onCancelRequest();
        }
        requestClient = null;
    }

    public String getExtra()
    {
        return extra;
    }

    public void setExtra(String extra)
    {
        this.extra = extra;
    }
}
