package android.taobao.apirequest;

import java.util.Map;

/**
 * How one request is sent: method and body, headers, retries, priority, and how its answer is
 * cached.
 */
public class ApiProperty {
    /** Cache policy 0: the answer is neither read from nor put into ApiCache. */
    public static final int CACHE_POLICY_NONE = 0;

    /** The request goes to the open platform gateway instead of the MTOP one. */
    public boolean m_bTop = false;
    public int m_priority = 0;
    /** Seconds that a cached answer stays valid. */
    public int expireTime = 600;
    /** Times the server answered "finished later" in the current call. */
    public int asymtopRetryTime = 0;
    public BigPipeListener m_bigPipeListener;

    private String cacheKey;
    private int cachePolicy = CACHE_POLICY_NONE;
    private int cacheStoragePolicy = 0;
    private Map<String, String> inputConnectionHeader;
    private boolean machineCheck = false;
    private boolean bigPipeMode = false;
    private boolean post = false;
    private byte[] postData;
    private int retryTimes = 2;

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public int getCachePolicy() {
        return cachePolicy;
    }

    public void setCachePolicy(int cachePolicy) {
        this.cachePolicy = cachePolicy;
    }

    public int getCacheStoragePolicy() {
        return cacheStoragePolicy;
    }

    public void setCacheStoragePolicy(int cacheStoragePolicy) {
        this.cacheStoragePolicy = cacheStoragePolicy;
    }

    public Map<String, String> getInputConnectionHeader() {
        return inputConnectionHeader;
    }

    public void setInputConnectionHeader(Map<String, String> header) {
        this.inputConnectionHeader = header;
    }

    /** The request headers; the same map as the input connection header. */
    public void setConnectionHeader(Map<String, String> header) {
        this.inputConnectionHeader = header;
    }

    public boolean getMachineCheck() {
        return machineCheck;
    }

    public void setMachineCheck(boolean machineCheck) {
        this.machineCheck = machineCheck;
    }

    public boolean isBigPipeMode() {
        return bigPipeMode;
    }

    public void setBigPipeMode(boolean bigPipeMode) {
        this.bigPipeMode = bigPipeMode;
    }

    public boolean isPost() {
        return post;
    }

    public void setPost(boolean post) {
        this.post = post;
    }

    public byte[] getPostData() {
        return postData;
    }

    public void setPostData(byte[] postData) {
        this.postData = postData;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }
}
