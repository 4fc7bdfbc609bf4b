/*
 * Turns the stored list of SectionModel into the flat list of cell models that the personal-center
 * list shows. A process-wide singleton holds the sections passed to setSections. buildCellModels
 * emits a user-info cell, then each non-empty section as a title plus rows of four function boxes
 * capped at eight, then the address cells built from the current AccountService profile.
 * buildSectionCells returns the boxes past the eighth for one section, for the "more" page linked
 * from a section title. Both builders read the shared sections field, so they reflect whatever
 * list was last set.
 */
package com.taobao.cun.bundle.personalcenter.model;

import android.net.Uri;

import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.bundle.personalcenter.model.component.AgentAddressCellModel;
import com.taobao.cun.bundle.personalcenter.model.component.BoxCellModel;
import com.taobao.cun.bundle.personalcenter.model.component.BoxCellModel.BoxCell;
import com.taobao.cun.bundle.personalcenter.model.component.ICellModel;
import com.taobao.cun.bundle.personalcenter.model.component.LineModel;
import com.taobao.cun.bundle.personalcenter.model.component.SeparateCellModel;
import com.taobao.cun.bundle.personalcenter.model.component.TitleCellModel;
import com.taobao.cun.bundle.personalcenter.model.component.UserInfoCellModel;
import com.taobao.cun.bundle.personalcenter.model.component.VillagerAddressCellModel;
import com.taobao.cun.bundle.personalcenter.util.UserCenterUtil;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心cell创建工厂
 * @文件名:CellModelFactory.java
 */
public class CellModelFactory {

	// 数据集
	private List<SectionModel> sections;
	// 单例
	private static volatile CellModelFactory instance;

	// private
	private CellModelFactory() {
	}

	/**
	 * 获取CellModelFactory实例
	 * @return
	 */
	public static CellModelFactory getInstance() {
		// Double-checked locking: the volatile field makes the instance written inside the lock
		// visible to threads that pass the outer check without locking.
		if (instance == null) {
			synchronized (CellModelFactory.class) {
				if (instance == null) {
					instance = new CellModelFactory();
				}
			}
		}
		return instance;
	}

	/**
	 * 设置数据
	 * @param sections
	 */
	public void setSections(List<SectionModel> sections) {
		// Stores the caller's list reference itself; both builders read it each time they run.
		this.sections = sections;
	}

	/**
	 * 获取数据集
	 * @return
	 */
	public List<SectionModel> getSections() {
		return sections;
	}

	/**
	 * 创建列表项(每个section最多显示2行8个大功能)，供页面显示
	 * @return
	 */
	public List<ICellModel> buildCellModels() {
		List<ICellModel> uiDatas = new ArrayList<ICellModel>();
		// With no sections, even the user-info and address cells are left out and an empty list is
		// returned.
		if (sections == null || sections.size() == 0) {
			return uiDatas;
		}

		uiDatas.add(buildUserInfoCell());

		List<BoxCell> boxCellList = null;
		// 大功能
		boolean isFirstSection = true;
		for (SectionModel section : sections) { // section 枚举
			if (section == null) {
				continue;
			}

			List<ItemModel> items = section.items;
			if (items != null && items.size() != 0) {
				// 第一个section也不要分割线
				if (!isFirstSection) {
					uiDatas.add(new SeparateCellModel());
				}
				isFirstSection = false;

				int itemSize = items.size();
				// 大于8个，添加“更多”展示
				String rightText = null;
				String rightUrl = null;
				// A section with more than eight items gets a "more" link in its title; only its
				// first eight boxes appear here, and buildSectionCells supplies the rest.
				if (itemSize > 8) {
					rightText = BundlePlatform.getContext().getString(R.string.string_usercenter_title_more);
					rightUrl = "cuntao://user/cellmore";
				}

				// 标题
				uiDatas.add(new TitleCellModel(section.title, rightText, rightUrl));

				boxCellList = new ArrayList<BoxCellModel.BoxCell>();
				// Example with 10 items: rows are emitted at i = 3 and i = 7, the loop breaks at i
				// = 8, and nothing is left over. With 6 items: one row at i = 3, and the two
				// leftover boxes form the final row below.
				for (int i = 0; i < itemSize; i++) {
					if (i + 1 > 8) { // 更多显示
						break;
					}
					boxCellList.add(toBoxCell(items.get(i)));
					if ((i + 1) % 4 == 0) { // 一行4个,4的倍数添加一行
						BoxCellModel boxCell = new BoxCellModel();
						boxCell.cells = new ArrayList<BoxCell>();
						// Copies the cells because boxCellList is cleared and refilled for the
						// next row.
						boxCell.cells.addAll(boxCellList);
						uiDatas.add(boxCell);

						boxCellList.clear(); // add之后立即clear
					}
				}
				// 如果四个整数倍的余数不为0,那么最后一行会没有数据被添加进UserInfo
				// 这里处理最后一行
				if (boxCellList.size() != 0) {
					BoxCellModel boxCell = new BoxCellModel();
					boxCell.cells = new ArrayList<BoxCell>();
					boxCell.cells.addAll(boxCellList);
					uiDatas.add(boxCell);

					boxCellList.clear(); // add之后立即clear
				}
			}
		}
		
		// 大功能和下面的地址之间添加分割线
		uiDatas.add(new SeparateCellModel());

		// Built before the title cell but added after it. The tail is a separator, the "my
		// address" title, then the address card, or a second separator when no card can be built
		// (no profile, or a villager without a default address).
		ICellModel addressModel = buildAddressCell();
		
		ICellModel moreAddressModel = buildMoreAddressCell();
		if(moreAddressModel != null) {
			uiDatas.add(moreAddressModel);
		}
		
		if (addressModel != null) {
			uiDatas.add(addressModel);
		} else {
			uiDatas.add(new SeparateCellModel());
		}
		return uiDatas;
	}
	
