/*
 * Holds a user profile that arrives as JSON, with keys mapped through @SerializedName, and moves
 * between Android components as a Parcelable. Raw server codes are kept as ints and bytes and
 * given meaning by accessors: affection and gender go through their enums, flag bytes through the
 * is... methods, and ban state through forbidTime. The medal list feeds two derived views:
 * initVInfo copies one medal's text and image into vDesc and vIcon, and getMedalList returns a
 * filtered copy. Identity for equals and hashCode is userId alone.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ltd.zucp.happy.mine.achievement.AchievementItemDataModel;

public class User implements Parcelable {

    /**
     * Rebuilds a User from a Parcel written by writeToParcel. Every read must appear in the same
     * order and with the same type as the matching write, or each later field is read from the
     * wrong bytes. userId uses readValue so that a null id survives the round trip.
     */
    protected User(Parcel in) {
        userId = (Long) in.readValue(Long.class.getClassLoader());
        affection = in.readInt();
        // createStringArrayList returns null when a null list was written, so album can be null
        // here even though its field initializer sets an empty list.
        album = in.createStringArrayList();
        autograph = in.readString();
        officialAuth = in.readString();
        avatarUrl = in.readString();
        birthday = in.readString();
        birthdayUnix = in.readLong();
        city = in.readString();
        constellation = in.readString();
        displayId = in.readLong();
        gender = in.readInt();
        // Booleans travel as one byte each, and any nonzero byte reads back as true.
        hasPassword = in.readByte() != 0;
        hasPhone = in.readByte() != 0;
        introduction = in.readString();
        inviteCode = in.readString();
        isCertification = in.readByte();
        isForbid = in.readByte();
        isLiang = in.readByte();
        isNew = in.readByte();
        nickName = in.readString();
        phone = in.readString();
        province = in.readString();
        token = in.readString();
        createAt = in.readLong();
        userCreateTime = in.readString();
        forbidTime = in.readInt();
        vIcon = in.readString();
        vDesc = in.readString();
        kefu = in.readString();
        // Medals are read last with the item type's CREATOR, matching the writeTypedList call at
        // the end of writeToParcel.
        medalList = in.createTypedArrayList(AchievementItemDataModel.CREATOR);
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @SerializedName("is_certification")
    byte isCertification;
    String kefu;
    @SerializedName("avatar_url")
    String avatarUrl;
    @SerializedName("is_liang")
    byte isLiang;
    @SerializedName("medal_list")
    private List<AchievementItemDataModel> medalList;
    String birthday;
    long createAt;
    String token;
    @SerializedName("create_at")
    private String userCreateTime;
    @SerializedName("forbid_time")
    private int forbidTime;
    String autograph;
    String city;
    @SerializedName("user_id")
    Long userId;
    @SerializedName("official_auth")
    String officialAuth;
    String phone;
    @SerializedName("nick_name")
    String nickName;
    String constellation;
    String introduction;
    String province;

    @SerializedName("birthday_unix")
    long birthdayUnix;
    int affection;
    private String vIcon;
    @SerializedName("is_new")
    byte isNew;
    private String vDesc;
    /**
     * Starts as an empty list in the no-arg and full constructors; the Parcel constructor replaces
     * it with whatever was written.
     */
    List<String> album = new ArrayList<>();
    @SerializedName("has_password")
    boolean hasPassword;
    int gender;
    @SerializedName("invite_code")
    String inviteCode;
    @SerializedName("display_id")
    long displayId;
    @SerializedName("has_phone")
    boolean hasPhone;
    @SerializedName("is_forbid")
    byte isForbid;

    /**
     * Leaves every field at its default except album, which is an empty list.
     */
    public User() {

    }

    /**
     * Sets every profile field except album and medalList, so album stays empty and medalList
     * stays null until they are set.
     */
    public User(
            Long userId, int affection, String autograph, String officialAuth, String avatarUrl,
            String birthday, long birthdayUnix, String city, String constellation, long displayId,
            int gender, boolean hasPassword, boolean hasPhone, String introduction, String inviteCode,
            byte isCertification, byte isForbid, byte isLiang, byte isNew, String nickName, String phone,
            String province, String token, long createAt, String userCreateTime,
            int forbidTime, String vIcon, String vDesc, String kefu) {
        this.userId = userId;
        this.affection = affection;
        this.autograph = autograph;
        this.officialAuth = officialAuth;
        this.avatarUrl = avatarUrl;
        this.birthday = birthday;
        this.birthdayUnix = birthdayUnix;
        this.city = city;
        this.constellation = constellation;
        this.displayId = displayId;
        this.gender = gender;
        this.hasPassword = hasPassword;
        this.hasPhone = hasPhone;
        this.introduction = introduction;
        this.inviteCode = inviteCode;
        this.isCertification = isCertification;
        this.isForbid = isForbid;
        this.isLiang = isLiang;
        this.isNew = isNew;
        this.nickName = nickName;
        this.phone = phone;
        this.province = province;
        this.token = token;
        this.createAt = createAt;
        this.userCreateTime = userCreateTime;
        this.forbidTime = forbidTime;
        this.vIcon = vIcon;
        this.vDesc = vDesc;
        this.kefu = kefu;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public boolean isHasPhone() {
        return hasPhone;
    }

    public int getAffection() {
        return affection;
    }

    public List<String> getAlbum() {
        return album;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public long getBirthdayUnix() {
        return birthdayUnix;
    }

    public String getCity() {
        return city;
    }

    public String getConstellation() {
        return constellation;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getUserCreateTime() {
        return userCreateTime;
    }

    public int getForbidTime() {
        return forbidTime;
    }

    public long getDisplayId() {
        return displayId;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Returns the same field as isHasPassword(); likewise getHasPhone mirrors isHasPhone.
     */
    public boolean getHasPassword() {
        return hasPassword;
    }

    public boolean getHasPhone() {
        return hasPhone;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOfficialAuth() {
        return officialAuth;
    }

    /**
     * A null userId is reported as 0 so callers always get a non-null Long. equals and hashCode
     * still compare the raw field, where null and 0 differ.
     */
    public Long getUserId() {
        return userId == null ? 0 : userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getToken() {
        return token;
    }

    /**
     * Affection codes 2 to 5 map to their own constants; any other code, including 1 and 0, maps
     * to secrecy.
     */
    public UserAffectionEnum getAffectionEnum() {
        return UserAffectionEnum.getEnumByValue(affection);
    }

    /**
     * Codes 1 and 2 map to men and women; every other code maps to unknow.
     */
    public UserGender getGenderEnum() {
        return UserGender.getSexByValue(gender);
    }

    /**
     * True only when the byte is exactly 1, unlike isNew and isCertification, which accept any
     * nonzero byte.
     */
    public boolean isLiang() {
        return isLiang == 1;
    }

    /**
     * getVDesc and getvDesc, with their matching setters, read and write the same vDesc field; the
     * same holds for the two vIcon pairs.
     */
    public String getVDesc() {
        return vDesc;
    }

    public String getVIcon() {
        return vIcon;
    }

    public byte getIsCertification() {
        return isCertification;
    }

    public byte getIsForbid() {
        return isForbid;
    }

    public byte getIsLiang() {
        return isLiang;
    }

    public byte getIsNew() {
        return isNew;
    }

    public void setAffection(int affection) {
        this.affection = affection;
    }

    /**
     * Stores the enum's numeric code; a null argument throws NullPointerException. The gender
     * overload behaves the same way.
     */
    public void setAffection(UserAffectionEnum userAffectionEnum) {
        affection = userAffectionEnum.getValue();
    }

    public void setAlbum(List<String> album) {
        this.album = album;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthdayUnix(long birthdayUnix) {
        this.birthdayUnix = birthdayUnix;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setUserCreateTime(String userCreateTime) {
        this.userCreateTime = userCreateTime;
    }

    public void setForbidTime(int forbidTime) {
        this.forbidTime = forbidTime;
    }

    public void setDisplayId(long displayId) {
        this.displayId = displayId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGender(UserGender userGender) {
        gender = userGender.getValue();
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setHasPhone(boolean hasPhone) {
        this.hasPhone = hasPhone;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOfficialAuth(String officialAuth) {
        this.officialAuth = officialAuth;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVDesc(String vDesc) {
        this.vDesc = vDesc;
    }

    public void setVIcon(String vIcon) {
        this.vIcon = vIcon;
    }

    public void setIsCertification(byte isCertification) {
        this.isCertification = isCertification;
    }

    public void setIsForbid(byte isForbid) {
        this.isForbid = isForbid;
    }

    public void setIsLiang(byte isLiang) {
        this.isLiang = isLiang;
    }

    public void setIsNew(byte isNew) {
        this.isNew = isNew;
    }

    /**
     * Decided from forbidTime, not from the isForbid byte. Values 0 and 1 count as not banned,
     * while any negative value or any value of 2 or more counts as banned, so -1 gives true and 1
     * gives false.
     */
    public boolean isForbid() {
        return forbidTime < 0 || forbidTime > 1;
    }

    /**
     * Any nonzero byte means true, so 2 counts as new just as 1 does; isCertification follows the
     * same rule.
     */
    public boolean isNew() {
        return isNew != 0;
    }

    public boolean isCertification() {
        return isCertification != 0;
    }

    public void setKefu(String kefu) {
        this.kefu = kefu;
    }

    public String getKefu() {
        return kefu;
    }

    /**
     * Aliases for getKefu and setKefu over the same kefu field.
     */
    public String getKefuUrl() {
        return kefu;
    }

    public void setKefuUrl(String kefu) {
        this.kefu = kefu;
    }

    /**
     * Fills vDesc and vIcon from the first medal whose type is 5, then stops. If the list is null
     * or has no such medal, both keep their current values. Nothing in this class calls it, so it
     * must run after medalList is populated, for example after JSON parsing, for the values to
     * appear.
     */
    public void initVInfo() {
        if (medalList != null) {
            for (AchievementItemDataModel item : medalList) {
                if (item.getMedalType() == 5) {
                    vDesc = item.getDisplayContent();
                    vIcon = item.getDisplayImg();
                    break;
                }
            }
        }
    }

    public String getvDesc() {
        return vDesc;
    }

    public String getvIcon() {
        return vIcon;
    }

    public void setvDesc(String vDesc) {
        this.vDesc = vDesc;
    }

    public void setvIcon(String vIcon) {
        this.vIcon = vIcon;
    }

    /**
     * Returns a new list when medals exist, keeping only items with a positive medal id, a type
     * other than 10 and no past expiry. Otherwise it returns the field itself, which is null or
     * the same empty list. The field is never changed here.
     */
    public List<AchievementItemDataModel> getMedalList() {

        if (this.medalList != null && this.medalList.size() > 0) {
            List<AchievementItemDataModel> data = new ArrayList<>();
            for (AchievementItemDataModel item : this.medalList) {
                if (item.getMedalId() > 0 && item.getMedalType() != 10) {

                    // Expiry is compared in seconds, and 0 or less means no expiry. With an expiry
                    // of 1000 and a current time of 2000 seconds the item is skipped; with an
                    // expiry of 0 it is kept.
                    if (item.getExprieTimeUnix() > 0 && item.getExprieTimeUnix() < System.currentTimeMillis() / 1000) {
                        continue;
                    }
                    data.add(item);
                }
            }
            return data;
        }
        return medalList;
    }

    public void setMedalList(List<AchievementItemDataModel> medalList) {
        this.medalList = medalList;
    }

    /**
     * Returns a fixed placeholder sentence when autograph is null or empty, so callers always get
     * text to show.
     */
    public String getNoEmptyAutoGraph() {
        return TextUtils.isEmpty(autograph) ? "这个人很神秘，还没有签名" : autograph;
    }

    /**
     * Equality rests on userId alone, so two users with null ids are equal. The exact-class check
     * stops a subclass instance from equalling a plain User.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass()) {
            return false;
        }
        User other = (User) obj;
        return Objects.equals(userId, other.userId);
    }

    /**
     * Hashes only userId to stay consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract the Parcel constructor reads back; a new field must be
     * added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userId);
        dest.writeInt(affection);
        dest.writeStringList(album);
        dest.writeString(autograph);
        dest.writeString(officialAuth);
        dest.writeString(avatarUrl);
        dest.writeString(birthday);
        dest.writeLong(birthdayUnix);
        dest.writeString(city);
        dest.writeString(constellation);
        dest.writeLong(displayId);
        dest.writeInt(gender);
        dest.writeByte((byte) (hasPassword ? 1 : 0));
        dest.writeByte((byte) (hasPhone ? 1 : 0));
        dest.writeString(introduction);
        dest.writeString(inviteCode);
        dest.writeByte(isCertification);
        dest.writeByte(isForbid);
        dest.writeByte(isLiang);
        dest.writeByte(isNew);
        dest.writeString(nickName);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(token);
        dest.writeLong(createAt);
        dest.writeString(userCreateTime);
        dest.writeInt(forbidTime);
        dest.writeString(vIcon);
        dest.writeString(vDesc);
        dest.writeString(kefu);
        // Writes the raw medalList, not the filtered view returned by getMedalList.
        dest.writeTypedList(medalList);
    }
}
