/*
 * Defines an event class whose constructor takes an integer count.
 */
package ltd.zucp.happy.event

class CounterEvent(count: Int) {
    companion object Poster {

    }
}
