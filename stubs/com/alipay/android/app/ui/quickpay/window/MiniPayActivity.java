// Stand-in for the payment SDK's payment screen; the stand-in pays nothing, so it is never shown.
package com.alipay.android.app.ui.quickpay.window;

import android.app.Activity;

public class MiniPayActivity extends Activity {
}
