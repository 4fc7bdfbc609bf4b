/*
 * Response holder for a reminder request whose payload is one RemindResult. It pairs a success
 * flag and error text with the button text, colour and enabled state to show afterwards.
 */
package com.taobao.tao.detail.model.jhs;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class RemindJhsResponse extends BaseOutDo implements IMTOPDataObject{
    private RemindResult data;

    /**
     * Returns the RemindResult through the BaseOutDo contract, or null while data is unset.
     */
    @Override
    public Object getData() {
        return getRemindResult();
    }

    public RemindResult getRemindResult(){
        return data;
    }

    public void setData(RemindResult data){
        this.data = data;
    }

    /**
     * Public fields are read and written directly. btnDisable is true when the button should be
     * shown disabled.
     */
    public static class RemindResult implements IMTOPDataObject{
        public String errorMessage;

        public boolean isSuccess;

        public String actionText;

        public String btnText;

        public String btnColor;

        public boolean btnDisable;
    }
}
