package ltd.zucp.happy.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Size is a long, so downloads past 2,147,483,647 bytes (about 2 GiB) still fit.
 */
public class DownloadEvent {
    private int state;
    private long size;
    private String path;

    /**
     * State, size and path are kept as given; no range check on state.
     */
    public DownloadEvent(int state, long size, long downloadId, String path) {
        this.state = state;
        this.size = size;
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public int getState() {
        return state;
    }

    public static void post(int state, long size, long downloadId, String path) {
        EventBus.getDefault().post(new DownloadEvent(state, size, downloadId, path));
    }
}
