/*
 * Wires RoomSettingActivity's fourteen bound views by resource id. The constructor looks each one
 * up in source and throws if it is missing or has the wrong type, using the quoted field text in
 * the error, and unbind clears them. These ids must match the @BindView ids on the activity's
 * fields, and unbind may be called only once, after the constructor.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;
import ltd.zucp.happy.view.VoiceSelectView;

public class RoomSettingActivity_ViewBinding implements Unbinder {

    private RoomSettingActivity target;

    public RoomSettingActivity_ViewBinding(RoomSettingActivity target, View source) {
        this.target = target;



        target.lyRoomBg = Utils.findRequiredViewAsType(source, R.id.room_bg, "field 'lyRoomBg'", LinearLayout.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        target.lyRoomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'lyRoomName'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName_room, "field 'tvName'", TextView.class);
        target.lyWelcome = Utils.findRequiredViewAsType(source, R.id.room_welcome, "field 'lyWelcome'", LinearLayout.class);

        // viewLine is a plain View, so it uses the untyped lookup with no cast.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tvWelcome, "field 'tvWelcome'", TextView.class);
        target.lyRoomBgImage = Utils.findRequiredViewAsType(source, R.id.room_bg_img, "field 'lyRoomBgImage'", LinearLayout.class);
        target.lyAdmin = Utils.findRequiredViewAsType(source, R.id.room_admin, "field 'lyAdmin'", LinearLayout.class);
        target.lyForbidden = Utils.findRequiredViewAsType(source, R.id.room_forbidden_list, "field 'lyForbidden'", LinearLayout.class);
        target.lyOutList = Utils.findRequiredViewAsType(source, R.id.room_get_out_list, "field 'lyOutList'", LinearLayout.class);
        target.lyRoomTypeSwitch = Utils.findRequiredViewAsType(source, R.id.lyRoomTypeSwitch, "field 'lyRoomTypeSwitch'", ConstraintLayout.class);
        target.voiceSelectView = Utils.findRequiredViewAsType(source, R.id.voiceSelectView, "field 'voiceSelectView'", VoiceSelectView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TitleView.class);
    }







    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled; a second unbind
        // then sees null and throws instead of clearing twice.
        RoomSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;





        // Nulling each reference stops the activity's fields from holding views after unbind, so
        // the activity must not use them afterward.
        target.lyRoomBg = null;
        target.imgBg = null;
        target.lyRoomName = null;
        target.tvName = null;
        target.lyWelcome = null;

        target.viewLine = null;
        target.tvWelcome = null;
        target.lyRoomBgImage = null;
        target.lyAdmin = null;
        target.lyForbidden = null;
        target.lyOutList = null;
        target.lyRoomTypeSwitch = null;
        target.voiceSelectView = null;
        target.tvTitle = null;
    }
}
