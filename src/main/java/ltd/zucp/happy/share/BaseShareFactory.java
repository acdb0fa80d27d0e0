/*
 * Builds share payloads for three kinds of content (a user card, a moment and a room) and turns
 * them into web-link share actions for third-party platforms or into message content for in-app
 * chat. A factory instance holds one content provider, which each create* call replaces, and
 * createShareAction and getMessageContent both use whichever provider was created last, so callers
 * create and fill a provider before sharing. Each nested provider collects its fields through
 * chained setters, supplies per-platform title and description text, and chooses the web link.
 * Each also serializes itself with Gson into a shareData JSON string that HPShareMessage wraps
 * with a numeric share type.
 */
package ltd.zucp.happy.share;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.rong.imlib.model.MessageContent;

import java.io.Serializable;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.message.chat.message.HPShareMessage;

public class BaseShareFactory implements ShareActionProvider {

    /**
     * Set by the most recent create* call and null until one of them runs, in which case
     * createShareAction returns null.
     */
    private ShareContentProvider shareContent;

    /**
     * Builds a web-link share: the provider rewrites the default link, picks the title and
     * description for the platform, and a fixed drawable is used as the thumbnail. The returned
     * action carries that web media.
     */
    @Override
    public ShareAction createShareAction(Activity activity, SHARE_MEDIA platform) {
        if (shareContent == null){
            return null;
        }
        // Default link; MomentShare keeps it, while CardShare and RoomShare build their own link
        // in reSetUrl.
        String url = "https://web.share.example/web/fall/happy_fall_line.html";

        UMWeb web = new UMWeb(shareContent.reSetUrl(url));
        web.setTitle(shareContent.getShareTitle(platform));
        web.setThumb(new UMImage(activity, R.drawable.image1_0a50));
        web.setDescription(shareContent.getShareDes(platform));
        if (platform == SHARE_MEDIA.SINA) {
            new ShareAction(activity)
                    .setPlatform(platform)
                    .withText(shareContent.getShareTitle(platform) + "  " + url)
                    .withMedia(web.getThumbImage());
        }
        return new ShareAction(activity)
                .setPlatform(platform) //传入平台
                .withMedia(web);
    }

    /**
     * Each create* method swaps in a fresh provider and returns it so the caller can fill it
     * through chained setters; this factory no longer uses a provider it returned earlier.
     */
    public CardShare createCardShare() {
        CardShare temp = new CardShare();
        shareContent = temp;
        return temp;
    }

    public MomentShare createMomentShare() {
        MomentShare temp = new MomentShare();
        shareContent = temp;
        return temp;
    }

    public RoomShare createRoomShare() {
        RoomShare temp = new RoomShare();
        shareContent = temp;
        return temp;
    }

    /**
     * Returns the in-app message of the provider that was created last.
     */
    @Override
    public MessageContent getMessageContent() {
        return shareContent.getShareMessage();
    }

    @Keep
    public static class CardShare implements ShareContentProvider, Serializable {
        private static final long serialVersionUID = 1L;
        private String autograph;
        @SerializedName("avatar_url")
        private String avatarUrl;
        private int gender;
        @SerializedName("nick_name")
        private String nickName;
        /**
         * Cached JSON of this object. Gson leaves it out of the first build because it is still
         * null then, and Gson skips null fields by default.
         */
        private String shareData;
        @SerializedName("user_id")
        private long userId;

        /**
         * Serializes the fields into shareData; calling it again once shareData is set would nest
         * the previous JSON string inside the new one.
         */
        public void build() {
            Gson gson = new Gson();
            shareData = gson.toJson(this, CardShare.class);
        }

        /**
         * Sina gets its own promotional text, WeChat Moments an empty description, and every other
         * platform a shared default line.
         */
        @Override
        public String getShareDes(SHARE_MEDIA platform) {
            if (platform == SHARE_MEDIA.SINA) {
                return "omg！猜猜我在嗨皮星球遇到了谁？好想把这位宝藏朋友安利给全世界！";
            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE){
                return "";
            }
            return "点到为止，不多说了，接下来自己去争取哦，奥力给";
        }

        /**
         * The JSON is built only once, on first use, and then wrapped with share type 3; setter
         * changes made after shareData is set are not reflected.
         */
        @Override
        public MessageContent getShareMessage() {
            if (TextUtils.isEmpty(shareData)) {
                build();
            }
            return HPShareMessage.obtain(3, shareData);
        }

        @Override
        public String getShareTitle(SHARE_MEDIA platform) {
            if (platform == SHARE_MEDIA.SINA) {
                return "omg！猜猜我在嗨皮星球遇到了谁？好想把这位宝藏朋友安利给全世界！【此处是链接】+配图为对方的头像 ";
            }
            return "@" + UserManager.getInstance().getUser().getNickName() + " 给你介绍了一位宝藏朋友！";
        }

        /**
         * Builds a type=1 user link from userId and does not use the passed default link.
         */
        @Override
        public String reSetUrl(String url){
            return "http://web.share.example/web/share_room_user.html?type=1&id=" + userId;
        }