	/**
	 * 创建对应section中超出8个的功能项，供“更多”页面显示
	 * @param sectionTitle
	 * @return
	 */
	public List<ICellModel> buildSectionCells(String sectionTitle){
		// Returns null for missing sections or a blank title, but an empty list when the title
		// matches nothing or the section has eight or fewer items.
		if(sections == null || sections.size() == 0 || StringUtil.isBlank(sectionTitle)){
			return null;
		}
		
		List<ICellModel> uiDatas = new ArrayList<ICellModel>();
		
		SectionModel targetSection = null;
		// There is no break, so if titles repeat, the last matching section wins.
		for (SectionModel section : sections) { // section 枚举
			if(sectionTitle.equals(section.title)){
				targetSection = section;
			}
		}
		if(targetSection == null){
			return uiDatas;
		}
		
		if(targetSection.items == null || targetSection.items.size() == 0){
			return uiDatas;
		}
		int itemSize = targetSection.items.size();
		if(itemSize <= 8){
			return uiDatas;
		}
		
		List<BoxCell> boxCellList = new ArrayList<BoxCellModel.BoxCell>();
		// Starts at index 8, a multiple of four, so (i + 1) % 4 still closes a row every fourth
		// item.
		for (int i = 8; i < itemSize; i++) {
			boxCellList.add(toBoxCell(targetSection.items.get(i)));
			if ((i + 1) % 4 == 0) { // 一行4个,4的倍数添加一行
				BoxCellModel boxCell = new BoxCellModel();
				boxCell.cells = new ArrayList<BoxCell>();
				boxCell.cells.addAll(boxCellList);
				uiDatas.add(boxCell);
				
				// 总行数大于3时，在行后添加间隔线
				int boxRows = itemSize % 4 == 0 ? itemSize / 4 : itemSize / 4 + 1;
				int boxRowsWithoutSpace = boxRows - 2;
				if (boxRowsWithoutSpace > 1 && (i + 1) / 4 != boxRows){
					uiDatas.add(new LineModel());
				}
				
				boxCellList.clear(); // add之后立即clear
			}
		}
		// 如果四个整数倍的余数不为0,那么最后一行会没有数据被添加进UserInfo
		// 这里处理最后一行
		if (boxCellList.size() != 0) {
			BoxCellModel boxCell = new BoxCellModel();
			boxCell.cells = new ArrayList<BoxCell>();
			boxCell.cells.addAll(boxCellList);
			uiDatas.add(boxCell);

			boxCellList.clear(); // add之后立即clear
		}
		
		return uiDatas;
	}
	
	/**
	 * 创建一个功能显示的Cell
	 * @param itemModel
	 * @return
	 */
	private BoxCell toBoxCell(ItemModel itemModel){
		// A null item gives a null entry, which is still placed in its row.
		if(itemModel == null) return null;
		BoxCell boxCell = new BoxCell();
		boxCell.title = itemModel.title;
		boxCell.subtitle = itemModel.subtitle;
		boxCell.icon = itemModel.iconUrl;
		boxCell.uri = itemModel.url;
		return boxCell;
	}

	/**
	 * Always returns a cell; with no profile, only the three scheme strings are set, and a null
	 * avatarUrl leaves nick unset.
	 */
	private ICellModel buildUserInfoCell() {
		UserInfoCellModel userInfoCellModel = new UserInfoCellModel();
		userInfoCellModel.name = "cuntao://user/myqrcode";
		userInfoCellModel.mobile = "cuntao://message/home";
		userInfoCellModel.address = "cuntao://user/accountinfo";

		AccountService alicomAccountSerivce = BundlePlatform.getService(AccountService.class);
		AccountProfile profile = alicomAccountSerivce.getUserProfile();
		if (profile == null) {
			Logger.logError("CellModelFactory", "profile is null");
		} else {
			int userType = profile.userType;
			userInfoCellModel.level = profile.userType;

			// 设置头像
			if (profile.avatarUrl != null) {
				Logger.logVerbose("CellModelFactory", "avatarUrl = "
						+ profile.avatarUrl);
				userInfoCellModel.nick = profile.avatarUrl;
			}

			// 设置昵称
			Logger.logVerbose("CellModelFactory", "userType = " + userType
					+ ",userName = " + profile.userName);
			userInfoCellModel.avatarUrl = profile.userName;
		}

		return userInfoCellModel;
	}

