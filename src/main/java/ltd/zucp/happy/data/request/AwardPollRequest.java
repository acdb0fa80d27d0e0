/*
 * Wraps one hammer type value; the snake_case field name is itself the JSON key.
 */
package ltd.zucp.happy.data.request;

public class AwardPollRequest {

    private int hammer_type;

    public AwardPollRequest(int hammerType) {
        this.hammer_type = hammerType;
    }
}
