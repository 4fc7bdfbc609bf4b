/*
 * Handles the page's addContact call by opening the system contact editor, prefilled from the
 * call's contactInfo JSON. addContact parses the params and turns contactInfo into a ContactBean,
 * then builds an insert intent from it. It stores the callback under REQUEST_CODE_INSERTCONTACT
 * and starts that intent for result. When the editor returns, onActivityResult finds the callback,
 * reports saved or cancelled, and removes it; onDestroy drops any callback still waiting.
 */
package com.taobao.browser.jsbridge;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;
import android.util.SparseArray;

import com.taobao.browser.jsbridge.bean.ContactBean;
import com.taobao.browser.utils.WvApiPluginUtil;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 添加通讯录联系人
 */
public class CunContactPlugin extends WVApiPlugin {

    /**
     * Request code for the contact editor and the key of its pending callback.
     */
    private static final int REQUEST_CODE_INSERTCONTACT = 2001;

    /**
     * At most one pending callback per request code; a second addContact before the first result
     * replaces the earlier one.
     */
    private final SparseArray<WVCallBackContext> mWvCallBackMap = new SparseArray<WVCallBackContext>();

    /**
     * Only "addContact" is handled. Returning true tells the bridge the action was taken, even
     * though the reply comes later from onActivityResult.
     */
    @Override
    public boolean execute(final String action, final String params, final WVCallBackContext callback) {

        if ("addContact".equals(action)) {
            addContact(callback, params);
            return true;
        }

        return false;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results with no stored callback are ignored; after dispatch the entry is removed so the
        // callback answers at most once.
        final WVCallBackContext callback = mWvCallBackMap.get(requestCode);
        if (null != callback) {

            switch (requestCode) {
                case REQUEST_CODE_INSERTCONTACT:
                    onAddContactActivityResult(resultCode, intent, callback);
                    break;
                default:
                    break;
            }

            mWvCallBackMap.remove(requestCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Results arriving after destroy then find no callback and are ignored.
        mWvCallBackMap.clear();
    }

    /**
     * 保存联系人
     */
    private void addContact(final WVCallBackContext callback, final String params) {
        JSONObject jsonObject;
        // Params that are not a JSON object end the call with error 10000 before any intent is
        // built.
        try {
            jsonObject = new JSONObject(params);
        } catch (final Exception e) {
            Logger.logException(e);
            WvApiPluginUtil.callbackError(10000, "ParamsJson格式非法", null, callback);
            return;
        }

        // startActivityForResult needs an Activity; any other context gets error 10000.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;

            // A missing contactInfo object still opens the editor, with an empty contact.
            ContactBean contact = buildContact(jsonObject.optJSONObject("contactInfo"));
            Intent intent = buildInsertContactIntent(contact);

            // Stored before the start so the result can find it; removed again if the start
            // throws, for example when no app handles the insert intent.
            mWvCallBackMap.put(REQUEST_CODE_INSERTCONTACT, callback);

            try {
                activity.startActivityForResult(intent, REQUEST_CODE_INSERTCONTACT);

            } catch (Exception e) {
                Logger.logException(e);
                mWvCallBackMap.remove(REQUEST_CODE_INSERTCONTACT);
                WvApiPluginUtil.callbackError(10000, "未知异常", null, callback);
            }

        } else {
            WvApiPluginUtil.callbackError(10000, "未知异常", null, callback);
        }
    }

    private void onAddContactActivityResult(final int resultCode, final Intent intent, final WVCallBackContext callback) {

        // A result other than OK or CANCELED sends no reply, and onActivityResult still removes
        // the callback.
        switch (resultCode) {
            case Activity.RESULT_OK:
                callback.success(WvApiPluginUtil.buildSuccessResult());
                break;
            case Activity.RESULT_CANCELED:
                WvApiPluginUtil.callbackError(10000, "用户取消保存", null, callback);
                break;
            default:
                break;
        }
    }

    /**
     * Puts the name in its own extra and every other field into data rows, each tagged with its
     * MIME type. Organization and postal rows are always added, even when their fields are empty;
     * mobile, landline and email rows only when non-empty. A contact with just a name and mobile
     * gives three rows: organization, mobile, postal.
     */
    private static Intent buildInsertContactIntent(final ContactBean contact) {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        Bundle bundle = new Bundle();

        bundle.putString(ContactsContract.Intents.Insert.NAME, contact.getName());

        ArrayList<ContentValues> contactDetailArray = new ArrayList<ContentValues>();
        ContentValues contactDetail;

        // 4.1 职业
        contactDetail = new ContentValues();
        contactDetail.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
        contactDetail.put(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK);
        contactDetail.put(ContactsContract.CommonDataKinds.Organization.TITLE, contact.getTitle());
        contactDetail.put(ContactsContract.CommonDataKinds.Organization.DEPARTMENT, contact.getDepartment());
        contactDetail.put(ContactsContract.CommonDataKinds.Organization.COMPANY, contact.getCompany());
        contactDetailArray.add(contactDetail);

        // 4.2 手机
        if (!TextUtils.isEmpty(contact.getMobile())) {
            contactDetail = new ContentValues();
            contactDetail.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            contactDetail.put(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.getMobile());
            contactDetail.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            contactDetailArray.add(contactDetail);
        }

        // 4.3 座机
        if (!TextUtils.isEmpty(contact.getPhone())) {
            contactDetail = new ContentValues();
            contactDetail.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            contactDetail.put(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.getPhone());
            contactDetail.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_HOME);
            contactDetailArray.add(contactDetail);
        }

        // 4.4 邮箱
        if (!TextUtils.isEmpty(contact.getEmail())) {
            contactDetail = new ContentValues();
            contactDetail.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
            contactDetail.put(ContactsContract.CommonDataKinds.Email.ADDRESS, contact.getEmail());
            contactDetail.put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
            contactDetailArray.add(contactDetail);
        }

        // 4.5 地址
        contactDetail = new ContentValues();
        contactDetail.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
        // Address parts map to postal columns, with state stored as REGION, and the row is typed
        // as a work address.
        contactDetail.put(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, contact.getFormattedAddress());
        contactDetail.put(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY, contact.getCountry());
        contactDetail.put(ContactsContract.CommonDataKinds.StructuredPostal.REGION, contact.getState());
        contactDetail.put(ContactsContract.CommonDataKinds.StructuredPostal.CITY, contact.getCity());
        contactDetail.put(ContactsContract.CommonDataKinds.StructuredPostal.STREET, contact.getStreet());
        contactDetail.put(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK);
        contactDetailArray.add(contactDetail);

        // The rows go in the DATA extra, which the contact editor reads as a list of
        // ContentValues.
        bundle.putParcelableArrayList(ContactsContract.Intents.Insert.DATA, contactDetailArray);

        // 保存后关闭
        bundle.putBoolean("finishActivityOnSaveCompleted", true);

        intent.putExtras(bundle);

        return intent;
    }

    /**
     * 构造Contact
     */
    private static ContactBean buildContact(final JSONObject contactJson) {
        ContactBean.Builder builder = new ContactBean.Builder();

        if (null == contactJson) {
            return builder.build();
        } else {
            builder.setName(contactJson.optString("name"))
                            .setTitle(contactJson.optString("title"))
                            .setDepartment(contactJson.optString("department"))
                            .setMobile(contactJson.optString("mobile"))
                            .setPhone(contactJson.optString("phone"))
                            .setEmail(contactJson.optString("email"))
                            .setCompany(contactJson.optString("company"))
                            .setStreet(contactJson.optString("street"))
                            .setCity(contactJson.optString("city"))
                            .setState(contactJson.optString("state"))
                            .setCountry(contactJson.optString("country"));

            return builder.build();
        }
    }
}
