/*
 * Holds the result of one image load: the status code, either in-memory bytes or a body stream
 * with its length, and network statistics.
 */
package com.taobao.android.phenix.impl;

import anetwork.channel.statist.StatisticData;

import java.io.InputStream;
import java.net.HttpURLConnection;

public class ImageResponse {
    int statusCode;
    byte[] data;
    int contentLength;
    InputStream inputStream;
    StatisticData statisticData;

    public ImageResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }

    public ImageResponse() {
        // 102 marks a response whose real status code hasn't arrived yet. Only a status code of
        // 200 makes isSuccess true.
        this.statusCode = 102;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return (statusCode == HttpURLConnection.HTTP_OK);
    }

    public int getContentLength() {
        return contentLength;
    }

    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public InputStream getInputStream() {
        return this.inputStream;
    }

    /**
     * True when either bytes or a stream is present, whatever the status code.
     */
    public boolean hasData() {
        return ((data != null) || (inputStream != null));
    }

    public void setStatisticData(StatisticData statisticData) {
        this.statisticData = statisticData;
    }
}
