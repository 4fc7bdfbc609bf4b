// Stand-in for the hybrid web container's (WindVane) web view decorations: a loading view shown
// while a page loads and an error view shown when it fails.
package android.taobao.windvane.webview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class WVUIModel {

    private final ViewGroup host;
    private boolean showLoading;
    private View loadingView;
    private View errorView;

    public WVUIModel(ViewGroup host) {
        this.host = host;
    }

    public void enableShowLoading() {
        showLoading = true;
    }

    public void disableShowLoading() {
        showLoading = false;
    }

    public void setLoadingView(View view) {
        loadingView = view;
    }

    public void setErrorView(View view) {
        errorView = view;
    }

    public View getErrorView() {
        return errorView;
    }

    public void showLoadingView() {
        if (!showLoading) {
            return;
        }
        if (loadingView == null) {
            loadingView = new ProgressBar(host.getContext());
        }
        attach(loadingView);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showErrorView() {
        if (errorView != null) {
            attach(errorView);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    private void attach(View view) {
        if (view.getParent() == null) {
            host.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
    }
}
