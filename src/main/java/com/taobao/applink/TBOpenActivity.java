/*
 * Runs the app-link flow in one screen that switches three fragments (gateway, authorization,
 * agreement) in a single container. onCreate passes the launching intent to TBOpenContext, which
 * records this activity and parses the link, then creates the fragments and shows the gateway one.
 * onNewIntent either jumps straight to the fragment numbered in its "Target" extra or re-parses
 * the new link and returns to the gateway. changeFragment keeps mCurrentFragment pointing at the
 * visible fragment, and onKeyDown reads it to route the back key.
 */
package com.taobao.applink;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.taobao.mulitenv.EnvironmentSwitcher;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.pnf.dex2jar2;
import com.taobao.applink.ui.TBAgreementFragment;
import com.taobao.applink.ui.TBOpenAuthFragment;
import com.taobao.applink.ui.TBOpenFragment;
import com.taobao.marketing.TBMarketingConfig;
import com.taobao.tao.BaseActivity;
import com.taobao.tao.Globals;
import com.taobao.tao.shop.rule.ShopRuleInit;
import com.taobao.tao.util.GetAppKeyFromSecurity;
import com.taobao.tao.util.TaoHelper;
import com.taobao.wopcbundle.R;
import com.ut.mini.UTAnalytics;

public class TBOpenActivity extends BaseActivity
{
  private static final String TAG = "TBOpenActivity";
  /**
   * Target codes taken by changeFragment and by the "Target" intent extra; they match its switch
   * cases 1 to 3.
   */
  public static final int TBOPEN_AGREEMENT = 3;
  public static final int TBOPEN_GETWAY = 1;
  public static final int TBOPEN_OAUTH = 2;
  /**
   * Fragment last shown by changeFragment; null until the first call, so that call adds without
   * hiding anything.
   */
  private Fragment mCurrentFragment;
  private TBAgreementFragment tbAgreementFragment;
  private TBOpenAuthFragment tbOpenAuthFragment;
  private TBOpenFragment tbOpenFragment;

  /**
   * Adds a fragment to the container only on first use and afterwards just hides and shows, so
   * each fragment keeps its state across switches. For example, changeFragment(2) from the gateway
   * hides tbOpenFragment and adds tbOpenAuthFragment; a later changeFragment(1) only shows
   * tbOpenFragment again. Commits allow state loss so a switch after state is saved does not
   * throw, and pending transactions run at once so the fragment is attached before the method
   * returns.
   */
  public void changeFragment(int target)
  {
    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    Fragment fragment = null;
    switch (target)
    {
    case 1:
      fragment = this.tbOpenFragment;
      break;
    case 2:
      fragment = this.tbOpenAuthFragment;
      break;
    case 3:
      fragment = this.tbAgreementFragment;
      break;
    default:
      break;
    }
    // First switch: there is no visible fragment to hide.
    if (this.mCurrentFragment == null)
    {
      if (!fragment.isAdded())
      {
        transaction.add(R.id.tbopen_content, fragment).commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
      }
      this.mCurrentFragment = fragment;
    }
    else
    {
      // hide the visible fragment, then show the target or add it if not yet attached
      transaction.hide(this.mCurrentFragment);
      (fragment.isAdded() ? transaction.show(fragment) : transaction.add(R.id.tbopen_content, fragment))
          .commitAllowingStateLoss();
      getSupportFragmentManager().executePendingTransactions();
      this.mCurrentFragment = fragment;
    }
  }

  private void updateUTPageName(String pageName)
  {
    if (!TextUtils.isEmpty(pageName))
      UTAnalytics.getInstance().getDefaultTracker().updatePageName(this, pageName);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    // Key code 4 is the back key. From the agreement page, back returns to the authorization page
    // and is consumed; from the authorization page it tells the static listener the user
    // cancelled, then the default handling still runs.
    if (keyCode == 4)
    {
      if (this.mCurrentFragment == this.tbAgreementFragment)
      {
        changeFragment(2);
        return true;
      }
      if ((this.mCurrentFragment == this.tbOpenAuthFragment) && (TBOpenAuthFragment.listener != null))
        TBOpenAuthFragment.listener.onCancel();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    super.onCreate(savedInstanceState);
    if (getSupportActionBar() != null)
      getSupportActionBar().hide();
    setContentView(R.layout.tbopen_main_page);
    TBMarketingConfig.init();
    ShopRuleInit.initEngine(Globals.getApplication(), GetAppKeyFromSecurity.getAppKey(0), TaoHelper.getTTID(), EnvironmentSwitcher.getEnvironment());
    // handleIntent stores this activity as TBOpenContext.tbOpenActivity even when the intent has
    // no data, so replySuccess and closeActivity can finish it later.
    TBOpenContext.handleIntent(this, getIntent());
    this.tbOpenFragment = new TBOpenFragment();
    this.tbOpenAuthFragment = new TBOpenAuthFragment();
    this.tbAgreementFragment = new TBAgreementFragment();
    changeFragment(1);
  }

  @Override
  protected void onDestroy()
  {
    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    super.onDestroy();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    if ((this.tbOpenFragment != null) && (transaction != null))
      transaction.remove(this.tbOpenFragment);
    if ((this.tbOpenAuthFragment != null) && (transaction != null))
      transaction.remove(this.tbOpenAuthFragment);
    this.tbOpenFragment = null;
    this.tbOpenAuthFragment = null;
    this.tbAgreementFragment = null;
    this.mCurrentFragment = null;
    // Clears the static reference so TBOpenContext no longer points at this destroyed activity.
    TBOpenContext.tbOpenActivity = null;
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    super.onNewIntent(intent);
    try
    {
      // An explicit "Target" value switches fragments without touching the parsed link; without it
      // (-1) the intent is handled as a new link.
      int target = intent.getIntExtra("Target", -1);
      if (target != -1)
      {
        changeFragment(target);
      }
      else
      {
        TBOpenContext.handleIntent(this, intent);
        changeFragment(1);
      }
    }
    catch (Throwable e)
    {
      // Any failure, including a null intent, is logged instead of crashing the activity.
      Log.e(TAG, "onNewIntent failed", e);
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // Each resume sets the analytics page name again, since the tracker's page is per resume.
    updateUTPageName("Page_AppLink");
  }
}
