/*
 * Writes the detail page's diagnostic records through three channels: formatted TLog lines via
 * DetailTLog, monitor reports via MonitorUtils, and UT button events via TrackUtils. Each TLog
 * helper builds a TLogInfo with an action name, an error code, optional content and args, and a
 * level, formats it, and sends it to logDebug or logError. Only logDesc picks the channel from the
 * level; every other method has its channel fixed. Monitor helpers fill a MonitorInfo with a
 * function type, error code and status string, mostly adding the tag, the app version from
 * CommonUtils and a fixed page version. Everything is static and keeps no state, so calls can come
 * in any order.
 */
package com.taobao.android.detail.kit.utils;

import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.model.track.MonitorInfo;
import com.taobao.android.detail.sdk.model.track.TLogInfo;
import com.taobao.android.detail.sdk.structure.MainStructureResponse;
import com.taobao.android.detail.sdk.utils.DetailTLog;
import com.taobao.android.detail.sdk.utils.MonitorUtils;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class PathTracker {

    /********************* 埋点 *********************/


    /**
     * 点击航线打log
     */
    public static void logClickTrack(String logTag, String _action, Map<String, String> _arg, String _errCode) {
        // Error-channel click record at level 2: the caller's _errCode is written as content,
        // while the error code field is fixed to ADT_001.
        DetailTLog.logError(
                logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action(_action)
                        .errorCode("ADT_001")
                        .content(_errCode)
                        .args(_arg)
                        .level(2)
                        .build()));
    }

    /**
     * 点击航线打debug log
     */
    public static void logClickTrackAsync(String logTag, String _action, Map<String, String> _arg, String _errCode) {
        // Same record as logClickTrack but at level 0 through logDebug; trackItem goes through
        // here.
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action(_action)
                        .errorCode("ADT_001")
                        .content(_errCode)
                        .args(_arg)
                        .level(0)
                        .build()));
    }

    /**
     * 打开了一个宝贝：来源和外部埋点参数
     */
    public static void trackItem(String logTag, String _action, String source, Map<String, String> extra) {
        // The source goes into the content slot and extra into args, on the debug channel.
        logClickTrackAsync(logTag, _action, extra, source);
    }

    /**
     * 打开时没有宝贝id
     */
    public static void trackInvalidItem(String logTag, String _action, String source, Map<String, String> extra) {
        // Same argument mapping as trackItem, but through logClickTrack on the error channel at
        // level 2.
        logClickTrack(logTag, _action, extra, source);
    }

    /**
     * onCreate()回调
     */
    public static void logOnCreate(String logTag) {
        // The lifecycle markers from here to logOnDestroy differ only in the action name; all use
        // ADT_003, level 0 and the debug channel, with no content or args.
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("onCreate")
                        .errorCode("ADT_003")
                        .level(0)
                        .build()));
    }

    /**
     * onStart()回调
     */
    public static void logOnStart(String logTag) {
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("onStart")
                        .errorCode("ADT_003")
                        .level(0)
                        .build()));
    }

    /**
     * onResume()回调
     */
    public static void logOnResume(String logTag) {
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("onResume")
                        .errorCode("ADT_003")
                        .level(0)
                        .build()));
    }

    /**
     * onPause()回调
     */
    public static void logOnPause(String logTag) {
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("onPause")
                        .errorCode("ADT_003")
                        .level(0)
                        .build()));
    }

    /**
     * onStop()回调
     */
    public static void logOnStop(String logTag) {
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("onStop")
                        .errorCode("ADT_003")
                        .level(0)
                        .build()));
    }

    /**
     * onDestroy()回调
     */
    public static void logOnDestroy(String logTag) {
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("onDestroy")
                        .errorCode("ADT_003")
                        .level(0)
                        .build()));
    }

    /**
     * loadDetailWithItemId()回调
     */
    public static void logLoadDetailWithItemId(String logTag) {
        // Load-step marker with ADT_004 at level 0; the same code is shared by
        // logExecuteSuccessBlock, the product template and data pool markers, and logReloadH5Data.
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("loadDetailWithItemId")
                        .errorCode("ADT_004")
                        .level(0)
                        .build()));
    }

    /**
     * executeSuccessBlock()回调
     */
    public static void logExecuteSuccessBlock(String logTag) {
        // Debug marker only; logStructureResponse writes a separate ADT_007 error-channel record
        // under the same action name when the structure succeeds.
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("executeSuccessBlock")
                        .errorCode("ADT_004")
                        .level(0)
                        .build()));
    }

    /**
     * executeFailureBlock()回调
     */
    public static void logExecuteFailureBlock(String logTag, Map<String, String> args, MtopResponse mtopResponse) {
        // Both stay empty for a null response, which gives a record with an empty error code and
        // no content.
        String retCode = "";
        String retContent = "";
        if (mtopResponse != null) {
            // The error code is the ret code and message joined by a bar, e.g. code FAIL and
            // message busy give FAIL|busy.
            retCode = mtopResponse.getRetCode() + "|" + mtopResponse.getRetMsg();

            retContent = "";
            try {
                // The whole body is logged as UTF-8 text; a null body or a decoding failure is
                // caught and leaves the content empty.
                byte[] bytes = mtopResponse.getBytedata();
                retContent = new String(bytes, "utf-8");
            } catch (Exception e) {
            }
        }

        // 打点
        DetailTLog.logError(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("executeFailureBlock")
                        .errorCode(retCode)
                        .args(args)
                        .content(retContent)
                        .level(2)
                        .build()));
    }

    /**
     * 主结构返回结果打log，有错误时返回true
     */
    public static boolean logStructureResponse(String logTag, MainStructureResponse mainStructureResponse, Map<String, String> args) {
        // Three outcomes: success logs and returns false; a non-zero errorType returns true; a
        // null response, or an unsuccessful one with errorType 0, logs nothing and returns false.
        if (mainStructureResponse != null && mainStructureResponse.success) {
            // 执行成功
            DetailTLog.logError(logTag,
                    DetailTLog.formatLog(new TLogInfo.Builder()
                            .action("executeSuccessBlock")
                            .errorCode("ADT_007")
                            .args(args)
                            .level(2)
                            .build()));
        } else if (mainStructureResponse != null && mainStructureResponse.errorType != 0) {
            // 失败


            // 提取错误response
            MtopResponse mtopResponse = mainStructureResponse.mtopResponse;
            // Decoded as in logExecuteFailureBlock and left empty when the body is missing or
            // fails to decode.
            String retContent = "";
            if (mtopResponse != null) {
                try {
                    byte[] bytes = mtopResponse.getBytedata();
                    retContent = new String(bytes, "utf-8");
                } catch (Exception e) {
                }
            }

            // Only types 1 and 3 are logged here; any other non-zero type, such as 2, matches no
            // case but still returns true.
            switch (mainStructureResponse.errorType) {
                // 处理结构错误情况
                case 1:
                    // 失败。DATA字段为空
                    DetailTLog.logError(logTag,
                            DetailTLog.formatLog(new TLogInfo.Builder()
                                    .action("executeSuccessBlock")
                                    .errorCode("ADT_007")
                                    .args(args)
                                    .content(retContent)
                                    .level(2)
                                    .build()));
                    break;
                case 3:
                    // 失败。TEMPLATE_DATA字段为空
                    DetailTLog.logError(logTag,
                            DetailTLog.formatLog(new TLogInfo.Builder()
                                    .action("detailTemplate")
                                    .errorCode("ADT_008")
                                    .args(args)
                                    .content(retContent)
                                    .level(2)
                                    .build()));
                    break;


            }
            // Callers get true for every non-zero error type, whether or not a record was written.
            return true;
        }

        return false;
    }

    /**
     * loadProductTemplate()回调
     */
    public static void logLoadProductTemplate(String logTag) {
        // ADT_004 debug marker, paired with logLoadProductTemplateSuccess below.
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("loadProductTemplate")
                        .errorCode("ADT_004")
                        .level(0)
                        .build()));
    }

    /**
     * loadProductTemplateSuccess()回调
     */
    public static void logLoadProductTemplateSuccess(String logTag) {
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("loadProductTemplateSuccess")
                        .errorCode("ADT_004")
                        .level(0)
                        .build()));
    }

    /**
     * 模板URL
     */
    public static void logProductTemplateUrl(String logTag, String _url) {
        // The url goes into args rather than content, at level 1 with no error code, yet still
        // through the error channel.
        HashMap<String, String> args = new HashMap<String, String>(1);
        args.put("url", _url);
        DetailTLog.logError(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("productTemplate")
                        .level(1)
                        .args(args)
                        .build()));
    }


    /**
     * loadProductDataPool()回调
     */
    public static void logLoadProductDataPool(String logTag) {
        // ADT_004 debug markers for the data pool request and its success.
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("loadProductDataPool")
                        .errorCode("ADT_004")
                        .level(0)
                        .build()));
    }

    /**
     * loadProductDataPoolSuccess()回调
     */
    public static void logLoadProductDataPoolSuccess(String logTag) {
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("loadProductDataPoolSuccess")
                        .errorCode("ADT_004")
                        .level(0)
                        .build()));
    }


    /**
     * 模板中的itemId 与 sellerId
     */
    public static void logProductTemplateItem(String logTag, String itemId, String sellerId) {
        // Uses the same productTemplate action as logProductTemplateUrl, so the two records are
        // told apart by their args keys.
        HashMap<String, String> args = new HashMap<String, String>(1);
        args.put("itemId", itemId);
        args.put("sellerId", sellerId);
        DetailTLog.logError(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("productTemplate")
                        .level(1)
                        .args(args)
                        .build()));
    }


    /**
     * reloadH5Data()回调
     */
    public static void logReloadH5Data(String logTag) {
        // ADT_004 debug marker for reloading H5 data.
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("reloadH5Data")
                        .errorCode("ADT_004")
                        .level(0)
                        .build()));
    }

    /**
     * reloadData()回调
     */
    public static void logReloadData(String logTag) {
        // Reload markers use ADT_005, shared with logHandleRequestDataEvent.
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("reloadData")
                        .errorCode("ADT_005")
                        .level(0)
                        .build()));
    }

    /**
     * handleRequestDataEvent()回调
     */
    public static void logHandleRequestDataEvent(String logTag) {
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("handleRequestDataEvent")
                        .errorCode("ADT_005")
                        .level(0)
                        .build()));
    }

    /**
     * updateSMCartPrice请求
     */
    public static void logUpdateSMCartPrice(String logTag) {
        // Side-request markers from here down to logRenderWebview share ADT_006 at level 0; each
        // request action except renderWebview has a matching Success action.
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("updateSMCartPrice")
                        .errorCode("ADT_006")
                        .level(0)
                        .build()));
    }

    /**
     * updateSMCartPrice返回success
     */
    public static void logUpdateSMCartPriceSuccess(String logTag) {
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("updateSMCartPriceSuccess")
                        .errorCode("ADT_006")
                        .level(0)
                        .build()));
    }

    /**
     * Chaoshi recommend请求
     */
    public static void logRecommendChaoshi(String logTag) {
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("recommendChaoshi")
                        .errorCode("ADT_006")
                        .level(0)
                        .build()));
    }

    /**
     * Chaoshi recommend返回Success
     */
    public static void logRecommendChaoshiSuccess(String logTag) {
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("recommendChaoshiSuccess")
                        .errorCode("ADT_006")
                        .level(0)
                        .build()));
    }

    /**
     * Chaoshi hotActivity请求
     */
    public static void logHotActivity(String logTag) {
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("hotActivity")
                        .errorCode("ADT_006")
                        .level(0)
                        .build()));
    }

    /**
     * Chaoshi hotActivity返回success
     */
    public static void logHotActivitySuccess(String logTag) {
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("hotActivitySuccess")
                        .errorCode("ADT_006")
                        .level(0)
                        .build()));
    }

    /**
     * Chaoshi timelimitActivity请求
     */
    public static void logTimelimitActivity(String logTag) {
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("timelimitActivity")
                        .errorCode("ADT_006")
                        .level(0)
                        .build()));
    }

    /**
     * Chaoshi timelimitActivity返回success
     */
    public static void logTimelimitActivitySuccess(String logTag) {
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("timelimitActivitySuccess")
                        .errorCode("ADT_006")
                        .level(0)
                        .build()));
    }

    /**
     * renderWebView请求
     */
    public static void logRenderWebview(String logTag) {
        DetailTLog.logDebug(logTag,
                DetailTLog.formatLog(new TLogInfo.Builder()
                        .action("renderWebview")
                        .errorCode("ADT_006")
                        .level(0)
                        .build()));
    }


    /********************* 监控 *********************/

    /**
     * LoadDetail Error
     */
    public static void monitorLoadDetailError(String logTag, MtopResponse mtopResponse) {
        // A null response reports an empty error message; otherwise the message is ret code and
        // message joined by a bar.
        String retCodeString = "";
        if (mtopResponse == null) {
            // 结果为空
            retCodeString = "";
        } else {
            retCodeString = mtopResponse.getRetCode() + "|" + mtopResponse.getRetMsg();
        }
        // 监控
        MonitorInfo.Builder sbuilder = new MonitorInfo.Builder();
        // Status 1 under LoadDetail and error code 80001, the same code used by the three
        // structure-error monitors below.
        MonitorUtils.reportMonitor(sbuilder
                .functionType("LoadDetail")
                .errorCode("80001")
                .errorMessage(retCodeString)
                .status("1")
                .tag(logTag)
                .appVersion(CommonUtils.getAppVersion())
                .pageVersion("2.0.0")
                .build());
    }

    /**
     * 数据为空
     */
    public static void monitorEmptyInterfaceData(String logTag) {
        // Status 3 with a fixed message; monitorStructureError sends errorType 1 here.
        MonitorUtils.reportMonitor(new MonitorInfo.Builder()
                .functionType("LoadDetail")
                .errorCode("80001")
                .tag(logTag)
                .appVersion(CommonUtils.getAppVersion())
                .pageVersion("2.0.0")
                .errorMessage("接口数据为空")
                .status("3")
                .build());
    }

    /**
     * 模板数据为空
     */
    public static void monitorEmptyTemplateData(String logTag) {
        // Status 2; monitorStructureError sends errorType 3 here.
        MonitorUtils.reportMonitor(new MonitorInfo.Builder()
                .functionType("LoadDetail")
                .errorCode("80001")
                .tag(logTag)
                .appVersion(CommonUtils.getAppVersion())
                .pageVersion("2.0.0")
                .errorMessage("模板数据为空")
                .status("2")
                .build());
    }

    /**
     * 解析JsonData错误
     */
    public static void monitorJsonParseError(String logTag) {
        // Status 0; monitorStructureError sends errorType 2 here.
        MonitorUtils.reportMonitor(new MonitorInfo.Builder()
                .functionType("LoadDetail")
                .errorCode("80001")
                .tag(logTag)
                .appVersion(CommonUtils.getAppVersion())
                .pageVersion("2.0.0")
                .errorMessage("解析JSONDATA错误")
                .status("0")
                .build());
    }

    /**
     * 结构错误
     */
    public static void monitorStructureError(String logTag, MainStructureResponse mainStructureResponse) {
        // errorType 0 means no error, so nothing is reported; non-zero types other than 1, 2 and 3
        // reach the default branch and are ignored too.
        if (mainStructureResponse == null || mainStructureResponse.errorType == 0) {
            // no error
            return;
        }
        // The status does not follow the type number: type 1 reports status 3, type 3 reports
        // status 2 and type 2 reports status 0.
        switch (mainStructureResponse.errorType) {
            case 1:
                // 接口数据为空
                monitorEmptyInterfaceData(logTag);
                break;
            case 3:
                // 模板数据为空
                monitorEmptyTemplateData(logTag);
                break;
            case 2:
                // "解析JsonData错误"
                monitorJsonParseError(logTag);
                break;
            default:
                break;
        }
    }

    /**
     * 模板请求失败
     */
    public static void monitorTemplateRequestFail(String logTag) {
        // LoadDesc reports share error code 80005 and differ by status: 0,1 for the template
        // request, 0,2 for template parsing, 0,3 for dynamic data, and 1 in monitorH5LoadFail.
        MonitorUtils.reportMonitor(new MonitorInfo.Builder()
                .functionType("LoadDesc")
                .errorCode("80005")
                .status("0,1")
                .tag(logTag)
                .appVersion(CommonUtils.getAppVersion())
                .pageVersion("2.0.0")
                .errorMessage("模板请求失败")
                .build());
    }

    /**
     * 模板解析失败
     */
    public static void monitorTemplateParseFail(String logTag) {
        MonitorUtils.reportMonitor(new MonitorInfo.Builder()
                .functionType("LoadDesc")
                .errorCode("80005")
                .status("0,2")
                .tag(logTag)
                .appVersion(CommonUtils.getAppVersion())
                .pageVersion("2.0.0")
                .errorMessage("模板解析失败")
                .build());
    }

    /**
     * 模板动态数据请求失败
     */
    public static void monitorDynamicDataFail(String logTag) {
        MonitorUtils.reportMonitor(new MonitorInfo.Builder()
                .functionType("LoadDesc")
                .errorCode("80005")
                .status("0,3")
                .tag(logTag)
                .errorMessage("模板动态数据请求失败")
                .appVersion(CommonUtils.getAppVersion())
                .pageVersion("2.0.0")
                .build());
    }

    /**
     * 超市监控，状态3
     */
    public static void monitorChaoshiLoadFail(String logTag) {
        // LoadChaoShi reports share 80007; this status 3 report carries tag and versions, while
        // the status 1 and 0 reports below carry none of them.
        MonitorUtils.reportMonitor(new MonitorInfo.Builder()
                .functionType("LoadChaoShi")
                .errorCode("80007")
                .status("3")
                .tag(logTag)
                .appVersion(CommonUtils.getAppVersion())
                .pageVersion("2.0.0")
                .build());
    }

    /**
     * 超市监控，状态1
     */
    public static void monitorChaoshiStatusOne() {

        MonitorUtils.reportMonitor(new MonitorInfo.Builder()
                .functionType("LoadChaoShi")
                .errorCode("80007")
                .status("1")
                .build());
    }

    /**
     * 超市监控，状态0
     */
    public static void monitorChaoshiStatusZero() {
        MonitorUtils.reportMonitor(new MonitorInfo.Builder()
                .functionType("LoadChaoShi")
                .errorCode("80007")
                .status("0")
                .build());
    }

    /**
     * 超市带参数的监控
     */
    public static void monitorChaoshiWithParams(String logTag, HashMap<String, String> infoMap) {
        // Status 2 with the caller's args; it sets the app version and tag but no page version or
        // error message.
        MonitorUtils.reportMonitor(new MonitorInfo.Builder()
                .functionType("LoadChaoShi")
                .errorCode("80007")
                .appVersion(CommonUtils.getAppVersion())
                .status("2")
                .tag(logTag)
                .args(infoMap)
                .build());
    }

    /**
     * H5加载错误监控
     */
    public static void monitorH5LoadFail(String logTag, String failUrl) {
        // No tag field is set here; the tag travels in args under detail, next to the failing url.
        HashMap<String, String> infoMap = new HashMap<String, String>();
        infoMap.put("failUrl", failUrl);
        infoMap.put("detail", logTag);
        MonitorUtils.reportMonitor(new MonitorInfo.Builder()
                .functionType("LoadDesc")
                .errorCode("80005")
                .status("1")
                .args(infoMap)
                .errorMessage("图文详情H5加载失败")
                .appVersion(CommonUtils.getAppVersion())
                .pageVersion("2.0.0")
                .build());
    }


    /********************* 描述页 *********************/

    /** 描述开始加载 */
    public static void trackDescLoadStart(String logTag) {
        // Progress markers go through logDesc at level 0, so they land in the debug log with no
        // content.
        logDesc(logTag, "descLoadStart", null, 0);
    }

    /** 描述布局和数据组装完成 */
    public static void trackDescStructureSuccess(String logTag) {
        logDesc(logTag, "descStructureSuccess", null, 0);
    }

    /** 描述布局组装完成（数据可能还在请求） */
    public static void trackDescStructureUpdated(String logTag) {
        logDesc(logTag, "descStructureUpdated", null, 0);
    }

    /** 描述布局带 requestMap，等待数据 */
    public static void trackDescRequestMapPending(String logTag) {
        logDesc(logTag, "descRequestMapPending", null, 0);
    }

    /** 描述请求失败 */
    public static void trackDescRequestFailure(String logTag, String requestParam) {
        // Level 2 sends the request parameters to the error log as content.
        logDesc(logTag, "descRequestFailure", requestParam, 2);
    }

    /** 描述数据出错 */
    public static void trackDescDataErrorDetail(String logTag, String itemId, String sellerId) {
        // Content reads itemId=…,sellerId=…; a null id is written as the text null by string
        // concatenation.
        logDesc(logTag, "descDataError", "itemId=" + itemId + ",sellerId=" + sellerId, 2);
    }

    /** 描述降级到网页 */
    public static void trackDescDegraded(String itemId) {
        // UT button events with a single item_id argument; these do not go to TLog.
        TrackUtils.trackEventWithArgs(TrackType.BUTTON, "DescDegraded", new String[]{"item_id=" + itemId});
    }

    /** 描述网络失败 */
    public static void trackDescNetworkFailure(String itemId) {
        TrackUtils.trackEventWithArgs(TrackType.BUTTON, "DescNetworkFailure", new String[]{"item_id=" + itemId});
    }

    /** 描述数据出错（UT） */
    public static void trackDescDataError(String itemId) {
        TrackUtils.trackEventWithArgs(TrackType.BUTTON, "DescDataError", new String[]{"item_id=" + itemId});
    }

    /**
     * Shared by the description-page trackers; every record uses ADT_009.
     */
    private static void logDesc(String logTag, String action, String content, int level) {
        String log = DetailTLog.formatLog(new TLogInfo.Builder()
                .action(action)
                .errorCode("ADT_009")
                .content(content)
                .level(level)
                .build());
        // Any positive level goes to the error log; zero or a negative level goes to debug.
        if (level > 0) {
            DetailTLog.logError(logTag, log);
        } else {
            DetailTLog.logDebug(logTag, log);
        }
    }

    /********************* Ut埋点 *********************/

    /**
     * 加入购物车
     */
    public static void trackAddToCart(String itemId, String shopId) {
        // Arguments are key=value strings built by concatenation, so ids are passed as given.
        TrackUtils.trackEventWithArgs(TrackType.BUTTON, "AddToCart",
                new String[]{"item_id=" + itemId, "shop_id=" + shopId});
    }

    /**
     * 立即购买
     */
    public static void trackBuy(String itemId, String shopId) {
        TrackUtils.trackEventWithArgs(TrackType.BUTTON, "Buy",
                new String[]{"item_id=" + itemId, "shop_id=" + shopId});
    }

    /**
     * 查看购物车
     */
    public static void trackShoppingCart() {
        // No arguments, only the event name.
        TrackUtils.trackEvent(TrackType.BUTTON, "ShoppingCart");
    }
}
