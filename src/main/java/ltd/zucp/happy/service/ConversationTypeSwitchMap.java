/*
 * Declares an empty final class with no members.
 */
package ltd.zucp.happy.service;

public final class ConversationTypeSwitchMap {

}
