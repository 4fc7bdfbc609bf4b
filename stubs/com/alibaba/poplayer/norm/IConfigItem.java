// Stand-in for the pop-layer SDK's config item (outside code, not available): one layer to show,
// where, when and how.
package com.alibaba.poplayer.norm;

import org.json.JSONException;
import org.json.JSONObject;

public interface IConfigItem {
    String getUri();

    String[] getUris();

    String getUrl();

    double getModalThreshold();

    String getUuid();

    void setJsonString(String json);

    boolean isEmbed();

    JSONObject getExtra() throws JSONException;

    double getTimeoutWhenNext();

    String getDebugInfo();

    boolean ignoreTime();

    long getStartTimeStamp();

    long getEndTimeStamp();
}
