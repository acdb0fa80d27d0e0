/*
 * Renders a profile card for another user in the chat list, with a voice intro, distance, relation
 * badge, age and gender label, signature and verification block. initContentViews wires two click
 * handlers. onBind refreshes the views from the relation model held by holder.controller and from
 * the inherited user field. Voice playback state lives in the controller. Both the click handler
 * and onBind compare the controller's current URL with this user's audio URL to decide whether
 * this card's audio is the one playing. The card always reports itself as not sent by the current
 * user.
 */
package ltd.zucp.happy.message.chat.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.AudioAppreciateModel;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserRelationModel;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;

/**
 * 用户资料卡片
 */
public class LocalCardDelegate extends AbstractChatItemDelegate {
    /**
     * These fields are filled in by LocalCardDelegate_ViewBinding; they are null before binding
     * and again after unbind.
     */
    @BindView(R.id.happyIntroTv)
    TextView happyIntroTv;
    @BindView(R.id.introTv)
    TextView introTv;
    @BindView(R.id.voicePlayIcon)
    ImageView voicePlayIcon;
    @BindView(R.id.voiceTitleTv)
    TextView voiceTitleTv;
    @BindView(R.id.voiceTimeTv)
    TextView voiceTimeTv;

    @BindView(R.id.chat_user_name_tv)
    TextView chatUserNameTv;
    @BindView(R.id.chat_user_sex_tv)
    TextView chatUserSexTv;
    @BindView(R.id.chat_user_constellation_tv)
    TextView chatUserConstellationTv;
    @BindView(R.id.chat_user_distance_tv)
    TextView chatUserDistanceTv;
    @BindView(R.id.friendStateTv)
    TextView friendStateTv;
    @BindView(R.id.groupVoice)
    LinearLayout groupVoice;
    @BindView(R.id.imgUserV)
    ImageView imgUserV;
    @BindView(R.id.groupVInfo)
    Group groupVInfo;

    public LocalCardDelegate(Context context) {
        super(context);
    }

    @Override
    protected void initContentViews() {
        // Toggles this card's audio. If the controller is playing this exact URL it resets the
        // player and shows the idle icon; otherwise it calls playVideo with a VoicePlayListener
        // tied to this delegate. A missing relation model, audio model or empty URL makes the tap
        // do nothing.
        voicePlayIcon.setOnClickListener(v -> {
            UserRelationModel relationModel = holder.controller.getRelationModel();
            if (relationModel != null && relationModel.getAudioAppreciateModel() != null && !TextUtils.isEmpty(relationModel.getAudioAppreciateModel().getAudioUrl())) {
                // The URL comparison matters because the controller holds a single player. If
                // another card's audio is playing, the check fails and the tap goes to playVideo
                // rather than resetting.
                if (holder.controller.isVideoPlaying() && relationModel.getAudioAppreciateModel().getAudioUrl().equals(holder.controller.getVideoUrl())) {
                    holder.controller.resetVideoPlayer();
                    voicePlayIcon.setImageResource(R.drawable.voice_play_icon_0a30);
                } else {
                    holder.controller.playVideo(relationModel.getAudioAppreciateModel().getAudioUrl(), new VoicePlayListener(this));
                }
            }
        });

        // Follows the card's user only when the relation model says they are not followed yet.
        // Taps on a followed badge are ignored, and a missing relation model or user also does
        // nothing.
        friendStateTv.setOnClickListener(v -> {
            UserRelationModel relationModel = holder.controller.getRelationModel();
            if (relationModel == null) return;
            if (!relationModel.isFollow() && user != null) {
                holder.controller.onFollowUser(user.getUserId());
            }
        });
    }

