/*
 * Binds the voice fragment's three views by id and type, and clears them again. The constructor
 * fails through findRequiredViewAsType if a view is missing or of the wrong type. unbind nulls the
 * fields and its own target, so a second unbind throws IllegalStateException.
 */
package ltd.zucp.happy.message.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class ChatBottomVoiceFragment_ViewBinding implements Unbinder {
    private ChatBottomVoiceFragment target;

    public ChatBottomVoiceFragment_ViewBinding(ChatBottomVoiceFragment target, View source) {
        this.target = target;

        target.voice_press_sign_tv = Utils.findRequiredViewAsType(source, R.id.voice_press_sign_tv, "field 'voice_press_sign_tv'", TextView.class);
        target.voice_un_press_sign_im = Utils.findRequiredViewAsType(source, R.id.voice_un_press_sign_im, "field 'voice_un_press_sign_im'", ImageView.class);
        target.voice_press_sign_im = Utils.findRequiredViewAsType(source, R.id.voice_press_sign_im, "field 'voice_press_sign_im'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChatBottomVoiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voice_press_sign_tv = null;
        target.voice_un_press_sign_im = null;
        target.voice_press_sign_im = null;
    }
}
