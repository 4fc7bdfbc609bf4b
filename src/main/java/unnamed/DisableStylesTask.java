/*
 * Runs JavaScript in the fragment's web view that disables each loaded stylesheet whose href
 * contains "detail_new", swallowing script errors; it does nothing if the web view is null.
 */
package unnamed;

import com.taobao.cun.bundle.fragment.WebViewFragment;

public class DisableStylesTask implements Runnable {
    final WebViewFragment.Holder holder;

    public DisableStylesTask(WebViewFragment.Holder holder) {
        this.holder = holder;
    }

    @Override public void run() {
        if (holder.fragment.webview != null) {
            holder.fragment.webview.loadUrl("javascript:var styles,i;try{if(styles=document.styleSheets)for(i=0;i<styles.length;i++)styles[i]&&styles[i].href&&styles[i].href.indexOf(\"detail_new\")>=0&&(styles[i].disabled=!0)}catch(err){}");
        }
    }
}
