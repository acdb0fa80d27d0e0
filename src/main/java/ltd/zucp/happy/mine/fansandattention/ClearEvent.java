/*
 * Event that VisitMarkFragment listens for on EventBus; receiving one opens the clear-all-visits
 * confirmation.
 */
package ltd.zucp.happy.mine.fansandattention;

public class ClearEvent {
    public ClearEvent(boolean isVideo) {

    }
}
