/*
 * Renders a chat row for a group-entry invitation and reports the user's answer. onBind checks
 * that the message content is a group-enter person message. If it is, onBind stores the invitation
 * payload and the message id in fields, shows the accept and decline buttons, and fills up to four
 * cover images and the group text; otherwise it hides the buttons and clears the text. onClick
 * later reads those same fields, so a tap acts on the message most recently bound to this
 * delegate. Answers go to holder.controller as a state code together with the group id and the
 * message id.
 */
package ltd.zucp.happy.message.chat.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.roommessages.ChatGroupEnterToast;
import ltd.zucp.happy.message.chat.message.HPPersonCommonMessage;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

public class GroupInviteDelegate extends AbstractChatItemDelegate implements View.OnClickListener{


    @BindView(R.id.chat_bg_view)
    View chatBgView;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.img_user1)
    CircleImageView imgUser1;
    @BindView(R.id.img_user2)
    CircleImageView imgUser2;
    @BindView(R.id.img_user3)
    CircleImageView imgUser3;
    @BindView(R.id.img_user4)
    CircleImageView imgUser4;
    @BindView(R.id.bottom_group)
    Group bottomGroup;


    /**
     * Set in onBind from the matched message and read in onClick; it is null after a bind of any
     * other content, which makes taps do nothing.
     */
    private ChatGroupEnterToast enterToast;
    /**
     * Id of the bound message, sent back with the answer; it is assigned only when a group-enter
     * message is bound.
     */
    private int messageId;

    public GroupInviteDelegate(Context context) {
        super(context);
    }

    @Override
    protected void initContentViews() {
        // Both buttons share this delegate as their listener, and onClick tells them apart by view
        // id.
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int state;
        // Maps the tapped button to a state code: decline gives 2 and accept gives 1, while any
        // other view id returns without reporting.
        switch (v.getId()){
            case R.id.btn_cancel:
                state=2;
                break;
            case R.id.btn_ok:
                state=1;
                break;
            default:
                return;
        }
        // The report is skipped when there is no controller, no bound invitation or no group info,
        // so a tap on a row bound to other content is ignored.
        if(holder.controller!=null && enterToast!=null&&enterToast.getGroupInfo()!=null){
            holder.controller.onGroupInviteAnswered(enterToast.getGroupInfo().getGroupId(),state,messageId);
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Message data, ArrayList<Message> allMessages) {
        super.onBind(holder, position, data, allMessages);
        if (data.getContent() instanceof HPPersonCommonMessage) {
            HPPersonCommonMessage message = (HPPersonCommonMessage) data.getContent();
            if (message.isGroupEnterMessage()){
                this.enterToast = (ChatGroupEnterToast) message.getRealMessageContent();
                this.messageId = data.getMessageId();
                bottomGroup.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                btnOk.setVisibility(View.VISIBLE);
                // Both buttons stay enabled only while the message's extra field is empty; any
                // non-empty extra disables them and switches the accept text to the second color.
                boolean isEnabled = TextUtils.isEmpty(data.getExtra());
                btnCancel.setEnabled(isEnabled);
                btnOk.setEnabled(isEnabled);

                btnOk.setTextColor(Color.parseColor(isEnabled?"#FF6236FF":"#999999"));

                if (this.enterToast.getGroupInfo()!=null) {
                    List<String> coverList = this.enterToast.getGroupInfo().getCovers();
                    // With a null or empty cover list, this bind leaves the four image views
                    // untouched.
                    if (coverList != null && coverList.size() > 0) {
                        ImageView[] imageViews = {
                                imgUser1,
                                imgUser2,
                                imgUser3,
                                imgUser4,
                        };
                        // Fills the four fixed slots in order. With two covers, slots 0 and 1 load
                        // those URLs and slots 2 and 3 get the default head drawable; any covers
                        // past the fourth are ignored.
                        for (int i = 0; i < imageViews.length; i++) {
                            if (i < coverList.size()) {
                                GlideImageEngine.getInstance().loadImage(context, coverList.get(i), imageViews[i]);
                            } else {
                                imageViews[i].setBackgroundResource(R.drawable.img_head_00d0);
                            }
                        }
                    }

                    // Group name, then on a new line a label followed by the room number.
                    contentTv.setText(this.enterToast.getGroupInfo().getName()+"\n 房间ID:"+this.enterToast.getRoomNum());
                }
                // Returning here means the reset below runs only for content that is not a
                // group-enter message.
                return;
            }
        }
        // Reset path: dropping enterToast turns later taps into no-ops, and the buttons and bottom
        // group are hidden.
        enterToast = null;
        titleTv.setText("");
        contentTv.setText("");
        btnCancel.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);
        bottomGroup.setVisibility(View.GONE);
    }

    @Override
    public int getViewType() {
        // The layout resource id doubles as this delegate's view type.
        return R.layout.item_group_invite;
    }

    /**
     * Lets the registry create a fresh delegate per call, all sharing one context; it registers
     * under the fixed key 3012, which is separate from the layout id the delegate itself returns.
     */
    public static class Factory implements DelegateRegistry.DelegateFactory<Message> {

        private Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new GroupInviteDelegate(context);
        }

        @Override
        public int getViewType() {
            return 3012;
        }
    }
}
