package com.taobao.cun.bundle.community.mtop.request;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.foundation.network.BaseRequest;

/**
 * 发表帖子请求，使用mtop协议的mtop.cuntao.community.discuss.add
 *
 */
public class PostAddRequest extends BaseRequest{
    /**
     * These are per-instance defaults. setAPI_NAME and setVERSION change only this request object.
     */
    private String API_NAME = "mtop.cuntao.community.discuss.add";
    private String VERSION = "1.0";
    /**
     * Both flags default to true. Nothing in this class changes them except their setters.
     */
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;
    /**
     * All twelve payload fields start null. Any field the caller does not set stays null.
     */
    private String template = null;
    private String catId = null;
    private String images = null;
    private String extUniqId = null;
    private String location = null;
    private String communityId = null;
    private String type = null;
    private String title = null;
    private String contentType = null;
    private String content = null;
    private String tags = null;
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
     * @return the template
     */
    public String getTemplate() {
        return template;
    }
    /**
     * @param template the template to set
     */
    public void setTemplate(String template) {
        this.template = template;
    }
    /**
     * @return the catId
     */
    public String getCatId() {
        return catId;
    }
    /**
     * @param catId the catId to set
     */
    public void setCatId(String catId) {
        this.catId = catId;
    }
    /**
     * @return the images
     */
    public String getImages() {
        return images;
    }
    /**
     * @param images the images to set
     */
    public void setImages(String images) {
        this.images = images;
    }
    /**
     * @return the extUniqId
     */
    public String getExtUniqId() {
        return extUniqId;
    }

    /**
     * @param extUniqId the extUniqId to set
     */
    public void setExtUniqId(String extUniqId) {
        this.extUniqId = extUniqId;
    }
    /**
     * @return the location
     */
    public String getLocation() {
        return location;
    }
    /**
     * @param location the location to set
     */
    public void setLocation(String location) {
        this.location = location;
    }
    /**
     * @return the communityId
     */
    public String getCommunityId() {
        return communityId;
    }
    /**
     * @param communityId the communityId to set
     */
    public void setCommunityId(String communityId) {
        this.communityId = communityId;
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
     * @return the title
     */
    public String getTitle() {
        return title;
    }
    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * @return the contentType
     */
    public String getContentType() {
        return contentType;
    }
    /**
     * @param contentType the contentType to set
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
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
     * @return the tags
     */
    public String getTags() {
        return tags;
    }
    /**
     * @param tags the tags to set
     */
    public void setTags(String tags) {
        this.tags = tags;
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
        // CommunityPostProxy.addPost logs this string. extUniqId, contentType and extraInfo are
        // absent from it, so they never show in that log even when set. API_NAME, VERSION and the
        // flags are also left out. A null field prints as "null".
        return String.format("communityId = %s,catId = %s,images = %s,type = %s,template = %s,title = %s,content = %s,tags= %s,location = %s",communityId,catId,images,type,template,title,content,tags,location);
    }
}
