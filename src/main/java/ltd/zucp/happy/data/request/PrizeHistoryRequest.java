/*
 * Pages through records for one hammer type, sent as hammer_type. The limit stays at its
 * initializer of 20 because nothing else writes it.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class PrizeHistoryRequest {
    private int limit=20;
    private int page;

    @SerializedName("hammer_type")
    private int hammerType;
    public PrizeHistoryRequest(int hammerType,int page){
        this.page=page;
        this.hammerType=hammerType;
    }
}
