/*
 * Shows a tribe's announcement, passed as an HTML string in the intent, or a fixed "no bulletin"
 * text when the extra is missing or blank.
 */
package com.alibaba.icbu.openatm.activity.seller;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.activity.AtmPageType;

public class AtmTribeBulletinActivity extends AtmBaseActivity {

    /**
     * Intent extra key under which callers pass the announcement text.
     */
    public static final String TRIBE_BULLETIN = "tribe_bulletin";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPage("Page_group_announcement");
        setContentView(R.layout.atm_tribe_bulletin);
        findViewById(R.id.back).setOnClickListener(backBtnListener);
        final TextView bulletin = (TextView) findViewById(R.id.tribe_bulletin);
        String bulletinStr = getIntent().getStringExtra(TRIBE_BULLETIN);
        // Both the supplied text and the fallback string go through Html.fromHtml, so markup in
        // either is rendered rather than shown literally.
        bulletin.setText(Html.fromHtml(StringUtil.isBlank(bulletinStr) ? getString(R.string.atm_tribe_no_bulletin)
                : bulletinStr));
    }

    @Override
    public AtmPageType getPageType() {
        return AtmPageType.tribe_bulletin;
    }
}
