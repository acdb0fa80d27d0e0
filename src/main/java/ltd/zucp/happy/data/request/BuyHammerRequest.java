/*
 * Three values set once by the constructor: hammer type, hammer count and room id. With no
 * accessors, they are reachable only through reflection such as Gson serialization.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class BuyHammerRequest {
    @SerializedName("hammer_number")
    private int hammerNumber;
    @SerializedName("room_id")
    private long roomId;
    @SerializedName("hammer_type")
    private int hammerType;

    public BuyHammerRequest(int hammerType, int hammerNumber, long roomId) {
        this.hammerType = hammerType;
        this.hammerNumber = hammerNumber;
        this.roomId = roomId;
    }
}
