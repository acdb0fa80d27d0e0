package ltd.zucp.happy.mine.invitationcode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.c;

public class FragmentInviteUser_ViewBinding implements Unbinder {
    private FragmentInviteUser target;

    public FragmentInviteUser_ViewBinding(FragmentInviteUser target, View source) {
        this.target = target;

        target.tvShareQQ = c.b(source, 2131233456, "field 'tvShareQQ'", TextView.class);
        target.tvShareQQKJ = c.b(source, 2131233457, "field 'tvShareQQKJ'", TextView.class);
        target.tvShareWeiXin = c.b(source, 2131233460, "field 'tvShareWeiXin'", TextView.class);
        target.tvShareFriend = c.b(source, 2131233455, "field 'tvShareFriend'", TextView.class);
        target.tvDesc = c.b(source, 2131233336, "field 'tvDesc'", TextView.class);
    }

    @Override
    public void a() {
        FragmentInviteUser target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvShareQQ = null;
        target.tvShareQQKJ = null;
        target.tvShareWeiXin = null;
        target.tvShareFriend = null;
        target.tvDesc = null;
    }
}
