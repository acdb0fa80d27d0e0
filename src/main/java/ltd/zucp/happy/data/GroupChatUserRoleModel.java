package ltd.zucp.happy.data;

/** The current user's role in a group chat (higher is more rights; 3 is the owner). */
public class GroupChatUserRoleModel {
    private int role;

    public int getRole() {
        return role;
    }
}
