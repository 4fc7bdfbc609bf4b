package com.taobao.cun.bundle.community.mtop.request;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.foundation.network.BaseRequest;

/**
 * 发表回复请求，使用mtop协议的mtop.cuntao.community.comment.add
 *
 */
public class CommentAddRequest  extends BaseRequest{
    /**
     * These are per-instance fields with setters, so one request can be pointed at another API
     * name or version. Every new instance starts from these defaults.
     */
    private String API_NAME = "mtop.cuntao.community.comment.add";
    private String VERSION = "1.0";
    /**
     * Both flags are true unless a setter changes them. Nothing in this class resets them.
     */
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;
    /**
     * Every payload field starts null and stays null until its setter is called.
     */
    private String objId = null;
    private String pid = null;
    private String type = null;
    private String content = null;
    private String extraInfo = null;
    /**
     * @return the aPI_NAME
     */
    public String getAPI_NAME() {
        return API_NAME;
    }
    /**
     * @param aPI_NAME the aPI_NAME to set
     */
    public void setAPI_NAME(String aPI_NAME) {
        API_NAME = aPI_NAME;
    }
    /**
     * @return the vERSION
     */
    public String getVERSION() {
        return VERSION;
    }
    /**
     * @param vERSION the vERSION to set
     */
    public void setVERSION(String vERSION) {
        VERSION = vERSION;
    }
    /**
     * @return the nEED_ECODE
     */
    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }
    /**
     * @param nEED_ECODE the nEED_ECODE to set
     */
    public void setNEED_ECODE(boolean nEED_ECODE) {
        NEED_ECODE = nEED_ECODE;
    }
    /**
     * @return the nEED_SESSION
     */
    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }
    /**
     * @param nEED_SESSION the nEED_SESSION to set
     */
    public void setNEED_SESSION(boolean nEED_SESSION) {
        NEED_SESSION = nEED_SESSION;
    }
    /**
     * @return the objId
     */
    public String getObjId() {
        return objId;
    }
    /**
     * @param objId the objId to set
     */
    public void setObjId(String objId) {
        this.objId = objId;
    }
    /**
     * @return the pid
     */
    public String getPid() {
        return pid;
    }
    /**
     * @param pid the pid to set
     */
    public void setPid(String pid) {
        this.pid = pid;
    }
    /**
     * @return the type
     */
    public String getType() {
        return type;
    }
    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }
    /**
     * @return the content
     */
    public String getContent() {
        return content;
    }
    /**
     * @param content the content to set
     */
    public void setContent(String content) {
        this.content = content;
    }
    /**
     * @return the extraInfo
     */
    public String getExtraInfo() {
        return extraInfo;
    }
    /**
     * @param extraInfo the extraInfo to set
     */
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Every payload field is printed, with content verbatim. API_NAME, VERSION and the two
        // flags are left out.
        return String.format("objId = %s,pid = %s,type = %s,content = %s,extraInfo = %s",objId,pid,type,content,extraInfo);
    }
}
