/*
 * Parcelable carrier of one family member's profile, passed between screens and turned into a save
 * request. A blank id marks a member not yet stored on the server. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so adding or reordering a field means
 * changing both together, or every later field is read from the wrong slot.
 */
package com.taobao.cun.family.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FamilyRoleModel implements Parcelable{
    /**
     * 成员id
     */
    public String id;
    
    /**
     * 角色类型id
     */
    public int roleTypeId = RoleType.DEFAULT.code;
    
    /**
     * 昵称
     */
    public String name;
    /**
     * 手机号
     */
    public String phoneNumber;
    /**
     * 通讯地址
     */
    public String address;
    
    /**
     * 所属服务站
     */
    public String station;
    
    /**
     * 通讯地址id
     */
    public String addressId;
    
    /**
     * 出生日期
     */
    public String birthday;
    
    /**
     * 标记列表
     */
    public ArrayList<String> tags = new ArrayList<String>();
    
    /**
     * 衣服尺码
     */
    public String clothesSize;

    /**
     * 鞋子尺码
     */
    public String shoeSize;

    public FamilyRoleModel() {
    }

    protected FamilyRoleModel(Parcel in) {
        id = in.readString();
        roleTypeId = in.readInt();
        name = in.readString();
        phoneNumber = in.readString();
        address = in.readString();
        station = in.readString();
        addressId = in.readString();
        birthday = in.readString();
        // Pairs with writeStringList; a null list written on the other side comes back as null
        // here, replacing the empty default.
        tags = in.createStringArrayList();
        clothesSize = in.readString();
        shoeSize = in.readString();
    }

    @Override
    public int describeContents() {
        // Only strings and ints are written, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(roleTypeId);
        dest.writeString(name);
        dest.writeString(phoneNumber);
        dest.writeString(address);
        dest.writeString(station);
        dest.writeString(addressId);
        dest.writeString(birthday);
        dest.writeStringList(tags);
        dest.writeString(clothesSize);
        dest.writeString(shoeSize);
    }


    /**
     * Lets Android rebuild the model from a Parcel through the protected constructor.
     */
    public static final Creator<FamilyRoleModel> CREATOR = new Creator<FamilyRoleModel>() {
        @Override
        public FamilyRoleModel createFromParcel(Parcel in) {
            return new FamilyRoleModel(in);
        }

        @Override
        public FamilyRoleModel[] newArray(int size) {
            return new FamilyRoleModel[size];
        }
    };
}
