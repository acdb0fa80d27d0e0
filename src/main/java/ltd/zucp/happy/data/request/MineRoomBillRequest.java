/*
 * Holds a room id, a month and a year, all set once by the constructor, with no accessors.
 */
package ltd.zucp.happy.data.request;

public class MineRoomBillRequest {
    private long rid;
    private int month;
    private long year;

    public MineRoomBillRequest(long rid, int month, long year) {
        this.rid = rid;
        this.month = month;
        this.year = year;
    }
}
