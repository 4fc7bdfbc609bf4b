/*
 * Opens the stored url in whatever app handles a VIEW intent for it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;

import pnf.this_.object.does.not.Exist;

public class ProfileUrlClickListener implements View.OnClickListener {
    final AtmProfileActivity activity;
    final String url;

    public ProfileUrlClickListener(AtmProfileActivity atmProfileActivity, String str) {
        this.activity = atmProfileActivity;
        this.url = str;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // Any exception, such as no activity able to handle the uri or a null url, is caught and
        // only printed, so the click then does nothing visible.
        try {
            Uri parse = Uri.parse(this.url);
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
