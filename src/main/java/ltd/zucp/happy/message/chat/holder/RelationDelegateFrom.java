package ltd.zucp.happy.message.chat.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.rong.imlib.model.MessageContent;

import java.text.MessageFormat;
import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.message.chat.message.HPPersonCommonMessage;
import ltd.zucp.happy.message.chat.message.RelationMessage;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Card for a relation request or dismissal received from the other user. The accept and decline
 * buttons show only for a pending request.
 */
public class RelationDelegateFrom extends AbstractChatItemDelegate {

    @BindView(R.id.chatBgView)
    View chatBgView;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnOk)
    TextView btnOk;
    @BindView(R.id.relationIconIm)
    CircleImageView relationIconIm;
    @BindView(R.id.bottomGroup)
    Group bottomGroup;

    /**
     * Set by onBind and reset to null when the bound content is not a RelationMessage. The click
     * handlers read it at click time.
     */
    private RelationMessage relationMessage;

    RelationDelegateFrom(Context context) {
        super(context);
    }

    @Override
    protected void initContentViews() {
        // Decline goes to onRejectRelationRequest and accept goes to onAcceptRelationRequest, both with
        // row position, sender id and cpType. Nothing is sent without a bound relation message and
        // a known user.
        btnCancel.setOnClickListener(v -> {
            if(relationMessage == null) return;
            if (user == null) {
                return;
            }
            if (holder.controller != null) {
                holder.controller.onRejectRelationRequest(holder.getPosition(), user.getUserId(), relationMessage.getCpType());
            }
        });

       btnOk.setOnClickListener(v -> {
           if(relationMessage == null) return;
           if (user == null) {
             return;
           }
           if (holder.controller != null) {
               holder.controller.onAcceptRelationRequest(holder.getPosition(), user.getUserId(), relationMessage.getCpType());
           }
       });

        // Copy and recall are hidden before the menu shows. Returning true consumes the long press
        // so it is not also taken as a click.
        chatBgView.setOnLongClickListener(v -> {
            getChatMenu().setCopyVisible(false);
            getChatMenu().setRecallHidden(false);
            getChatMenu().measureContent();
            showActionMenu(v);
            return true;
        });
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, io.rong.imlib.model.Message messageWrapper, ArrayList<io.rong.imlib.model.Message> messageWrappers) {
        // Every path below sets title, text and button visibility, because the views still show
        // whatever the previous bind left.
        super.onBind(viewHolder, position, messageWrapper, messageWrappers);
        MessageContent messageContent = messageWrapper.getContent();
        String tip = "";
        if (messageContent instanceof HPPersonCommonMessage) {
            HPPersonCommonMessage hpPersonCommonMessage = (HPPersonCommonMessage) messageContent;
            if (hpPersonCommonMessage.getRealMessageContent() instanceof RelationMessage) {
                relationMessage = (RelationMessage) hpPersonCommonMessage.getRealMessageContent();
                // cpType 1, 2 and 3 pick the icon and the label. Any other value leaves tip empty.
                switch (relationMessage.getCpType()) {
                    case 1:
                        relationIconIm.setImageResource(R.drawable.iv_relation_cp_icon);
                        tip = "CP";
                        break;
                    case 2:
                        relationIconIm.setImageResource(R.drawable.iv_relation_bestie_icon);
                        tip="闺蜜";
                        break;
                    case 3:
                        relationIconIm.setImageResource(R.drawable.iv_relation_die_icon);
                        tip = "死党";
                        break;
                }
                if (relationMessage.isFriendReachApplied()) {
                    // MessageFormat puts tip in place of {0}, so tip "CP" gives "CP请求". A literal
                    // apostrophe in these patterns would have to be doubled.
                    titleTv.setText(MessageFormat.format("{0}请求", tip));
                    contentTv.setText(MessageFormat.format("申请和你组为{0}，是否接受？", tip));
                    btnCancel.setVisibility(View.VISIBLE);
                    btnOk.setVisibility(View.VISIBLE);
                    bottomGroup.setVisibility(View.VISIBLE);
                    // The buttons are live only while the message extra is empty. Once any extra
                    // is stored, both are disabled and the OK text turns grey.
                    boolean inClickTime = TextUtils.isEmpty(messageWrapper.getExtra());
                    btnCancel.setEnabled(inClickTime);
                    btnOk.setEnabled(inClickTime);
                    btnOk.setTextColor(Color.parseColor(inClickTime ? "#FF6236FF":"#999999"));
                }else{
                    titleTv.setText(MessageFormat.format("解除{0}", tip));
                    contentTv.setText(MessageFormat.format("谢谢你，曾经陪我的那段时光", tip));
                    btnCancel.setVisibility(View.GONE);
                    btnOk.setVisibility(View.GONE);
                    bottomGroup.setVisibility(View.GONE);
                }
                // Skips the reset below, which is meant only for content that is not a relation
                // message.
                return;
            }
        }
        // Non-relation content clears the state, so the click handlers do nothing and no buttons
        // show.
        relationMessage = null;
        titleTv.setText("");
        contentTv.setText("");
        btnCancel.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);
        bottomGroup.setVisibility(View.GONE);
    }

    @Override
    public int getViewType() {
        return R.layout.item_message_relation_from;
    }

    public static class RelationFromFactory implements DelegateRegistry.DelegateFactory<io.rong.imlib.model.Message> {
        private Context context;

        public RelationFromFactory(Context context) {
            this.context = context;
        }

        @Override
        public int getViewType() {
            // View type this factory is registered under. RelationSelfFactory uses 72.
            return 71;
        }

        @Override
        public ChatItemDelegate<io.rong.imlib.model.Message> createDelegate() {
            return new RelationDelegateFrom(context);
        }
    }

}
