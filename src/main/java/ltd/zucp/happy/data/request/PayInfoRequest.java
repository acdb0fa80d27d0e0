/*
 * Describes one purchase by buy id, count, payment code and user id, each set through a setter
 * after default construction.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class PayInfoRequest {
    @SerializedName("buy_id")
    private String buyId;
    private int count;
    private int payment;
    @SerializedName("user_id")
    private long userId;
    /**
     * Set to 2 by its initializer, with no getter or setter, so nothing shown here changes it and
     * every instance carries 2.
     */
    private int platform = 2;

    public String getBuyId() {
        return buyId;
    }

    public int getCount() {
        return count;
    }

    public int getPayment() {
        return payment;
    }

    public long getUserId() {
        return userId;
    }

    public void setBuyId(String buyId) {
        this.buyId = buyId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
