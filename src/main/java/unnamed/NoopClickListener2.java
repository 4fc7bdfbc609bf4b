/*
 * Click listener whose click does nothing; it only keeps the api it was given.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.villagemanager.plugin.VillageManagerUIApi;

public class NoopClickListener2 implements View.OnClickListener {
    final VillageManagerUIApi api;

    public NoopClickListener2(VillageManagerUIApi api) {
        this.api = api;
    }

    @Override
    public void onClick(View v) {}
}
