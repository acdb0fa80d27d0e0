/*
 * Sends one hammer type code under hammer_type, fixed by the constructor with no accessors.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class LuckyBalanceRequest {

    @SerializedName("hammer_type")
    private int hammerType;
    public LuckyBalanceRequest(int hammerType){
        this.hammerType=hammerType;
    }
}
