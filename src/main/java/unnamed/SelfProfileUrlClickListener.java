/*
 * Opens the stored url from the user's own profile screen in whatever app handles a VIEW intent
 * for it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileSelfActivity;

import pnf.this_.object.does.not.Exist;

public class SelfProfileUrlClickListener implements View.OnClickListener {
    final AtmProfileSelfActivity activity;
    final String url;

    public SelfProfileUrlClickListener(AtmProfileSelfActivity atmProfileSelfActivity, String str) {
        this.activity = atmProfileSelfActivity;
        this.url = str;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // Any exception, such as no matching activity or a null url, is caught and printed,
        // leaving the click without visible effect.
        try {
            Uri parse = Uri.parse(this.url);
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
