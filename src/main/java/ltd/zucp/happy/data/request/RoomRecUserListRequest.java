/*
 * Empty request type with no fields, so an instance carries no values.
 */
package ltd.zucp.happy.data.request;

public class RoomRecUserListRequest {
}
