/*
 * Builds the poster result screen from a KakaLibScanningModel passed as a serializable intent
 * extra under KEY_MODEL: the title goes to one text view and each action becomes a button added to
 * a linear layout. The layout and view ids are looked up by name at run time through
 * KakaLibResourceUtil.
 */
package com.cyrarex.kakalib.posterscanning;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;

/**
 * The poster scan's result: the recognised poster's title and its actions, one button each; an
 * action whose content is a link opens it. Leaving gives KAKALIB_ACTIVITY_RESULT_CODE, on which
 * the scan screen starts its preview again.
 */
public class KakaLibPosterScanningResActivity extends FragmentActivity {

    public static final String KEY_MODEL = "kakaPosterScanningModel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KakaLibScanningModel model = (KakaLibScanningModel) getIntent().getSerializableExtra(KEY_MODEL);
        // Without a model there is nothing to show, so the page closes at once, and no result code
        // is set on this path.
        if (model == null) {
            finish();
            return;
        }
        // The result is set before the views are built, so any later exit, the back key included,
        // returns this code.
        setResult(KakaLibPosterDecodeManager.KAKALIB_ACTIVITY_RESULT_CODE);
        setContentView(KakaLibResourceUtil.getLayoutIdByName(this, "kakalib_poster_scanning_result"));
        TextView title = (TextView) findViewById(KakaLibResourceUtil.getIdByName(this, "posterTitle"));
        title.setText(model.title);
        LinearLayout actions = (LinearLayout) findViewById(KakaLibResourceUtil.getIdByName(this, "posterActions"));
        if (model.actionList != null) {
            for (final KakaLibScanningActionModel action : model.actionList) {
                Button button = new Button(this);
                // The label is the content part of the action, or the whole "type:content" string
                // when the content is null.
                button.setText(action.actionContent != null ? action.actionContent : action.actionStr);
                // A colour of 0 is taken as unset and leaves the button's default text colour.
                if (action.titleColor != 0) {
                    button.setTextColor(action.titleColor);
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only http or https content opens; a button for any other action does
                        // nothing when tapped.
                        if (KaKaLibUtils.isHttpUrl(action.actionContent)) {
                            KaKaLibUtils.openAnUrlByBrowser(KakaLibPosterScanningResActivity.this, action.actionContent);
                        }
                    }
                });
                actions.addView(button);
            }
        }
    }
}
