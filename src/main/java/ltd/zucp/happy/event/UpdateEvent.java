package ltd.zucp.happy.event;

import org.greenrobot.eventbus.EventBus;

/**
 * All five values are fixed at construction and stored without checks.
 */
public class UpdateEvent {

    private String title;
    private String content;
    private int count;
    private int position;
    private long time;

    /**
     * Position comes before time. An int given for time widens to long silently, so swapped int
     * arguments still compile.
     */
    public UpdateEvent(String title, String content, int count, int position, long time) {
        this.title = title;
        this.content = content;
        this.count = count;
        this.time = time;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }


    public int getPosition() {
        return position;
    }

    /**
     * Parameter order matches the constructor; keep both in step.
     */
    public static void post(String title, String content, int count, int position, long time) {
        EventBus.getDefault().post(new UpdateEvent(title, content, count, position, time));
    }
}
