/*
 * Lets a seller search for an account by a typed ID. onCreate binds the search button, input field
 * and back button. A search click checks the input, prefixes it, checks the session and login,
 * shows a cancelable progress dialog and starts an asynchronous profile lookup with a
 * ContactProfileCallback bound to this activity. The static getters hand the log tag, progress
 * dialog and handler to code outside the class.
 */
package com.alibaba.icbu.openatm.activity.seller;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.AtmGlobalConfig;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.util.AtmUiHelper;
import com.alibaba.icbu.openatm.activity.AtmPageType;

import pnf.this_.object.does.not.Exist;

import unnamed.CloudService;
import unnamed.ContactProfileCallback;
import unnamed.ResourceIds4;

public class AtmAccountSearchActivity extends AtmBaseActivity implements View.OnClickListener {

    private static final String logTag = AtmAccountSearchActivity.class.getSimpleName();
    
    private View searchButton;
    private EditText searchInput;
    private View backButton;
    
    /**
     * Replaced on each search; the latest dialog is the one getProgressDialog returns.
     */
    private ProgressDialog progressDialog2;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity.
     */
    private Handler handler = new Handler();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Exist.mark(Exist.check() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds4.LayoutIds.atm_account_search);
        createPage("atmaccoutnsearch");
        
        searchButton = findViewById(ResourceIds4.ViewIds.contact_search_btn);
        searchButton.setOnClickListener(this);
        searchInput = (EditText) findViewById(ResourceIds4.ViewIds.user_id_edit_text);
        backButton = findViewById(ResourceIds4.ViewIds.back);
        backButton.setOnClickListener(backBtnListener);
    }

    @Override
    public AtmPageType getPageType() {
        Exist.mark(Exist.check() ? 1 : 0);
        return AtmPageType.search_contact;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);

        // Only the search button has this listener; the id check keeps any other view out.
        if(v.getId() == ResourceIds4.ViewIds.contact_search_btn){
            String userId = searchInput.getText().toString();
            // Blank input shows a toast and sends nothing.
            if (StringUtil.isBlank(userId)) {
                AtmUiHelper.showShortToastRes(this, ResourceIds4.StringIds.search_account_empty);
                return;
            }
            // The typed ID is prefixed with the account prefix (AtmGlobalConfig.productName) before the lookup.
            userId = AtmGlobalConfig.productName + userId;
            // The request goes out only when the session is ready and checkLogin(true) succeeds.
            // Otherwise the click is dropped without feedback.
            if (!AtmContext.isReady()) {
                return;
            }
            if (!AtmContext.getServiceManager().checkLogin(true)) {
                return;
            }
            // The dialog goes up before the request so it is visible while the lookup runs.
            progressDialog2 = AtmUiHelper.showCancelableProgressDialog(this, "", getString(ResourceIds4.StringIds.search_friend_processing), null);
            // The lookup pairs the current account from AtmModel with the prefixed ID.
            CloudService.getInstance().asyncGetContactProfile(AtmModel.getAccount(), userId, new ContactProfileCallback(this));

        }
        
    }

    public static String getLogTag() {
        Exist.mark(Exist.check() ? 1 : 0);
        return logTag;
    }

    /**
     * Static getters take the activity as a parameter so callers outside the class can read its
     * private fields.
     */
    public static ProgressDialog getProgressDialog(AtmAccountSearchActivity activity) {
        Exist.mark(Exist.check() ? 1 : 0);
        return activity.progressDialog2;
    }

    public static Handler getHandler(AtmAccountSearchActivity activity) {
        Exist.mark(Exist.check() ? 1 : 0);
        return activity.handler;
    }
}
