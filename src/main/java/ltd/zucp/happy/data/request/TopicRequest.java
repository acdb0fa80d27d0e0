/*
 * Immutable holder of one is_recommend int, set once in the constructor and read through
 * is_recommend().
 */
package ltd.zucp.happy.data.request;

public final class TopicRequest {
    private final int is_recommend;

    public TopicRequest(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public final int is_recommend() {
        return this.is_recommend;
    }
}
