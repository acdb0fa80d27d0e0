/*
 * State of one row in the third-party account list: its platform, its icon resource, whether it is
 * bound, and the binding info when bound. The enum pairs a display title with the source string
 * that the activity compares against ThirdBindInfoResponse sources to match server data to rows.
 */
package ltd.zucp.happy.mine.setting.thirdpartybind;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;

import ltd.zucp.happy.data.response.ThirdBindInfoResponse;

@Keep
public class ThirdAccountItemModel {
    private BindType BindType;
    private int src;
    private boolean isBind;
    private ThirdBindInfoResponse source;

    public ThirdAccountItemModel(@DrawableRes int src, BindType bindTypeD) {
        this.src = src;
        BindType = bindTypeD;
    }


    public BindType getBindType() {
        return BindType;
    }

    public ThirdBindInfoResponse getSource() {
        return source;
    }

    public int getSrc() {
        return src;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public void setBindType(BindType bindType) {
        BindType = bindType;
    }

    public void setSource(ThirdBindInfoResponse source) {
        this.source = source;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public enum BindType {
        /**
         * Each source value must equal the source string carried by ThirdBindInfoResponse, or that
         * platform's bind state never reaches its row.
         */
        QQ("QQ", "qq"), WECHAT("微信", "wechat"), WEIBO("微博", "weibo");

        private String title;
        private String source;

        BindType(String title, String source) {
            this.title = title;
            this.source = source;
        }

        public String getSource() {
            return source;
        }

        public String getTitle() {
            return title;
        }
    }
}
