/*
 * Clickable text span that calls handleAction(3) on AppLinkManager's open activity when one is
 * set, discarding any exception that call throws.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.taobao.applink.ui.TBOpenAuthFragment;

public class AuthLinkSpan extends ClickableSpan {

    final TBOpenAuthFragment fragment;

    public AuthLinkSpan(TBOpenAuthFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        if(AppLinkManager.openActivity != null){
            try {
                AppLinkManager.openActivity.handleAction(3);
            }catch (Exception e){}
        }
    }
}
