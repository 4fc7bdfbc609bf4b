/*
 * Result callback that reloads the user's own profile screen when a result arrives, ignoring the
 * result object and passing false to the reload.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileSelfActivity;

import pnf.this_.object.does.not.Exist;

public class SelfProfileRefreshCallback implements ResultCallback7 {
    final AtmProfileSelfActivity activity;

    public SelfProfileRefreshCallback(AtmProfileSelfActivity atmProfileSelfActivity) {
        this.activity = atmProfileSelfActivity;
    }

    @Override
    public void onResult(Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        AtmProfileSelfActivity.reloadSelfProfile(this.activity, false);
    }
}
