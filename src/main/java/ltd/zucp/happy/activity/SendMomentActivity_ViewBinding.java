/*
 * Looks up every view SendMomentActivity needs in the inflated layout and stores each one in its
 * matching field. Binding fails with an error naming the field if an id is missing or its view has
 * a different type. No click listeners are set here, so unbind only nulls the fields and drops the
 * target, and a second unbind throws IllegalStateException.
 */
package ltd.zucp.happy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class SendMomentActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by the first unbind; a null value here is how a repeated
     * unbind is detected.
     */
    private SendMomentActivity target;

    /**
     * Every lookup is required, so a layout without any of these ids fails during binding rather
     * than leaving a null field behind.
     */
    public SendMomentActivity_ViewBinding(SendMomentActivity target, View view) {
        this.target = target;
        target.titleView = Utils.findRequiredViewAsType(view, R.id.title_view, "field 'titleView'", RelativeLayout.class);
        target.imgSend = Utils.findRequiredViewAsType(view, R.id.imgSend, "field 'imgSend'", ImageView.class);
        target.imgBack = Utils.findRequiredViewAsType(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.lyTopic = Utils.findRequiredViewAsType(view, R.id.lyTopic, "field 'lyTopic'", LinearLayout.class);
        target.imgTopicOpen = Utils.findRequiredViewAsType(view, R.id.imgTopicOpen, "field 'imgTopicOpen'", ImageView.class);
        target.editText = Utils.findRequiredViewAsType(view, R.id.edit_text, "field 'editText'", EditText.class);
        // Two separate lists: recy_photo_list is bound to mRecyclerView and recy_topic to
        // mTopicList.
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recy_photo_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mTopicList = Utils.findRequiredViewAsType(view, R.id.recy_topic, "field 'mTopicList'", RecyclerView.class);
        target.mLocationView = Utils.findRequiredViewAsType(view, R.id.location_view, "field 'mLocationView'", TextView.class);
        target.imgDeleteLocation = Utils.findRequiredViewAsType(view, R.id.imgDeleteLocation, "field 'imgDeleteLocation'", ImageView.class);
        // The video cover image, its delete icon and the surrounding video_group are three
        // distinct views with their own fields.
        target.mVideoCoverView = Utils.findRequiredViewAsType(view, R.id.iv_cover_image, "field 'mVideoCoverView'", ImageView.class);
        target.mTopicView = Utils.findRequiredViewAsType(view, R.id.tv_topic, "field 'mTopicView'", TextView.class);
        target.mTips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'mTips'", TextView.class);
        target.mVidoeDelView = Utils.findRequiredViewAsType(view, R.id.iv_cover_del, "field 'mVidoeDelView'", ImageView.class);
        target.mVideoGroup = Utils.findRequiredViewAsType(view, R.id.video_group, "field 'mVideoGroup'", FrameLayout.class);
        target.fyEmoji = Utils.findRequiredViewAsType(view, R.id.fy_emoji, "field 'fyEmoji'", FrameLayout.class);
        target.img_emoji = Utils.findRequiredViewAsType(view, R.id.img_emoji, "field 'img_emoji'", ImageView.class);
    }

    @Override
    public void unbind() {
        SendMomentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means a later unbind finds null and throws instead of nulling
        // fields twice.
        this.target = null;
        // Nulling each field releases the activity's references to the views once binding ends.
        target.titleView = null;
        target.imgSend = null;
        target.imgBack = null;
        target.lyTopic = null;
        target.imgTopicOpen = null;
        target.editText = null;
        target.mRecyclerView = null;
        target.mTopicList = null;
        target.mLocationView = null;
        target.imgDeleteLocation = null;
        target.mVideoCoverView = null;
        target.mTopicView = null;
        target.mTips = null;
        target.mVidoeDelView = null;
        target.mVideoGroup = null;
        target.fyEmoji = null;
        target.img_emoji = null;
    }
}
