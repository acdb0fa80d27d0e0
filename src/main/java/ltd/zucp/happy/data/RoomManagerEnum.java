/*
 * Maps a numeric room role to a role constant with a display label, treating any unknown number as
 * a normal member.
 */
package ltd.zucp.happy.data;

public enum RoomManagerEnum {

    ROLE_NORMAL(0, "普通成员"),
    ROLE_SUPER(2, "超管"),
    ROLE_OWNER(3, "房主"),
    ROLE_ANCHOR(4, "主持"),
    ROLE_ADMIN(1, "管理员"),
    ;

    private int role;
    private String roleName;

    RoomManagerEnum(int role, String roleName) {
        this.role = role;
        this.roleName = roleName;
    }

    /**
     * Switches on the number rather than the ordinal, because constants are declared out of
     * numeric order: 1 gives ROLE_ADMIN though it is declared last, and 7 gives ROLE_NORMAL.
     */
    public static RoomManagerEnum getByRole(int role) {
        switch (role) {
            case 1:
                return ROLE_ADMIN;
            case 2:
                return ROLE_SUPER;
            case 3:
                return ROLE_OWNER;
            case 4:
                return ROLE_ANCHOR;
            default:
                return ROLE_NORMAL;
        }
    }

    public int getRole() {
        return role;
    }

    public String getRoleName() {
        return roleName;
    }

    public boolean isNormal() {
        return role == 0;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