	/**
	 * 创建展示用户的服务站，供页面显示
	 * @return
	 */
	private ICellModel buildAddressCell() {
		AccountService alicomAccountSerivce = BundlePlatform.getService(AccountService.class);
		AccountProfile profile = alicomAccountSerivce.getUserProfile();
		if (profile == null) {
			Logger.logError("CellModelFactory", "profile is null");
			return null;
		}

		ICellModel addressModel = null;
		// userType 0 builds the villager card, which needs a default address or the result is
		// null. Every other type gets an agent card even when station is null, with its text
		// fields then left unset.
		if (profile.userType == 0) { // 村民类型
			Logger.logVerbose("CellModelFactory", "create villagerAddress");
			if (profile.defaultAddress != null) {
				VillagerAddressCellModel villagerAddressModel = new VillagerAddressCellModel();
				addressModel = villagerAddressModel;
				if (profile.defaultAddress.address != null) { // 收货地址
					CunAddress.Address address = profile.defaultAddress.address;
					// nullToEmpty keeps a missing part from printing as "null". The spaces between
					// parts remain, so an address with only province and city ends in four spaces.
					villagerAddressModel.province = String.format("%s (%s)",
							nullToEmpty(address.name),
							nullToEmpty(address.mobile));
					villagerAddressModel.city = String.format(
							"%s %s %s %s %s %s",
							nullToEmpty(address.province),
							nullToEmpty(address.city),
							nullToEmpty(address.area),
							nullToEmpty(address.town),
							nullToEmpty(address.village),
							nullToEmpty(address.addressDetail));
				}

				if (profile.defaultAddress.station != null) { // 取货站
					CunAddress.Station station = profile.defaultAddress.station;
					villagerAddressModel.district = String.format("[%s] %s %s",
							nullToEmpty(station.name),
							nullToEmpty(station.partnerName),
							nullToEmpty(station.partnerMobile));
					villagerAddressModel.village = station.partnerNick;
					villagerAddressModel.detail = station.partnerMobile;
				}
				// 地址管理
				villagerAddressModel.town = "cuntao://user/addressmanager";
			}
		} else {
			Logger.logVerbose("CellModelFactory", "create agentAddress");
			AgentAddressCellModel agentAddressModel = new AgentAddressCellModel();
			if (profile.station != null) {
				CunAddress.Station station = profile.station;
				agentAddressModel.name = String.format("[%s]",
						nullToEmpty(station.name));
				agentAddressModel.address = String.format("%s %s %s %s %s %s",
						nullToEmpty(station.province),
						nullToEmpty(station.city), nullToEmpty(station.area),
						nullToEmpty(station.town),
						nullToEmpty(station.village),
						nullToEmpty(station.addressDetail));
			}
			addressModel = agentAddressModel;
		}

		return addressModel;
	}
	
	/**
	 * 开通服务站地址项
	 * @return
	 */
	public ICellModel buildMoreAddressCell(){
		// Returns null only when there is no profile. Otherwise it returns a "我的地址" title cell
		// whose right-side text and link stay null for a non-villager whose station is absent or
		// not in the DECORATING state.
		TitleCellModel moreAddressCell = null;
		AccountService alicomAccountSerivce = BundlePlatform.getService(AccountService.class);
		AccountProfile profile = alicomAccountSerivce.getUserProfile();
		if (profile == null) {
			Logger.logError("CellModelFactory", "profile is null");
			return null;
		}
		Uri icon = null;
		String rightText = null;
		String rightUrl = null;
		if (profile.userType == 0) { // 村民类型
			// Villagers always get the address-manager link; only the text depends on whether a
			// default address exists.
			rightText = profile.defaultAddress != null ? 
					BundlePlatform.getContext().getString(R.string.string_usercenter_more_address_villager) :
						BundlePlatform.getContext().getString(R.string.string_usercenter_more_address_none);
			rightUrl = "cuntao://user/addressmanager";
		}else{
			if(profile.station != null && "DECORATING".equals(profile.station.stationState)){ //店铺装修
				rightText = BundlePlatform.getContext().getString(R.string.string_usercenter_more_decorate);
				rightUrl = "http://h5.m.shop.example/app/stationregbiz/www/station-decorating/index.html";
				icon = UserCenterUtil.getResourceUri(R.drawable.qrcode_btn);
			}
		}
		
		moreAddressCell = new TitleCellModel("我的地址", rightText, rightUrl, icon);
		
		return moreAddressCell;
	}

	/**
	 * 如果null, 转换为''
	 * @param string
	 * @return
	 */
	public String nullToEmpty(String string) {
		return string == null ? "" : string;
	}
}