    @Override
    public int getViewType() {
        return R.layout.item_local_card;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Message data, ArrayList<Message> paylod) {
        // The relation model comes from the controller, not from the message, so data and paylod
        // are not read here. Visibility is set on every branch of the relation check so a recycled
        // row does not keep the previous card's state.
        UserRelationModel relationModel = this.holder.controller.getRelationModel();
        if (relationModel != null) {
            AudioAppreciateModel appreciateModel = relationModel.getAudioAppreciateModel();
            if (appreciateModel != null && !TextUtils.isEmpty(appreciateModel.getAudioUrl())) {
                groupVoice.setVisibility(View.VISIBLE);
                voiceTitleTv.setText(appreciateModel.getAudioTop());
                // The duration is followed by a double-prime sign, e.g. 15 is shown as 15″.
                voiceTimeTv.setText(appreciateModel.getAudioDuration() + "″");
                // Uses the playing icon only when the controller's current URL is this card's
                // audio URL, matching the toggle test in the click handler.
                boolean playing = this.holder.controller.isVideoPlaying() && relationModel.getAudioAppreciateModel().getAudioUrl().equals(this.holder.controller.getVideoUrl());
                voicePlayIcon.setImageResource(playing ? R.drawable.voice_play_icon_0a36 : R.drawable.voice_play_icon_0a30);
            } else {
                groupVoice.setVisibility(View.GONE);
            }
            // A distance of zero or less hides the label. Positive values use two decimals in the
            // default locale, e.g. 3.456 shows as 3.46km.
            if (relationModel.getDistance() > 0) {
                chatUserDistanceTv.setVisibility(View.VISIBLE);
                chatUserDistanceTv.setText(String.format(Locale.getDefault(), "%.2fkm", relationModel.getDistance()));
            } else {
                chatUserDistanceTv.setVisibility(View.GONE);
            }
            // A followed user gets a badge chosen by relation type 0 to 3, each with its own
            // label, icon and background, and any other type hides the badge. An unfollowed user
            // always sees the follow badge, which is the state the click handler reacts to.
            if (relationModel.isFollow()) {
                int relationType = relationModel.getRelationType();
                switch (relationType) {
                    case 0: // 0:好友
                        friendStateTv.setText("好友");
                        Drawable relationIcon0 = context.getResources().getDrawable(R.drawable.relation_icon0_05a8);
                        // setCompoundDrawables draws a drawable within its own bounds, so the
                        // bounds are set to the drawable's minimum size first; without them the
                        // icon would not appear.
                        relationIcon0.setBounds(0, 0, relationIcon0.getMinimumWidth(), relationIcon0.getMinimumHeight());
                        friendStateTv.setCompoundDrawables(relationIcon0, null, null, null);
                        friendStateTv.setBackgroundResource(R.drawable.friend_state_tv_05a7);
                        friendStateTv.setVisibility(View.VISIBLE);
                        break;
                    case 1: // 1:cp
                        friendStateTv.setText("CP");
                        Drawable relationIcon1 = context.getResources().getDrawable(R.drawable.relation_icon1_05a6);
                        relationIcon1.setBounds(0, 0, relationIcon1.getMinimumWidth(), relationIcon1.getMinimumHeight());
                        friendStateTv.setCompoundDrawables(relationIcon1, null, null, null);
                        friendStateTv.setBackgroundResource(R.drawable.friend_state_tv_05a5);
                        friendStateTv.setVisibility(View.VISIBLE);
                        break;
                    case 2: // 2:闺蜜
                        friendStateTv.setText("闺蜜");
                        Drawable relationIcon2 = context.getResources().getDrawable(R.drawable.relation_icon2_05aa);
                        relationIcon2.setBounds(0, 0, relationIcon2.getMinimumWidth(), relationIcon2.getMinimumHeight());
                        friendStateTv.setCompoundDrawables(relationIcon2, null, null, null);
                        friendStateTv.setBackgroundResource(R.drawable.friend_state_tv_05a9);
                        friendStateTv.setVisibility(View.VISIBLE);
                        break;
                    case 3: // 3:死党
                        friendStateTv.setText("死党");
                        Drawable relationIcon3 = context.getResources().getDrawable(R.drawable.relation_icon3_05ac);
                        relationIcon3.setBounds(0, 0, relationIcon3.getMinimumWidth(), relationIcon3.getMinimumHeight());
                        friendStateTv.setCompoundDrawables(relationIcon3, null, null, null);
                        friendStateTv.setBackgroundResource(R.drawable.friend_state_tv_05ab);
                        friendStateTv.setVisibility(View.VISIBLE);
                        break;
                    default:
                        friendStateTv.setVisibility(View.GONE);
                        break;
                }
            } else {
                friendStateTv.setVisibility(View.VISIBLE);
                friendStateTv.setText("关注");
                Drawable relationIcon = context.getResources().getDrawable(R.drawable.relation_icon_05a4);
                relationIcon.setBounds(0, 0, relationIcon.getMinimumWidth(), relationIcon.getMinimumHeight());
                friendStateTv.setCompoundDrawables(relationIcon, null, null, null);
                friendStateTv.setBackgroundResource(R.drawable.friend_state_tv_05a3);
            }
        } else {
            groupVoice.setVisibility(View.GONE);
            friendStateTv.setVisibility(View.GONE);
            chatUserDistanceTv.setVisibility(View.GONE);
        }
        // User-specific views are only written when user is set; with no user they are left as
        // they were.
        if (user != null) {
            chatUserNameTv.setText(user.getNickName());
            GlideImageEngine.getInstance().loadImage(context, user.getAvatarUrl(), avatar);
            chatUserConstellationTv.setText(user.getConstellation());
            // The birthday is in seconds and DateUtils gets milliseconds. The long literal makes
            // the product long, e.g. 946684800 becomes 946684800000 without int overflow. The
            // resulting age text goes into the gender label.
            chatUserSexTv.setText(DateUtils.getAge(user.getBirthdayUnix() * 1000L));
            // The age label doubles as the gender badge: men and women each get their own icon and
            // background, and any other gender hides the label, age included.
            if (user.getGenderEnum().isMen()) {
                chatUserSexTv.setVisibility(View.VISIBLE);
                Drawable sex1 = context.getResources().getDrawable(R.drawable.left_drawable_023e);
                sex1.setBounds(0, 0, sex1.getMinimumWidth(), sex1.getMinimumHeight());
                chatUserSexTv.setCompoundDrawables(sex1, null, null, null);
                chatUserSexTv.setBackgroundResource(R.drawable.bg_023c);
            } else if (user.getGenderEnum().isWomen()) {
                chatUserSexTv.setVisibility(View.VISIBLE);
                Drawable sex0 = context.getResources().getDrawable(R.drawable.left_drawable_023f);
                sex0.setBounds(0, 0, sex0.getMinimumWidth(), sex0.getMinimumHeight());
                chatUserSexTv.setCompoundDrawables(sex0, null, null, null);
                chatUserSexTv.setBackgroundResource(R.drawable.bg_023d);
            } else {
                chatUserSexTv.setVisibility(View.GONE);
            }
            introTv.setText(user.getNoEmptyAutoGraph());
            String uerVIcon = user.getvIcon();
            // The verification block shows only when the user has a non-empty icon URL. Its
            // description is prefixed with a fixed label, and the icon is loaded into imgUserV.
            if (!TextUtils.isEmpty(uerVIcon)) {
                groupVInfo.setVisibility(View.VISIBLE);
                happyIntroTv.setText("嗨皮认证：" + user.getvDesc());
                GlideImageEngine.getInstance().loadImage(context, uerVIcon, imgUserV);
            } else {
                groupVInfo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean isSentByMe() {
        // Always false: this card is always laid out as coming from the other side.
        return false;
    }
}
