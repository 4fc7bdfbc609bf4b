/*
 * Carries the request body for the message report call. The API name, version and two need-flags
 * travel with the messageId and a mesgStatus that starts as "8" on every new instance.
 */
package com.taobao.cun.bundle.publics.push.track;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MessageTrackRequest implements IMTOPDataObject {
	
	   /**
	    * The defaults name the remote API and its version, and the setters let a caller point the
	    * same body at another API or version.
	    */
	   private String API_NAME = "mtop.push.msg.report";
	   private String VERSION = "1.0";
	   /**
	    * Both flags default to false and are exposed through is-getters.
	    */
	   private boolean NEED_ECODE = false;
	   private boolean NEED_SESSION = false;
	   
	   public String messageId;
	   
	   /**
	    * MessageTrackParam sets only messageId, so every report sends this default unless a caller
	    * changes the field.
	    */
	   public String mesgStatus="8";
	    public String getAPI_NAME() {
	        return API_NAME;
	    }

	    public void setAPI_NAME(String API_NAME) {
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
}
