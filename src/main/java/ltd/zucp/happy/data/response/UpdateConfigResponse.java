/*
 * Holds an app update config reply whose ConfigBean carries the must_update level, the update text
 * and a jump value. ConfigBean is Parcelable so it can be passed between components; the outer
 * wrapper is not.
 */
package ltd.zucp.happy.data.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateConfigResponse {

    private ConfigBean config;

    public ConfigBean getConfig() {
        return this.config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public static class ConfigBean implements Parcelable {
        /**
         * 是否强制更新
         */
        private int must_update;
        /**
         * 更新内容
         */
        private String update_text;
        /**
         * 跳转链接
         */
        private String jump;

        public int getMust_update() {
            return this.must_update;
        }

        public String getUpdate_text() {
            return this.update_text;
        }

        public String getJump() {
            return this.jump;
        }

        public void setMust_update(int must_update) {
            this.must_update = must_update;
        }

        public void setUpdate_text(String update_text) {
            this.update_text = update_text;
        }

        public void setJump(String jump) {
            this.jump = jump;
        }

        /**
         * Any value of 1 or more counts as forced, so must_update 1 or 2 gives true.
         */
        public boolean isNeedUpdate() {
            return must_update >= 1;
        }

        /**
         * Only exactly 0 gives true; a negative must_update such as -1 makes both this and
         * isNeedUpdate false.
         */
        public boolean isSuggestUpdate() {
            return must_update == 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written as int, string, string; the Parcel constructor reads them in that
            // same order.
            dest.writeInt(this.must_update);
            dest.writeString(this.update_text);
            dest.writeString(this.jump);
        }

        public ConfigBean() {
        }

        protected ConfigBean(Parcel in) {
            this.must_update = in.readInt();
            this.update_text = in.readString();
            this.jump = in.readString();
        }

        /**
         * Android uses this CREATOR to rebuild a ConfigBean; createFromParcel calls the protected
         * constructor.
         */
        public static final Creator<ConfigBean> CREATOR = new Creator<ConfigBean>() {
            @Override
            public ConfigBean createFromParcel(Parcel source) {
                return new ConfigBean(source);
            }

            @Override
            public ConfigBean[] newArray(int size) {
                return new ConfigBean[size];
            }
        };
    }
}
