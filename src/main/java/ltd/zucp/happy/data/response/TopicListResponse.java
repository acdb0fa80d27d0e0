/*
 * Gson fills the topics list from the key topics; it is null when the key is absent.
 */
package ltd.zucp.happy.data.response;

import java.util.List;

/** Server data. */
public class TopicListResponse {
    private List<Topic> topics;

    public List<Topic> getTopics() {
        return topics;
    }
}
