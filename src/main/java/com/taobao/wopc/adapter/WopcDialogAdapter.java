/*
 * Shows the authorization dialog for an app and the full-screen description window reachable from
 * it. showAuthDialog inflates the auth layout and binds the app logo, user avatar, title and hint
 * into it. It wires the three buttons to AuthDialogClick, which reports grant or cancel to the
 * caller's callback and then dismisses the dialog. The see-more button opens the description
 * window on top, and that window's close button is handled by AuthDescDialogClick. Both dialogs
 * are kept in fields so the click handlers can dismiss them and clear the reference.
 */
package com.taobao.wopc.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.marketing.adapter.download.MarketingImageDownload;
import com.taobao.wopc.core.auth.data.WopcAuthInfo;
import com.taobao.wopccore.R;

public class WopcDialogAdapter
{
  /**
   * Current auth dialog: while it is non-null and showing, no second one is built, and it is reset
   * to null once grant or cancel closes it.
   */
  private AlertDialog dialog;
  private AlertDialog popWindowDialog;

  @SuppressLint({"NewApi"})
  public void showAuthDialog(Context context, WopcAuthInfo authInfo, WopcDialogCallback callback)
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    // A call made while a dialog is on screen is ignored, so repeated triggers cannot stack
    // dialogs or swap in a different callback.
    if ((this.dialog == null) || (!this.dialog.isShowing()))
    {
      View contentView = View.inflate(context, R.layout.wopc_auth_dialog, null);
      this.dialog = new AlertDialog.Builder(context, R.style.WOPC_Dialog).create();
      bindAuthViews(contentView, context, authInfo, callback, true);
      // Not cancelable, so back or an outside tap cannot close it; it closes only through its
      // buttons.
      this.dialog.setCancelable(false);
      this.dialog.show();
      // The custom layout is set after show(), replacing the content the AlertDialog puts in its
      // window when it is first shown.
      this.dialog.getWindow().setContentView(contentView);
      DisplayMetrics displayMetrics = new DisplayMetrics();
      ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
      // The sizes are dp converted to pixels with the screen density: at density 2.0 the window is
      // 536 by 616 pixels, at 3.0 it is 804 by 924.
      this.dialog.getWindow().setLayout((int)(268.0F * displayMetrics.density), (int)(308.0F * displayMetrics.density));
    }
  }

  @SuppressLint({"NewApi"})
  public void showAuthPopWindow(Context context)
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    // Unlike the auth dialog, this window is built on every call with no check for one already
    // open, and the field then points at the newest window.
    View contentView = View.inflate(context, R.layout.wopc_auth_pop_window, null);
    ((TextView)contentView.findViewById(R.id.open_auth_desc_cancel_btn)).setOnClickListener(new AuthDescDialogClick());
    WebView webView = (WebView)contentView.findViewById(R.id.open_auth_webview);
    webView.loadUrl("http://www.shop.example/market/photo/topsq.php");
    this.popWindowDialog = new AlertDialog.Builder(context, R.style.WOPC_Dialog).create();
    this.popWindowDialog.setCancelable(false);
    this.popWindowDialog.show();
    this.popWindowDialog.getWindow().setContentView(contentView);
    // MATCH_PARENT for both width and height, so the window fills the screen.
    this.popWindowDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
  }

  /**
   * Fills the auth layout with the app and user details. With withListeners false the buttons get
   * no listeners and only the content is bound.
   */
  private void bindAuthViews(View authView, Context context, WopcAuthInfo authInfo, WopcDialogCallback callback, boolean withListeners)
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    TextView cancelButton = (TextView)authView.findViewById(R.id.open_auth_btn_cancel);
    TextView grantButton = (TextView)authView.findViewById(R.id.open_auth_btn_grant);
    TextView seeMoreButton = (TextView)authView.findViewById(R.id.open_auth_see_more_btn);
    if (withListeners)
    {
      AuthDialogClick clickListener = new AuthDialogClick(callback, context);
      cancelButton.setOnClickListener(clickListener);
      grantButton.setOnClickListener(clickListener);
      seeMoreButton.setOnClickListener(clickListener);
    }
    ImageView userIcon = (ImageView)authView.findViewById(R.id.open_auth_user_icon);
    ImageView appIcon = (ImageView)authView.findViewById(R.id.open_auth_app_icon);
    TextView grantTitle = (TextView)authView.findViewById(R.id.open_auth_grant_title);
    TextView authDesc = (TextView)authView.findViewById(R.id.open_auth_desc);
    // The avatar is requested by user id at 160 by 160 pixels; below, the shared image downloader
    // loads the logo into the app icon and the avatar into the user icon.
    String avatarUrl = "http://avatar.cdn.example/avatar/getAvatar.do?userId=" + authInfo.userId + "&width=160&height=160&type=sns";
    String logoUrl;
    // A null or empty logo falls back to a default image. Otherwise logo is appended as a
    // path under the image host.
    if (TextUtils.isEmpty(authInfo.logo))
      logoUrl = "http://img.cdn.example/uploaded/i1//T1wufGXiNkXXcKi4fo-80-80.png";
    else
      logoUrl = "http://img.cdn.example/uploaded/i1//" + authInfo.logo;
    MarketingImageDownload.getInstance().loadImage(logoUrl, appIcon);
    MarketingImageDownload.getInstance().loadImage(avatarUrl, userIcon);
    // The title asks the user to allow authInfo.title to perform the operations that follow, and
    // authInfo.authHint supplies that list text.
    grantTitle.setText("请允许" + authInfo.title + "进行以下操作:");
    authDesc.setText(authInfo.authHint);
  }

  /**
   * Closes the description window. The reference is cleared even when the click came from another
   * view or the window was already gone, so the next showAuthPopWindow starts fresh.
   */
  class AuthDescDialogClick
    implements View.OnClickListener
  {
    @Override
    public void onClick(View view)
    {
      dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
      if ((view.getId() == R.id.open_auth_desc_cancel_btn) && (WopcDialogAdapter.this.popWindowDialog != null) && (WopcDialogAdapter.this.popWindowDialog.isShowing()))
        WopcDialogAdapter.this.popWindowDialog.dismiss();
      WopcDialogAdapter.this.popWindowDialog = null;
    }
  }

  /**
   * Routes the auth dialog's buttons: cancel and grant each notify the callback once and then
   * close the dialog, while see more only opens the description window.
   */
  class AuthDialogClick
    implements View.OnClickListener
  {
    WopcDialogCallback callback;
    Context context;

    public AuthDialogClick(WopcDialogCallback callback, Context context)
    {
      this.callback = callback;
      this.context = context;
    }

    @Override
    public void onClick(View view)
    {
      dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
      int viewId = view.getId();
      if (viewId == R.id.open_auth_btn_cancel)
      {
        this.callback.onCancel2();
      }
      else if (viewId == R.id.open_auth_btn_grant)
      {
        this.callback.onGrant();
      }
      else if (viewId == R.id.open_auth_see_more_btn)
      {
        // the auth dialog stays open behind the description window
        WopcDialogAdapter.this.showAuthPopWindow(this.context);
        return;
      }
      // Reached after cancel, after grant, or after a click from any other view id, which closes
      // the dialog without any callback. Clearing the field lets the next showAuthDialog build a
      // new dialog.
      if ((WopcDialogAdapter.this.dialog != null) && (WopcDialogAdapter.this.dialog.isShowing()))
        WopcDialogAdapter.this.dialog.dismiss();
      WopcDialogAdapter.this.dialog = null;
    }
  }
}
