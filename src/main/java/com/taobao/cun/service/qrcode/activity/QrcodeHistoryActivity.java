/*
 * Activity that only calls the base onCreate and sets no content, so its window stays empty.
 */
package com.taobao.cun.service.qrcode.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class QrcodeHistoryActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
