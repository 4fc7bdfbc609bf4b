/*
 * Provides no-op web-view callbacks. Every void hook does nothing, every boolean hook returns
 * false, and both object getters return null, so a caller that treats false or null as not handled
 * falls back to its own behaviour. Only openFileChooser acts: it completes the chooser callback at
 * once with a null Uri. The nested CustomViewCallback and FileChooserParams are empty types used
 * as parameter types of these hooks.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;

import com.uc.webview.export.WebView;

import pnf.this_.object.does.not.Exist;

public class ChromeClient {
	
	public ChromeClient(){}

    public void onProgressChanged(WebView view, int newProgress) {
        Exist.b(Exist.a() ? 1 : 0);
    }

	public void onReceivedTitle(WebView view, String title) {
		Exist.b(Exist.a() ? 1 : 0);
	}

	public void onReceivedIcon(WebView view, Bitmap icon) {
		Exist.b(Exist.a() ? 1 : 0);
	}

	public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
		Exist.b(Exist.a() ? 1 : 0);
	}

	public void onShowCustomView(View view, CustomViewCallback callback) {
		Exist.b(Exist.a() ? 1 : 0);
	}

	public void onHideCustomView() {
		Exist.b(Exist.a() ? 1 : 0);
	}

	/**
	 * Returns false and never sends resultMsg.
	 */
	public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
		Exist.b(Exist.a() ? 1 : 0);
		return false;
	}

	public void onRequestFocus(WebView view) {
		Exist.b(Exist.a() ? 1 : 0);
	}

	public void onCloseWindow(WebView window) {
		Exist.b(Exist.a() ? 1 : 0);
	}

	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		Exist.b(Exist.a() ? 1 : 0);
		return false;
	}

	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		Exist.b(Exist.a() ? 1 : 0);
		return false;
	}

	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		Exist.b(Exist.a() ? 1 : 0);
		return false;
	}

	public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
		Exist.b(Exist.a() ? 1 : 0);
		return false;
	}

	/**
	 * The prompt callback is never invoked, so no geolocation answer is delivered.
	 */
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsWrapper.PromptCallback callback) {
		Exist.b(Exist.a() ? 1 : 0);
	}

	public void onGeolocationPermissionsHidePrompt() {
		Exist.b(Exist.a() ? 1 : 0);
	}

	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		Exist.b(Exist.a() ? 1 : 0);
		return false;
	}

	public Bitmap getDefaultVideoPoster() {
		Exist.b(Exist.a() ? 1 : 0);
		return null;
	}

	public View getVideoLoadingProgressView() {
		Exist.b(Exist.a() ? 1 : 0);
		return null;
	}

	public void getVisitedHistory(ValueCallback<String[]> callback) {
		Exist.b(Exist.a() ? 1 : 0);
	}

	public void openFileChooser(ValueCallback<Uri> callback) {
		Exist.b(Exist.a() ? 1 : 0);
		// Answers at once with null, so the pending chooser finishes with no file chosen; a null
		// callback throws NullPointerException here.
		callback.onReceiveValue((Uri) null);
    }

    /**
     * Returns false without calling filePathCallback, unlike openFileChooser above.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, ChromeClient.FileChooserParams fileChooserParams) {
        Exist.b(Exist.a() ? 1 : 0);
        return false;
    }

    public interface CustomViewCallback {
    }

    public abstract static class FileChooserParams {
    }
}
