package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.view.TitleView;
import ltd.zucp.happy.view.VoiceSelectView;

public class RoomSettingActivity_ViewBinding implements Unbinder {

    private RoomSettingActivity target;

    public RoomSettingActivity_ViewBinding(RoomSettingActivity target, View source) {
        this.target = target;



        target.lyRoomBg = Utils.findRequiredViewAsType(source, 2131232876, "field 'lyRoomBg'", LinearLayout.class);
        target.imgBg = Utils.findRequiredViewAsType(source, 2131231988, "field 'imgBg'", ImageView.class);
        target.lyRoomName = Utils.findRequiredViewAsType(source, 2131232903, "field 'lyRoomName'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, 2131233626, "field 'tvName'", TextView.class);
        target.lyWelcome = Utils.findRequiredViewAsType(source, 2131232927, "field 'lyWelcome'", LinearLayout.class);

        // viewLine is a plain View, so no type check is needed and findRequiredView is enough.
        target.viewLine = Utils.findRequiredView(source, 2131233863, "field 'viewLine'");
        target.tvWelcome = Utils.findRequiredViewAsType(source, 2131233627, "field 'tvWelcome'", TextView.class);
        target.lyRoomBgImage = Utils.findRequiredViewAsType(source, 2131232877, "field 'lyRoomBgImage'", LinearLayout.class);
        target.lyAdmin = Utils.findRequiredViewAsType(source, 2131232875, "field 'lyAdmin'", LinearLayout.class);
        target.lyForbidden = Utils.findRequiredViewAsType(source, 2131232880, "field 'lyForbidden'", LinearLayout.class);
        target.lyOutList = Utils.findRequiredViewAsType(source, 2131232881, "field 'lyOutList'", LinearLayout.class);
        target.lyRoomTypeSwitch = Utils.findRequiredViewAsType(source, 2131232225, "field 'lyRoomTypeSwitch'", ConstraintLayout.class);
        target.voiceSelectView = Utils.findRequiredViewAsType(source, 2131233873, "field 'voiceSelectView'", VoiceSelectView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131233477, "field 'tvTitle'", TitleView.class);
    }







    @Override
    public void unbind() {
        RoomSettingActivity target = this.target;
        // Unbind can run only once; the second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;





        // Nulls every bound field so the activity stops holding its views after teardown. The list
        // mirrors the fields bound in the constructor.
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
