/*
 * Performs a blocking detail request for a Unit. It builds an ApiRequest from the unit and stored
 * params, fetches the gateway response, decodes the body as UTF-8 JSON and returns its data_3
 * result. The raw JSON is appended to the result's extras, a non-success ret entry is copied to
 * the shared wrapper, and the request URL and raw response are written to the wrapper on every
 * exit. An empty body or a parse failure is logged and yields null.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.detail.domain.base.Unit;
import com.taobao.detail.toolkit.Profiler;
import com.taobao.tao.detail.biz.adapter.DetailProfilerAdapter;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;
import com.taobao.tao.detail.biz.api5.common.MultiGWProxy;
import com.taobao.tao.detail.biz.api5.main.DetailBussiness;
import com.taobao.wireless.detail.api.DetailApiRequestor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

import pnf.this_.object.does.not.Exist;

public class DetailSyncRequestor implements DetailApiRequestor {

    final DetailBussiness business;

    final Map params;

    final AsynApiTask.MtopResponseWrapper wrapper;

    public DetailSyncRequestor(DetailBussiness business, Map params, AsynApiTask.MtopResponseWrapper wrapper) {
        this.business = business;
        this.params = params;
        this.wrapper = wrapper;
    }

    @Override
    public TBDetailResultVO syncRequest(Unit unit) {
        Exist.report(Exist.probe() ? 1 : 0);
        Profiler.enter("DetailBussiness syncRequest");
        try {
            ApiRequest request = new ApiRequest(unit, params, false);
            final MtopResponse response = MultiGWProxy.getResponse(request, DetailBussiness.access$000(business));
            TBDetailResultVO result = null;
            String originalStr = "";
            String retMsg = "";
            try {

                DetailProfilerAdapter.onLoadTimeBegin("aParse");
                if (response.getRetMsg() != null) {
                    retMsg = response.getRetMsg();
                }
                if (response.getBytedata() != null && response.getBytedata().length > 0) {
                    String jsonString = new String(response.getBytedata(), "UTF-8");
                    originalStr = jsonString;
                    DetailBussiness.DetailResponse detailResponse = JSON.parseObject(jsonString, DetailBussiness.DetailResponse.class);
                    // A null data section falls through to the ret check below, and result stays
                    // null for the final return.
                    result = detailResponse.getData_3();
                    if (result != null) {
                        if (result.extras == null) {
                            result.extras = new HashMap<String, Object>();
                        }
                        // If extras already holds an originalJson list it is appended to rather
                        // than replaced, so earlier raw bodies are kept.
                        List<String> originalDatas = (List<String>) result.extras.get("originalJson");
                        if (originalDatas == null) {
                            originalDatas = new ArrayList<String>();
                            result.extras.put("originalJson", originalDatas);
                        }
                        originalDatas.add(jsonString);
                    } else {
                        if (detailResponse != null && detailResponse.getRet() != null && detailResponse.getRet().length > 0) {
                            String errorString = detailResponse.getRet()[0];
                            // indexOf != 0 means the first ret entry does not begin with SUCCESS.
                            // For example, "ERR::x" is stored, while "SUCCESS::ok" is not.
                            if (errorString.indexOf("SUCCESS") != 0) {
                                wrapper.errorRet = errorString;
                            }
                        }
                    }
                } else {
                    DetailLog2.recordDetailD("DetailBussiness", "[EmptyByteData]|" + retMsg);
                    return null;
                }

            } catch (Throwable e) {
                // Any Throwable, including a bad cast of originalJson, is logged with whatever raw
                // text was decoded so far and turns into a null result.
                DetailLog2.recordDetailD("DetailBussiness", "[JSONParseError]|originalJSON:" + originalStr + "|" + retMsg);
                return null;
            } finally {
                // Runs on every exit from the parse block, including the early null returns, so
                // the wrapper gets the URL and response even on failure.
                wrapper.originalUrl = request.httpUrl;
                wrapper.rawResponse = request.response;
            }

            return result;
        } finally {
            // Pairs with Profiler.enter and runs even if building the request or fetching the
            // response throws.
            Profiler.release();
        }
    }
}
