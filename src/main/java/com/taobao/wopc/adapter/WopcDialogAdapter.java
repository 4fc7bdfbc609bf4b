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
  private AlertDialog dialog;
  private AlertDialog popWindowDialog;

  @SuppressLint({"NewApi"})
  public void showAuthDialog(Context paramContext, WopcAuthInfo paramWopcAuthInfo, WopcDialogCallback paramWopcDialogCallback)
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    // Only one auth dialog exists at a time. A call made while it is showing is ignored, and that
    // call's callback is never invoked.
    if ((this.dialog == null) || (!this.dialog.isShowing()))
    {
      View localView = View.inflate(paramContext, R.layout.wopc_auth_dialog, null);
      this.dialog = new AlertDialog.Builder(paramContext, R.style.WOPC_Dialog).create();
      // Passing true attaches the click handlers, so the buttons report to this call's callback.
      bindAuthViews(localView, paramContext, paramWopcAuthInfo, paramWopcDialogCallback, true);
      // The dialog is not cancelable, so back or outside touches cannot close it. The user must
      // leave through cancel, grant or see-more.
      this.dialog.setCancelable(false);
      this.dialog.show();
      // The content view is set after show(), so the custom layout replaces the content
      // AlertDialog installs when first shown.
      this.dialog.getWindow().setContentView(localView);
      DisplayMetrics localDisplayMetrics = new DisplayMetrics();
      ((WindowManager)paramContext.getSystemService("window")).getDefaultDisplay().getMetrics(localDisplayMetrics);
      // Sizes are in dp scaled to pixels and truncated. For example, at density 2.0 the window is
      // 536 by 616 px.
      this.dialog.getWindow().setLayout((int)(268.0F * localDisplayMetrics.density), (int)(308.0F * localDisplayMetrics.density));
    }
  }

  @SuppressLint({"NewApi"})
  public void showAuthPopWindow(Context paramContext)
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    // Opens a full-screen description window on top of the auth dialog. Each call builds a new
    // dialog and overwrites the stored reference.
    View localView = View.inflate(paramContext, R.layout.wopc_auth_pop_window, null);
    ((TextView)localView.findViewById(R.id.open_auth_desc_cancel_btn)).setOnClickListener(new AuthDescDialogClick());
    WebView localWebView = (WebView)localView.findViewById(R.id.open_auth_webview);
    localWebView.loadUrl("http://www.shop.example/market/photo/topsq.php");
    this.popWindowDialog = new AlertDialog.Builder(paramContext, R.style.WOPC_Dialog).create();
    this.popWindowDialog.setCancelable(false);
    this.popWindowDialog.show();
    this.popWindowDialog.getWindow().setContentView(localView);
    // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
    this.popWindowDialog.getWindow().setLayout(-1, -1);
  }

  /**
   * Fills the auth layout with the app and user details. With paramBoolean false the buttons get
   * no listeners and only the content is bound.
   */
  private void bindAuthViews(View paramView, Context paramContext, WopcAuthInfo paramWopcAuthInfo, WopcDialogCallback paramWopcDialogCallback, boolean paramBoolean)
  {
    dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
    TextView localTextView1 = (TextView)paramView.findViewById(R.id.open_auth_btn_cancel);
    TextView localTextView2 = (TextView)paramView.findViewById(R.id.open_auth_btn_grant);
    TextView localTextView3 = (TextView)paramView.findViewById(R.id.open_auth_see_more_btn);
    if (paramBoolean)
    {
      AuthDialogClick localAuthDialogClick = new AuthDialogClick(paramWopcDialogCallback, paramContext);
      localTextView1.setOnClickListener(localAuthDialogClick);
      localTextView2.setOnClickListener(localAuthDialogClick);
      localTextView3.setOnClickListener(localAuthDialogClick);
    }
    ImageView localImageView1 = (ImageView)paramView.findViewById(R.id.open_auth_user_icon);
    ImageView localImageView2 = (ImageView)paramView.findViewById(R.id.open_auth_app_icon);
    TextView localTextView4 = (TextView)paramView.findViewById(R.id.open_auth_grant_title);
    TextView localTextView5 = (TextView)paramView.findViewById(R.id.open_auth_desc);
    // The user's avatar is requested at 160 by 160 for the given user id.
    String str1 = "http://avatar.cdn.example/avatar/getAvatar.do?userId=" + paramWopcAuthInfo.userId + "&width=160&height=160&type=sns";
    String str2;
    // A null or empty appIcon falls back to a default image. Otherwise appIcon is appended as a
    // path under the image host.
    if (TextUtils.isEmpty(paramWopcAuthInfo.logo))
      str2 = "http://img.cdn.example/uploaded/i1//T1wufGXiNkXXcKi4fo-80-80.png";
    else
      str2 = "http://img.cdn.example/uploaded/i1//" + paramWopcAuthInfo.logo;
    MarketingImageDownload.getInstance().loadImage(str2, localImageView2);
    MarketingImageDownload.getInstance().loadImage(str1, localImageView1);
    localTextView4.setText("请允许" + paramWopcAuthInfo.title + "进行以下操作:");
    localTextView5.setText(paramWopcAuthInfo.authHint);
  }

  /**
   * Closes the description window. The reference is cleared even when the window was not showing,
   * so the next open starts fresh.
   */
  class AuthDescDialogClick
    implements View.OnClickListener
  {
    @Override
    public void onClick(View paramView)
    {
      dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
      if ((paramView.getId() == R.id.open_auth_desc_cancel_btn) && (WopcDialogAdapter.this.popWindowDialog != null) && (WopcDialogAdapter.this.popWindowDialog.isShowing()))
        WopcDialogAdapter.this.popWindowDialog.dismiss();
      WopcDialogAdapter.this.popWindowDialog = null;
    }
  }

  /**
   * A single listener is shared by the cancel, grant and see-more buttons. Cancel and grant report
   * to the callback before the dialog is closed.
   */
  class AuthDialogClick
    implements View.OnClickListener
  {
    WopcDialogCallback callback;
    Context context;

    public AuthDialogClick(WopcDialogCallback paramWopcDialogCallback, Context paramContext)
    {
      this.callback = paramWopcDialogCallback;
      this.context = paramContext;
    }

    @Override
    public void onClick(View paramView)
    {
      dex2jar3.setMode(dex2jar3.isEnabled() ? 1 : 0);
      int i = paramView.getId();
      if (i == R.id.open_auth_btn_cancel)
      {
        this.callback.onCancel2();
      }
      else if (i == R.id.open_auth_btn_grant)
      {
        this.callback.onGrant();
      }
      else if (i == R.id.open_auth_see_more_btn)
      {
        // the auth dialog stays open behind the description window
        WopcDialogAdapter.this.showAuthPopWindow(this.context);
        return;
      }
      // Clearing the field even when the dialog is not showing lets the next showAuthDialog build
      // a new one.
      if ((WopcDialogAdapter.this.dialog != null) && (WopcDialogAdapter.this.dialog.isShowing()))
        WopcDialogAdapter.this.dialog.dismiss();
      WopcDialogAdapter.this.dialog = null;
    }
  }
}
