package ltd.zucp.happy.event;

import java.util.List;

import ltd.zucp.happy.family.UserFamilyWarpModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the caller's list reference, not a copy, so later changes by the sender are seen by
 * subscribers.
 */
public class FamilyListEvent {

    private List<UserFamilyWarpModel> families;

    public FamilyListEvent(List<UserFamilyWarpModel> families) {
        this.families = families;
    }

    public List<UserFamilyWarpModel> getFamilies() {
        return families;
    }

    /**
     * A null or empty list is posted unchanged.
     */
    public static void post(List<UserFamilyWarpModel> families) {
        EventBus.getDefault().post(new FamilyListEvent(families));
    }
}
