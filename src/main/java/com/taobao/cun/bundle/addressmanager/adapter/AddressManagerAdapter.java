/*
 * Fills the address list of AddressManagerActivity. Each row picks one of three holders from flags
 * on its AddressModel. addressChanged gives the usable row with chat, phone and modify.
 * locationChanged gives a fixed tips row. Anything else gives the unusable row, which has an open
 * or a not-open section. getView creates a holder for a fresh row and stores it in the view's tag,
 * then binds it on every call. All row buttons share itemClickListener, which reads the row
 * position from the button's tag and stores selectedModel. The operation dialog and delete
 * confirmation listeners act later on that same selectedModel, so a row click must come before
 * them.
 */
package com.taobao.cun.bundle.addressmanager.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.addressmanager.R;
import com.taobao.cun.bundle.addressmanager.activity.AddressManagerActivity;
import com.taobao.cun.bundle.addressmanager.activity.SelfProfileInputActivity;
import com.taobao.cun.bundle.addressmanager.activity.StationBindActivity;
import com.taobao.cun.bundle.addressmanager.model.AddressModel;
import com.taobao.cun.bundle.addressmanager.util.PluginUiUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.profile.PersonalProxy;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理界面的Adapter
 * 
 * 定义一堆view holder 用于显示不同状态的item
 *@ClassName: AddressManagerAdapter
 *@PackageName: com.taobao.cun.bundle.addressmanager.adapter
 *
 */
