/*
 * Fragment that shows a form for creating or editing one family role (role type, name, phone,
 * address, birthday, shopping tags, clothes and shoe sizes) and writes each edit straight into a
 * shared FamilyRoleModel. The model comes from the fragment arguments, else from the activity
 * intent, else a new one. A FamilyRoleDetailController built on that same model runs the network
 * work and reports back through onTagsResponse, onSaveResponse and onDeleteResponse. After most
 * required-field edits the save button's enabled state is recomputed from the model. Saving checks
 * the model first and, on success, may open a market page before finishing the activity.
 */
package com.taobao.cun.family.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.publics.windvane.BrowserEvent;
import com.taobao.cun.family.R;
import com.taobao.cun.family.control.FamilyRoleDetailController;
import com.taobao.cun.family.model.FamilyRoleModel;
import com.taobao.cun.family.model.RoleType;
import com.taobao.cun.family.ui.adapter.FamilyRolePreferenceAdapter;
import com.taobao.cun.family.util.DataUtil;
import com.taobao.cun.ui.DatePickerDialogCancel;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.autoformat.AutoFormatFrameLayout;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;

import org.json.JSONArray;

public class FamilyRoleDetailFragment extends Fragment {
    /**
     * Shared with the controller and the tags adapter, so every edit made here is what they read.
     */
    private FamilyRoleModel model;

    private View saveAndGoShopping;
    private RoleInfoHolder roleInfoHolder;
    private InputItemHolder nameHolder;
    private InputItemHolder phoneHolder;
    private AddressInputHolder addressHolder;
    private InputItemHolder brithdayHolder;
    /**
     * Date-picker state; month is zero-based as in Calendar, and parsing a stored birthday
     * overwrites all three.
     */
    private int year = 1970;
    private int month = 1;
    private int day = 1;
    private InputItemHolder preferenceHolder;
    private TagsHolder tagsHolder;
    private InputItemHolder clothesSizeHolder;
    private InputItemHolder shoeSizeHolder;
    private FamilyRoleDetailController controller;

    /**
     * Recorded just before a save so onSaveResponse knows whether to route to the market page
     * afterwards.
     */
    private boolean wantShopping;
    /**
     * Set when the role type or birthday changes, so the next tag response drops the previously
     * selected tags instead of merging them.
     */
    private boolean attriChanged;

