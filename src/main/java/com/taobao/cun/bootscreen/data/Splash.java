/*
 * Describes one splash entry, and its setters normalize values as they are assigned. Ids and URLs
 * are trimmed, the duration is held to 1 through 20, a zero screens becomes 9999 and a zero
 * endTime becomes Long.MAX_VALUE. Field initializers supply the defaults for absent values, and
 * any direct field write bypasses these setters.
 */
package com.taobao.cun.bootscreen.data;

import android.support.annotation.Keep;

@Keep
public class Splash {

    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_VIDEO = "video";

    public String id;
    public String contentUrl;
    public String contentMd5;
    public String contentType = TYPE_IMAGE;
    public String targetUrl;
    /**
     * This default of 3 is the number of seconds the screen counts down before leaving.
     */
    public int duration = 3;
    public boolean skippable = true;
    public boolean autoOpen;
    public boolean adFlag;
    public boolean onlyWifiSupported;
    public int screens = 3;
    public int showTimes;
    public long startTime;
    public long endTime;
    public String ext;

    @Keep
    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    @Keep
    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl == null ? null : contentUrl.trim();
    }

    @Keep
    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl == null ? null : targetUrl.trim();
    }

    @Keep
    public void setDuration(int duration) {
        // Clamps to the range 1 to 20; for example, 0 becomes 1 and 45 becomes 20.
        this.duration = Math.max(Math.min(duration, 20), 1);
    }

    @Keep
    public void setScreens(int screens) {
        // Only 0 is replaced; negative values are kept as given.
        this.screens = screens == 0 ? 9999 : screens;
    }

    @Keep
    public void setEndTime(long endTime) {
        // A zero end time becomes the largest long, so no real timestamp comes after it.
        this.endTime = endTime == 0 ? Long.MAX_VALUE : endTime;
    }
}
