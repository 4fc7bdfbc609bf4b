/*
 * Mutable contact profile behind ContactInfo2, filled field by field by ContactInfoPacker and
 * ContactJsonParser. The interface getters return the stored values directly. Fields never found
 * in the JSON keep their defaults: null for text and the list, -2 for gender and -1 for identity.
 */
package unnamed;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class ContactInfoImpl implements ContactInfo2 {
    private String name;
    private String signature;
    private String avatar;
    /**
     * Gender is -2 when no gender key was seen and -1 for an unrecognised value; otherwise
     * ContactJsonParser sets it to 1 or 0.
     */
    private int gender;
    private String nick;
    private List<ContactExtInfo> extItems;
    /**
     * Stays -1 until ext_sp.user_identity is present. It is protected, so code in this package and
     * subclasses can read it.
     */
    protected int identity;
    private String region;
    private String backgroundImage;
    private String shopName;

    /**
     * The constructor is protected, so instances are created within this package or by subclasses,
     * as the packers do.
     */
    protected ContactInfoImpl() {
        this.gender = -2;
        this.identity = -1;
    }

    public void setName(String name) {
        Exist.b(Exist.a() ? 1 : 0);
        this.name = name;
    }

    public void setSignature(String signature) {
        Exist.b(Exist.a() ? 1 : 0);
        this.signature = signature;
    }

    public void setAvatar(String avatar) {
        Exist.b(Exist.a() ? 1 : 0);
        this.avatar = avatar;
    }

    public void setGender(int gender) {
        Exist.b(Exist.a() ? 1 : 0);
        this.gender = gender;
    }

    @Override
    public String getName() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.name;
    }

    @Override
    public String getSignature() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.signature;
    }

    @Override
    public String getAvatar() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.avatar;
    }

    public void setNick(String nick) {
        Exist.b(Exist.a() ? 1 : 0);
        this.nick = nick;
    }

    @Override
    public String getNick() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.nick;
    }

    @Override
    public int getGender() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.gender;
    }

    @Override
    public List<ContactExtInfo> getExtItems() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the list as stored, which is null when the JSON had no non-empty ext array.
        return this.extItems;
    }

    public void setExtItems(List<ContactExtInfo> extItems) {
        Exist.b(Exist.a() ? 1 : 0);
        this.extItems = extItems;
    }

    public void setIdentity(int identity) {
        Exist.b(Exist.a() ? 1 : 0);
        this.identity = identity;
    }

    public void setRegion(String region) {
        Exist.b(Exist.a() ? 1 : 0);
        this.region = region;
    }

    public void setBackgroundImage(String backgroundImage) {
        Exist.b(Exist.a() ? 1 : 0);
        this.backgroundImage = backgroundImage;
    }

    public void setShopName(String shopName) {
        Exist.b(Exist.a() ? 1 : 0);
        this.shopName = shopName;
    }
}
