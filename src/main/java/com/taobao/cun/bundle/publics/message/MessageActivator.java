/*
 * Activator for the public message bundle. onConfigure first picks one of two sets of message API
 * names from the app-account-type parameter. It then registers the public message service and the
 * message center service. onLoad unregisters both. The bundle's ini config is public_message.ini.
 */
package com.taobao.cun.bundle.publics.message;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.messagecenter.MessageService;

import java.util.Map;

public class MessageActivator extends IniBundleActivator {

    @Override
    protected void onConfigure(Map<String, Object> parameters) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // API names are set before the service is registered, so its first call already uses the
        // chosen names.
        configureMtopApis(parameters);
        BundlePlatform.registerService(PublicMessageService.class, new MessageServiceImpl());
        // The message center's unread counts, which the home tabs and notifications read.
        BundlePlatform.registerService(MessageService.class, new com.taobao.cun.bundle.messagecenter.MessageServiceImpl());
    }

    @Override
    protected void onLoad() {
        BundlePlatform.unregisterService(PublicMessageService.class);
        BundlePlatform.unregisterService(MessageService.class);
    }

    @Override
    protected String getConfigPath() {
        return "public_message.ini";
    }

    private void configureMtopApis(Map<String, Object> parameters) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // With null parameters all four names keep their previous values; on first run that is
        // null, because the fields have no initializer.
        if (parameters != null) {
            // Only the exact value BUC selects the bucmsg APIs; any other value, or a missing key,
            // selects the msg APIs.
            if ("BUC".equals(parameters.get("app-account-type"))) {
                MessageConstants.VIEW_API = "mtop.cuntao.push.bucmsg.view";
                MessageConstants.STATUS_READ_API = "mtop.cuntao.push.bucmsg.status.read";
                MessageConstants.LIST_API = "mtop.cuntao.push.bucmsg.list";
                MessageConstants.DETAIL_API = "mtop.cuntao.push.bucmsg.detail";
            } else {
                MessageConstants.VIEW_API = "mtop.cuntao.push.msg.view";
                MessageConstants.STATUS_READ_API = "mtop.cuntao.push.msg.status.read";
                MessageConstants.LIST_API = "mtop.cuntao.push.msg.list";
                MessageConstants.DETAIL_API = "mtop.cuntao.push.msg.detail";
            }
        }

    }
}
