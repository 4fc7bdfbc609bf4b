/*
 * Base holder for auth parameters kept in one Bundle.
 */
package com.alibaba.security.biometrics.auth.params;

import android.os.Bundle;

public  abstract class AuthParamsHelper{

    protected  Bundle params = new Bundle();

    public Bundle getParams(){

        return this.params;
    }

    public  String  getString(String key){

        return  params.getString(key);

    }

    /**
     * Returns a shallow copy: nested values are shared with the original.
     */
    public Bundle copyParams(){

        Bundle newParams = new Bundle();
        newParams.putAll(params);
        return newParams;
    }

    public void  clearParams(){
        this.params.clear();
    }

    /**
     * Replaces the content: the current keys are cleared and then every key of the argument is
     * copied in.
     */
    public void setParams(Bundle params){
        clearParams();
        this.params.putAll(params);
    }

}
