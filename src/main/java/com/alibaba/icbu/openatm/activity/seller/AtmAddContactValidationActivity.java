/*
 * Shows the screen for sending a contact request that needs validation. onCreate reads the target
 * ID, validation type and question from the intent extras, and closes the screen if the ID is
 * blank or the type is negative. Otherwise initViews binds the views, sets the prompt for the type
 * and attaches a ContactValidationClickListener to the confirm button, and startValidation starts
 * a ContactLoadThread. Messages sent to callbackHandler go to an AddContactResultHandler. The
 * static getters expose views, handlers and request state to code outside the class.
 */
package com.alibaba.icbu.openatm.activity.seller;

import com.alibaba.icbu.openatm.util.AtmHeadImgManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.activity.AtmPageType;

import pnf.this_.object.does.not.Exist;

import unnamed.AddContactResultHandler;
import unnamed.ContactLoadThread;
import unnamed.ContactValidationClickListener;
import unnamed.ResourceIds4;
import com.alibaba.icbu.app.util.StringUtil;

public class AtmAddContactValidationActivity extends AtmBaseActivity {
    private static final String logTag = AtmAddContactValidationActivity.class.getSimpleName();

    private View confirmButton;
    private View backButton;
    /**
     * -1 means not set; it stays -1 only when there are no extras, since Bundle.getInt gives 0 for
     * a missing key.
     */
    private int validationType = -1;
    private TextView nameText;
    private TextView descText;
    private ImageView headImage;
    private String targetId;
    private EditText validationInput;
    private TextView authTipText;
    private TextView questionText;
    /**
     * Shown to the user only when validationType is 2.
     */
    private String validQuestion;
    private Handler handler = new Handler();
    /**
     * Created in initViews, so it stays null on a screen that finishes early.
     */
    private AtmHeadImgManager validationDialog;
    /**
     * Built during construction, before onCreate; Handler(Callback) binds to the constructing
     * thread's looper and routes messages to the AddContactResultHandler.
     */
    private Handler callbackHandler = new Handler(createCallback());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Exist.mark(Exist.check() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds4.LayoutIds.atm_add_contact_send_validation);
        createPage("atmaddcontactvalidation");

        // Without extras, validationType stays -1, which the check below rejects.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            targetId = extras.getString("targetId");
            validationType = extras.getInt("validationTypeKey");
            validQuestion = extras.getString("validQuestion");
        }

        // finish() does not end onCreate, so the return keeps the views from being bound and the
        // load thread from starting.
        if (StringUtil.isBlank(targetId) || validationType < 0) {
            finish();
            return;
        }

        // Views are bound before the load thread starts.
        initViews();
        startValidation();

    }

    @Override
    public AtmPageType getPageType() {
        Exist.mark(Exist.check() ? 1 : 0);
        return AtmPageType.add_contact_validation;
    }

    private void initViews() {
        Exist.mark(Exist.check() ? 1 : 0);
        validationDialog = new AtmHeadImgManager(this);
        backButton = findViewById(ResourceIds4.ViewIds.back);
        backButton.setOnClickListener(backBtnListener);

        confirmButton = findViewById(ResourceIds4.ViewIds.confirm);
        headImage = (ImageView) findViewById(ResourceIds4.ViewIds.head);
        nameText = (TextView) findViewById(ResourceIds4.ViewIds.name);
        descText = (TextView) findViewById(ResourceIds4.ViewIds.self_desc);
        authTipText = (TextView)findViewById(ResourceIds4.ViewIds.need_auth_tip);
        questionText = (TextView)findViewById(ResourceIds4.ViewIds.auth_question);
        validationInput = (EditText) findViewById(ResourceIds4.ViewIds.validation_value);

        // Type 1 shows the verify hint; type 2 also shows the question and caps the answer; any
        // other type leaves the tip and question as the layout defines them.
        if (validationType == 1) {
            //need_validation
            authTipText.setText(ResourceIds4.StringIds.friends_add_verify_hint);
        } else if (validationType == 2) {
            authTipText.setText(ResourceIds4.StringIds.friend_add_need_answer);
            questionText.setText(validQuestion);
            questionText.setVisibility(View.VISIBLE);
            // setFilters replaces any filters already on the field; the answer is limited to 100
            // characters.
            InputFilter[] filters = {new InputFilter.LengthFilter(100)};
            validationInput.setFilters(filters);
        }

        confirmButton.setOnClickListener(new ContactValidationClickListener(this));
    }

    /**
     * Starts a new ContactLoadThread on each call; onCreate calls it once.
     */
    private void startValidation() {
        Exist.mark(Exist.check() ? 1 : 0);
        ContactLoadThread loadThread = new ContactLoadThread(this);
        loadThread.start();
    }

    /**
     * Runs from the callbackHandler field initializer, before onCreate, so the
     * AddContactResultHandler receives an activity whose views are not yet bound.
     */
    private Handler.Callback createCallback() {
        Exist.mark(Exist.check() ? 1 : 0);
        return new AddContactResultHandler(this);
    }

    public static String getLogTag() {
        Exist.mark(Exist.check() ? 1 : 0);
        return logTag;
    }

    /**
     * Same pattern as the other getters: static and taking the activity, so code outside the class
     * can reach private fields.
     */
    public static AtmHeadImgManager getValidationDialog(AtmAddContactValidationActivity activity) {
        Exist.mark(Exist.check() ? 1 : 0);
        return activity.validationDialog;
    }

    public static Handler getHandler(AtmAddContactValidationActivity activity) {
        Exist.mark(Exist.check() ? 1 : 0);
        return activity.handler;
    }

    public static View getConfirmButton(AtmAddContactValidationActivity activity) {
        Exist.mark(Exist.check() ? 1 : 0);
        return activity.confirmButton;
    }

    public static int getValidationType(AtmAddContactValidationActivity activity) {
        Exist.mark(Exist.check() ? 1 : 0);
        return activity.validationType;
    }

    public static String getTargetId(AtmAddContactValidationActivity activity) {
        Exist.mark(Exist.check() ? 1 : 0);
        return activity.targetId;
    }

    public static EditText getValidationInput(AtmAddContactValidationActivity activity) {
        Exist.mark(Exist.check() ? 1 : 0);
        return activity.validationInput;
    }

    public static Handler getCallbackHandler(AtmAddContactValidationActivity activity) {
        Exist.mark(Exist.check() ? 1 : 0);
        return activity.callbackHandler;
    }

    public static TextView getNameText(AtmAddContactValidationActivity activity) {
        Exist.mark(Exist.check() ? 1 : 0);
        return activity.nameText;
    }

    public static TextView getDescText(AtmAddContactValidationActivity activity) {
        Exist.mark(Exist.check() ? 1 : 0);
        return activity.descText;
    }

    public static ImageView getHeadImage(AtmAddContactValidationActivity activity) {
        Exist.mark(Exist.check() ? 1 : 0);
        return activity.headImage;
    }
}
