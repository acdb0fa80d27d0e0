/*
 * Declares an empty type with no fields or methods, so it carries no data.
 */
package ltd.zucp.happy.data.response;

public class VerifyCodeData {
}
