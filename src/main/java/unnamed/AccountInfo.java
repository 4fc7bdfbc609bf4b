/*
 * Holds a user's profile and exposes it through the getters of several shared interfaces, whose
 * method names do not match the fields they return. Values go in through setters and come out
 * under other names: getId gives the user id, getTime the last login time, getName2 the nickname,
 * getData the avatar bytes and getTitle the remark. Two interface setters also store profile
 * fields, setFilePath for the signature and setThumbPath for the company name.
 */
package unnamed;

public class AccountInfo implements MessageSender.PathUpdatable,
		MessageSender.MediaMessage, RecordItem, ItemBase, Entity {

	private long userId;
	private long lastLoginTime;
	private String nickname;
	private String signature;
	private String region;
	private byte[] avatar;
	private String remark;
	private int gender;
	private int age;
	private int fansCount;
	private int friendCount;
	private int vipLevel;
	private String companyName;

	/**
	 * The user id doubles as the entity id these interfaces expose.
	 */
	@Override
	public long getId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}


	@Override
	public long getTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(long lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	@Override
	public String getName2() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	// 用户签名
	@Override
	public String getTypeName() {
		return signature;
	}

	/**
	 * The interface's file-path setter is the only way to fill the signature that getTypeName
	 * returns.
	 */
	@Override
	public void setFilePath(String filepath) {
		this.signature = filepath;
	}

	// 性别
	@Override
	public int getCount() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	// 年龄
	@Override
	public int getFlags() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	// 关注数量
	@Override
	public int getPriority() {
		return fansCount;
	}

	public void setFansCount(int count) {
		this.fansCount = count;
	}

	// 好友数量
	@Override
	public int getStatus() {
		return friendCount;
	}

	public void setFriendCount(int count) {
		this.friendCount = count;
	}

	// vip等级
	@Override
	public int getFlags2() {
		return vipLevel;
	}

	/**
	 * 设置vip等级
	 */
	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	/**
	 * 获取公司名
	 */
	@Override
	public String getCode() {
		return companyName;
	}

	/**
	 * 获取城市名
	 */
	@Override
	public String getTag() {
		return region;
	}

	/**
	 * 获取头像
	 */
	@Override
	public byte[] getData() {
		return avatar;
	}

	/**
	 * No URL is kept for this profile, so this always returns null.
	 */
	@Override
	public String getUrl() {
		return null;
	}

	public void setAvatar(byte[] avatar) {
		this.avatar = avatar;
	}

	/**
	 * 获取备注
	 */
	@Override
	public String getTitle() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 存放公司名
	 */
	@Override
	public void setThumbPath(String companyName) {
		this.companyName = companyName;
	}
}
