/*
 * Gson fills five fields: topic_icon through its annotation, and small_icon by the field name
 * itself, which keeps the underscore in its getter as well. Only id and name can be changed after
 * parsing.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

/** A topic that moments are posted under. */
public class Topic {
    private long id;
    private String name;
    @SerializedName("topic_icon")
    private String topicIcon;
    private String description;
    private String small_icon;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTopicIcon() {
        return topicIcon;
    }

    public String getDescription() {
        return description;
    }

    public String getSmall_icon() {
        return small_icon;
    }
}
