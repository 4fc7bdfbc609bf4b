/*
 * On dialog dismissal, records the exit, marks the page not visible, and then calls the page's
 * dismiss callback followed by any pending callback. The pending callback is set to null after it
 * runs, so it fires for one dismissal only, while the dismiss callback stays registered.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.android.detail.fragment.minidetail.MinidetailMainPage;

public class DismissHandler implements DialogInterface.OnDismissListener{

    final MinidetailMainPage page;

    public DismissHandler(MinidetailMainPage page){
        this.page = page;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        MinidetailMainPage.trackExitFor(page);
        MinidetailMainPage.setVisible(page, false);

        if (MinidetailMainPage.getDismissCallback(page) != null) {
            MinidetailMainPage.getDismissCallback(page).onDismiss();
        }

        if (MinidetailMainPage.getPendingCallback(page) != null) {
            MinidetailMainPage.getPendingCallback(page).onDismiss();
            MinidetailMainPage.setPendingCallback(page, (MinidetailMainPage.Callback) null);
        }

    }
}
