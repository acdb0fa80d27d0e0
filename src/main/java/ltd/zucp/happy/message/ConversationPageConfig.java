/*
 * Page configuration whose constructor takes a tab but stores nothing.
 */
package ltd.zucp.happy.message;

public class ConversationPageConfig {

    public ConversationPageConfig(int tab) {

    }
}
