/*
 * Supplies the share title and description for each platform, a method that maps a share URL to
 * the string to use, and the in-app message to send.
 */
package ltd.zucp.happy.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imlib.model.MessageContent;

public interface ShareContentProvider {
    String getShareTitle(SHARE_MEDIA platform);

    String getShareDes(SHARE_MEDIA platform);

    String reSetUrl(String url);

    /**
     * 创建分享内容
     */
    MessageContent getShareMessage();
}
