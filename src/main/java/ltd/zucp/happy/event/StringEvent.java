/*
 * Built from one string argument and declares no fields or accessors.
 */
package ltd.zucp.happy.event;

public class StringEvent {
	public StringEvent(String str) {
	}
}
