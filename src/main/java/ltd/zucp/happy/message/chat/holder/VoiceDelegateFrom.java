/*
 * Shows a voice message row and plays it on tap. onBind keeps the HQVoiceMessage and its Message
 * in fields and shows the duration. The tap handler plays the local file when the content already
 * has a local path; otherwise it asks RongIMClient to download the media first and then plays the
 * result. playVoice passes the path to the holder's controller, and the player callbacks start and
 * stop the frame animation on the voice icon. A long press opens the action menu with copy and
 * forward hidden.
 */
package ltd.zucp.happy.message.chat.holder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;

import java.text.MessageFormat;
import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.log.HappyLog;

public class VoiceDelegateFrom extends AbstractChatItemDelegate {

    @BindView(R.id.voice_time_tv)
    TextView voice_time_tv;
    @BindView(R.id.voice_icon_im)
    ImageView voice_icon_im;
    @BindView(R.id.content_bg_view)
    View content_bg_view;

    /**
     * This is null when the bound content is not voice, which makes taps do nothing. A successful
     * download replaces it with the downloaded content.
     */
    private HQVoiceMessage voiceMessage; // 语音消息体
    /**
     * This is the Message handed to downloadMediaMessage. onBind assigns it only for voice
     * content.
     */
    private Message message;

    public VoiceDelegateFrom(Context context) {
        super(context);
    }

    @Override
    protected void initContentViews() {
        content_bg_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                getChatMenu().setCopyVisible(false);
                getChatMenu().setForwardVisible(false);
                getChatMenu().measureContent();
                // measureContent follows both setters so it sees their changes. Returning true
                // consumes the press, so the tap handler does not also run.
                showActionMenu(v);
                return true;
            }
        });
        content_bg_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voiceMessage == null) {
                    return;
                }
                // 如果本地已经存在，直接播放
                if (voiceMessage.getLocalPath() != null && !TextUtils.isEmpty(voiceMessage.getLocalPath().getPath())) {
                    // A non-null local Uri with a non-empty path counts as already downloaded;
                    // anything else falls through to the download below.
                    playVoice(voiceMessage.getLocalPath().getPath());
                    return;
                }
                // 下载语音播放
                RongIMClient.getInstance().downloadMediaMessage(message, new IRongCallback.IDownloadMediaMessageCallback() {
                    @Override
                    public void onSuccess(Message message) {
                        // Here message is the callback's parameter, not the field. Storing its
                        // content means a later tap finds the local path and skips the download.
                        voiceMessage = (HQVoiceMessage) message.getContent();
                        // Playback starts only if the download left a usable path; otherwise
                        // nothing happens and no toast is shown.
                        if (voiceMessage.getLocalPath() != null && !TextUtils.isEmpty(voiceMessage.getLocalPath().getPath())) {
                            HappyLog.logInfoTag("path", "new path = " + voiceMessage.getLocalPath().getPath());
                            playVoice(voiceMessage.getLocalPath().getPath());
                        }
                    }

                    // A failed download only shows a short toast built from the error code's
                    // message; the animation and the fields stay as they were.
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode code) {
                        // 使用code.getMessage()来获取错误信息。
                        ToastUtils.showShort("语音下载失败：" + code.getMessage());
                    }

                    @Override
                    public void onCanceled(Message message) {
                        // 取消下载后会回调此方法
                    }

                    @Override
                    public void onProgress(Message message, int p) {
                        // 回调下载的进度
                    }

                });
            }
        });
    }

    /**
     * Player callbacks drive the icon animation. onPrepared starts it, onAutoComplete and onPlayError stop it and rewind
     * it, and onPlayError also shows an error toast. The animation is skipped unless the icon background is an
     * AnimationDrawable.
     */
    private void playVoice(String voicePath) {
        // Each callback checks voice_icon_im for null, since unbind sets that field to null.
        holder.controller.playVideo(voicePath, new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                // 播放完毕
                if (voice_icon_im != null && voice_icon_im.getBackground() instanceof AnimationDrawable) {
                    AnimationDrawable animation = (AnimationDrawable) voice_icon_im.getBackground();
                    animation.stop();
                    // selectDrawable(0) moves the stopped animation back to its first frame, so
                    // the icon shows its resting image.
                    animation.selectDrawable(0);
                }
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                // 播放发生异常
                if (voice_icon_im != null && voice_icon_im.getBackground() instanceof AnimationDrawable) {
                    AnimationDrawable animation = (AnimationDrawable) voice_icon_im.getBackground();
                    animation.stop();
                    // The error path rewinds the icon the same way a normal finish does before it
                    // shows the toast.
                    animation.selectDrawable(0);
                }
                ToastUtils.showShort("播放错误");
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                // 开始播放
                if (voice_icon_im != null && voice_icon_im.getBackground() instanceof AnimationDrawable) {
                    AnimationDrawable animation = (AnimationDrawable) voice_icon_im.getBackground();
                    animation.start();
                }
            }
        });
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int pos, Message item, ArrayList<Message> dataList) {
        super.onBind(viewHolder, pos, item, dataList);
        MessageContent content = item.getContent();
        if (content instanceof HQVoiceMessage) {
            voiceMessage = (HQVoiceMessage) content; // 消息体
            message = item;
            // The duration is turned into a String first so MessageFormat applies no number
            // grouping; a duration of 7 shows as 7″.
            voice_time_tv.setText(MessageFormat.format("{0}″", String.valueOf(voiceMessage.getDuration())));
        } else {
            // message is left as it was; with voiceMessage null, the tap handler returns before it
            // reads that field.
            voiceMessage = null; // 消息体
            voice_time_tv.setText(MessageFormat.format("{0}″", String.valueOf(0)));
        }
    }

    @Override
    public int getViewType() {
        return R.layout.item_user_chat_voice_from;
    }

    public static class VoiceFromFactory implements DelegateRegistry.DelegateFactory<Message> {

        private Context context;

        public VoiceFromFactory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new VoiceDelegateFrom(context);
        }

        @Override
        public int getViewType() {
            // Fixed number 61, distinct from the 62 of VoiceSelfFactory and the 81 and 82 of the
            // card factories.
            return 61;
        }
    }
}
