/*
 * Bean with rid and a start and end time as longs. Nothing here checks that start_time comes
 * before end_time, and all three stay 0 until set.
 */
package ltd.zucp.happy.data.request;

public class TurnoverRequest {

    private long end_time;
    private long rid;
    private long start_time;

    public long getEnd_time() {
        return end_time;
    }

    public long getRid() {
        return rid;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }
}
