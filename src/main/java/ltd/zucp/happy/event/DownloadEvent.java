package ltd.zucp.happy.event;

import org.greenrobot.eventbus.EventBus;

/**
 * A group-chat change: its state, group id and text. The target id is not kept.
 */
public class DownloadEvent {
    private int state;
    private long groupId;
    private String text;

    /**
     * State, groupId and text are kept as given; no range check on state.
     */
    public DownloadEvent(int state, long groupId, long targetId, String text) {
        this.state = state;
        this.groupId = groupId;
        this.text = text;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getText() {
        return text;
    }

    public int getState() {
        return state;
    }

    public static void post(int state, long groupId, long targetId, String text) {
        EventBus.getDefault().post(new DownloadEvent(state, groupId, targetId, text));
    }
}