        public CardShare setAutograph(String autograph) {
            this.autograph = autograph;
            return this;
        }

        public CardShare setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public CardShare setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public CardShare setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        /**
         * Copies all card fields from a User, using the numeric value of its gender enum; user
         * must not be null.
         */
        public CardShare setUser(User user) {
            this.avatarUrl = user.getAvatarUrl();
            this.nickName = user.getNickName();
            this.autograph = user.getAutograph();
            this.gender = user.getGenderEnum().getValue();
            this.userId = user.getUserId();
            return this;
        }

        public CardShare setUserId(long userId) {
            this.userId = userId;
            return this;
        }
    }

    /**
     * Shares a moment. Unlike the other providers, its shareData can be supplied directly through
     * setShareData, and getShareMessage then sends that string as is instead of building one from
     * the fields.
     */
    @Keep
    public static class MomentShare implements ShareContentProvider, Serializable {
        private static final long serialVersionUID = 1L;
        private String content;
        private String name;
        @SerializedName("resource_cover")
        private String resourceCover;
        private String shareData;
        private String title;
        @SerializedName("trends_id")
        private long trendsId;

        public void build() {
            Gson gson = new Gson();
            shareData = gson.toJson(this, MomentShare.class);
        }

        /**
         * Sina and WeChat Moments get an empty description, and the other platforms get a fixed
         * invitation line.
         */
        @Override
        public String getShareDes(SHARE_MEDIA platform) {
            if (platform == SHARE_MEDIA.SINA || platform == SHARE_MEDIA.WEIXIN_CIRCLE){
                return "";
            }
            return "年轻人的快乐聚集地，有你才更有料！还等什么呢？";
        }

        @Override
        public MessageContent getShareMessage() {
            if (TextUtils.isEmpty(shareData)) {
                build();
            }
            // Wrapped with share type 4.
            return HPShareMessage.obtain(4, shareData);
        }

        @Override
        public String getShareTitle(SHARE_MEDIA platform) {
            if (platform == SHARE_MEDIA.SINA) {
                return "omg！猜猜我在嗨皮星球看到了什么？你有必要来康康哦...【此处是链接】+配图为 动态发布者的头像";
            }
            // The non-Sina title uses the name set by setMomentUserName; if no name was set,
            // string concatenation makes the text end in "null".
            return "又一惊喜发现！不信你问@" + this.name;
        }

        public MomentShare setContent(String content) {
            this.content = content;
            return this;
        }

        public MomentShare setMomentUserName(String name) {
            this.name = name;
            return this;
        }

        public MomentShare setResourceCover(String resourceCover) {
            this.resourceCover = resourceCover;
            return this;
        }

        public MomentShare setShareData(String shareData) {
            this.shareData = shareData;
            return this;
        }

        public MomentShare setTitle(String title) {
            this.title = title;
            return this;
        }

        public MomentShare setTrendsId(long trendsId) {
            this.trendsId = trendsId;
            return this;
        }

        /**
         * Keeps the factory's default link unchanged.
         */
        @Override
        public String reSetUrl(String url){
            return url;
        }

    }

    /**
     * Shares a chat room. Its title appears in both the Sina title and the default description,
     * and rid selects the link.
     */
    @Keep
    public static class RoomShare implements ShareContentProvider {
        private static final long serialVersionUID = 1L;
        @SerializedName("bg_img")
        private String bgImg;
        private String intro;
        private long rid;
        private String shareData;
        private String title;

        public void build() {
            Gson gson = new Gson();
            shareData = gson.toJson(this, RoomShare.class);
        }

        @Override
        public String getShareDes(SHARE_MEDIA platform) {
            if (platform == SHARE_MEDIA.SINA || platform == SHARE_MEDIA.WEIXIN_CIRCLE){
                return "";
            }
            return "来房间「" + title + "」，体验浪漫声音旅行，和ta共度美好时光～";
        }

        @Override
        public MessageContent getShareMessage() {
            if (TextUtils.isEmpty(shareData)) {
                build();
            }
            // Wrapped with share type 5.
            return HPShareMessage.obtain(5, shareData);
        }

        @Override
        public String getShareTitle(SHARE_MEDIA platform) {
            if (platform == SHARE_MEDIA.SINA) {
                return "不好意思，我正在嗨皮星球进行声音漫游，如果你想和我一起探索，就来「" + title + "」房间找我吧～【此处是链接】+配图为房间封面图";
            }
            return "嗨皮星球开趴啦！即刻参与接收快乐！";
        }

        /**
         * Builds a type=2 room link from rid.
         */
        @Override
        public String reSetUrl(String url){
            return "http://web.share.example/web/share_room_user.html?type=2&id=" + rid;
        }

        public RoomShare setBgImg(String bgImg) {
            this.bgImg = bgImg;
            return this;
        }

        public RoomShare setIntro(String intro) {
            this.intro = intro;
            return this;
        }

        public RoomShare setRid(long rid) {
            this.rid = rid;
            return this;
        }

        public RoomShare setTitle(String title) {
            this.title = title;
            return this;
        }

    }
}