public class AddressManagerAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	
	private AddressManagerActivity activity;
	
	/**
	 * Replaced by reference in setAddresses; getCount treats a null list as zero rows.
	 */
	private List<AddressModel> addresses = new ArrayList<AddressModel>();
	
	/**
	 * Kept so the delete confirmation listener can dismiss the dialog it opened.
	 */
	private Dialog deleteDialog; 
	
	/**
	 * Kept so the operation dialog listener can dismiss it after any choice.
	 */
	private Dialog modifyDialog;
	
	/**
	 * Written on every row button click and read later by operateClickListener and
	 * deleteDialogClickListener.
	 */
	private AddressModel selectedModel;
	
	@Override
	public Object getItem(int position) {
		return getAddress(position);
	}
	
	public AddressManagerAdapter(AddressManagerActivity context){
		inflater = LayoutInflater.from(context);
		activity = context;
	}
	
	@Override
	public int getCount() {
		return addresses != null ? addresses.size() : 0;
	}

	//三种不同状态的viewholder
	@Override
	public int getViewTypeCount() {
		// Must match the values getItemViewType returns, 0, 1 and 2, because ListView recycles
		// views per type index.
		return 3;
	}
	
	@Override
	public int getItemViewType(int position) {
	    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
	    // A null list or null model falls back to type 1, the unusable row.
	    int res =1;
	    if(addresses!=null){
		   	AddressModel model = addresses.get(position);
	    	if(model==null){
	    		Logger.logError("AddressManagerAdapter","model is null");
	    	} else if(model.addressChanged){
	    		res=0;
	    	} else if(model.locationChanged){
	    	    res =2;
	    	} else {
	    		res =1;
	    	}
	    }
		return res;
	}

	public AddressModel getAddress(int position){
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		return position;
	}

	public void setAddresses(List<AddressModel> addresses) {
		// Keeps the caller's list itself rather than a copy, then redraws the rows.
		this.addresses = addresses;
		notifyDataSetChanged();
	}

	
	public List<AddressModel> getAddresses() {
		return addresses;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		View res = null;
		
		int viewType = getItemViewType(position);
		
		IViewHolder holder = null;
		
		//只重用相同类型的holder
		if(convertView==null){
			switch(viewType){
			case 0:
				holder = new ManagerUsableViewHolder();
				break;
			case 1:
				holder = new ManagerUnusableViewHolder();
				break;
			case 2:
				holder = new TipsViewHolder();
				break;
			}
			// The switch covers every value getItemViewType returns, so holder is set before it is
			// used here.
			res = holder.getRootView();
			res.setTag(holder);
		} else {
			res = convertView;
			holder = (IViewHolder) res.getTag();
		}
		// Binds on every call, because a recycled view may still show another row's data.
		holder.bind(position);
		return res;
	}
	

	
	/**
	 * 用于显示Unusable的地址，其实就是一个tips
	 * 
	 *@ClassName: TipsViewHolder
	 *@PackageName: com.taobao.cun.bundle.addressmanager.adapter
	 *
	 */
	class TipsViewHolder implements IViewHolder{
		
		private View view;
		
		private TextView tipsText;
		
		public TipsViewHolder(){
			view = inflater.inflate(R.layout.layout_unusable_address_tips, null);
			tipsText = (TextView) view.findViewById(R.id.tips_item);
			// The tips text is fixed when the holder is built, so every tips row looks the same
			// and bind has nothing to update.
			tipsText.setText(R.string.address_manager_item_tips);
		}

		@Override
		public View getRootView() {
			return view;
		}

		@Override
		public void bind(int position) {
			
		}
	}
	
	/**
	 * 用于显示不可用的地址
	 *内部有两套view 一套用于开通的，一套用于未开通的
	 *@ClassName: ManagerUnusableViewHolder
	 *@PackageName: com.taobao.cun.bundle.addressmanager.adapter
	 *
	 */
	class ManagerUnusableViewHolder implements IViewHolder{
	    
	    private View itemView;
	    
	    private LinearLayout openStationContent;
	    
	    private TextView openUserName;
	    
	    private TextView openUserAddress;
	    
	    private LinearLayout openModify;
	    
	    private LinearLayout openBind;
	    
	    private LinearLayout notOpenStationContent;
	    
	    private TextView notOpenUserName;
	    
	    private TextView notOpenUserAddress;
	    
	    private LinearLayout notOpenModify;
	    
	    public ManagerUnusableViewHolder(){
	        // Starts with the not-open section showing; bind then picks the section for each row.
	        itemView = inflater.inflate(R.layout.layout_address_manager_unusable_item, null);
	        openStationContent = (LinearLayout) itemView.findViewById(R.id.open_station_content);
	        openUserName = (TextView) itemView.findViewById(R.id.open_user_name);
	        openUserAddress = (TextView) itemView.findViewById(R.id.open_user_address);
	        openModify = (LinearLayout) itemView.findViewById(R.id.open_modify);
	        openBind = (LinearLayout) itemView.findViewById(R.id.open_bind);
	        openModify.setOnClickListener(itemClickListener);
	        openBind.setOnClickListener(itemClickListener);
	        
	        notOpenStationContent = (LinearLayout) itemView.findViewById(R.id.not_open_station_content);
	        notOpenUserName = (TextView) itemView.findViewById(R.id.not_open_user_name);
	        notOpenUserAddress = (TextView) itemView.findViewById(R.id.not_open_user_address);
	        notOpenModify = (LinearLayout) itemView.findViewById(R.id.not_open_modify);
	        notOpenModify.setOnClickListener(itemClickListener);
	        
	        openStationContent.setVisibility(View.GONE);
	        notOpenStationContent.setVisibility(View.VISIBLE);
	    }
	    
        @Override
        public View getRootView() {
            return itemView;
        }

        @Override
        public void bind(int position) {
    		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    		AddressModel model =addresses.get(position);
    		// A null model hides both sections and leaves an empty row.
    		if(model==null){
    			Logger.logError("AddressManagerAdapter","model null");
    			openStationContent.setVisibility(View.GONE);
    			notOpenStationContent.setVisibility(View.GONE);
    			return;
    		}
    		// When stationChanged is set, the open section with modify and bind is shown;
    		// otherwise only the not-open section with modify is shown.
    		if(model.stationChanged){
    		    openStationContent.setVisibility(View.VISIBLE);
    		    notOpenStationContent.setVisibility(View.GONE);
    		    openUserName.setText(model.getNameAndMobile());
    		    openUserAddress.setText(model.getFullAddress());
    		    // The position stored in each button's tag is how itemClickListener finds the
    		    // model.
    		    openModify.setTag(position);
    		    openBind.setTag(position);
    		} else {
                openStationContent.setVisibility(View.GONE);
                notOpenStationContent.setVisibility(View.VISIBLE);
                notOpenUserName.setText(model.getNameAndMobile());
                notOpenUserAddress.setText(model.getFullAddress());
                notOpenModify.setTag(position);
    		}
        }  
	    
	}
	
	
	/**
	 * Row for a usable address: name, address, station info, a default-address flag, and chat,
	 * phone and modify buttons that all go to itemClickListener.
	 */
	class ManagerUsableViewHolder implements IViewHolder{
		
		private View itemView;
		
		private TextView userInfo;
		
		private TextView userAddress;
		
		private TextView stationInfo;
		
		private ImageView defaultFlag;
		
		private LinearLayout talkWw;
		
		private LinearLayout talkPhone;
		
		private LinearLayout modify;

		public ManagerUsableViewHolder(){
			itemView = inflater.inflate(R.layout.layout_address_manager_usable_item, null);
			userInfo = (TextView) itemView.findViewById(R.id.user_info);
			userAddress = (TextView) itemView.findViewById(R.id.user_address);
			stationInfo = (TextView) itemView.findViewById(R.id.station_info);
			defaultFlag = (ImageView) itemView.findViewById(R.id.default_flag);
			talkWw = (LinearLayout) itemView.findViewById(R.id.talk_ww);
			talkPhone = (LinearLayout) itemView.findViewById(R.id.talk_phone);
			modify = (LinearLayout) itemView.findViewById(R.id.modify);
			modify.setVisibility(View.VISIBLE);
			talkWw.setOnClickListener(itemClickListener);
			talkPhone.setOnClickListener(itemClickListener);
			modify.setOnClickListener(itemClickListener);
		}

        @Override
        public View getRootView() {
            return itemView;
        }

        @Override
        public void bind(int position) {
    		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    		AddressModel model =addresses.get(position);
    		if(model==null){
    			Logger.logError("AddressManagerAdapter","model null");
    		}
    		userInfo.setText(model.getNameAndMobile());
    		userAddress.setText(model.getFullAddress());
    		stationInfo.setText(model.getStationInfo());
    		// selectionChanged marks the default address; the same flag later turns off the
    		// enabled flag of the modify dialog.
    		if(model.selectionChanged){
    		    defaultFlag.setVisibility(View.VISIBLE);
    		} else {
    		    defaultFlag.setVisibility(View.GONE);
    		}
    	    modify.setTag(position);
    	    talkWw.setTag(position);
    	    talkPhone.setTag(position);
        }  

	}
	
	/**
	 * Relies on bind having set an Integer position tag on every button it is attached to.
	 */
	OnClickListener itemClickListener = new OnClickListener(){
        @Override
        public void onClick(View view) {
            dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
            int id = view.getId();
            int tag = (Integer) view.getTag();
            // The model for the tapped row becomes the target of any dialog opened from this
            // click.
            selectedModel = addresses.get(tag);
            Logger.logVerbose("AddressManagerAdapter","tag = "+tag);
            PersonalProxy personalP = (PersonalProxy) BundlePlatform.getService(PersonalProxy.class);
            TraceService trace = (TraceService) BundlePlatform.getService(TraceService.class);
            //旺旺
            if (id == R.id.talk_ww) {
            	trace.setPageProperty("Page_CunAddressManager", "CallWangwang");
                Logger.logVerbose("AddressManagerAdapter","click ww");
                String wwNick = "";
                // Each link of the chain is checked for null; if no nickname is found, a type-3
                // toast is shown instead of opening the chat page.
                if(selectedModel != null && selectedModel.cunAddress != null && selectedModel.cunAddress.station != null){
                	wwNick = selectedModel.cunAddress.station.partnerNick;
                }
                if(!TextUtils.isEmpty(wwNick)) {
                    personalP.openPage(activity, wwNick);
                } else {
                	UIHelper.showTypedToast(activity, 3, activity.getString(R.string.no_ww_nickname_tips));
                }
                
            //电话    
            } else if(id == R.id.talk_phone) {
            	trace.setPageProperty("Page_CunAddressManager", "CallPhone");
                Logger.logVerbose("AddressManagerAdapter","click phone");
                // With no station on the model, an empty number is passed to buildIntent.
                String phoneNum =  "";
                if(selectedModel != null && selectedModel.cunAddress != null && selectedModel.cunAddress.station != null){
                	phoneNum = selectedModel.cunAddress.station.partnerMobile;
                }
                Intent intent = personalP.buildIntent(phoneNum);
                activity.startActivity(intent);
            //修改    
            } else if (id == R.id.modify || id == R.id.open_modify || id == R.id.not_open_modify) {
                // For an address with addressChanged true and selectionChanged false, enabled is
                // true; an address already marked as default gives false.
                boolean enabled = !selectedModel.selectionChanged && selectedModel.addressChanged;
                modifyDialog = PluginUiUtil.createOperateDialog(activity, operateClickListener,enabled );
                modifyDialog.show();
                Logger.logVerbose("AddressManagerAdapter","click modify");
                
            //绑定    
            } else if (id == R.id.open_bind) {
            	trace.setPageProperty("Page_CunAddressManager", "UpdateBindStation");
                if (selectedModel != null) {
                    Intent intent = new Intent(activity, StationBindActivity.class);
                    // Uses the same extra key as the edit screen, with the model's cunAddress cast
                    // to Parcelable.
                    intent.putExtra("select_address_info", (Parcelable) selectedModel.cunAddress);
                    activity.startActivity(intent);
                } else {
                    Logger.logError("AddressManagerAdapter","click model is null");
                }

                Logger.logVerbose("AddressManagerAdapter","click bind");
            //其他    
            } else {
                Logger.logWarn("AddressManagerAdapter","click wrong id = " + id + ",view type = "
                        + view);
            }
        }
    };
    
    /**
     * 修改地址的界面上的点击
     */
    OnClickListener operateClickListener = new OnClickListener(){

        @Override
        public void onClick(View view) {
            dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
            // Every button closes the operation dialog first, before its action runs.
            if (modifyDialog != null) {
                modifyDialog.dismiss();
            }
        	
        	TraceService trace = (TraceService) BundlePlatform.getService(TraceService.class);
        	//设为默认
            if (view.getId() == R.id.set_default) {
                Logger.logVerbose("AddressManagerAdapter","click set_default");
                // Acts on the model from the last row click, not on a model passed in by the
                // dialog.
                activity.requestSetDefault(selectedModel);
                trace.setPageProperty("Page_CunAddressManager", "UpdateDefaultAddress");
            //修改地址
            } else if (view.getId() == R.id.edit_address) {
                Logger.logVerbose("AddressManagerAdapter","click edit_address");
                trace.setPageProperty("Page_CunAddressManager", "UpdateAddress");
                if (selectedModel != null) {
                    Intent intent = new Intent(activity, SelfProfileInputActivity.class);
                    intent.putExtra("select_address_info", (Parcelable) selectedModel.cunAddress);
                    activity.startActivity(intent);
                } else {
                    Logger.logError("AddressManagerAdapter","click model is null");
                }

            //删除地址
            } else if (view.getId() == R.id.delete_address) {
            	// Both buttons of the confirmation dialog go to deleteDialogClickListener, which
            	// tells them apart by tag.
            	trace.setPageProperty("Page_CunAddressManager", "UpdateDeleteAddress");
                Logger.logVerbose("AddressManagerAdapter","click delete_address");
                //需要弹出确认对话框
                deleteDialog = UIHelper.showConfirmDialog(activity, null,
                		activity.getString(R.string.delete_address_dialog_content),
                		activity.getString(R.string.delete_address_dialog_cancel),
                		deleteDialogClickListener, 
                		activity.getString(R.string.delete_address_dialog_ok),
                		deleteDialogClickListener);
                
            //取消
            } else if (view.getId() == R.id.cancel_address_operate) {
                Logger.logVerbose("AddressManagerAdapter","click cancel");
                if (modifyDialog != null) {
                    modifyDialog.dismiss();
                }
            }
        }};

        /**
         * 删除地址时的确认对话框的点击
         */
        OnClickListener deleteDialogClickListener = new OnClickListener(){
            @Override
            public void onClick(View view) {
                dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }

                // A tag of 1 is treated as cancel and 3 as confirm; any other tag only closes the
                // dialog.
                int tag = (Integer)view.getTag();
                if(tag == 1) {
                    Logger.logVerbose("AddressManagerAdapter","click cancel");
                    deleteDialog.dismiss();
                } else if(tag == 3) {
                    Logger.logVerbose("AddressManagerAdapter","click confirm");
                    // Deletion is handed to the activity with the model that was chosen when the
                    // operation dialog was opened.
                    activity.requestDeleteAddress(selectedModel);
                }
            }
        };
        
}
