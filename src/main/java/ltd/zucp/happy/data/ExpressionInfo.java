/*
 * Reuses RoomExpressionResponse.ListBean under its own type name and adds no members.
 */
package ltd.zucp.happy.data;

import ltd.zucp.happy.data.response.RoomExpressionResponse;

public class ExpressionInfo extends RoomExpressionResponse.ListBean {

}
