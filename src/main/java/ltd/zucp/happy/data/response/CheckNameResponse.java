/*
 * Holds a count and reports through noHaveSameName whether it is zero or below, for example true
 * for 0 or -1 and false for 1.
 */
package ltd.zucp.happy.data.response;

public class CheckNameResponse {

    private int count;

    public int getCount() {
        return count;
    }

    public boolean noHaveSameName() {
        return count <= 0;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
