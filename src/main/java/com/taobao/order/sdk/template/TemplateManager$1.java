/*
 * Handles the message posted after the template file is read: a non-null String tagged
 * ON_SUCCESS_READ_FILE goes to the owning TemplateManager through its access methods, with the
 * branch chosen by whether access$000 yields an empty string.
 */
package com.taobao.order.sdk.template;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import pnf.this_.object.does.not.Exist;

class TemplateManager$1 extends Handler {
    final TemplateManager this$0;

    TemplateManager$1(TemplateManager manager) {
        this.this$0 = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        Exist.b(Exist.a() ? 1 : 0);
        // Any other what, a null obj or a non-String obj skips everything, including the clear
        // below.
        if (msg != null && msg.what == TemplateFileManager.ON_SUCCESS_READ_FILE && msg.obj != null && msg.obj instanceof String) {
            String content = (String)msg.obj;
            if (TextUtils.isEmpty(TemplateManager.access$000(this.this$0))) {
                TemplateManager.access$100(this.this$0, content);
                TemplateManager.access$200(this.this$0);
            } else {
                TemplateManager.access$002(this.this$0, content);
            }

            TemplateManager.access$300(this.this$0).clear();
        }

    }
}
