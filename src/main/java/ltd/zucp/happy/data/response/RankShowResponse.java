/*
 * Holds server codes, one string per feature, that decide whether ranking views and a mic tip are
 * shown, and turns each code into a boolean for the current user. The conversion reads the user's
 * certification, birthday and family role from UserManager. That lookup needs a logged-in user,
 * and for code "4" it also needs family info. Each is... method except isShowFamilyRankCF stores
 * its first answer behind an init flag and returns that answer from then on. Changing the user, or
 * calling a setter later, does not update those cached answers. isShowFamilyRankCF evaluates the
 * code again on every call.
 */
package ltd.zucp.happy.data.response;

import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.DateUtils;

import java.util.Date;

public class RankShowResponse {

    private String        show_family_rank_fl;
    private String        show_rank;
    private String        show_room_mic_gtip;
    private String        show_room_rank_fl;
    private String        show_room_rank_sh;
    /**
     * These cached answers and their init flags, together with the ones declared further down,
     * default to false until the matching getter runs once.
     */
    private boolean showGuardRank;
    private boolean isInitGuard;
    private boolean showRoomRankCF;
    private boolean isInitRoomRankCF;


    /**
     * "0" hides, "1" shows, "2" shows only to certified adults, "3" only to the others,
     * "4" only to family members with role 8 or higher.
     */
    private boolean initShowValueByKey(String key) {
        // A null code fails every equals check here and falls through to false, as does any code
        // other than "0" to "4".
        if ("0".equals(key)) {
            return false;
        }
        if ("1".equals(key)) {
            return true;
        }
        if ("2".equals(key)) {
            boolean isCertified = UserManager.getInstance().getUser().isCertification();
            // The birthday is in seconds, and the long multiplication converts it to milliseconds.
            // For example, 946684800 becomes 946684800000L.
            int age = DateUtils.getAge(new Date(UserManager.getInstance().getUser().getBirthdayUnix()*1000L));
            return isCertified && age >= 18;
        }
        if ("3".equals(key)) {
            boolean isCertified = UserManager.getInstance().getUser().isCertification();
            int age = DateUtils.getAge(new Date(UserManager.getInstance().getUser().getBirthdayUnix()*1000L));
            // This is the exact opposite of code "2". A certified user aged 17 gets true here and
            // false under "2".
            return !isCertified || age < 18;
        }
        if ("4".equals(key)) {
            // The comparison is inclusive, so role 8 is shown and role 7 is not.
            return UserManager.getInstance().getRelation().getFamilyInfo().getRole() >= 8;
        }
        return false;
    }


    public String getShow_family_rank_fl() { return show_family_rank_fl; }

    public String getShow_rank() { return show_rank; }

    public String getShow_room_mic_gtip() { return show_room_mic_gtip; }

    public String getShow_room_rank_fl() { return show_room_rank_fl; }

    public String getShow_room_rank_sh() { return show_room_rank_sh; }

    /**
     * Unlike the other flags this one is not cached, so it reflects the user's current state on
     * each call.
     */
    public boolean isShowFamilyRankCF() {
        return initShowValueByKey(show_family_rank_fl);
    }

    public boolean isShowGuardRank() {
        // The flag is set before computing, so the code is evaluated only once, even if the result
        // is false.
        if (!isInitGuard) {
            isInitGuard = true;
            showGuardRank = initShowValueByKey(show_room_rank_sh);
        }
        return showGuardRank;
    }

    public boolean isShowRank() {
        if (!isInitShowRank) {
            isInitShowRank = true;
            showRank = initShowValueByKey(show_rank);
        }
        return showRank;
    }

    public boolean isShowRoomRankCF() {
        if (!isInitRoomRankCF) {
            isInitRoomRankCF = true;
            showRoomRankCF = initShowValueByKey(show_room_rank_fl);
        }
        return showRoomRankCF;
    }

    /**
     * These fields back isShowRank and isShowMicDialog and follow the same lazy pattern as the
     * ones declared above.
     */
    private boolean isInitShowRank = false;
    private boolean showRank;
    private boolean isInitMicDialog;
    private boolean showMicDialog;

    public boolean isShowMicDialog() {
        if (!isInitMicDialog) {
            isInitMicDialog = true;
            showMicDialog = initShowValueByKey(show_room_mic_gtip);
        }
        return showMicDialog;
    }

    /**
     * Setters store the new code but leave the init flags untouched, so a getter that has already
     * run keeps its old answer.
     */
    public void setShow_family_rank_fl(String show_family_rank_fl) { this.show_family_rank_fl = show_family_rank_fl; }

    public void setShow_rank(String show_rank) { this.show_rank = show_rank; }

    public void setShow_room_mic_gtip(String show_room_mic_gtip) { this.show_room_mic_gtip = show_room_mic_gtip; }

    public void setShow_room_rank_fl(String show_room_rank_fl) { this.show_room_rank_fl = show_room_rank_fl; }

    public void setShow_room_rank_sh(String show_room_rank_sh) { this.show_room_rank_sh = show_room_rank_sh; }

}
