/*
 * When clicked, opens the decoded URL with an ACTION_VIEW intent, then finishes the activity and
 * clears the decode task's running flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taobao.cun.service.qrcode.activity.QRCodeActivity;

public class ExternalLinkClickListener implements View.OnClickListener{

    final QRCodeActivity.DecodeTask owner;
    final String url;
    final Activity activity;

    public ExternalLinkClickListener(QRCodeActivity.DecodeTask decodeTask,String url,Activity activity){
          this.owner=decodeTask;
          this.url=url;
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // A bad URI or a missing handler activity is logged here. The activity still finishes and
        // the task still stops afterwards.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch(Exception e) {
            LogUtils2.errorWithThrowable("qrcode", "跳转失败", e);
        }
        activity.finish();
        owner.running = false;
    }
}
