/*
 * Looks up each of LocalCardDelegate's thirteen bound views by id inside the inflated item,
 * assigns them to its fields, and clears them on unbind. Each lookup checks both presence and
 * class, so a layout lacking an id or holding a different view type fails when the binding is
 * built rather than later in onBind. The fields stay null until this constructor has run, so the
 * click handlers and onBind depend on it having completed.
 */
package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class LocalCardDelegate_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind sets it to null and uses that to reject a second call.
     */
    private LocalCardDelegate target;

    public LocalCardDelegate_ViewBinding(LocalCardDelegate target, View source) {
        this.target = target;

        target.happyIntroTv = Utils.findRequiredViewAsType(
                source,
                R.id.happyIntroTv,
                "field 'happyIntroTv'",
                TextView.class
        );
        target.introTv = Utils.findRequiredViewAsType(
                source,
                R.id.introTv,
                "field 'introTv'",
                TextView.class
        );
        target.voicePlayIcon = Utils.findRequiredViewAsType(
                source,
                R.id.voicePlayIcon,
                "field 'voicePlayIcon'",
                ImageView.class
        );
        target.voiceTitleTv = Utils.findRequiredViewAsType(
                source,
                R.id.voiceTitleTv,
                "field 'voiceTitleTv'",
                TextView.class
        );
        target.voiceTimeTv = Utils.findRequiredViewAsType(
                source,
                R.id.voiceTimeTv,
                "field 'voiceTimeTv'",
                TextView.class
        );
        // Here the field names differ from the snake-case ids. The string argument names the Java
        // field, so a failure message points at the field rather than the id.
        target.chatUserNameTv = Utils.findRequiredViewAsType(
                source,
                R.id.chat_user_name_tv,
                "field 'chatUserNameTv'",
                TextView.class
        );
        target.chatUserSexTv = Utils.findRequiredViewAsType(
                source,
                R.id.chat_user_sex_tv,
                "field 'chatUserSexTv'",
                TextView.class
        );
        target.chatUserConstellationTv = Utils.findRequiredViewAsType(
                source,
                R.id.chat_user_constellation_tv,
                "field 'chatUserConstellationTv'",
                TextView.class
        );
        target.chatUserDistanceTv = Utils.findRequiredViewAsType(
                source,
                R.id.chat_user_distance_tv,
                "field 'chatUserDistanceTv'",
                TextView.class
        );
        target.friendStateTv = Utils.findRequiredViewAsType(
                source,
                R.id.friendStateTv,
                "field 'friendStateTv'",
                TextView.class
        );
        // groupVoice is bound as a LinearLayout and groupVInfo as a ConstraintLayout Group. The
        // class argument must match the layout's element or the lookup throws.
        target.groupVoice = Utils.findRequiredViewAsType(
                source,
                R.id.groupVoice,
                "field 'groupVoice'",
                LinearLayout.class
        );
        target.imgUserV = Utils.findRequiredViewAsType(
                source,
                R.id.imgUserV,
                "field 'imgUserV'",
                ImageView.class
        );
        target.groupVInfo = Utils.findRequiredViewAsType(
                source,
                R.id.groupVInfo,
                "field 'groupVInfo'",
                Group.class
        );
    }

    @Override
    public void unbind() {
        // Reads and clears the target first so the nulling below runs at most once per binding.
        LocalCardDelegate target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field drops the delegate's references to the item's views once the binding
        // is released.
        target.happyIntroTv = null;
        target.introTv = null;
        target.voicePlayIcon = null;
        target.voiceTitleTv = null;
        target.voiceTimeTv = null;
        target.chatUserNameTv = null;
        target.chatUserSexTv = null;
        target.chatUserConstellationTv = null;
        target.chatUserDistanceTv = null;
        target.friendStateTv = null;
        target.groupVoice = null;
        target.imgUserV = null;
        target.groupVInfo = null;
    }
}
