/*
 * Receives the bitmap Glide loads for the topic icon and shows it in the activity's topicIconIm
 * view, ignoring a null result.
 */
package ltd.zucp.happy.discover.topic

import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.request.target.ImageViewTarget

import kotlinx.android.synthetic.main.activity_topic_detail.*

internal class TopicIconTarget(view: ImageView, private val activity: TopicDetailActivity) :
    ImageViewTarget<Bitmap?>(view) {
    override fun setResource(resource: Bitmap?) {
        resource?.let {
            activity.topicIconIm.setImageBitmap(it)
        }
    }
}
