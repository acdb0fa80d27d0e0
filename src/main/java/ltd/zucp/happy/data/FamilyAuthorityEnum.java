/*
 * Maps the family role codes 0, 1, 2, 3, 8 and 9 to enum constants, display names, short tag
 * labels and tag drawables. It answers permission questions by comparing the codes as numbers,
 * with a higher code always meaning more authority. selfIsPresident reads the current user's
 * family id and role from UserManager's relation data.
 */
package ltd.zucp.happy.data;

import ltd.zucp.happy.R;
import ltd.zucp.happy.helper.UserManager;

public enum FamilyAuthorityEnum {

    president(9, "会长"),
    vice_president(8, "副会长"),
    room_owner(3, "房主"),
    super_tube(2, "厅管"),
    room_host(1, "主持"),
    member(0, "普通成员"),
    ;
    private int role;
    private String roleName;

    FamilyAuthorityEnum(int role, String roleName) {
        this.role = role;
        this.roleName = roleName;
    }

    /**
     * True only when the given id equals the current user's family id and that user's role code is
     * 9.
     */
    public static boolean selfIsPresident(long family_id) {
        return UserManager.getInstance().getRelation().getMineFamilyId() == family_id
                && UserManager.getInstance().getRelation().getMineFamilyRole() == 9;
    }

    /**
     * @param current       自己当前角色
     * @param other         操作的对方角色
     * @param operatorRoom  是否是场控命令
     */
    public static boolean removeUserWithRole(int current, int other, boolean operatorRoom) {
        // A room-control command checks only the caller, who needs at least vice_president's code
        // 8. Otherwise removal is allowed when the target's code does not exceed the caller's, so
        // equal roles may remove each other. For example, current 3 and other 3 gives true, while
        // current 2 and other 3 gives false.
        if (operatorRoom) {
            return current < vice_president.role ? false : true;
        } else {
            return other > current ? false : true;
        }
    }

    /**
     * Needs code 8 or above, so room_owner (3) and lower are refused.
     */
    public static boolean canEdFamilyInfo(int role) {
        return role >= 8;
    }

    /**
     * Delegates using the constant's code; a null argument throws NullPointerException.
     */
    public static boolean canEdFamilyInfo(FamilyAuthorityEnum authority) {
        return canEdFamilyInfo(authority.getRole());
    }

    /**
     * Any code other than 1, 2, 3, 8 or 9 falls to the default member label.
     */
    public static String getTagName(int role) {
        String tagName;
        switch (role) {
            case 9:
                tagName = "";
                break;
            case 8:
                tagName = "副会";
                break;
            case 3:
                tagName = "房主";
                break;
            case 2:
                tagName = "超管";
                break;
            case 1:
                tagName = "主持";
                break;
            default:
                tagName = "成员";
        }
        return tagName;
    }

    /**
     * Unknown codes, including 0, fall back to ic_tag_man.
     */
    public static int getTagRes(int role) {
        int tagRes;
        switch (role) {
            case 8:
                tagRes = R.drawable.ic_tag_viceman;
                break;
            case 3:
                tagRes = R.drawable.ic_tag_house;
                break;
            case 2:
                tagRes = R.drawable.ic_tag_admin;
                break;
            case 1:
                tagRes = R.drawable.ic_tag_host;
                break;
            case 9:
                tagRes = R.drawable.ic_tag_president;
                break;
            default:
                tagRes = R.drawable.ic_tag_man;
        }
        return tagRes;
    }

    /**
     * Starts from member, so a code with no case, such as 0, 4 or -1, returns member rather than
     * null.
     */
    public static FamilyAuthorityEnum get(int role) {
        FamilyAuthorityEnum authorityEnum = FamilyAuthorityEnum.member;
        switch (role) {
            case 1:
                authorityEnum = room_host;
                break;
            case 2:
                authorityEnum = super_tube;
                break;
            case 3:
                authorityEnum = room_owner;
                break;
            case 8:
                authorityEnum = vice_president;
                break;
            case 9:
                authorityEnum = president;
                break;
        }
        return authorityEnum;
    }

    public static boolean showManagerFamily(int role) {
        return role >= 8;
    }

    public static boolean isPresident(int role) {
        return role == 9;
    }

    public static boolean isVicePresident(int role) {
        return role == 8;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
