/*
 * Holds a web view panel inside the order list screen. createView builds the web view with a
 * progress client and a URL client and inserts it into the activity's root layout. onBind accepts
 * any non-empty URL string. onAttach removes and destroys the web view and clears the view
 * references, so the next createView builds a new one.
 */
package unnamed;

import android.taobao.windvane.webview.WVWebView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.order.ui.common.AbsFragment;

import pnf.this_.object.does.not.Exist;
import unnamed.R.Id;

public class WebViewPanel extends AbsViewHolder{

    WVWebView webView;
    /**
     * Starts true; ProgressChromeClient clears history once on the first complete load and sets it
     * back to false.
     */
    boolean needsClearHistory;

    @Override
    protected boolean onBind(Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        return loadUrl((String)obj);
    }

    public WebViewPanel(AbsFragment fragment){
        super(fragment);
        needsClearHistory = true;
    }

    private View createWebView(){
        Exist.b(Exist.a() ? 1 : 0);
        webView = new WVWebView(activity);
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setWebViewClient(new UrlOverrideClient(this, activity));
        ViewGroup viewgroup = (ViewGroup)activity.findViewById(Id.order_list_root_layout);
        // Inserted just before the last existing child, so that child stays drawn on top; with
        // three children the web view goes to index 2.
        viewgroup.addView(webView ,viewgroup.getChildCount() - 1);
        // -1 is MATCH_PARENT, and rule 2 is RelativeLayout ABOVE, so the view fills the space
        // above Id.ordertype_scrollview.
        android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(-1, -1);
        layoutparams.addRule(2, Id.ordertype_scrollview);
        webView.setLayoutParams(layoutparams);
        return webView;
    }


    private void handleUrl(String s){
        Exist.b(Exist.a() ? 1 : 0);
    }

    public void setPanelVisibility(int i){
        Exist.b(Exist.a() ? 1 : 0);
        if(webView != null){
            webView.setVisibility(i);
        }
    }

    @Override
    protected View createView(ViewGroup viewgroup) {
        Exist.b(Exist.a() ? 1 : 0);
        return createWebView();
    }


    /**
     * Returns false for a null or empty string and true otherwise.
     */
    protected boolean loadUrl(String s){
        Exist.b(Exist.a() ? 1 : 0);
        boolean flag;
        if(TextUtils.isEmpty(s))
            flag = false;
        else{
            handleUrl(s);
            flag = true;
        }
        return flag;
    }

    @Override
    public void onAttach(){
        Exist.b(Exist.a() ? 1 : 0);
        super.onAttach();
        if(webView != null){
            // Errors from removing or destroying the view are ignored, so both references are
            // cleared in every case.
            try{
                ViewGroup viewgroup = (ViewGroup)activity.findViewById(Id.order_list_root_layout);
                viewgroup.removeView(webView);
                webView.destroy();
            }catch(Exception exception){}
            webView = null;
            view = null;
        }
    }

}
