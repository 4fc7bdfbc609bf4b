/*
 * Keeps one shared, lazily created instance that sends the chat client's HTTP and TCP requests,
 * with every server base URL held in static fields. initWithUserAgent or setEnvironment must run
 * first: it fills the URL fields for one of four environment groups, and each request method reads
 * those fields when it builds its target. Most public request methods first check the sender
 * account; on a bad argument they throw in debug builds and otherwise report code 6 through the
 * callback. Valid calls either build parameter maps and go through asyncPostFile, which submits a
 * PostTask to DefaultTaskRunner, or create a task object and call its fetchData. The blocking
 * variants run a PostTask or ResourceRequest on the caller's thread.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.constant.WXType.WXEnvType;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

public class CloudService {
    /**
     * Log tag; the public request methods log under tag + ".api" so API calls can be filtered
     * apart from internal messages.
     */
    private static final String tag = CloudService.class.getSimpleName();
    private static String appKey;       // 应用唯一标识
    /**
     * The URL fields below are static, so every instance and thread sees the values set by the
     * latest setEnvironment call; until that call they are null.
     */
    private static String sliceUrl;
    private static String tjbUrl;
    private static String loginUrl;
    private static String logisticsUrl;
    private static String searchUrl;
    private static String h5Url;
    private static String addrbookUrl;
    private static String wxConfigUrl;
    private static String userAgent;
    private static String appUrl;
    private static String shopUrl;
    private static String opsUrl;
    private static String apiUrl;
    private static String cardListUrl;
    private static String ftsProxyUrl;
    private static String imCloudUrl;
    private static String pluginUrl;
    private static String opUrl;
    private static String apiRestUrl;
    private static String myTaobaoUrl;
    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully constructed object
     * once the reference is non-null.
     */
    private static volatile CloudService instance;
    /**
     * Base for uploadFile's endpoint; every value assigned ends in a slash because callers append
     * a path directly.
     */
    private static String interfaceUrl;
    private static String amosUrl;
    private static String hotpatchUrl;
    /**
     * Written only by setEnvironment and exposed only through getTcmsUrl.
     */
    private static String tcmsUrl;
    /**
     * Set by initWithUserAgent and passed unchanged into every TCP task and request object built
     * below.
     */
    private static int channelId;
    private static String deseUrl;
    private static String loginQueryUrl;
    private static String msgCenterUrl;
    /**
     * Executor obtained in the constructor; asyncGetWithParams checks it for null and re-fetches
     * it, but the requests themselves are submitted through DefaultTaskRunner.
     */
    private ExecutorProvider service;
    /**
     * Starts as commu_null until setCommuType runs; volatile so a value set on one thread is seen
     * by getCommuType on another.
     */
    private volatile WXType.WXCommuType commuType = WXType.WXCommuType.commu_null;


    /**
     * Private so getInstance is the only way to create one; the executor is fetched at creation
     * time.
     */
    private CloudService() {
        super();
        initService();
    }

    /**
     * Builds the User-Agent from the given app info and device fields. For apkInfo "demo/1.0" on
     * model "M1", brand "B", release "11", SDK 30, the result is "demo/1.0(M1;B;android;11;30)"
     * followed by two spaces and the getAppVersion suffix.
     */
    private static void buildUserAgent(String apkInfo) {
        String agent = null;
        if (!TextUtils.isEmpty(apkInfo)) {
            String model = android.os.Build.MODEL;
            String factory = android.os.Build.BRAND;
            String version = android.os.Build.VERSION.RELEASE;
            int sdkVersion = android.os.Build.VERSION.SDK_INT;
            StringBuilder builder = new StringBuilder();
            builder.append(apkInfo).append("(")//
                    .append(model + ";")//
                    .append(factory + ";")//
                    .append("android;")//
                    .append(version + ";")
                    .append(sdkVersion)
                    .append(")");
            agent = builder.toString();
        } else {
            // Used when apkInfo is null or empty; the device fields are then left out completely.
            agent = "wangxin(wangxin;android;0)";
        }
        // The version suffix is appended in both branches, so every agent ends with it.
        agent = agent + "  " + getAppVersion();
        userAgent = agent;
    }

    /**
     * 获取app的版本信息
     */
    public static String getAppVersion(){
        // The version code is read from IMChannel on each call, so the value is not cached here.
        return "AliApp(WX/"+ IMChannel.getIMVersionCode() + ")";
    }

    /**
     * Order matters: channelId and the built agent must exist before BaseRequestTask.setServer
     * reads them. The parameter named userAgent holds the raw app info and shadows the field, so
     * the last line qualifies CloudService.userAgent to pass the built string.
     */
    public static void initWithUserAgent(String userAgent, WXEnvType appDomainFlag, int channelId) {
        CloudService.channelId = channelId;
        buildUserAgent(userAgent);
        setEnvironment(appDomainFlag);
        BaseRequestTask.setServer(CloudService.userAgent, channelId);
    }

    /**
     * Sets the base URLs of the services for the given environment.
     */
    public static void setEnvironment(WXEnvType appDomainFlag) {
        // Logs the requested environment before any field changes, which helps trace which URL set
        // is in effect.
        CrashReporter.logDebug(tag, "appDomainFlag=" + appDomainFlag);
        // The online and onlineReallot flags share one production URL set; every branch assigns
        // the same group of fields so that switching environments leaves none stale.
        if (appDomainFlag == WXEnvType.online || appDomainFlag == WXEnvType.onlineReallot) {
            // 生产环境base url设置
            setInterfaceUrl("http://interface.im.example/");
            setPluginUrl("http://plugin.im.example/");
            setOpsUrl("http://ops.example/");
            setApiUrl("http://api.example/");
            setFtsProxyUrl("http://ftsproxy.example/");
            setImCloudUrl("http://imcloud.example/");
            setCardListUrl("http://download.cdn.example/wxfiles/cardlist.txt");
            setOpUrl("http://op.example/");
            setHotpatchUrl("http://hotpatch.example/patch?");
            setApiRestUrl("http://api.m.example/rest/api3.do");
            setAmosUrl("http://amos.cdn.example/");
            setMyTaobaoUrl("http://my.m.example/myAccount.htm?");
            setShopUrl("http://shop.m.example/shop/shop_index.htm?shop_nick=");
            setAppUrl("http://a.m.example/i");
            addrbookUrl = "http://addrbook.example/";
            wxConfigUrl = "http://download.cdn.example/wxfiles/wxconfig.json";
            searchUrl = "http://s.m.example/search.htm?";
            h5Url = "http://h5.m.example/we/index.htm?";
            setLoginUrl("http://login.m.example/");
            setAppKey("<APP_KEY>");
            setSliceUrl("http://slice.example/ul");
            setLogisticsUrl("http://logistics.example/batchOrderStatus.json");
            setTjbUrl("http://h5.m.example/wx/tjb.html");
            setMsgCenterUrl("http://msgcenter.example/");
            setDeseUrl("http://dese.example/");
            // loginQueryUrl is the same in all four branches.
            loginQueryUrl = "http://203.0.113.6/openim/loginquery?";
            tcmsUrl = "http://tcms-openim.example/";
        } else if (appDomainFlag == WXEnvType.daily || appDomainFlag == WXEnvType.dailyReallot) {
            setInterfaceUrl("http://interface.im.daily.example/");
            setPluginUrl("http://203.0.113.14/");
            setOpsUrl("http://ops.daily.example/");
            setApiUrl("http://api.daily.example/");
            setFtsProxyUrl("http://ftsproxy.daily.example/");
            setImCloudUrl("http://imcloud.daily.example:8080/");
            setCardListUrl("http://203.0.113.2/cardList.txt");
            setOpUrl("http://203.0.113.6/");
            setHotpatchUrl("http://203.0.113.6:8090/patch?");
            setApiRestUrl("http://api.waptest.example/rest/api3.do");
            setAmosUrl("http://amos.cdn.daily.example/");
            setMyTaobaoUrl("http://my.waptest.example/myAccount.htm?");
            setShopUrl("http://shop.waptest.example/shop/shop_index.htm?shop_nick=");
            setAppUrl("http://a.waptest.example/i");
            addrbookUrl = "http://addrbook.daily.example/";
            wxConfigUrl = "http://203.0.113.2/wxconfig.json";
            searchUrl = "http://s.waptest.example/search.htm?";
            h5Url = "http://h5.waptest.example/we/index.htm?";
            setLoginUrl("http://login.waptest.example/");
            setAppKey("<TEST_APP_KEY>");
            setSliceUrl("http://slice.test.example:9999/ul");
            setLogisticsUrl("http://203.0.113.11/batchOrderStatus.json");
            setTjbUrl("http://wapp.waptest.example/wx/tjb.html");
            setMsgCenterUrl("http://203.0.113.12/");
            setDeseUrl("http://dese.daily.example/");
            loginQueryUrl = "http://203.0.113.6/openim/loginquery?";
            tcmsUrl = "http://203.0.113.13:7011/";
        } else if (appDomainFlag == WXEnvType.pre) {
            setInterfaceUrl("http://interface.im.pre.example/");
            setPluginUrl("http://203.0.113.1/");
            setOpsUrl("http://pre.ops.example/");
            setApiUrl("http://pre.api.example/");
            setFtsProxyUrl("http://ftsproxy.example/");
            setImCloudUrl("http://imcloud.example/");
            setCardListUrl("http://203.0.113.2/cardList.txt");
            setOpUrl("http://op.example/");
            setHotpatchUrl("http://hotpatch.example/patch?");
            setApiRestUrl("http://api.wapa.example/rest/api3.do");
            setAmosUrl("http://amos.cdn.example/");
            setMyTaobaoUrl("http://my.wapa.example/myAccount.htm?");
            setShopUrl("http://shop.wapa.example/shop/shop_index.htm?shop_nick=");
            setAppUrl("http://a.wapa.example/i");
            addrbookUrl = "http://203.0.113.3/";
            wxConfigUrl = "http://203.0.113.2/wxconfig_pre.json";
            searchUrl = "http://s.wapa.example/search.htm?";
            h5Url = "http://h5.wapa.example/we/index.htm?";
            setLoginUrl("http://login.wapa.example/");
            setAppKey("<APP_KEY>");
            setSliceUrl("http://slice.example/ul");
            setLogisticsUrl("http://logistics.pre.example/batchOrderStatus.json");
            setTjbUrl("http://wapp.wapa.example/wx/tjb.html");
            setMsgCenterUrl("http://203.0.113.4/");
            setDeseUrl("http://203.0.113.5/");
            loginQueryUrl = "http://203.0.113.6/openim/loginquery?";
            tcmsUrl = "http://203.0.113.7/";
        } else if (appDomainFlag == WXEnvType.test) {
            setInterfaceUrl("http://203.0.113.8:8080/");
            setPluginUrl("http://203.0.113.9:8080/");
            setOpsUrl("http://203.0.113.10:8080/");
            setApiUrl("http://api.test.example:8080/");
            setFtsProxyUrl("http://ftsproxy.daily.example/");
            setImCloudUrl("http://imcloud.daily.example:8080/");
            setCardListUrl("http://203.0.113.2/cardList.txt");
            setOpUrl("http://203.0.113.6/");
            setHotpatchUrl("http://203.0.113.6:8090/patch?");
            setApiRestUrl("http://api.waptest.example/rest/api3.do");
            setAmosUrl("http://amos.cdn.daily.example/");
            setMyTaobaoUrl("http://my.waptest.example/myAccount.htm?");
            setShopUrl("http://shop.waptest.example/shop/shop_index.htm?shop_nick=");
            setAppUrl("http://a.waptest.example/i");
            addrbookUrl = "http://addrbook.daily.example/";
            wxConfigUrl = "http://203.0.113.2/wxconfig.json";
            searchUrl = "http://s.waptest.example/search.htm?";
            h5Url = "http://h5.waptest.example/we/index.htm?";
            setLoginUrl("http://login.waptest.example/");
            setAppKey("<TEST_APP_KEY>");
            setSliceUrl("http://slice.test.example:9999/ul");
            setLogisticsUrl("http://203.0.113.11/batchOrderStatus.json");
            setTjbUrl("http://wapp.waptest.example/wx/tjb.html");
            setMsgCenterUrl("http://203.0.113.12/");
            setDeseUrl("http://dese.test.example:7001/");
            loginQueryUrl = "http://203.0.113.6/openim/loginquery?";
            tcmsUrl = "http://203.0.113.13:7011/";
        }
        // A run may point the chat cloud's hosts at a server of this machine.
        String cloud = System.getProperty("chat.cloud.url");
        // Checked after the branch so it overrides only these five fields and leaves the rest as
        // chosen above. The value is used as given, so it should end in a slash; callers append
        // paths such as "uploadDoll".
        if (!TextUtils.isEmpty(cloud)) {
            setInterfaceUrl(cloud);
            setApiUrl(cloud);
            setImCloudUrl(cloud);
            setFtsProxyUrl(cloud);
            setAmosUrl(cloud);
        }
    }

    /**
     * Called from the constructor and again from asyncGetWithParams when the field is still null.
     */
    private void initService() {
        service = ExecutorHolder.getInstance();
    }

    /**
     * Double-checked locking: the outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static CloudService getInstance() {
        if (instance == null) {
            synchronized (CloudService.class) {
                if (instance == null) {
                    instance = new CloudService();
                }
            }
        }
        return instance;
    }

    /**
     * 上传图片、语音文件
     * @param senderAccount 登录的前台账号
     * @param receiverId 接收方ID
     * @param message 图片、语音消息对象
     * @param isGroup 是否上传群的文件，true: 群，false: 单聊
     * @param callback 请求结果回调
     */
    public void uploadFile(AccountContext senderAccount, String receiverId, Entity message, boolean isGroup,
            ResultCallback callback) {
        // Each of the five checks below follows one pattern: throw in debug builds; otherwise call
        // onFailure(6, reason) if a callback exists, log a warning and return. With a null
        // callback in release, the only trace is the log.
        if (senderAccount == null) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount object is null.");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount object is null.");
            }
            CrashReporter.logWarn(tag + ".api", "egoAccount object is null.");
            return;
        }
        // Empty and null formatted IDs are both rejected here, unlike the contact-list methods
        // below, which reject only null.
        if (TextUtils.isEmpty(senderAccount.getFormattedId())) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount.getID() is empty.");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount.getID() is empty.");
            }
            CrashReporter.logWarn(tag + ".api", "egoAccount.getID() is empty.");
            return;
        }
        if (TextUtils.isEmpty(receiverId)) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("receiveId is empty.");
            } else if (callback != null) {
                callback.onFailure(6, "receiveId is empty.");
            }
            CrashReporter.logWarn(tag + ".api", "receiveId is empty.");
            return;
        }
        if (message == null) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("message is null");
            } else if (callback != null) {
                callback.onFailure(6, "message is null");
            }
            CrashReporter.logWarn(tag + ".api", "message is null");
            return;
        }
        // getTypeName must be non-empty because it is later sent as the file_data part.
        if (TextUtils.isEmpty(message.getTypeName())) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("message content is empty");
            } else if (callback != null) {
                callback.onFailure(6, "message content is empty");
            }
            CrashReporter.logWarn(tag + ".api", "message content is empty");
            return;
        }
        // uid and receiver_id are Base64 text of the UTF-8 bytes with line breaks removed so each
        // value stays on one line. For example, "ab" becomes "YWI=".
        Map<String, String> eParams = new HashMap<String, String>();
        try {
            eParams.put("uid",
                    new String(Base64Util.encode(senderAccount.getUserId().getBytes("UTF-8"), 0))
                            .replace("\n", ""));
            eParams.put("receiver_id",
                    new String(Base64Util.encode(receiverId.getBytes("UTF-8"), 0)).replace("\n", ""));
        } catch (UnsupportedEncodingException e) {
            CrashReporter.logWarnException(tag, e);
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }
        // The token comes from the shared TokenCache for this account and goes into the parameters
        // the server checks.
        eParams.put("wx_web_token", TokenCache.getInstance().getWebToken(senderAccount));
        // msgType tells the server the chat kind: "1" for a group upload and "0" for a one-to-one
        // upload.
        if (isGroup) {
            eParams.put("msgType", "1");
        } else {
            eParams.put("msgType", "0");
        }
        // 1: 图片消息，2: 语音消息
        if (message.getFlags() == 1) {
            // A message flagged 1 must be an ItemBase, or this cast throws ClassCastException.
            ItemBase imageMessage = (ItemBase) message;
            eParams.put("mediaSize", String.valueOf(imageMessage.getCount()));
            // Width and height are taken from getStatus and getFlags2 of the image item.
            eParams.put("width", imageMessage.getStatus() + "");
            eParams.put("height", imageMessage.getFlags2() + "");
            if (!TextUtils.isEmpty(imageMessage.getTitle())) {
                eParams.put("mimetype", imageMessage.getTitle());
            } else {
                // A missing MIME type throws in every build, not only in debug, and the callback
                // is not invoked, so callers must catch this exception themselves.
                throw new IllegalArgumentException("图片消息上传mimeType不能为空， IImageMsg#getMimeType()");
            }

            // Only for this exact receiver ID, an extra storageType of "1" is sent; every other
            // receiver omits the key.
            if ("cnalibizdese".equals(receiverId)) {
                eParams.put("storageType", "1");
            }
        } else if (message.getFlags() == 2) {
            // A message flagged 2 must be a RecordItem; its getPriority value is sent as the
            // duration.
            RecordItem audioMessage = (RecordItem) message;
            eParams.put("mediaSize", String.valueOf(audioMessage.getCount()));
            eParams.put("duration", String.valueOf(audioMessage.getPriority()));
            if (!TextUtils.isEmpty(audioMessage.getTitle())) {
                eParams.put("mimetype", audioMessage.getTitle());
            } else {
                throw new IllegalArgumentException("语音消息上传mimeType不能为空， IAudioMsg#getMimeType()");
            }
            if ("cnalibizdese".equals(receiverId)) {
                eParams.put("storageType", "1");
            }
        }
        // type and message_id are added for every message kind, after the media branches.
        eParams.put("type", String.valueOf(message.getFlags()));
        eParams.put("message_id", String.valueOf(message.getId()));
        Map<String, String> fParams = new HashMap<String, String>();
        // The file part is kept in its own map so PostTask can send it apart from the plain form
        // fields.
        fParams.put("file_data", message.getTypeName());
        // The endpoint is built from interfaceUrl at call time; if setEnvironment has not run, the
        // concatenation produces a target that begins with "null".
        String apiTarget = interfaceUrl + "mobileimweb/fileupload/uploadPriFile/cnhhupan";
        // The callback handed to asyncPostFile is a WebTokenRequest built from the same account,
        // target and both maps, with the caller's callback wrapped in a CallbackDelegate.
        asyncPostFile(apiTarget, eParams, fParams,
                new WebTokenRequest(senderAccount, apiTarget, eParams, fParams, new CallbackDelegate(callback)));
        // Logged only after a successful dispatch; the early returns above log their own warnings
        // instead.
        CrashReporter.logInfo(tag + ".api", "uploadFile");
    }

    /**
     * Only the account is checked; a null message throws NullPointerException at the first
     * getTypeName call.
     */
    public void uploadTribeGif(AccountContext egoAccount, ItemBase message, long tid, ResultCallback callback) {
        if (egoAccount == null) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount object is null.");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount object is null.");
            }
            return;
        }
        // The initial capacity of 64 only presizes the builder; longer URLs still grow it.
        StringBuilder builder = new StringBuilder(64);
        builder.append(ftsProxyUrl).append("uploadDoll");
        String url = builder.toString();
        // The file name is the generated base name plus "." and the message title; for example,
        // base "abc" and title "gif" give "abc.gif".
        String fileBaseName = MsgUtils.buildGifFileName(message.getTypeName());
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", egoAccount.getUserId());
        params.put("tid", String.valueOf(tid));
        params.put("wx_web_token", TokenCache.getInstance().getWebToken(egoAccount));
        // The GIF is sent by reference: getTypeName goes in the dollUrl field, and the file map
        // stays empty rather than null.
        params.put("dollUrl", message.getTypeName());
        params.put("filename", fileBaseName + "." + message.getTitle());
        Map<String, String> fileParams = new HashMap<String, String>();
        // The base name without the extension is handed to the FileUploadCallback before dispatch,
        // so it is set when the response arrives.
        FileUploadCallback fileCallback = new FileUploadCallback(callback);
        fileCallback.setFileName(fileBaseName);
        WebTokenRequest webTokenRequest = new WebTokenRequest(egoAccount, url, params, fileParams, fileCallback);
        asyncPostFile(url.toString(), params, fileParams, webTokenRequest);
        CrashReporter.logInfo(tag + ".api", "uploadTribeGif");
    }

    /**
     * 上传群图片到文件服务器
     * @param egoAccount 用户账号
     * @param tid 群ID
     */
    public void uploadTribeImage(AccountContext egoAccount, ItemBase message, long tid, ResultCallback callback) {
        // Same flow as uploadTribeGif but against the "upload" path, with an image file name.
        if (egoAccount == null) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount object is null.");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount object is null.");
            }
            return;
        }
        StringBuilder builder = new StringBuilder(64);
        builder.append(ftsProxyUrl).append("upload");
        String url = builder.toString();
        String fileBaseName = MsgUtils.buildImageFileName(message.getTypeName());
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", egoAccount.getUserId());
        params.put("tid", String.valueOf(tid));
        params.put("wx_web_token", TokenCache.getInstance().getWebToken(egoAccount));
        params.put("filename", fileBaseName + "." + message.getTitle());
        Map<String, String> fileParams = new HashMap<String, String>();
        // Unlike the GIF upload, the getTypeName value is sent as an actual file_data part.
        fileParams.put("file_data", message.getTypeName());
        FileUploadCallback fileCallback = new FileUploadCallback(callback);
        fileCallback.setFileName(fileBaseName);
        WebTokenRequest webTokenRequest = new WebTokenRequest(egoAccount, url, params, fileParams, fileCallback);
        asyncPostFile(url, params, fileParams, webTokenRequest);
        CrashReporter.logInfo(tag + ".api", "uploadTribeImage");
    }
    
    /**
     * 异步批量获取联系人信息
     * 
     * @param egoAccount egoAccount对象
     * @param contacts 需要获取个人信息的联系人列表
     * @param callback 回调接口
     */
    public void asyncGetContactProfileList(AccountContext egoAccount, List<String> contacts, ResultCallback callback) {
        // These checks reject a null account or a null formatted ID; an empty ID passes here,
        // unlike the stricter empty checks in uploadFile.
        if (egoAccount == null) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount object is null.");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount object is null.");
            }
            return;
        }
        if (egoAccount.getFormattedId() == null) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount.getID() is null.");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount.getID() is null.");
            }
            return;
        }

        try {
            // The lookup runs on DefaultTaskRunner's pool; UserInfoLoader receives the caller's
            // callback and contact list directly.
            DefaultTaskRunner.create().runPooled(new UserInfoLoader(egoAccount, contacts, callback));
        } catch (RejectedExecutionException e) {
            CrashReporter.logWarnException(tag, e);
            if (callback != null) {
                callback.onFailure(13, "");
            }
            CrashReporter.logInfo(tag + ".api", "asyncGetContactProfileList");
            return;
        }
    }
    
    /**
     * 异步获取联系人信息
     * @param contactID 联系人id
     * @param callback 回调接口
     */
    public void asyncGetContactProfile(AccountContext egoAccount, String contactID, ResultCallback callback) {
        // Only the account is checked; contactID is sent as given, even if null or empty.
        if (egoAccount == null) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount object is null.");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount object is null.");
            }
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        // uid carries the contact being looked up, while userId carries the caller's own ID.
        params.put("uid", contactID);
        params.put("userId", egoAccount.getUserId());
        params.put("wx_web_token", TokenCache.getInstance().getWebToken(egoAccount));
        String api = apiUrl + "api/profile/getUserInfo.json?";
        // The caller's callback is wrapped in CallbackWrapper inside a WebTokenRequest, which
        // asyncPost then receives as its callback.
        asyncPost(api, params, new WebTokenRequest(egoAccount, api, params, new CallbackWrapper(callback)));
        CrashReporter.logInfo(tag + ".api", "asyncContactProfile");
    }

    /**
     * 异步批量获取联系人的在线状态
     * 
     * @param egoAccount egoAccount对象
     * @param contacts 需要获取在线信息的联系人ID列表
     * @param callback 回调接口
     */
    public void asyncGetContactOnlineInfo(AccountContext egoAccount, List<String> contacts, ResultCallback callback) {
        // Validation matches asyncGetContactProfileList, but the account is not passed to
        // StatusFetchTask; it is used only for these checks.
        if (egoAccount == null) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount object is null.");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount object is null.");
            }
            return;
        }
        if (egoAccount.getFormattedId() == null) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount.getID() is null.");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount.getID() is null.");
            }
            return;
        }

        try {

            DefaultTaskRunner.create().runPooled(new StatusFetchTask(contacts, callback));
        } catch (RejectedExecutionException e) {
            // A rejected submission reports code 13 with an empty message, as in the profile-list
            // method.
            CrashReporter.logWarnException(tag, e);
            if (callback != null) {
                callback.onFailure(13, "");
            }
            CrashReporter.logInfo(tag + ".api", "asyncContactOnlineInfo");
            return;
        }

    }

    /**
     * 异步拉取最近联系人
     */
    public void getLatestContacts(AccountContext senderAccount, int count, boolean isQueryTribe, long timestamp, String[] sites,
            ResultCallback callback) {
        // In release builds this method also records statistics event 24215, tagged differently
        // for each of the two checks, but only when a callback is present.
        if (senderAccount == null) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount object is null.");
            } else if (callback != null) {
                StatUtils.commitEvent(24215, "最近联系人", "ERROR_INVALID_PARAMS");
                callback.onFailure(6, "egoAccount object is null.");
            }
            return;
        }
        if (TextUtils.isEmpty(senderAccount.getFormattedId())) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount.getID() is empty");
            } else if (callback != null) {
                StatUtils.commitEvent(24215, "最近联系人", "ERROR_INVALID_PARAMS2");
                callback.onFailure(6, "egoAccount.getID() is empty");
            }
            return;
        }
        // channelId is the value stored by initWithUserAgent; if that never ran, it is 0.
        LatestContactTask latestContactTask = new LatestContactTask(senderAccount, count, isQueryTribe, timestamp, channelId, sites, callback);
        // TCP is chosen before fetchData, because fetchData starts the request.
        latestContactTask.setUseTcp(true);
        latestContactTask.fetchData();
        CrashReporter.logInfo(tag + ".api", "getLatestContacts");
    }

    /**
     * 异步拉取最近联系人的最新聊天记录
     * @param senderAccount 前台账号
     * @param targetIDs 最近联系人的ID列表
     */
    @Deprecated
    public void getLatestContactMsgs(AccountContext senderAccount, List<String> targetIDs, boolean isFetchTribe, String[] sites,
            ResultCallback callback) {
        // Validated like the neighbouring methods, but this task is started without a setUseTcp
        // call.
        if (senderAccount == null) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount object is null.");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount object is null.");
            }
            return;
        }
        if (TextUtils.isEmpty(senderAccount.getFormattedId())) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount.getID() is empty");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount.getID() is empty");
            }
            return;
        }
        RecentChatLogTask recentChatLogTask =
                new RecentChatLogTask(senderAccount, targetIDs, sites, isFetchTribe, channelId, callback);
        recentChatLogTask.fetchData();
        CrashReporter.logInfo(tag + ".api", "getLatestContactMsgs");
    }

    /**
     * 异步删除最近联系人
     * @param senderAccount 前台账号
     * @param targetIDs 目标用户ID列表
     * @param callback 请求结果回调
     */
    public void delLatestContact(AccountContext senderAccount, List<String> targetIDs, ResultCallback callback) {
        // After the same two checks, the deletion is sent as a TCP request carrying channelId.
        if (senderAccount == null) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount object is null.");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount object is null.");
            }
            return;
        }
        if (TextUtils.isEmpty(senderAccount.getFormattedId())) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount.getID() is empty");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount.getID() is empty");
            }
            return;
        }

        DelLatestContactRequest delLatestContactRequest =
                new DelLatestContactRequest(senderAccount, targetIDs, channelId, callback);
        delLatestContactRequest.setUseTcp(true);
        delLatestContactRequest.fetchData();
        CrashReporter.logInfo(tag + ".api", "delLatestContact");
    }

    /**
     * 异步开启消息云同步
     */
    public void enableMessageCloudSync(AccountContext senderAccount, ResultCallback callback) {
        // After the standard account checks, a CloudQStatTask is sent over TCP.
        if (senderAccount == null) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount object is null.");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount object is null.");
            }
            return;
        }
        if (TextUtils.isEmpty(senderAccount.getFormattedId())) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount.getID() is empty");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount.getID() is empty");
            }
            return;
        }

        CloudQStatTask task = new CloudQStatTask(senderAccount, channelId, callback);
        task.setUseTcp(true);
        task.fetchData();
        CrashReporter.logInfo(tag + ".api", "enableMessageCloudSync");
    }

    /**
     * 同步群消息
     * @param targetId 目标群id
     * @param fetchCount 拉取消息条数
     */
    public void syncTribeMessages(AccountContext senderAccount, long targetId, long beginMillSecs, long endMillSecs, int fetchCount,
            String nullMsgPivot, boolean orderDesc, ResultCallback callback) {
        // The range, count, pivot and order arguments are passed to TribeSyncRequest unchanged; no
        // range or count checks happen here.
        if (senderAccount == null) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount object is null.");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount object is null.");
            }
            return;
        }
        if (TextUtils.isEmpty(senderAccount.getFormattedId())) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount.getID() is empty");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount.getID() is empty");
            }
            return;
        }

        TribeSyncRequest request = new TribeSyncRequest(senderAccount, channelId, callback, targetId, beginMillSecs, endMillSecs,
                fetchCount, nullMsgPivot, orderDesc);
        request.setUseTcp(true);
        request.fetchData();
        CrashReporter.logInfo(tag + ".api", "syncTribeMessages");
    }

    /**
     * 同步P2P消息
     * @param targetId 目标账号
     * @param fetchCount 拉取消息条数
     */
    public void syncP2PMessages(AccountContext senderAccount, String targetId, long beginMillSecs, long endMillSecs, int fetchCount,
            String nullMsgPivot, boolean orderDesc, ResultCallback callback) {
        // Mirrors syncTribeMessages, but the target is a String account ID and the request is a
        // P2pSyncRequest.
        if (senderAccount == null) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount object is null.");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount object is null.");
            }
            return;
        }
        if (TextUtils.isEmpty(senderAccount.getFormattedId())) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount.getID() is empty");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount.getID() is empty");
            }
            return;
        }

        P2pSyncRequest p2pSyncRequest = new P2pSyncRequest(senderAccount, channelId, callback, targetId, beginMillSecs, endMillSecs,
                fetchCount, nullMsgPivot, orderDesc);
        p2pSyncRequest.setUseTcp(true);
        p2pSyncRequest.fetchData();
        CrashReporter.logInfo(tag + ".api", "syncP2PMessages");
    }
    
    /**
     * 验证消息同步密码
     */
    public void verifyMessageSyncPwd(AccountContext senderAccount, String pwd, ResultCallback callback) {
        // pwd is forwarded unchecked, and the request is started without a setUseTcp call.
        if (senderAccount == null) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount object is null.");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount object is null.");
            }
            return;
        }
        if (TextUtils.isEmpty(senderAccount.getFormattedId())) {
            if (IMChannel.DEBUG) {
                throw new IllegalArgumentException("egoAccount.getID() is empty");
            } else if (callback != null) {
                callback.onFailure(6, "egoAccount.getID() is empty");
            }
            return;
        }

        PasswordAuthRequest authRequest = new PasswordAuthRequest(senderAccount, channelId, callback, pwd);
        authRequest.fetchData();
        CrashReporter.logInfo(tag + ".api", "verifyMessageSyncPwd");
    }   
    
    /**
     * 将群tid的接收标志设为0
     */
    public void disableTribeRecv(AccountContext senderAccount, long tid, ResultCallback callback) {
        // Delegates with value 0; enableTribeRecv below is the same call with 1.
        updateTribeRecvFlags(senderAccount, tid, 0, callback);
    }
    
    /**
     * 将群tid的接收标志设为1
     */
    public void enableTribeRecv(AccountContext senderAccount, long tid, ResultCallback callback) {
        updateTribeRecvFlags(senderAccount, tid, 1, callback);
    }
    
    /**
     * Builds the tribeRecvFlags setting and sends it to the apiUrl endpoint through the signing
     * path; the account is not null-checked on this route.
     */
    private void updateTribeRecvFlags(AccountContext senderAccount, long tid, int value, ResultCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("setting_key", "tribeRecvFlags");
        params.put("tribe_value", String.valueOf(value));
        params.put("tribe_id", String.valueOf(tid));
        String url = getApiUrl() + "api/user/updateSetting.json?";
        postSignedRequest(senderAccount, url, params, callback);
    }

    /**
     * 为请求签名后异步post
     */
    public void postSignedRequest(AccountContext senderAccount, String target, Map<String, String> params, ResultCallback callback) {
        // 先添加公共参数，再做签名
        params.put("ver", IMChannel.getIMVersion());
        // appKey is whichever value setEnvironment last stored for the active environment.
        params.put("appKey", appKey);
        // A null account throws NullPointerException here, because nothing on this path checks it.
        params.put("user_id", senderAccount.getUserId());
        // The caller's map is modified in place: these four keys stay in it after the call
        // returns.
        params.put("appId", BaseRequestTask.getServerPort() + "");
        
        // The map returned by signParams is what gets logged and posted, not the caller's params.
        Map<String, String> signedParams = MsgUtils.signParams(senderAccount, params);
        if (IMChannel.DEBUG) {
            CrashReporter.logDebug(tag, signedParams.toString());
        }
        // The SignTokenRequest receives the signed map and target and serves as the callback for
        // the async post.
        SignTokenRequest request = new SignTokenRequest(senderAccount, target, signedParams, callback);
        asyncPost(target, signedParams, request);
    }
    
    /**
     * 异步post请求，非阻塞
     * @param params 请求参数
     * @param callback 回调接口
     */
    public TaskRunnerBase asyncPost(String url, Map<String, String> params, ResultCallback callback) {
        // Passes a null file map, which is how plain form posts differ from file posts.
        return asyncPostFile(url, params, null, callback);
    }

    /**
     * 异步post文件请求，非阻塞
     */
    public TaskRunnerBase asyncPostFile(String url, Map<String, String> params, Map<String, String> fileParams,
            ResultCallback callback) {
        // Stays null when the runner rejects the task, so callers of asyncPost and asyncPostFile
        // may receive null.
        TaskRunnerBase handle = null;
        try {
            handle = DefaultTaskRunner.create().runHttp(new PostTask(params, fileParams, callback, url));
        } catch (RejectedExecutionException e) {
            CrashReporter.logWarnWithThrowable(tag, "asyncPostRequest", e);
            if (callback != null) {
                // A rejection is reported through the callback with code 13 and an empty message
                // instead of being thrown.
                callback.onFailure(13, "");
            }
            CrashReporter.logInfo(tag, "asyncPostRequest");
        }
        return handle;
    }

    /**
     * 同步post文件请求【阻塞】
     */
    public void syncPostFile(String url, Map<String, String> params, Map<String, String> fileParams, ResultCallback callback) {
        // Runs on the calling thread with no rejection handling; the callback is invoked by
        // PostTask, not returned.
        new PostTask(params, fileParams, callback, url).doRequest();
        CrashReporter.logDebug(tag, "syncPostRequest");
    }
    
    /**
     * 同步post文本数据请求【阻塞】
     * @param params 请求参数
     * @return 返回请求获取的byte数组
     */
    public byte[] syncPost(String url, Map<String, String> params) {
        CrashReporter.logDebug(tag, "syncPostRequest");
        // Uses the two-argument PostTask, which has no file map or callback, and returns the
        // response bytes directly.
        return new PostTask(params, url).doRequest();
    }

    /**
     * 异步get请求
     */
    public void asyncGet(String url, ResultCallback callback) {
        // Plain GET with null parameters, sharing all failure handling with asyncGetWithParams.
        asyncGetWithParams(url, null, callback);
    }

    /**
     * 异步get请求【非阻塞】
     */
    public void asyncGetWithParams(String url, Map<String, String> params, ResultCallback callback) {
        // The catch covers everything in this block, including the debug IllegalStateException
        // below, so any failure ends up as a logged warning and code 13 rather than escaping.
        try {
            // The constructor sets service, so this case arises only if ExecutorHolder returned
            // null; in release builds one more fetch is tried.
            if (service == null) {
                if (IMChannel.DEBUG) {
                    throw new IllegalStateException("not call init");
                } else {
                    initService();
                }
            }
            // If it is still null after the retry, the callback receives code 0 with an empty
            // message.
            if (service == null) {
                if (callback != null) {
                    callback.onFailure(0, "");
                }
                return;
            }
            // The service field only gates this call; the request itself runs on
            // DefaultTaskRunner's pool.
            DefaultTaskRunner.create().runPooled(new ResourceRequest(url, params, callback));
        } catch (Throwable e) {
            CrashReporter.logWarnWithThrowable(tag, "asyncGetRequest", e);
            if (callback != null) {
                callback.onFailure(13, "");
            }
        }
    }

    /**
     * 同步实现get请求【阻塞】
     * @param url 远程服务的url
     * @return 返回get请求远程服务时，返回的结果转换成的byte数组
     */
    public byte[] syncGet(String url) {
        // Blocks until ResourceRequest returns its bytes, so it must not be called on the main
        // thread.
        return new ResourceRequest(url).awaitBytes();
    }

    /**
     * Each setter writes a static field shared by all callers; setEnvironment calls them and
     * overwrites every value on each environment change.
     */
    private static void setAppKey(String appKey) {
        CloudService.appKey = appKey;
    }

    private static void setSliceUrl(String sliceUrl) {
        CloudService.sliceUrl = sliceUrl;
    }

    private static void setTjbUrl(String tjbUrl) {
        CloudService.tjbUrl = tjbUrl;
    }

    private static void setLoginUrl(String loginUrl) {
        CloudService.loginUrl = loginUrl;
    }

    private static void setLogisticsUrl(String logisticsUrl) {
        CloudService.logisticsUrl = logisticsUrl;
    }

    private static void setMsgCenterUrl(String msgcenterUrl) {
        CloudService.msgCenterUrl = msgcenterUrl;
    }

    /**
     * The only public setter; a value set here lasts until the next setEnvironment call replaces
     * it.
     */
    public static void setDeseUrl(String deseUrl) {
        CloudService.deseUrl = deseUrl;
    }

    private static void setInterfaceUrl(String baseUrl) {
        CloudService.interfaceUrl = baseUrl;
    }

    private static void setImCloudUrl(String imCloudUrl) {
        CloudService.imCloudUrl = imCloudUrl;
    }

    /**
     * Read at call time, so callers see the URL of the current environment or the system-property
     * override.
     */
    public static String getImCloudUrl() {
        return imCloudUrl;
    }

    private static void setFtsProxyUrl(String ftsProxyUrl) {
        CloudService.ftsProxyUrl = ftsProxyUrl;
    }

    public static String getFtsProxyUrl() {
        return ftsProxyUrl;
    }

    private static void setPluginUrl(String pluginUrl) {
        CloudService.pluginUrl = pluginUrl;
    }
    
    private static void setApiUrl(String apiUrl) {
        CloudService.apiUrl = apiUrl;
    }

    private static void setCardListUrl(String cardListUrl) {
        CloudService.cardListUrl = cardListUrl;
    }

    /**
     * Also used by updateTribeRecvFlags to build its endpoint; null until setEnvironment runs.
     */
    public static String getApiUrl() {
        return apiUrl;
    }

    private static void setOpsUrl(String opsUrl) {
        CloudService.opsUrl = opsUrl;
    }

    /**
     * The parameter is named opsUrl, but it writes opUrl, not opsUrl.
     */
    private static void setOpUrl(String opsUrl) {
        CloudService.opUrl = opsUrl;
    }

    private static void setHotpatchUrl(String hotpatchUrl) {
        CloudService.hotpatchUrl = hotpatchUrl;
    }

    private static void setAmosUrl(String amosUrl) {
        CloudService.amosUrl = amosUrl;
    }

    public static String getAmosUrl() {
        return amosUrl;
    }

    private static void setApiRestUrl(String apiRestUrl) {
        CloudService.apiRestUrl = apiRestUrl;
    }

    private static void setMyTaobaoUrl(String myTaobaoUrl) {
        CloudService.myTaobaoUrl = myTaobaoUrl;
    }

    private static void setShopUrl(String shopUrl) {
        CloudService.shopUrl = shopUrl;
    }

    private static void setAppUrl(String appUrl) {
        CloudService.appUrl = appUrl;
    }

    /**
     * Protected, so only this package or subclasses can change the mode that getCommuType reports.
     */
    protected void setCommuType(WXType.WXCommuType commuType) {
        this.commuType = commuType;
    }

    public WXType.WXCommuType getCommuType() {
        return commuType;
    }

    public static String getTcmsUrl() {
        return tcmsUrl;
    }
}
