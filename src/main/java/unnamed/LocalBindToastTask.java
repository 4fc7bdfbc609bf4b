package unnamed;

import android.widget.Toast;

import com.alibaba.mobileim.channel.IMChannel;

import pnf.this_.object.does.not.Exist;

/**
 * Shows a short toast with the current app's name and a binding message.
 */
public class LocalBindToastTask implements Runnable {
    final IMChannel channel;

    public LocalBindToastTask(IMChannel imChannel) {
        this.channel = imChannel;
    }

    @Override
    public void run() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        Toast.makeText(IMChannel.getApplication(), AppDefs.AppNames.nameOf(IMChannel.sAppId) + " 绑定本地服务", Toast.LENGTH_SHORT).show();
    }
}
