/*
 * Single entry point for order events, created lazily through a holder class; creating it loads
 * the template manager. Callers look up a BasicInfo by view name and event id in the template map,
 * then post it: the post methods pass, copy or build the event info, wrap it with the storage
 * component, mode, page type (list, mtop or detail), listener and extra data in an OperateHolder,
 * and hand it to OperateManager.dispatch. The BasicInfo overload of postEvent cancels a posted
 * event, and release frees the template, event type and operate manager singletons.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.sdk.template.TemplateManager;
import com.taobao.order.sdk.template.event.EventType;

import java.util.Map;

/**
 * 订单事件接口
 *
 */
public class OrderEventFacade {

    //实例化模板
    private OrderEventFacade() {
        TemplateManager.getTemplateManager();
    }

    /**
     * Holder idiom: the JVM creates the instance when getInstance first touches this class,
     * without explicit locking.
     */
    static class SingletonHolder {
        private static OrderEventFacade instance = new OrderEventFacade();
    }

    public static OrderEventFacade getInstance() {
        return SingletonHolder.instance;
    }

    //释放
    public static void release() {
        TemplateManager.free();
        EventType.free();
        OperateManager.releaseInstance();
    }

    //通过view名称和eventId获取详细信息
    //viewName   view 的名称
    //eventId    详细信息id
    public BasicInfo getBasicInfo(String viewName, String eventId) {
        return lookupBasicInfo(viewName, eventId);
    }

    //获取数据
    public BasicInfo lookupBasicInfo(String viewName, String eventId) {
        // An empty view name or event id, a view with no template map, or an unknown event id all
        // give null.
        if (TextUtils.isEmpty(viewName) || TextUtils.isEmpty(eventId)) {
            return null;
        }

        BasicInfo basicInfo = null;

        Map<String, BasicInfo> map = TemplateManager.getTemplateManager().getViewTemplateMap(viewName);
        if (null != map) {
            basicInfo = map.get(eventId);
        }

        return basicInfo;
    }

    /**
     * Dispatches the caller's BasicInfo itself with page type list, no condition and mode -1; the
     * WithParam variant below uses mode 0 and passes params as the condition.
     */
    public BasicInfo postListEvent(Context context, BasicInfo basicInfo, String pageName, OperateListener listener) {
        postEvent(context, buildListEvent(basicInfo, pageName, null, null, -1, "list", listener));
        return basicInfo;
    }


    public BasicInfo postListEventWithParam(Context context, BasicInfo basicInfo, String pageName, String params, OperateListener listener) {
        postEvent(context, buildListEvent(basicInfo, pageName, params, null, 0, "list", listener));
        return basicInfo;
    }

    /**
     * Forwards with no extra and mode -1 through postMtopEventAt, so the dispatched info is a
     * copy.
     */
    public BasicInfo postComponentEvent(Context context, BasicInfo basicInfo, StorageComponent storage, OperateListener listener) {
        postMtopEventAt(context, basicInfo, null, storage, -1, listener);
        return basicInfo;
    }

    public BasicInfo postComponentEventAt(Context context, BasicInfo basicInfo, StorageComponent storage, int mode, OperateListener listener) {
        postMtopEventAt(context, basicInfo, null, storage, mode, listener);
        return basicInfo;
    }

    /**
     * Copies only code, eventId and nextEventId into a fresh BasicInfo before dispatch, so the
     * holder does not share the caller's object, yet the caller's original is returned; a null
     * basicInfo throws NullPointerException.
     */
    public BasicInfo postMtopEvent(Context context, BasicInfo basicInfo, String extra, StorageComponent storage, OperateListener listener) {
        BasicInfo nbi = new BasicInfo();
        nbi.code = basicInfo.code;
        nbi.eventId = basicInfo.eventId;
        nbi.nextEventId = basicInfo.nextEventId;

        postEvent(context, buildEvent(nbi, storage, -1, "mtop", extra, listener));

        return basicInfo;
    }

    public BasicInfo postMtopEventAt(Context context, BasicInfo basicInfo, String extra, StorageComponent storage, int mode, OperateListener listener) {
        BasicInfo nbi = new BasicInfo();
        nbi.code = basicInfo.code;
        nbi.eventId = basicInfo.eventId;
        nbi.nextEventId = basicInfo.nextEventId;

        postEvent(context, buildEvent(nbi, storage, mode, "mtop", extra, listener));

        return basicInfo;
    }

    /**
     * Builds info with the given id and a null code; postMtopEventAt copies it again, so the
     * returned object is not the one dispatched.
     */
    public BasicInfo postNamedEvent(Context context, String eventId, String extra, StorageComponent storage, OperateListener listener) {
        BasicInfo nbi = new BasicInfo();
        nbi.eventId = eventId;
        nbi.code = null;

        postMtopEventAt(context, nbi, extra, storage, -1, listener);

        return nbi;
    }

    public BasicInfo postNamedEventAt(Context context, String eventId, String extra, StorageComponent storage, int mode, OperateListener listener) {
        BasicInfo nbi = new BasicInfo();
        nbi.eventId = eventId;
        nbi.code = null;

        postMtopEventAt(context, nbi, extra, storage, mode, listener);

        return nbi;
    }

    /**
     * A caller's storage is changed in place, and without one a new StorageComponent is made. The
     * archive flag is stored as text, so true gives "true", and the event goes out with id
     * queryOrderDetail and page type detail.
     */
    public BasicInfo queryOrderDetail(Context context, String mainOrderId, boolean archive, StorageComponent storage, OperateListener listener) {
        BasicInfo basicInfo = new BasicInfo();
        basicInfo.eventId = "queryOrderDetail";
        if (storage != null) {
            storage.setMainOrderId(mainOrderId);
            storage.setArchive(String.valueOf(archive));
        } else {
            storage = new StorageComponent();
            storage.setMainOrderId(mainOrderId);
            storage.setArchive(String.valueOf(archive));
        }

        postEvent(context, buildEvent(basicInfo, storage, -1, "detail", null, listener));

        return basicInfo;
    }

    public BasicInfo queryOrderDetailSimple(Context context, String mainOrderId, boolean archive, OperateListener listener) {
        return queryOrderDetail(context, mainOrderId, archive, null, listener);
    }

    //销毁该事件的请求和监听
    public void postEvent(BasicInfo basicInfo) {
        // Cancels, through OperateManager, the operation registered for this info; the private
        // overload below is the one that dispatches.
        OperateManager.getInstance().cancelOperate(basicInfo);
    }

    //生成事件
    private OperateHolder buildEvent(BasicInfo basicInfo, StorageComponent storage, int mode, String pageType, String extra, OperateListener listener) {
        OperateHolder holder = new OperateHolder();
        holder.setPageType(pageType);
        holder.setInfo(basicInfo);
        holder.setStorage(storage);
        holder.setOperateType(mode);
        holder.setListener(listener);
        holder.setExtra(extra);
        return holder;
    }

    /**
     * Unlike buildEvent, sets a page name and the params string as condition and leaves extra
     * unset.
     */
    private OperateHolder buildListEvent(BasicInfo basicInfo, String pageName, String params, StorageComponent storage, int mode, String pageType, OperateListener listener) {
        OperateHolder holder = new OperateHolder();
        holder.setPageType(pageType);
        holder.setInfo(basicInfo);
        holder.setStorage(storage);
        holder.setOperateType(mode);
        holder.setListener(listener);
        holder.setPageName(pageName);
        holder.setCondition(params);
        return holder;
    }

    //提交调度
    private void postEvent(Context context, OperateHolder holder) {
        OperateManager.getInstance().dispatch(context, holder);
    }

}
