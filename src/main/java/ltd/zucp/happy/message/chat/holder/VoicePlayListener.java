/*
 * Player callbacks that switch a voice message's mic icon between its playing and idle drawables.
 * Each callback checks voicePlayIcon for null first, so a card without that view still receives
 * callbacks safely.
 */
package ltd.zucp.happy.message.chat.holder;

import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import ltd.zucp.happy.R;

class VoicePlayListener extends GSYSampleCallBack {

    /**
     * The icon is read from this delegate at callback time, so it tracks whichever view the
     * delegate currently holds.
     */
    final LocalCardDelegate delegate;

    VoicePlayListener(LocalCardDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        if (delegate.voicePlayIcon != null) {
            // onPrepared shows the selected mic icon.
            delegate.voicePlayIcon.setImageResource(R.drawable.ic_message_play_mic_selected);
        }
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        if (delegate.voicePlayIcon != null) {
            // onAutoComplete restores the start icon.
            delegate.voicePlayIcon.setImageResource(R.drawable.ic_message_mic_start);
        }
    }
    @Override
    public void onPlayError(String url, Object... objects) {
        // onPlayError restores the start icon as well, and also shows a toast.
        if (delegate.voicePlayIcon != null) {
            delegate.voicePlayIcon.setImageResource(R.drawable.ic_message_mic_start);
        }
        ToastUtils.showShort("播放错误");
    }
}
