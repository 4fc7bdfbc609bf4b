/*
 * Serializable holder for one scan outcome: decoded text content plus a ScanFeatureResult, each
 * set and read through plain accessors.
 */
package com.cyrarex.kaka.decode;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

/**
 * 扫描识别的结果
 */
public class LogoDecodeResult implements Serializable{

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible edits.
     */
    private static final long serialVersionUID = 3572121435334657337L;
    private String             content;

    public String getContent(){
		Exist.b(Exist.a() ? 1 : 0);
        return content;
    }
	public void setContent(String content) {
        Exist.b(Exist.a() ? 1 : 0);
		this.content = content;
	}

    /**
     * Must be null or serializable for the whole result to serialize.
     */
    private ScanFeatureResult featureResult;

    public ScanFeatureResult getFeatureResult(){
        Exist.b(Exist.a() ? 1 : 0);
        return featureResult;
    }

    public void setFeatureResult(ScanFeatureResult featureResult){
        Exist.b(Exist.a() ? 1 : 0);
        this.featureResult = featureResult;
    }

}
