/*
 * Carries a single string, set once at construction and returned unchanged.
 */
package ltd.zucp.happy.event;

public class ContentEvent {
    private String content;

    public ContentEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
