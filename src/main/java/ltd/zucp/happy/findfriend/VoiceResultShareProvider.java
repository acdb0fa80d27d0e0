/*
 * Gives the share dialog two forms of the voice result. One is a chat image message built from the
 * activity's content image file. The other is a social share action that carries the activity's
 * share bitmap to the chosen platform.
 */
package ltd.zucp.happy.findfriend;

import android.app.Activity;
import android.net.Uri;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;

import ltd.zucp.happy.share.ShareActionProvider;

class VoiceResultShareProvider implements ShareActionProvider {

    VoiceResultShareProvider(VoiceResultActivity activity) {
        this.activity = activity;
    }

    final VoiceResultActivity activity;


    @Override
    public MessageContent getMessageContent() {
        Uri uri = Uri.fromFile(activity.getContentImageFile());
        // The same file URI serves as both thumbnail and local image, and true requests the full
        // image.
        MediaMessageContent content = ImageMessage.obtain(uri, uri, true);
        content.setExtra("声鉴报告");
        return content;
    }

    @Override
    public ShareAction createShareAction(Activity shareActivity, SHARE_MEDIA mediaType) {

        return new ShareAction(shareActivity).setPlatform(mediaType).withMedia(new UMImage(shareActivity, activity.getShareBitmap()));
    }
}
