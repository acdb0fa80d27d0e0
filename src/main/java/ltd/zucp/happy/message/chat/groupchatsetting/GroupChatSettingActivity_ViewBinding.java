/*
 * Binds the group chat settings screen's views to fields of the activity and routes taps on seven
 * rows to the activity's single onClick method. The constructor looks up every view once, casts it
 * to the type its field expects, and keeps its own reference to each clickable view. unbind
 * reverses this by clearing the activity's fields and detaching every click listener. The
 * constructor must run once before unbind, and unbind may run only once.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.NestedScrollableHost;
import ltd.zucp.happy.view.SmartRefreshHorizontalSelf;
import ltd.zucp.happy.view.TitleView;

/**
 * Holds the activity between binding and unbinding, and is the Unbinder the activity uses to
 * release its views.
 */
public class GroupChatSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value is how a second unbind call is
     * detected.
     */
    private GroupChatSettingActivity target;

    /**
     * Each clickable view is kept here, apart from the activity's field, so unbind can remove its
     * listener. Two of these views have no activity field at all.
     */
    private View viewGroupPeople;
    private View viewFriendRlView;
    private View viewClearMessageRecord;
    private View viewEnterGroupChatGift;
    private View viewQuitGroupChat;
    private View viewGroupNameRl;
    private View viewGroupDescRl;

    /**
     * Any required id that is missing from source, or that has an unexpected type, makes the
     * lookup throw. Binding therefore fails as soon as the layout and the fields disagree, instead
     * of leaving a null field.
     */
    public GroupChatSettingActivity_ViewBinding(final GroupChatSettingActivity target, View source) {
        this.target = target;

        View view;
        target.userRecycle = Utils.findRequiredViewAsType(source, R.id.user_recycle, "field 'userRecycle'", RecyclerView.class);
        target.familyUserRefresh = Utils.findRequiredViewAsType(source, R.id.family_user_refresh, "field 'familyUserRefresh'", SmartRefreshHorizontalSelf.class);
        target.familyUserRefreshV = Utils.findRequiredViewAsType(source, R.id.family_user_refresh_v, "field 'familyUserRefreshV'", NestedScrollableHost.class);
        target.titleViewTop = Utils.findRequiredViewAsType(source, R.id.title_view_top, "field 'titleViewTop'", TitleView.class);
        // The description names both the field and the onClick method, so a failed lookup reports
        // every binding that needed this view.
        view = Utils.findRequiredView(source, R.id.group_people, "field 'groupPeople' and method 'onClick'");
        target.groupPeople = Utils.castView(view, R.id.group_people, "field 'groupPeople'", RelativeLayout.class);
        viewGroupPeople = view;
        // The debouncing listener drops rapid repeat taps before they reach the activity. Every
        // row shares target.onClick, so that method must tell the rows apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.friend_rl_view, "field 'friendRlView' and method 'onClick'");
        target.friendRlView = Utils.castView(view, R.id.friend_rl_view, "field 'friendRlView'", RelativeLayout.class);
        viewFriendRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.groupNameTv = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'groupNameTv'", TextView.class);
        target.groupDescTv = Utils.findRequiredViewAsType(source, R.id.group_desc_tv, "field 'groupDescTv'", TextView.class);
        target.groupPersonCount = Utils.findRequiredViewAsType(source, R.id.group_person_count, "field 'groupPersonCount'", TextView.class);
        target.chatGroupTopCheck = Utils.findRequiredViewAsType(source, R.id.chat_group_top_check, "field 'chatGroupTopCheck'", Switch.class);
        target.chatGroupMessageCheck = Utils.findRequiredViewAsType(source, R.id.chat_group_message_check, "field 'chatGroupMessageCheck'", Switch.class);
        view = Utils.findRequiredView(source, R.id.clear_message_record, "field 'clearMessageRecord' and method 'onClick'");
        target.clearMessageRecord = Utils.castView(view, R.id.clear_message_record, "field 'clearMessageRecord'", RelativeLayout.class);
        viewClearMessageRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.groupGiftTv = Utils.findRequiredViewAsType(source, R.id.group_gift_tv, "field 'groupGiftTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.enter_group_chat_gift, "field 'enterGroupChatGift' and method 'onClick'");
        target.enterGroupChatGift = Utils.castView(view, R.id.enter_group_chat_gift, "field 'enterGroupChatGift'", RelativeLayout.class);
        viewEnterGroupChatGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quit_group_chat, "field 'quitGroupChat' and method 'onClick'");
        target.quitGroupChat = Utils.castView(view, R.id.quit_group_chat, "field 'quitGroupChat'", RelativeLayout.class);
        viewQuitGroupChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Only a listener is attached here, and no activity field is set. For this view and
        // group_desc_rl, unbind has only the listener to detach.
        view = Utils.findRequiredView(source, R.id.group_name_rl, "method 'onClick'");
        viewGroupNameRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.group_desc_rl, "method 'onClick'");
        viewGroupDescRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Overriders must call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        GroupChatSettingActivity target = this.target;
        // A second unbind, or one after a failed clear, throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later call hits the check above.
        this.target = null;

        target.userRecycle = null;
        target.familyUserRefresh = null;
        target.familyUserRefreshV = null;
        target.titleViewTop = null;
        target.groupPeople = null;
        target.friendRlView = null;
        target.groupNameTv = null;
        target.groupDescTv = null;
        target.groupPersonCount = null;
        target.chatGroupTopCheck = null;
        target.chatGroupMessageCheck = null;
        target.clearMessageRecord = null;
        target.groupGiftTv = null;
        target.enterGroupChatGift = null;
        target.quitGroupChat = null;

        // The anonymous listeners capture the activity. Detaching them stops the views from
        // keeping the activity reachable after unbinding.
        viewGroupPeople.setOnClickListener(null);
        viewGroupPeople = null;
        viewFriendRlView.setOnClickListener(null);
        viewFriendRlView = null;
        viewClearMessageRecord.setOnClickListener(null);
        viewClearMessageRecord = null;
        viewEnterGroupChatGift.setOnClickListener(null);
        viewEnterGroupChatGift = null;
        viewQuitGroupChat.setOnClickListener(null);
        viewQuitGroupChat = null;
        viewGroupNameRl.setOnClickListener(null);
        viewGroupNameRl = null;
        viewGroupDescRl.setOnClickListener(null);
        viewGroupDescRl = null;
    }
}
