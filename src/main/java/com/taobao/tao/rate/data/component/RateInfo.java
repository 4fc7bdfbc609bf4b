/*
 * Carries the order, user and category data used by rating pages, and passes it between components
 * as a Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them. Each boolean is stored as an int, 1 or 0, and read back as true when nonzero. Adding or
 * reordering a field needs both methods changed together.
 */
package com.taobao.tao.rate.data.component;

import android.os.Parcel;
import android.os.Parcelable;

public class RateInfo implements Parcelable {
    //订单相关数据
    public String auctionId;//商品发布的宝贝id
    public String mainOrderId;//传给我的参数1
    public String subOrderId;//传给我的参数2
    public String rateId; //传给我的参数3
    public boolean isTmall; //传给我的参数4
    public boolean isArchive; // 外部传递的信息，是否是存档
    public String sellerId;
    public String userId;
    public String userMark;
    public boolean isAnony;
    public boolean hasDetail;
    public String leafCatId;//评价的category，用于挑选文案模版等用
    
    //发布同时创建的订单
    public String catId;//评价的category，用于挑选文案模版等用
    public boolean allowInteract;//是否允许互动
    
    //查看评价相关数据
    public String compoentJsonStr;
    
    //查看评价即时更新相关数据
    public ShareInfo share;
    public String redirectUrl;
    
    

    @Override
    public int describeContents() {
        return 0;
    }

    public RateInfo() {
    }
    
    /**
     * Being protected, this constructor is reached from outside subclasses and the package only
     * through CREATOR.
     */
    protected RateInfo(Parcel p) {
        auctionId = p.readString();
        mainOrderId = p.readString();
        subOrderId = p.readString();
        rateId = p.readString();
        // Any nonzero int reads as true, matching the 1 that is written for true.
        isTmall = p.readInt() != 0;
        isArchive = p.readInt() != 0;
        sellerId = p.readString();
        userId = p.readString();
        userMark = p.readString();
        isAnony = p.readInt() != 0;
        hasDetail = p.readInt() != 0;
        // allowInteract is read right after hasDetail and before catId and leafCatId, which is not
        // its declaration order. This position must stay in step with writeToParcel.
        allowInteract = p.readInt() != 0;
        catId = p.readString();
        leafCatId = p.readString();
        compoentJsonStr = p.readString();
        redirectUrl = p.readString();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(auctionId);
        dest.writeString(mainOrderId);
        dest.writeString(subOrderId);
        dest.writeString(rateId);
        dest.writeInt(isTmall ? 1 : 0);
        dest.writeInt(isArchive ? 1 : 0);
        dest.writeString(sellerId);
        dest.writeString(userId);
        dest.writeString(userMark);
        dest.writeInt(isAnony ? 1 : 0);
        dest.writeInt(hasDetail ? 1 : 0);
        dest.writeInt(allowInteract ? 1 : 0);
        dest.writeString(catId);
        dest.writeString(leafCatId);
        dest.writeString(compoentJsonStr);
        dest.writeString(redirectUrl);
    }
    
    public static final Creator<RateInfo> CREATOR = new Creator() {
        @Override
        public RateInfo createFromParcel(Parcel in) {
            return new RateInfo(in);
        }

        @Override
        public RateInfo[] newArray(int size) {
            return new RateInfo[size];
        }
    };
    
    /**
     * 复制构造器
     * @param info
     */
    public RateInfo(RateInfo info) {
        // A null source leaves every field at its default: null references and false booleans.
        if(info == null) {
            return;
        }
        this.mainOrderId = info.mainOrderId;
        this.subOrderId = info.subOrderId;
        this.isTmall = info.isTmall;
        this.isArchive = info.isArchive;
        this.sellerId = info.sellerId;
        this.isAnony = info.isAnony;
        this.userId = info.userId;
        this.userMark = info.userMark;
        this.hasDetail = info.hasDetail;
        this.rateId = info.rateId;
        this.allowInteract = info.allowInteract;
        // The copy is shallow: both objects then point to the same ShareInfo, so changing one's
        // share fields shows in the other.
        this.share = info.share;
        this.auctionId = info.auctionId;
        this.compoentJsonStr = info.compoentJsonStr;
        this.catId = info.catId;
        this.leafCatId = info.leafCatId;
        this.redirectUrl = info.redirectUrl;
    }
}
