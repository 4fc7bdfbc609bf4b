/*
 * Handler callback for a TBOpenService that records the replyTo messenger of message 11801 in
 * AppLinkManager.replyMessenger. It returns false for every message, so the Handler's own
 * handleMessage still runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.taobao.applink.auth.TBOpenService;

import pnf.this_.object.does.not.Exist;

public class MessageHandler2 implements Handler.Callback {
    final TBOpenService service;

    public MessageHandler2(TBOpenService service) {
        this.service = service;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Exist.b(Exist.a() ? 1 : 0);
        switch (msg.what) {
            case 11801:
                // Keep the client's messenger so replies can be sent back
                AppLinkManager.replyMessenger = msg.replyTo;
                return false;
            default:
                return false;
        }
    }
}