    /**
     * True when the intent extra "from" equals "web"; a successful save then posts a BrowserEvent
     * instead of routing.
     */
    private boolean fromWeb;
    /**
     * Parsed from the "__local_hashcode" extra, with -1L passed as the fallback; copied into the
     * BrowserEvent's eventId.
     */
    private long webHashcode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return buildView(inflater, container, savedInstanceState);
    }

    /**
     * Cancels the pending request and drops the controller; buildView creates a new one if the
     * view is created again.
     */
    @Override
    public void onDestroyView() {
        controller.cancelRequest();
        controller = null;
        super.onDestroyView();
    }

    /**
     * Saves without asking to go shopping; the market page still opens after success when the
     * screen came from web.
     */
    public void saveRole() {
        saveRoleAndGo(false);
    }

    /**
     * Merges fetched tags with the role's selected tags, selected ones first and without
     * duplicates. Example: fetched [a,b,c] and model.tags [b,d] become [b,d,a,c]. A null list
     * means the request failed and the error label is shown.
     */
    public void onTagsResponse(ArrayList<String> tags) {
        if (tags != null) {
            // After a role type or birthday change the old selections no longer apply, so they are
            // cleared once and the flag reset.
            if (attriChanged) {
                attriChanged = false;
                if (model.tags != null) {
                    model.tags.clear();
                }
            }
            if (model.tags != null) {
                for (String tag : model.tags) {
                    tags.remove(tag);
                }
                tags.addAll(0, model.tags);
            }
            tagsHolder.showTags(tags);
        } else {
            tagsHolder.showNetworkError();
        }
    }

    /**
     * On success, optionally opens the market page, then finishes the activity in every success
     * case; on failure shows a toast.
     */
    public void onSaveResponse(boolean success, String errorInfo) {
        if (success) {
            if (fromWeb || wantShopping) {
                // Pick the landing page for the current environment.
                String url = "http://test.market.example/wh/tms/shop/page/markets/cun/shulei88_copy_copy_copy";
                if (CunAppContext.isProductionStage()) {
                    url = "https://www.market.example/markets/cun/shulei88_copy_copy_copy";
                } else if (CunAppContext.isPrereleaseStage()) {
                    url = "http://pre.market.example/wh/tms/shop/page/markets/cun/shulei88_copy_copy_copy";
                }
                url += "?ttid=" + StringUtil.urlEncode(CunAppContext.getUniqueKey());
                if (StringUtil.containsNonWhitespace(model.id)) {
                    url += "&roleid=" + model.id;
                }
                if (fromWeb) {
                    BrowserEvent e = new BrowserEvent(1, url);
                    e.eventId = webHashcode;
                    BundlePlatform.sendMessage(e);
                } else {
                    if (wantShopping) {
                        // Adds an _overrideUrl parameter holding the URL-encoded empty JSON array
                        // "[]".
                        url += "&_overrideUrl=" + StringUtil.urlEncode(new JSONArray().toString());
                        BundlePlatform.route(getActivity(), url);
                    }
                }
            }
            getActivity().finish();
        } else {
            if (errorInfo != null) {
                // Server errors starting with this code become the localized max-card-size text;
                // blank or null errors fall back to the network error text.
                if (StringUtil.containsNonWhitespace(errorInfo) && errorInfo.startsWith("famly_role_over_capacity")) {
                    errorInfo = getString(R.string.family_max_card_size);
                }
            }
            UIHelper.showImageTextToast(getActivity(), R.drawable.toast_error, StringUtil.defaultIfBlank(errorInfo, getString(R.string.network_error)));
        }
    }

    public void onDeleteResponse(boolean success, String errorInfo) {
        if (success) {
            getActivity().finish();
        } else {
            UIHelper.showImageTextToast(getActivity(), R.drawable.toast_error, StringUtil.defaultIfBlank(errorInfo, getString(R.string.network_error)));
        }
    }

    /**
     * Writes the picked address id, full address and station name into the model, redraws the
     * address row and re-evaluates the save button; null is ignored.
     */
    public void onSelectAddress(CunAddress cunAddress) {
        if (cunAddress != null) {
            model.addressId = cunAddress.id;
            model.address = DataUtil.getFullAddress(cunAddress);
            model.station = DataUtil.getStationName(cunAddress);
            addressHolder.updateAddress();
            saveAndGoShopping.setEnabled(DataUtil.isRoleModelValid(model));
        }
    }

    /**
     * Order matters: the model must be resolved before the controller is built, and the controller
     * must exist before initPreferenceView, which may call loadTags at once. The save button is
     * assigned last, which works because the text watchers are added only after bindItem sets the
     * initial text, so they do not fire during setup.
     */
    private View buildView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_family_role_detail, null);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments win over the intent extra with the same key; a new empty model is the last
            // resort, so model is never null afterwards.
            model = bundle.getParcelable("famile_role");
        }

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            if (model == null) {
                model = (FamilyRoleModel) intent.getParcelableExtra("famile_role");
            }
            fromWeb = "web".equals(intent.getStringExtra("from"));
            webHashcode = StringUtil.parseLongOrDefault(intent.getStringExtra("__local_hashcode"), -1L);
        }

        if (model == null) {
            model = new FamilyRoleModel();
        }

        controller = new FamilyRoleDetailController(this, model);

        initRoleInfo(contentView.findViewById(R.id.role_info));

        View inputZone0 = contentView.findViewById(R.id.input_zone_0);
        initNameView(inputZone0.findViewById(R.id.name));
        initPhoneNumberView(inputZone0.findViewById(R.id.phone_number));
        initAddressView(inputZone0.findViewById(R.id.address));

        View inputZone1 = contentView.findViewById(R.id.input_zone_1);
        initBirthdayView(inputZone1.findViewById(R.id.brithday));
        initPreferenceView(inputZone1.findViewById(R.id.shopping_preference), inputZone1.findViewById(R.id.shopping_preference_zone));

        View inputZone2 = contentView.findViewById(R.id.input_zone_2);
        initClothesView(inputZone2.findViewById(R.id.clothes_size));
        initShoeView(inputZone2.findViewById(R.id.shoe_size));

        initActionView(contentView.findViewById(R.id.save_and_shopping));

        return contentView;
    }

    private void initRoleInfo(View roleInfoView) {
        roleInfoHolder = new RoleInfoHolder(roleInfoView);
        roleInfoHolder.bindRoleType(model.roleTypeId);
    }

    private void initNameView(View nameView) {
        nameHolder = new InputItemHolder(nameView);
        // Listeners and filters are set after bindItem, so the initial setText neither passes
        // through the filter nor reaches the watcher.
        nameHolder.bindItem(true, model.name, getString(R.string.family_detail_name_hint), true, null, false);
        // Limits the name to 10 characters.
        nameHolder.inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        nameHolder.inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is copied to the model and the save button state recomputed.
                model.name = s.toString();
                saveAndGoShopping.setEnabled(DataUtil.isRoleModelValid(model));
            }
        });
    }

    private void initPhoneNumberView(View phoneView) {
        phoneHolder = new InputItemHolder(phoneView);
        phoneHolder.bindItem(true, model.phoneNumber, getString(R.string.family_detail_phone_hint), true, null, false);
        // Numeric keyboard and an 11-character limit for the phone number.
        phoneHolder.inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneHolder.inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        phoneHolder.inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                model.phoneNumber = s.toString();
                saveAndGoShopping.setEnabled(DataUtil.isRoleModelValid(model));
            }
        });
    }

    private void initAddressView(View addressZone) {
        addressHolder = new AddressInputHolder(addressZone);
        addressHolder.updateAddress();
    }

    private void initBirthdayView(View brithdayZone) {
        brithdayHolder = new InputItemHolder(brithdayZone);
        // Read-only row: the birthday shows in the info view with an arrow, and the input itself
        // stays empty.
        brithdayHolder.bindItem(true, "", getString(R.string.family_detail_brithday_hint), false, model.birthday, true);
        if (StringUtil.containsNonWhitespace(model.birthday)) {
            // Seeds the picker from a stored "yyyy-MM-dd" birthday; on a parse failure the
            // exception is logged and the previous year, month and day stay.
            try {
                Date d = new SimpleDateFormat("yyyy-MM-dd").parse(model.birthday);
                GregorianCalendar c = new GregorianCalendar();
                c.setTime(d);
                year = c.get(GregorianCalendar.YEAR);
                month = c.get(GregorianCalendar.MONTH);
                day = c.get(GregorianCalendar.DAY_OF_MONTH);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        brithdayHolder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialogCancel dlg = new DatePickerDialogCancel(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        FamilyRoleDetailFragment.this.year = year;
                        FamilyRoleDetailFragment.this.month = monthOfYear;
                        FamilyRoleDetailFragment.this.day = dayOfMonth;
                        model.birthday = year + "-" + (month + 1) + "-" + day;
                        brithdayHolder.bindItem(true, "", getString(R.string.family_detail_brithday_hint), false, model.birthday, true);
                        saveAndGoShopping.setEnabled(DataUtil.isRoleModelValid(model));
                        // A birthday change reloads tags only for a valid role type, and marks the
                        // old selections for clearing.
                        if (DataUtil.isValidRoleType(model.roleTypeId)) {
                            attriChanged = true;
                            controller.loadTags();
                        }
                    }
                }, year, month, day);
                // Dates after the current moment cannot be picked.
                dlg.getDatePicker().setMaxDate(System.currentTimeMillis());
                dlg.show();
            }
        });
    }

    private void initPreferenceView(View preferenceZone, View tagsZone) {
        preferenceHolder = new InputItemHolder(preferenceZone);
        // Header row only; the tags themselves live in the separate zone handled by TagsHolder.
        preferenceHolder.bindItem(false, "", getString(R.string.family_detail_preference_hint), false, "", false);
        tagsHolder = new TagsHolder(tagsZone);
        // Tags need a valid role type; without one a warning is shown and nothing is requested.
        if (DataUtil.isValidRoleType(model.roleTypeId)) {
            controller.loadTags();
        } else {
            tagsHolder.showWarning();
        }
    }

    private void initClothesView(View clothesZone) {
        clothesSizeHolder = new InputItemHolder(clothesZone);
        clothesSizeHolder.bindItem(false, "", getString(R.string.family_detail_clothes_hint), false, model.clothesSize, true);
        clothesSizeHolder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current size's index in the resource list is passed as the initial choice;
                // indexOf gives -1 when the size is null or not in the list.
                final ArrayList<String> sizes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.family_clothes_size)));
                UIHelper.showSingleWheelDialog(getActivity(), sizes, sizes.indexOf(model.clothesSize), new UIHelper.OnSelectListener() {
                    @Override
                    public void onSelect(String selection) {
                        // Clothes and shoe sizes are optional, so unlike the required fields the
                        // save button is not recomputed here.
                        model.clothesSize = selection;
                        clothesSizeHolder.bindItem(false, "", getString(R.string.family_detail_clothes_hint), false, model.clothesSize, true);
                    }
                });
            }
        });
    }

    private void initShoeView(View shoeZone) {
        shoeSizeHolder = new InputItemHolder(shoeZone);
        shoeSizeHolder.bindItem(false, "", getString(R.string.family_detail_shoe_hint), false, model.shoeSize, true);
        shoeSizeHolder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ArrayList<String> sizes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.family_shoe_size)));
                UIHelper.showSingleWheelDialog(getActivity(), sizes, sizes.indexOf(model.shoeSize), new UIHelper.OnSelectListener() {
                    @Override
                    public void onSelect(String selection) {
                        model.shoeSize = selection;
                        shoeSizeHolder.bindItem(false, "", getString(R.string.family_detail_shoe_hint), false, model.shoeSize, true);
                    }
                });
            }
        });
    }

    /**
     * The button starts enabled only if the loaded model already passes validation.
     */
    private void initActionView(View actionView) {
        saveAndGoShopping = actionView;

        saveAndGoShopping.setEnabled(DataUtil.isRoleModelValid(model));
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRoleAndGo(true);
            }
        });
    }

    /**
     * A blank validation error means the model is valid; the flag is stored before the request so
     * the response handler can read it. Otherwise the error text is shown and nothing is sent.
     */
    private void saveRoleAndGo(boolean wantShopping) {
        String error = DataUtil.getRoleModelError(model);
        if (StringUtil.isEmptyOrWhitespace(error)) {
            FamilyRoleDetailFragment.this.wantShopping = wantShopping;
            controller.saveRole();
        } else {
            UIHelper.showImageTextToast(getActivity(), R.drawable.toast_error, error);
        }
    }

    /**
     * Address row bound to the model; tapping it routes to the address picker with the current
     * address id (empty if blank) as the preselected value.
     */
    class AddressInputHolder {
        View rootView;
        TextView addressNameView;
        TextView stationNameView;
        View stationZone;

        private AddressInputHolder(View rootView) {
            this.rootView = rootView;
            addressNameView = (TextView) rootView.findViewById(R.id.address_name);
            stationNameView = (TextView) rootView.findViewById(R.id.station_name);
            stationZone = rootView.findViewById(R.id.station_zone);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "user/addresspicker__onActivityResult";
                    url += "?select=" + StringUtil.emptyIfBlank(model.addressId);
                    BundlePlatform.route(getContext(), url);
                }
            });
        }

        /**
         * A non-blank addressId shows the address in black plus the station zone; otherwise the
         * gray hint shows and the station zone is hidden.
         */
        void updateAddress() {
            if (StringUtil.containsNonWhitespace(model.addressId)) {
                addressNameView.setText(StringUtil.emptyIfBlank(model.address));
                addressNameView.setTextColor(getResources().getColor(R.color.ct_black));
                String stationName = StringUtil.emptyIfBlank(model.station);
                stationNameView.setText(stationName);
                stationZone.setVisibility(View.VISIBLE);
            } else {
                addressNameView.setText(getString(R.string.family_detail_address_hint));
                addressNameView.setTextColor(getResources().getColor(R.color.ct_gray));
                stationZone.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static because it touches only its own views; one instance per form row.
     */
    static class InputItemHolder {
        View rootView;
        ImageView requiredIcon;
        EditText inputView;
        TextView infoView;
        View nextArrow;

        private InputItemHolder(View rootView) {
            this.rootView = rootView;
            requiredIcon = (ImageView) rootView.findViewById(R.id.input_required);
            inputView = (EditText) rootView.findViewById(R.id.input_zone);
            infoView = (TextView) rootView.findViewById(R.id.info);
            nextArrow = rootView.findViewById(R.id.next);
        }

        /**
         * required shows the marker, inputable controls focus (editability), info fills the
         * right-hand label and is hidden when blank, and nextable shows the arrow.
         */
        void bindItem(boolean required, String text, String hint, boolean inputable, String info, boolean nextable) {
            requiredIcon.setVisibility(required ? View.VISIBLE : View.GONE);
            inputView.setHint(hint);
            inputView.setText(text);
            inputView.setFocusable(inputable);
            if (StringUtil.isEmptyOrWhitespace(info)) {
                infoView.setVisibility(View.GONE);
            } else {
                infoView.setText(info);
                infoView.setVisibility(View.VISIBLE);
            }
            nextArrow.setVisibility(nextable ? View.VISIBLE : View.GONE);
        }

        /**
         * A non-focusable input also gets the listener, so taps landing on the read-only field act
         * like taps on the row. It must be called after bindItem has set focusability.
         */
        void setClickListener(View.OnClickListener clickListener) {
            rootView.setOnClickListener(clickListener);
            if (!inputView.isFocusable()) {
                inputView.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Header showing the role type, with a wheel to change it and a delete action for saved roles.
     */
    class RoleInfoHolder {
        View rootView;
        ImageView avatarView;
        TextView nameView;
        ImageView deleteView;
        ArrayList<String> roleTypeNames;

        RoleInfoHolder(View rootView) {
            this.rootView = rootView;
            roleTypeNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.family_roles_type)));
            avatarView = (ImageView) rootView.findViewById(R.id.role_avater);
            nameView = (TextView) rootView.findViewById(R.id.role_name);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Role type ids are one-based positions in the role names array: the initial
                    // index is roleTypeId - 1, and choosing the third name sets roleTypeId to 3.
                    UIHelper.showSingleWheelDialog(getActivity(), roleTypeNames, model.roleTypeId - 1, new UIHelper.OnSelectListener() {
                        @Override
                        public void onSelect(String selection) {
                            model.roleTypeId = roleTypeNames.indexOf(selection) + 1;
                            bindRoleType(model.roleTypeId);
                            saveAndGoShopping.setEnabled(DataUtil.isRoleModelValid(model));
                            // Like a birthday change, a new valid role type clears the old tag
                            // selections and reloads the tags.
                            if (DataUtil.isValidRoleType(model.roleTypeId)) {
                                attriChanged = true;
                                controller.loadTags();
                            }
                        }
                    });
                }
            };
            avatarView.setOnClickListener(clickListener);
            nameView.setOnClickListener(clickListener);

            deleteView = (ImageView) rootView.findViewById(R.id.delete);
            // Delete is shown only when the role has a non-blank id, that is, when it has been
            // saved before.
            deleteView.setVisibility(StringUtil.isEmptyOrWhitespace(model.id) ? View.GONE : View.VISIBLE);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showConfirmDialog(getActivity(), getString(R.string.family_detail_delete_role), null,
                            getString(R.string.cancel), null,
                            getString(R.string.confirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Runs only after confirmation; the result arrives in
                                    // onDeleteResponse, which finishes the activity on success.
                                    controller.deleteRole();
                                }
                            });
                }
            });
        }

        /**
         * Applies the background, icon and name that RoleType.fromCode gives for the id.
         */
        void bindRoleType(int roleType) {
            RoleType type = RoleType.fromCode(roleType);
            rootView.setBackgroundResource(type.backgroundResId);
            avatarView.setImageResource(type.detailIconResId);
            nameView.setText(type.nameResId);
        }
    }

    /**
     * Shopping preference tags, or a warning label in the same place; the adapter holds the shared
     * model, so tag selections reach model.tags.
     */
    class TagsHolder {
        View rootView;
        AutoFormatFrameLayout tagsLayout;
        View warningView;
        TextView warningLabel;
        FamilyRolePreferenceAdapter adapter;

        TagsHolder(View rootView) {
            this.rootView = rootView;
            tagsLayout = (AutoFormatFrameLayout) rootView.findViewById(R.id.shopping_preference_tags);
            warningView = rootView.findViewById(R.id.family_role_tags_warning);
            warningLabel = (TextView) warningView.findViewById(R.id.warning_label);
            adapter = new FamilyRolePreferenceAdapter(getActivity(), model);
            tagsLayout.setAdapter(adapter);
        }

        void showWarning() {
            tagsLayout.setVisibility(View.GONE);
            warningView.setVisibility(View.VISIBLE);
            warningLabel.setText(R.string.family_detail_preference_warning);
        }

        void showNetworkError() {
            tagsLayout.setVisibility(View.GONE);
            warningView.setVisibility(View.VISIBLE);
            warningLabel.setText(R.string.family_detail_preference_network_error);
        }

        /**
         * Passes both the full list and the current selections to the adapter; the tag layout is
         * hidden when the list is empty, and the warning is always hidden.
         */
        void showTags(ArrayList<String> tags) {
            adapter.setPreferences(tags, model.tags);
            tagsLayout.setVisibility((tags != null && tags.size() > 0) ? View.VISIBLE : View.GONE);
            warningView.setVisibility(View.GONE);
        }
    }
}
