/*
 * Carries one gift update (icon, name, count, price and gift id) through the default EventBus.
 * post takes its arguments in the constructor's order and passes them straight through. Each
 * getter returns its field unchanged with no checks, so a null icon or name, or a zero count,
 * reaches subscribers exactly as sent.
 */
package ltd.zucp.happy.event;

import org.greenrobot.eventbus.EventBus;

public class UpdateEvent {

    private String icon;
    private String name;
    private int count;
    private int price;
    private long giftId;

    /**
     * Price comes before giftId. An int given for giftId widens to long silently, so swapped int
     * arguments still compile.
     */
    public UpdateEvent(String icon, String name, int count, int price, long giftId) {
        this.icon = icon;
        this.name = name;
        this.count = count;
        this.giftId = giftId;
        this.price = price;
    }

    public String getIcon() {
        return icon;
    }

    public long getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }


    public int getPrice() {
        return price;
    }

    /**
     * Builds and posts in one call; subscribers receive a new instance on every call.
     */
    public static void post(String icon, String name, int count, int price, long giftId) {
        EventBus.getDefault().post(new UpdateEvent(icon, name, count, price, giftId));
    }
}
