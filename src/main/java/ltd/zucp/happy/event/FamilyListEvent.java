/*
 * Wraps a list of family member models and posts it on the default EventBus. The list reference is
 * stored as given, so later changes made by the poster are visible to subscribers.
 */
package ltd.zucp.happy.event;

import java.util.List;

import ltd.zucp.happy.family.UserFamilyWarpModel;

import org.greenrobot.eventbus.EventBus;

public class FamilyListEvent {

    private List<UserFamilyWarpModel> members;

    public FamilyListEvent(List<UserFamilyWarpModel> members) {
        this.members = members;
    }

    public List<UserFamilyWarpModel> getMembers() {
        return members;
    }

    public static void post(List<UserFamilyWarpModel> members) {
        EventBus.getDefault().post(new FamilyListEvent(members));
    }
}
