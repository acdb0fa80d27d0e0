package ltd.zucp.happy.message.chat.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.text.MessageFormat;
import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.message.chat.message.HPPersonCommonMessage;
import ltd.zucp.happy.message.chat.message.RelationMessage;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.utils.ScreenUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.UserClickableSpan;

/**
 * Relation card on the local side, in three states. A pending request and a follow invite are each
 * a line in tipsTv. A dismissal uses dismissGroup with icon, title and text.
 */
public class RelationDelegateSelf extends AbstractChatItemDelegate{

    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.relationIconIm)
    CircleImageView relationIconIm;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tipsTv)
    TextView tipsTv;
    @BindView(R.id.dismissGroup)
    Group dismissGroup;

    private RelationMessage relationMessage;

    public RelationDelegateSelf(Context context) {
        super(context);
    }

    @Override
    protected void initContentViews() {
        // Only tipsTv takes a long press. Copy and recall are hidden, and returning true consumes
        // the event.
        tipsTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                getChatMenu().setCopyVisible(false);
                getChatMenu().setRecallHidden(false);
                getChatMenu().measureContent();
                showActionMenu(v);
                return true;
            }
        });
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, Message messageWrapper, ArrayList<Message> messageWrappers) {
        super.onBind(viewHolder, position, messageWrapper, messageWrappers);
        MessageContent messageContent = messageWrapper.getContent();
        String tip = "";
        if (messageContent instanceof HPPersonCommonMessage) {
            HPPersonCommonMessage hpPersonCommonMessage = (HPPersonCommonMessage) messageContent;
            if (hpPersonCommonMessage.getRealMessageContent() instanceof RelationMessage) {
                relationMessage = (RelationMessage) hpPersonCommonMessage.getRealMessageContent();
                // Each state sets both dismissGroup and tipsTv visibility, because the views keep
                // whatever the previous bind left.
                if (relationMessage.isFriendReachApplied()) {
                    dismissGroup.setVisibility(View.GONE);
                    tipsTv.setVisibility(View.VISIBLE);
                    // cpType 1, 2 and 3 give the label. Any other value formats with an empty tip.
                    switch (relationMessage.getCpType()) {
                        case 1:
                            tip = "CP";
                            break;
                        case 2:
                            tip = "闺蜜";
                            break;
                        case 3:
                            tip = "死党";
                            break;
                    }
                    tipsTv.setText(MessageFormat.format("你的{0}请求已发送，请耐心等待", tip));
                    return;
                }else if(relationMessage.isRelationAttention()){
                    dismissGroup.setVisibility(View.GONE);
                    tipsTv.setVisibility(View.VISIBLE);
                    if(isSentByMe()){
                        tipsTv.setText("你已经发出邀请，请耐心等待");
                    }else{
                        // A non-empty extra means the follow link was already used, since the
                        // click below stores "attention". Only the plain text is shown then.
                        if(!TextUtils.isEmpty(messageWrapper.getExtra())){
                            tipsTv.setText("对方邀请你关注ta，成为好友可处关系");
                        }else {
                            // The two trailing spaces sit before the link. The base text is 20
                            // chars, so spanStart is 20 and " +关注" makes spanEnd 24. Both spans
                            // cover exactly those 4 chars.
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("对方邀请你关注ta，成为好友可处关系  ");
                            int spanStart = spannableStringBuilder.length();
                            spannableStringBuilder.append(" +关注");
                            int spanEnd = spannableStringBuilder.length();

                            // With SPAN_EXCLUSIVE_INCLUSIVE, text appended at the end joins the
                            // spans. Text inserted at spanStart does not.
                            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(12.0F)),
                                    spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                            // user and its id must be non-null here, because the id is unboxed
                            // while binding.
                            spannableStringBuilder.setSpan(new UserClickableSpan(Color.parseColor("#FE4373"), false,
                                    user.getUserId().longValue()) {
                                @Override
                                public void onClick(View widget) {
                                    // tipsTv is null after unbind. Replacing the text removes the
                                    // link at once, before the extra is saved.
                                    if(tipsTv != null) {
                                        tipsTv.setText("对方邀请你关注ta，成为好友可处关系");
                                    }
                                    if (holder.controller != null) {
                                        holder.controller.onFollowUser(getUserId());
                                    }
                                    // Read at click time, so this is whatever message the holder
                                    // carries when tapped.
                                    if (holder != null && holder.getData() != null) {
                                        // Remember the follow action so the button is not offered again
                                        holder.getData().setExtra("attention");
                                        // Both callbacks are empty. A failed save is ignored, and
                                        // the in-memory extra stays set.
                                        RongService.getInstance().setMessageExtra(holder.getData().getMessageId(), "attention", new RongIMClient.ResultCallback<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean aBoolean) {

                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode e) {

                                            }
                                        });
                                    }
                                }
                            }, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


                            tipsTv.setText(spannableStringBuilder);
                            // Without LinkMovementMethod the clickable span never receives the
                            // tap.
                            tipsTv.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }

                    return;
                } else if (relationMessage.isDismissed()) {
                    dismissGroup.setVisibility(View.VISIBLE);
                    tipsTv.setVisibility(View.GONE);
                    switch (relationMessage.getCpType()) {
                        case 1:
                            relationIconIm.setImageResource(R.drawable.iv_relation_cp_icon);
                            tip = "CP";
                            break;
                        case 2:
                            relationIconIm.setImageResource(R.drawable.iv_relation_bestie_icon);
                            tip = "闺蜜";
                            break;
                        case 3:
                            relationIconIm.setImageResource(R.drawable.iv_relation_die_icon);
                            tip = "死党";
                            break;
                    }
                    titleTv.setText(MessageFormat.format("解除{0}", tip));
                    contentTv.setText("谢谢你，曾经陪我的那段时间。");
                }
                return;
            }
        }
        // Non-relation content hides both the tip line and the dismiss card.
        relationMessage = null;
        dismissGroup.setVisibility(View.GONE);
        tipsTv.setVisibility(View.GONE);
    }

    @Override
    public int getViewType() {
        return R.layout.item_message_relation_self;
    }

    public static class RelationSelfFactory implements DelegateRegistry.DelegateFactory<io.rong.imlib.model.Message> {
        private Context context;

        public RelationSelfFactory(Context context) {
            this.context = context;
        }

        @Override
        public int getViewType() {
            // View type this factory is registered under. RelationFromFactory uses 71.
            return 72;
        }

        @Override
        public ChatItemDelegate<io.rong.imlib.model.Message> createDelegate() {
            return new RelationDelegateSelf(context);
        }
    }

}
