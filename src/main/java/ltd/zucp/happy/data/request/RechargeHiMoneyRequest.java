/*
 * Carries a user id, a target user id and a count, set once by the constructor with no accessors.
 */
package ltd.zucp.happy.data.request;

public class RechargeHiMoneyRequest {
    /*user_id，to_uid，count*/

    private long user_id;
    private long to_uid;
    private long count;

    public  RechargeHiMoneyRequest(long user_id, long to_uid, long count){
        this.user_id = user_id;
        this.to_uid = to_uid;
        this.count = count;
    }
}
