/*
 * Framework Message that carries an update's version and URL. Both values are set once, in the
 * constructor.
 */
package com.taobao.cun.bundle.publics.update;

import com.taobao.cun.bundle.framework.Message;

public class UpdateMessage implements Message {
    private String updateVersion;
    private String updateUrl;

    public UpdateMessage(String updateVersion,String updateUrl){
        this.updateVersion = updateVersion;
        this.updateUrl = updateUrl;
    }

    /**
     * Returns the fixed thread mode 2 for every instance; the Message framework decides what that
     * mode means.
     */
    @Override
    public int getThreadMode() {
        return 2;
    }
}
