/*
 * Provides a static reset method that can be called without an instance.
 */
package ltd.zucp.happy.event;

public class ResetHelper {
	public static void reset() {
	}
}
