/*
 * Exposes a single long timestamp accessor and declares no fields.
 */
package ltd.zucp.happy.event;

public class TimestampHolder {
	public long getTimestamp() {
		throw null;
	}
}
