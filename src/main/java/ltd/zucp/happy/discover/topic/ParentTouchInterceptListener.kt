package ltd.zucp.happy.discover.topic

import android.view.MotionEvent
import android.view.View

// Keeps the parent from intercepting touches while the view is pressed or dragged
internal class ParentTouchInterceptListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> v.parent.requestDisallowInterceptTouchEvent(
                true
            )
            else -> v.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false leaves the event to the view, so its own scrolling still works.
        return false
    }

    companion object {
        /**
         * Holds no state, so one instance is shared.
         */
        val instance = ParentTouchInterceptListener()
    }
}
