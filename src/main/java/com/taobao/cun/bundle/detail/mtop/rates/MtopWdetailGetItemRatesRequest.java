/*
 * Describes one request for item ratings as a plain bean. The API name and version are fields with
 * fixed starting values, and the remaining fields carry the query parameters. Every field has a
 * getter and a setter, and no method checks or combines values, so a caller fills in the
 * parameters and passes the object on.
 */
package com.taobao.cun.bundle.detail.mtop.rates;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopWdetailGetItemRatesRequest implements IMTOPDataObject{

	    /**
	     * This is an instance field, not a constant, so a caller can point one request at another
	     * API name through setAPI_NAME without affecting other instances.
	     */
	    private String API_NAME = "mtop.wdetail.getItemRates";

	    private String VERSION = "3.0";

	    /**
	     * Both flags start false. They are primitive booleans with is-style getters, so they are
	     * always true or false and never unset.
	     */
	    private boolean NEED_ECODE = false;

	    private boolean NEED_SESSION = false;

	    /**
	     * String parameters stay null until set, unlike the long parameters below, which start at
	     * 0.
	     */
	    private String expression = null;

	    private String rateType = null;

	    private String orderType = null;

	    private String hasRateContent = null;

	    /**
	     * Stays 0 if never set; nothing here checks that it is positive or that it fits with
	     * pageSize.
	     */
	    private long pageNo = 0;

	    private String headResolution = null;

	    private long pageSize = 0;

	    private long hasPic = 0;

	    private long auctionNumId = 0;
	    
	    public String getAPI_NAME() {
	            return API_NAME;
	    }

	    public void setAPI_NAME(String API_NAME)
	    {
	        this.API_NAME = API_NAME;
	    }

	    public String getVERSION() {
	            return VERSION;
	    }

	    public void setVERSION(String VERSION) {
	        this.VERSION = VERSION;
	    }

	    public boolean isNEED_ECODE() {
	        return NEED_ECODE;
	    }

	    public void setNEED_ECODE(boolean NEED_ECODE) {
	            this.NEED_ECODE = NEED_ECODE;
	    }

	    public boolean isNEED_SESSION() {
	            return NEED_SESSION;
	    }

	    public void setNEED_SESSION(boolean NEED_SESSION) {
	            this.NEED_SESSION = NEED_SESSION;
	    }

	    public String getExpression() {
	            return expression;
	    }

	    public void setExpression(String expression) {
	            this.expression = expression;
	    }

	    public String getRateType() {
	            return rateType;
	    }

	    public void setRateType(String rateType) {
	            this.rateType = rateType;
	    }

	    public String getOrderType() {
	            return orderType;
	    }

	    public void setOrderType(String orderType) {
	            this.orderType = orderType;
	    }

	    public String getHasRateContent() {
	            return hasRateContent;
	    }

	    public void setHasRateContent(String hasRateContent) {
	            this.hasRateContent = hasRateContent;
	    }

	    public long getPageNo() {
	            return pageNo;
	    }

	    public void setPageNo(long pageNo) {
	            this.pageNo = pageNo;
	    }

	    public String getHeadResolution() {
	            return headResolution;
	    }

	    public void setHeadResolution(String headResolution) {
	            this.headResolution = headResolution;
	    }

	    public long getPageSize() {
	            return pageSize;
	    }

	    public void setPageSize(long pageSize) {
	            this.pageSize = pageSize;
	    }

	    public long getHasPic() {
	            return hasPic;
	    }

	    public void setHasPic(long hasPic) {
	            this.hasPic = hasPic;
	    }

	    public long getAuctionNumId() {
	            return auctionNumId;
	    }

	    public void setAuctionNumId(long auctionNumId) {
	            this.auctionNumId = auctionNumId;
	    }
}
