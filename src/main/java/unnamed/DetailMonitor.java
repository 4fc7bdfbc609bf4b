/*
 * Turns detail-page events into trace and error-stat records. Trace methods build a RequestParams
 * whose setUrl holds a point name and setMethod a fixed ADT_ code, pass it through
 * TraceLog.describePoint, and record it with recordDetailB (timeout 0) or recordDetailD (timeout 1
 * or 2). Report methods build an ItemDescriptor for LoadStats.logErrorDetail, and the last three
 * send button events through TrackUtil2. Every method is static and no state is kept between
 * calls.
 */
package unnamed;

import com.taobao.android.detail.protocol.model.constant.TrackType;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class DetailMonitor {

    /**
     * Host becomes the url, params the headers and failMsg the body, under method ADT_001, and the
     * point is recorded with recordDetailD and timeout 2.
     */
    public static void reportRequestTrack(String tag,String host,Map<String,String> params,String failMsg){
        TraceLog.recordDetailD(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder()
                                .setUrl(host)
                                .setMethod("ADT_001")
                                .setBody(failMsg)
                                .setHeaders(params)
                                .setTimeout(2)
                                .build())
        );
    }

    public static void reportRequestTrackAsync(String tag,String host,Map<String,String> params,String msg){
        // Carries the same fields as reportRequestTrack, but goes through recordDetailB with
        // timeout 0.
        TraceLog.recordDetailB(tag, TraceLog.describePoint(
                new RequestParams.Builder()
                        .setUrl(host)
                        .setMethod("ADT_001")
                        .setBody(msg)
                        .setHeaders(params)
                        .setTimeout(0)
                        .build())
        );
    }

    /**
     * 详情页 生命周期
     *
     */
    public static void trackOnCreate(String rtag){
        // Lifecycle points all use ADT_003 and differ only in the url, which names the callback,
        // and the methods down to trackOnDestroy repeat this pattern.
        TraceLog.recordDetailB(rtag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("onCreate")
                                .setMethod("ADT_003")
                                .setTimeout(0)
                                .build())
        );

    }
    public static void trackOnStart(String rtag){
        TraceLog.recordDetailB(rtag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("onStart")
                                .setMethod("ADT_003")
                                .setTimeout(0)
                                .build())
        );
    }
    public static void trackOnResume(String rtag){
        TraceLog.recordDetailB(rtag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("onResume")
                                .setMethod("ADT_003")
                                .setTimeout(0)
                                .build())
        );
    }
    public static void trackOnPause(String rtag){
        TraceLog.recordDetailB(rtag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("onPause")
                                .setMethod("ADT_003")
                                .setTimeout(0)
                                .build())
        );
    }
    public static void trackOnStop(String rtag){
        TraceLog.recordDetailB(rtag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("onStop")
                                .setMethod("ADT_003")
                                .setTimeout(0)
                                .build())
        );
    }
    public static void trackOnDestroy(String rtag){
        TraceLog.recordDetailB(rtag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("onDestroy")
                                .setMethod("ADT_003")
                                .setTimeout(0)
                                .build())
        );
    }

    /**
     *  获取detail接口
     */
    public static void trackLoadDetailWithItemId(String tag) {
        // Load-flow markers under ADT_004 carry only a step name; the same code is used for
        // executeSuccessBlock, loadProductTemplate, loadProductDataPool, their Success points and
        // reloadH5Data.
        TraceLog.recordDetailB(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("loadDetailWithItemId")
                                .setMethod("ADT_004")
                                .setTimeout(0)
                                .build())
        );
    }
    public static void trackExecuteSuccessBlock(String tag) {
        TraceLog.recordDetailB(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("executeSuccessBlock")
                                .setMethod("ADT_004")
                                .setTimeout(0)
                                .build())
        );
    }
    public static void trackExecuteFailure(String tag,Map<String,String> params,MtopResponse mtopResponse) {
        // Both stay empty when mtopResponse is null, and the failure point is still recorded with
        // an empty method and body.
        String retInfo = "";
        String apiInfo = "";
        if(mtopResponse != null){
            // The method slot carries the return code and message joined by '|' rather than an
            // ADT_ code.
            retInfo = mtopResponse.getRetCode() + "|" + mtopResponse.getRetMsg();
            try {
                // Any decoding failure, including null byte data, is swallowed and leaves apiInfo
                // empty.
                apiInfo = new String(mtopResponse.getBytedata(), "utf-8");
            } catch (Exception e) {

            }
        }

        TraceLog.recordDetailD(tag,
                TraceLog.describePoint(new RequestParams.Builder()
                        .setUrl("executeFailureBlock")
                        .setMethod(retInfo)
                        .setHeaders(params)
                        .setBody(apiInfo)
                        .setTimeout(2)
                        .build()));
    }
    /**
     * Returns true only for a non-null, unsuccessful response with a non-zero resultCode. A
     * successful response is recorded but returns false, and null or a failure with code 0 records
     * nothing and returns false.
     */
    public static boolean trackExecuteResult(String tag, DetailResponse detailResponse, Map<String,String> params){
        boolean isTrack = false;
        // The success point gets headers only, with no body.
        if (detailResponse != null && detailResponse.success) {
            // 请求成功
            TraceLog.recordDetailD(tag,
                    TraceLog.describePoint(new RequestParams.Builder()
                            .setUrl("executeSuccessBlock")
                            .setMethod("ADT_007")
                            .setHeaders(params)
                            .setTimeout(2)
                            .build()));
        }else if(detailResponse != null && detailResponse.resultCode != 0){
            //请求失败
            String body = "";
            if(detailResponse.mtopResponse != null){
                try {
                    // The response bytes are decoded as UTF-8 for the body, and a decoding error
                    // leaves it empty.
                    body = new String(detailResponse.mtopResponse.getBytedata(), "utf-8");
                } catch (Exception e) {

                }
            }

            // Only codes 1 and 3 produce a record; code 2 or any other non-zero code records
            // nothing but still returns true.
            switch (detailResponse.resultCode) {
                // Code 1 reuses the executeSuccessBlock/ADT_007 point of the success branch and
                // adds the decoded body.
                case 1:
                    // 接口返回数据为空
                    TraceLog.recordDetailD(tag,
                            TraceLog.describePoint(new RequestParams.Builder()
                                    .setUrl("executeSuccessBlock")
                                    .setMethod("ADT_007")
                                    .setHeaders(params)
                                    .setBody(body)
                                    .setTimeout(2)
                                    .build()));
                    break;
                // Code 3 is recorded under the point detailTemplate with ADT_008 instead.
                case 3:
                    // 模板数据为空
                    TraceLog.recordDetailD(tag,
                            TraceLog.describePoint(new RequestParams.Builder()
                                    .setUrl("detailTemplate")
                                    .setMethod("ADT_008")
                                    .setHeaders(params)
                                    .setBody(body)
                                    .setTimeout(2)
                                    .build()));
                    break;
            }
            isTrack = true;
        }
        return isTrack;
    }

    public static void trackLoadProductTemplate(String tag){
        TraceLog.recordDetailB(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("loadProductTemplate")
                                .setMethod("ADT_004")
                                .setTimeout(0)
                                .build())
        );
    }

    public static void trackLoadProductTemplateSuccess(String tag) {
        TraceLog.recordDetailB(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("loadProductTemplateSuccess")
                                .setMethod("ADT_004")
                                .setTimeout(0)
                                .build())
        );
    }

    public static void trackProductTemplate(String tag,String url) {
        HashMap<String,String> headers = new HashMap<>(1);
        headers.put("url", url);
        // No method is set, and the template url goes into the headers under key "url" while the
        // point name stays productTemplate.
        TraceLog.recordDetailD(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("productTemplate")
                                .setTimeout(1)
                                .setHeaders(headers)
                                .build())
        );
    }

    public static void trackLoadProductDataPool(String tag) {
        TraceLog.recordDetailB(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("loadProductDataPool")
                                .setMethod("ADT_004")
                                .setTimeout(0)
                                .build())
        );
    }

    public static void trackLoadProductDataPoolSuccess(String tag) {
        TraceLog.recordDetailB(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("loadProductDataPoolSuccess")
                                .setMethod("ADT_004")
                                .setTimeout(0)
                                .build())
        );
    }

    public static void trackProductTemplateItem(String tag,String itemId,String sellerId) {
        HashMap<String,String> headers = new HashMap<>(1);
        headers.put("itemId", itemId);
        headers.put("sellerId", sellerId);
        // Shares the productTemplate point name and timeout 1 with trackProductTemplate, but its
        // headers hold itemId and sellerId instead of a url.
        TraceLog.recordDetailD(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("productTemplate")
                                .setTimeout(1)
                                .setHeaders(headers)
                                .build())
        );
    }

    public static void trackReloadH5Data(String tag) {
        TraceLog.recordDetailB(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("reloadH5Data")
                                .setMethod("ADT_004")
                                .setTimeout(0)
                                .build())
        );
    }

    public static void trackReloadData(String tag) {
        // Reload points use ADT_005, as does handleRequestDataEvent.
        TraceLog.recordDetailB(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("reloadData")
                                .setMethod("ADT_005")
                                .setTimeout(0)
                                .build())
        );
    }

    public static void trackHandleRequestDataEvent(String tag) {
        TraceLog.recordDetailB(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("handleRequestDataEvent")
                                .setMethod("ADT_005")
                                .setTimeout(0)
                                .build())
        );
    }

    public static void trackUpdateSMCartPrice(String tag) {
        // ADT_006 covers the updateSMCartPrice, recommendChaoshi, hotActivity and
        // timelimitActivity start/Success pairs, plus renderWebview.
        TraceLog.recordDetailB(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("updateSMCartPrice")
                                .setMethod("ADT_006")
                                .setTimeout(0)
                                .build())
        );
    }

    public static void trackUpdateSMCartPriceSuccess(String tag) {
        TraceLog.recordDetailB(tag, TraceLog.describePoint(
                new RequestParams.Builder().setUrl("updateSMCartPriceSuccess")
                        .setMethod("ADT_006")
                        .setTimeout(0)
                        .build())
        );
    }

    public static void trackRecommendChaoshi(String tag) {
        TraceLog.recordDetailB(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("recommendChaoshi")
                                .setMethod("ADT_006")
                                .setTimeout(0)
                                .build())
        );
    }

    public static void trackRecommendChaoshiSuccess(String tag) {
        TraceLog.recordDetailB(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("recommendChaoshiSuccess")
                                .setMethod("ADT_006")
                                .setTimeout(0)
                                .build())
        );
    }

    public static void trackHotActivity(String tag) {
        TraceLog.recordDetailB(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("hotActivity")
                                .setMethod("ADT_006")
                                .setTimeout(0)
                                .build())
        );
    }

    public static void trackHotActivitySuccess(String tag) {
        TraceLog.recordDetailB(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("hotActivitySuccess")
                                .setMethod("ADT_006")
                                .setTimeout(0)
                                .build())
        );
    }

    public static void trackTimelimitActivity(String tag) {
        TraceLog.recordDetailB(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("timelimitActivity")
                                .setMethod("ADT_006")
                                .setTimeout(0)
                                .build())
        );
    }

    public static void trackTimelimitActivitySuccess(String tag) {
        TraceLog.recordDetailB(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("timelimitActivitySuccess")
                                .setMethod("ADT_006")
                                .setTimeout(0)
                                .build())
        );
    }

    public static void trackRenderWebview(String tag) {
        TraceLog.recordDetailB(tag,
                TraceLog.describePoint(
                        new RequestParams.Builder().setUrl("renderWebview")
                                .setMethod("ADT_006")
                                .setTimeout(0)
                                .build())
        );
    }

    //调用详情接口错误
    public static void trackLoadDetailResponse(String clazzName,MtopResponse mtopResponse) {
        //获取mtop接口code 信息 区分 含返回信息
        String reportCode ="";
        // A null response leaves the label empty; otherwise the label is the return code and
        // message joined by '|'.
        if(mtopResponse!=null){
            reportCode = mtopResponse.getRetCode() +"|"+mtopResponse.getRetMsg();
        }
        // Detail-load errors share id LoadDetail and type 80001 and are told apart by icon: 1
        // here, 3 for empty api data, 2 for empty template data, 0 for a JSON parse error.
        LoadStats.logErrorDetail(
                new ItemDescriptor
                        .Builder()
                        .setId("LoadDetail")
                        .setType("80001")//详情接口错误
                        .setLabel(reportCode)//错误type
                        .setIcon("1")
                        .setUrl(clazzName)//页面
                        .setDescription(DensityUtils.getAppVersion())//版本
                        .setValue("2.0.0")
                        .build());
    }

    //详情接口返回数据为空
    public static void reportEmptyApiData(String clazzName){
        // No response is needed here; the label text and icon 3 identify the case, and the page
        // class and app version are attached as in the other detail-load reports.
        LoadStats.logErrorDetail(
                new ItemDescriptor
                        .Builder()
                        .setId("LoadDetail")
                        .setType("80001")//详情接口错误
                        .setUrl(clazzName)//页面
                        .setDescription(DensityUtils.getAppVersion())//版本
                        .setValue("2.0.0")
                        .setLabel("接口数据为空")//错误type
                        .setIcon("3")
                        .build());
    }

    //空数据场景  上报
    public static void reportEmptyTemplateData(String clazzName) {
        LoadStats.logErrorDetail(
                new ItemDescriptor
                        .Builder()
                        .setId("LoadDetail")
                        .setType("80001")//详情接口错误
                        .setUrl(clazzName)//页面
                        .setDescription(DensityUtils.getAppVersion())//版本
                        .setValue("2.0.0")
                        .setLabel("模板数据为空")//错误type
                        .setIcon("2")
                        .build());
    }

    public static void reportJsonParseError(String clazzName) {
        //解析Jsondata 错误
        LoadStats.logErrorDetail(
                new ItemDescriptor
                        .Builder()
                        .setId("LoadDetail")
                        .setType("80001")//详情接口错误
                        .setUrl(clazzName)//页面
                        .setDescription(DensityUtils.getAppVersion())//版本
                        .setValue("2.0.0")
                        .setLabel("解析JSONDATA错误")//错误type
                        .setIcon("0")
                        .build());
    }

    /**
     * Maps resultCode 1, 2 and 3 to reportEmptyApiData, reportJsonParseError and
     * reportEmptyTemplateData. A null response, code 0 or any other code sends nothing.
     */
    public static void reportLoadDetailFailure(String clazzName,DetailResponse detailResponse) {
        //请求失败
        if (detailResponse != null && detailResponse.resultCode != 0) {
            switch (detailResponse.resultCode) {
                case 1:
                    // 接口返回数据为空
                    reportEmptyApiData(clazzName);
                    break;
                case 2:
                    //解析 jsondata 错误
                    reportJsonParseError(clazzName);
                    break;
                case 3:
                    //模板数据为空
                    reportEmptyTemplateData(clazzName);
                    break;
            }
        }
    }

    /**
     * Desc-loading failures share id LoadDesc and type 80005, with icon "0,1", "0,2" or "0,3" for
     * template request, template parse or dynamic data failures, and "1" for the H5 load failure.
     */
    public static void reportDescTemplateRequestFailure(String clazzName){
        //请求文描模板失败
        LoadStats.logErrorDetail(new ItemDescriptor.Builder()
                .setId("LoadDesc")
                .setType("80005")
                .setIcon("0,1")
                .setUrl(clazzName)
                .setDescription(DensityUtils.getAppVersion())
                .setValue("2.0.0")
                .setLabel("模板请求失败")
                .build());
    }

    public static void reportDescTemplateParseFailure(String clazzName){
        //文描模板解析失败
        LoadStats.logErrorDetail(new ItemDescriptor.Builder()
                .setId("LoadDesc")
                .setType("80005")
                .setIcon("0,2")
                .setUrl(clazzName)
                .setDescription(DensityUtils.getAppVersion())
                .setValue("2.0.0")
                .setLabel("模板解析失败")
                .build());
    }

    public static void reportDescDynamicDataFailure(String clazzName){
        //文描动态数据请求失败
        LoadStats.logErrorDetail(new ItemDescriptor.Builder()
                .setId("LoadDesc")
                .setType("80005")
                .setIcon("0,3")
                .setUrl(clazzName)
                .setLabel("模板动态数据请求失败")
                .setDescription(DensityUtils.getAppVersion())
                .setValue("2.0.0")
                .build());
    }

    /**
     * ChaoShi reports share id LoadChaoShi and type 80007. The icon is 3 here, 1 for success, 0
     * for empty and 2 for the report with bizParams.
     */
    public static void reportChaoShiLoadFailure(String clazzName){
        LoadStats.logErrorDetail(new ItemDescriptor.Builder()
                .setId("LoadChaoShi")
                .setType("80007")
                .setIcon("3")
                .setUrl(clazzName)
                .setDescription(DensityUtils.getAppVersion())
                .setValue("2.0.0")
                .build());
    }

    /**
     * Sends only id, type and icon, with no page class or app version, as does reportChaoShiEmpty.
     */
    public static void reportChaoShiSuccess(){
        LoadStats.logErrorDetail(new ItemDescriptor.Builder()
                .setId("LoadChaoShi")
                .setType("80007")
                .setIcon("1")
                .build());
    }

    public static void reportChaoShiEmpty(){
        LoadStats.logErrorDetail(new ItemDescriptor.Builder()
                .setId("LoadChaoShi")
                .setType("80007")
                .setIcon("0")
                .build());
    }

    public static void reportChaoShiWithParams(String clazzName,HashMap<String, String> bizParams){
        // bizParams is handed to setExtras as given, alongside the page class and app version.
        LoadStats.logErrorDetail(new ItemDescriptor.Builder()
                .setId("LoadChaoShi")
                .setType("80007")
                .setDescription(DensityUtils.getAppVersion())
                .setIcon("2")
                .setUrl(clazzName)
                .setExtras(bizParams)
                .build());
    }

    public static void reportDescH5LoadFailure(String errorDetail,String failUrl){
      //图文详情H5加载失败
        HashMap<String,String> detail = new HashMap<>();
        // The extras map carries the failing url and the error detail under keys failUrl and
        // detail, and no page class is set.
        detail.put("failUrl",failUrl);
        detail.put("detail",errorDetail);
        LoadStats.logErrorDetail(new ItemDescriptor.Builder()
                .setId("LoadDesc")
                .setType("80005")
                .setIcon("1")
                .setExtras(detail)
                .setLabel("图文详情H5加载失败")
                .setDescription(DensityUtils.getAppVersion())
                .setValue("2.0.0")
                .build());
    }

    public static void trackAddToCart(String itemId,String shopId){
            // Item and shop ids are sent as "key=value" strings, the same shape trackBuy uses.
            TrackUtil2.sendTypedEvent(TrackType.BUTTON, "AddToCart",new String[]{"item_id=" + itemId,"shop_id=" + shopId});
    }

    public static void trackBuy(String itemId,String shopId){
            TrackUtil2.sendTypedEvent(TrackType.BUTTON, "Buy",new String[]{"item_id=" + itemId,"shop_id=" + shopId});
    }

    public static void trackShoppingCartClick(){
            // Sends the ShoppingCart button event with no extra arguments.
            TrackUtil2.sendTypedEvent(TrackType.BUTTON, "ShoppingCart");
    }
}
