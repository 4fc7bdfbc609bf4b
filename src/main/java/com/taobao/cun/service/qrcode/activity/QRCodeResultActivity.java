/*
 * Result screen that shows the "returnCode" extra in a text view, rendered as HTML, with
 * LinkMovementMethod making its links tappable.
 */
package com.taobao.cun.service.qrcode.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.taobao.cun.service.qrcode.R;

public class QRCodeResultActivity extends FragmentActivity {

    private TextView result;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._qrcode_result_activity);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.qrcode_result);
        result = (TextView) findViewById(R.id.result);
        String resultMsg = getIntent().getStringExtra("returnCode");
        // The extra is parsed as HTML, so markup in it is formatted instead of shown as literal
        // text.
        result.setText(Html.fromHtml(resultMsg));
        result.setMovementMethod(LinkMovementMethod.getInstance());
    }


}
