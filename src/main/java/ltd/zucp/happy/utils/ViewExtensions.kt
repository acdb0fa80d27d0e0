package ltd.zucp.happy.utils

import android.content.Context
import android.view.View

/** Kotlin forms of shared helpers that screens call as extensions. */
fun View?.setViewVisible(visible: Boolean) {
    ViewUtils.setViewVisible(this, visible)
}

/** Opens the moment composer with a topic already chosen. */
fun Context.goSend(topicId: Int, topicName: String?) {
    IntentNavigator.openSendMomentWithData(this, topicId.toLong(), topicName ?: "")
}
