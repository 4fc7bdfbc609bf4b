package com.taobao.browser;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.util.AttributeSet;

import com.taobao.browser.enumeration.ViewLayerType;
import com.taobao.browser.urlFilter.UrlFilter;

/**
 * The browser screen's web view. The screen hands it its handler ("out handler"), through which
 * page-side helpers (meta tags, url filters) post messages back to the screen.
 */
public class BrowserHybridWebView extends WVUCWebView {
    private Handler outHandler;

    public BrowserHybridWebView(Context context) {
        super(context);
    }

    public BrowserHybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOutHandler(Handler handler) {
        this.outHandler = handler;
    }

    public Handler getOutHandler() {
        return outHandler;
    }

    /** The screen came to the front: the page and its plugins go on. */
    public void resume() {
        onResume();
    }

    /** The screen left the front: the page and its plugins pause. */
    public void pause() {
        onPause();
    }

    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    /** Routes the page's navigation and page events through the filter; null drops it. */
    public void setFilter(UrlFilter filter) {
        setWebViewClient(new CommonWebViewClient(getContext(), filter));
    }

    /** Takes the layer type a page url names ("layerType": hardware, software or none). */
    public void setWebviewMode(String url) {
        ViewLayerType layerType = ViewLayerType.fromTypeName(Uri.parse(url).getQueryParameter("layerType"));
        if (layerType != null) {
            setLayerType(layerType.getCode(), null);
        }
    }

    /**
     * Asks before following a link the browser doesn't trust; on yes the link loads in this view
     * (inPage) or opens in the app that takes it.
     */
    public void showDialog(final String url, final boolean inPage) {
        new AlertDialog.Builder(getContext())
                .setMessage(url)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (inPage) {
                            superLoadUrl(url);
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        try {
                            getContext().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // no app takes the link: stay on the page
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Whether the view keeps what the user types into the page's forms. */
    public void setSafeFormatData(boolean save) {
        getCoreView().getSettings().setSaveFormData(save);
    }

    /** The system runs low on memory: the page's in-memory cache goes. */
    public void onLowMemory() {
        clearCache(false);
    }

    /** Data a screen started from the page returned: the page gets it as it becomes active again. */
    public void setDataOnActive(String data) {
        fireEvent("WV.Event.APP.Active", data == null ? "{}" : data);
    }

    /** The page takes the back key over: the screen asks it first (message 1126). */
    public void setBackIntercept(boolean intercept) {
        if (intercept && outHandler != null) {
            outHandler.sendEmptyMessage(1126);
        }
    }
}
