/*
 * Declares what a shareable item supplies: a Umeng ShareAction built for an activity and platform,
 * and a RongCloud message to send inside the app.
 */
package ltd.zucp.happy.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imlib.model.MessageContent;

public interface ShareActionProvider {
    //分享平台
    ShareAction createShareAction(Activity activity, SHARE_MEDIA platform);

    //分享消息对象
    MessageContent getMessageContent();
}
