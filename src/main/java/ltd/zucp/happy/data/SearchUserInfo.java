/*
 * Search results for users reuse User's fields unchanged, adding none.
 */
package ltd.zucp.happy.data;

public class SearchUserInfo extends User {
}
