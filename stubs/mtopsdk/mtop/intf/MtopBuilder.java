/*
 * Stand-in for the API gateway client's MtopBuilder (outside SDK, not available): one request to
 * the gateway with its options; syncRequest sends it to the server stand-in
 * (mtopsdk.mtop.server.MtopServerStub) and makes its answer the MtopResponse.
 */
package mtopsdk.mtop.intf;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.MtopProxyBase;
import mtopsdk.mtop.antiattack.AntiAttackHandler;
import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.server.MtopServerStub;
import mtopsdk.mtop.util.ErrorConstant;
import mtopsdk.mtop.util.MtopConvert;

public class MtopBuilder {

    public MtopRequest request;
    protected MtopListener listener;
    public Object requestContext;
    protected String ttid;
    /**
     * In this stub the method, protocol, JSON type, timeouts, headers, ttid and cache option are
     * only stored, and syncRequest never reads them, while the real client builds its network
     * request from these settings.
     */
    protected MethodEnum method = MethodEnum.GET;
    protected ProtocolEnum protocol = ProtocolEnum.HTTP;
    protected JsonTypeEnum jsonType = JsonTypeEnum.JSON;
    protected int connectionTimeout = 10000;
    protected int socketTimeout = 15000;
    protected int retryTime;
    protected boolean useWua;
    protected boolean useCache;
    protected int bizId;
    protected final Map<String, String> headers = new HashMap<String, String>();

    public MtopBuilder(IMTOPDataObject inputDo, String ttid) {
        this(MtopConvert.inputDoToMtopRequest(inputDo), ttid);
    }

    public MtopBuilder(MtopRequest request, String ttid) {
        this.request = request;
        this.ttid = ttid;
    }

    public MtopBuilder addListener(MtopListener listener) {
        this.listener = listener;
        return this;
    }

    public MtopBuilder reqContext(Object requestContext) {
        this.requestContext = requestContext;
        return this;
    }

    public MtopBuilder reqMethod(MethodEnum method) {
        if (method != null) {
            this.method = method;
        }
        return this;
    }

    public MtopBuilder protocol(ProtocolEnum protocol) {
        if (protocol != null) {
            this.protocol = protocol;
        }
        return this;
    }

    public MtopBuilder setJsonType(JsonTypeEnum jsonType) {
        if (jsonType != null) {
            this.jsonType = jsonType;
        }
        return this;
    }

    public MtopBuilder setConnectionTimeoutMilliSecond(int timeout) {
        this.connectionTimeout = timeout;
        return this;
    }

    public MtopBuilder setSocketTimeoutMilliSecond(int timeout) {
        this.socketTimeout = timeout;
        return this;
    }

    /** How many more times a request that gets no answer is sent. */
    public MtopBuilder retryTime(int retryTime) {
        this.retryTime = retryTime < 0 ? 0 : retryTime;
        return this;
    }

    public MtopBuilder useWua() {
        this.useWua = true;
        return this;
    }

    public MtopBuilder useCache() {
        this.useCache = true;
        return this;
    }

    public MtopBuilder setBizId(int bizId) {
        this.bizId = bizId;
        return this;
    }

    public MtopBuilder headers(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return this;
    }

    /** An open platform call: the partner app's key and the user's access token go with the request. */
    public MtopBuilder addOpenApiParams(String openAppKey, String accessToken) {
        headers.put("open-appkey", openAppKey);
        headers.put("access-token", accessToken);
        return this;
    }

    public MtopRequest getMtopRequest() {
        return request;
    }

    public Object getReqContext() {
        return requestContext;
    }

    /** Sends the request on this thread and gives the gateway's answer, or the client's error answer. */
    public MtopResponse syncRequest() {
        if (request == null || !request.isLegalRequest()) {
            String api = request == null ? null : request.getApiName();
            String v = request == null ? null : request.getVersion();
            return new MtopResponse(api, v, ErrorConstant.ERRCODE_ILLEGAL_REQUEST, "请求参数不合法");
        }
        String api = request.getApiName();
        String v = request.getVersion();
        for (int attempt = 0; ; attempt++) {
            try {
                byte[] body = MtopServerStub.answer(api, v, request.getData());
                MtopResponse response = new MtopResponse(api, v, null, null);
                response.setResponseCode(200);
                response.setBytedata(body);
                response.parseJsonByte();
                if (response.getRetCode() == null) {
                    response.setRetCode(ErrorConstant.ERRCODE_JSONDATA_PARSE_ERROR);
                    response.setRetMsg("解析JSON数据失败");
                }
                AntiAttackHandler antiAttack = MtopProxyBase.antiAttackHandler;
                if (response.is41XResult() && antiAttack != null) {
                    antiAttack.handle(response.getDataJsonObject() == null ? null
                            : response.getDataJsonObject().optString("location", null));
                }
                return response;
            } catch (IOException e) {
                if (attempt >= retryTime) {
                    return new MtopResponse(api, v, ErrorConstant.ERRCODE_NETWORK_ERROR,
                            ErrorConstant.ERRMSG_NETWORK_ERROR);
                }
            }
        }
    }
}
