/*
 * Collects edits to a user profile, compares them with a User and copies them into it. Unset
 * fields mean "no edit": null strings and lists, and -1 for gender, birthday and affection.
 * isChange reports whether any edit differs from a given User without changing it. setChange
 * writes each differing edit into the User and posts ClearEvent once if anything was written.
 * upLoadType records, through the two setters that take needUpload, which kind of upload the edit
 * needs.
 */
package ltd.zucp.happy.data.request;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserGender;
import ltd.zucp.happy.event.ClearEvent;

public class SelfInfoChangeRequest {

    @SerializedName("nick_name")
    private String nickName;

    @SerializedName("avatar_url")
    private String avatarUrl;

    private String province;

    private String city;

    private String autograph;

    /**
     * Stored as the raw value of UserGender, with -1 meaning not set. getGender converts it back
     * through UserGender.getSexByValue on every call.
     */
    private int gender = -1;

    /**
     * -1 means no new birthday; the Gson annotation keeps the key as birthday rather than the
     * field name.
     */
    @SerializedName("birthday")
    private long birthdayUnix = -1;

    private List<String> albums;

    public int getAffection() {
        return affection;
    }

    public List<String> getAlbums() {
        return albums;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getBirthdayUnix() {
        return birthdayUnix;
    }

    public String getCity() {
        return city;
    }

    public UserGender getGender() {
        return UserGender.getSexByValue(gender);
    }

    public String getNickName() {
        return nickName;
    }

    public String getProvince() {
        return province;
    }

    public void setAffection(int affection) {
        this.affection = affection;
    }

    /**
     * With needUpload true, sets upLoadType to 1. With false it leaves upLoadType as it was, so an
     * earlier 2 from setAvatarUrl survives.
     */
    public void setAlbums(List<String> albums, boolean needUpload) {
        this.albums = albums;
        if (needUpload) {
            upLoadType = 1;
        }
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    /**
     * Sets upLoadType to 2 when needUpload is true. If both setters pass true, the later call
     * wins: setAlbums followed by setAvatarUrl leaves 2.
     */
    public void setAvatarUrl(String avatarUrl, boolean needUpload) {
        this.avatarUrl = avatarUrl;
        if (needUpload) {
            upLoadType = 2;
        }
    }

    public void setBirthdayUnix(long birthdayUnix) {
        this.birthdayUnix = birthdayUnix;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Stores gender.getValue(), so passing null throws a NullPointerException.
     */
    public void setGender(UserGender gender) {
        this.gender = gender.getValue();
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * -1 means affection was not edited. isChange compares it against
     * getAffectionEnum().getValue(), and setChange compares it against getAffection().
     */
    private int affection = -1;

    public int getUpLoadType() {
        return upLoadType;
    }

    /**
     * -1 until a setter runs with needUpload true; then 1 after setAlbums or 2 after setAvatarUrl,
     * whichever ran last.
     */
    private int upLoadType = -1;

    /**
     * Checks fields in order and returns true at the first edit that differs; originalUser must
     * not be null. An empty nickName or avatarUrl counts as no edit. Province, city and autograph
     * are compared whenever they are non-null, so an empty string against a non-empty original
     * reports a change.
     */
    public boolean isChange(User originalUser) {
        if (!TextUtils.isEmpty(nickName) && !nickName.equals(originalUser.getNickName())) {
            return true;
        }
        if (!TextUtils.isEmpty(avatarUrl)) {
            if (!avatarUrl.equals(originalUser.getAvatarUrl())) {
                return true;
            }
        }
        if (province != null) {
            if (!province.equals(originalUser.getProvince())) {
                return true;
            }
        }
        if (city != null) {
            if (!city.equals(originalUser.getCity())) {
                return true;
            }
        }
        if (autograph != null) {
            if (!autograph.equals(originalUser.getAutograph())) {
                return true;
            }
        }
        if (gender != -1) {
            if (originalUser.getGenderEnum().isUnKnow()) {
                if (gender != originalUser.getGenderEnum().getValue()) {
                    return true;
                }
            }
        }
        if (birthdayUnix != -1) {
            if (birthdayUnix != originalUser.getBirthdayUnix()) {
                return true;
            }
        }

        if (affection != -1) {
            if (affection != originalUser.getAffectionEnum().getValue()) {
                return true;
            }
        }

        // A null or empty album list is never a change. Otherwise a missing or empty original
        // album, or any size difference, is a change. For example, [a, b] against [a, c] passes
        // the size check and returns true at index 1.
        if (albums != null && albums.size() > 0) {

            if (originalUser.getAlbum() == null || originalUser.getAlbum().size() <= 0 ||this.albums.size() != originalUser.getAlbum().size()) {
                return true;
            }
            for (int i = 0; i < originalUser.getAlbum().size(); i++) {
                if (originalUser.getAlbum().get(i) == null ||
                !originalUser.getAlbum().get(i).equals(this.albums.get(i))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Writes each edit that differs from user into it, using the same unset markers as isChange.
     * Unlike isChange, it skips an empty province or city instead of comparing it.
     */
    public void setChange(User user) {
        boolean notify = false;
        if (!TextUtils.isEmpty(nickName) && !nickName.equals(user.getNickName())) {
            notify = true;
            user.setNickName(nickName);
        }
        if (!TextUtils.isEmpty(avatarUrl) && !avatarUrl.equals(user.getAvatarUrl())) {
            notify = true;
            user.setAvatarUrl(avatarUrl);
        }
        if (!TextUtils.isEmpty(province) && !province.equals(user.getProvince())) {
            notify = true;
            user.setProvince(province);
        }
        if (!TextUtils.isEmpty(city) && !city.equals(user.getCity())) {
            notify = true;
            user.setCity(city);
        }
        if (autograph != null && !autograph.equals(user.getAutograph())) {
            notify = true;
            user.setAutograph(autograph);
        }
        // The unset default -1 is skipped; otherwise gender is written whenever it differs from
        // user's value.
        if (this.gender != -1 && this.gender != user.getGenderEnum().getValue()) {
            notify = true;
            user.setGender(this.gender);
        }
        if (birthdayUnix != -1 && birthdayUnix != user.getBirthdayUnix()) {
            notify = true;
            user.setBirthdayUnix(birthdayUnix);
        }
        if (affection != -1 && affection != user.getAffection()) {
            notify = true;
            user.setAffection(this.affection);
        }

        // A non-empty album list is always written and always sets notify, even when it equals the
        // user's album.
        if (albums != null && albums.size() > 0) {
            notify = true;
            user.setAlbum(this.albums);
        }

        // ClearEvent is posted once per call, after all fields are applied, and only if at least
        // one field was written.
        if (notify) {
            ClearEvent.Poster.post();
        }
    }
}
