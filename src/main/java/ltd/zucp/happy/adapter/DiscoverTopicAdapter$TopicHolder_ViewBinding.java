/*
 * Binds the img_topicBg CircleImageView and the tv_topicName TextView of a
 * DiscoverTopicAdapter.TopicHolder, and clears them in unbind. Both ids must exist in the item
 * view with those types, or construction throws. unbind nulls the target and both fields.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class DiscoverTopicAdapter$TopicHolder_ViewBinding implements Unbinder {
    private DiscoverTopicAdapter.TopicHolder target;

    public DiscoverTopicAdapter$TopicHolder_ViewBinding(DiscoverTopicAdapter.TopicHolder topicHolder, View view) {
        this.target = topicHolder;
        topicHolder.imgTopicBg = Utils.findRequiredViewAsType(view, R.id.img_topicBg, "field 'imgTopicBg'", CircleImageView.class);
        topicHolder.tvTopicName = Utils.findRequiredViewAsType(view, R.id.tv_topicName, "field 'tvTopicName'", TextView.class);
    }

    @Override
    public void unbind() {
        DiscoverTopicAdapter.TopicHolder topicHolder = this.target;
        // Once cleared, the binding cannot be cleared again; a second call throws.
        if (topicHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        topicHolder.imgTopicBg = null;
        topicHolder.tvTopicName = null;
    }
}
