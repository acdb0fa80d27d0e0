/*
 * Holds a recommended-user list reply together with a long rand_open_rid, and can be passed
 * between Android components as a Parcelable. Each list entry pairs a room (id, category, tag)
 * with a user id and that user's profile. Entries and profiles are Serializable so that the list
 * can be written into a Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: the list first, then the long.
 */
package ltd.zucp.happy.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.data.CateEnum;

public class RoomRecUserListResponse implements Parcelable {

    /**
     * 推荐用户列表
     */
    private List<ListBean> list;

    private long rand_open_rid;

    public List<ListBean> getList() {
        return this.list;
    }

    public long getRand_open_rid() {
        return this.rand_open_rid;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setRand_open_rid(long rand_open_rid) {
        this.rand_open_rid = rand_open_rid;
    }

    /**
     * ListBean implements Serializable because writeList stores each element by serializing it.
     * The nested UserInfoBean must be Serializable too, since user_info is part of the serialized
     * state.
     */
    public static class ListBean implements Serializable {
        /**
         * 房间分类
         */
        private int cate;
        /**
         * 房间id
         */
        private int rid;
        /**
         * 标签
         */
        private String tag;
        /**
         * 用户id
         */
        private long user_id;
        /**
         * 用户信息
         */
        private UserInfoBean user_info;

        public int getCate() {
            return this.cate;
        }

        /**
         * Computed on each call from both cate and rid through CateEnum.getCateByValue, so the
         * result can depend on the room id as well as the category; nothing is cached.
         */
        public CateEnum getCateEnum() {
            return CateEnum.getCateByValue(cate, rid);
        }

        /**
         * The room id is held as an int in this record.
         */
        public int getRid() {
            return this.rid;
        }

        public String getTag() {
            return this.tag;
        }

        public long getUser_id() {
            return this.user_id;
        }

        public UserInfoBean getUser_info() {
            return this.user_info;
        }

        public void setCate(int cate) {
            this.cate = cate;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public static class UserInfoBean implements Serializable {
            /**
             * 头像
             */
            private String avatar_url;
            /**
             * 性别
             */
            private int gender;
            /**
             * 是否是新用户
             */
            private int is_new;
            /**
             * 商城头像
             */
            private String mall_head;
            /**
             * 勋章
             */
            private String medals;
            /**
             * 昵称
             */
            private String nick_name;
            /**
             * 用户id
             */
            private long user_id;

            public String getAvatar_url() {
                return this.avatar_url;
            }

            public int getGender() {
                return this.gender;
            }

            public int getIs_new() {
                return this.is_new;
            }

            public String getMall_head() {
                return this.mall_head;
            }

            public String getMedals() {
                return this.medals;
            }

            public String getNick_name() {
                return this.nick_name;
            }

            public long getUser_id() {
                return this.user_id;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }

            public void setMall_head(String mall_head) {
                this.mall_head = mall_head;
            }

            public void setMedals(String medals) {
                this.medals = medals;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setUser_id(long user_id) {
                this.user_id = user_id;
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list, then the long. The Parcel constructor reads them back in this same
        // order, and reordering either side would misread the data.
        dest.writeList(this.list);
        dest.writeLong(this.rand_open_rid);
    }

    public RoomRecUserListResponse() {
    }

    protected RoomRecUserListResponse(Parcel in) {
        // A fresh ArrayList is created before readList fills it, so a restored object has a
        // non-null list.
        this.list = new ArrayList<ListBean>();
        // ListBean's class loader is passed so the serialized entries can be resolved when read
        // back.
        in.readList(this.list, ListBean.class.getClassLoader());
        this.rand_open_rid = in.readLong();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild this class from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<RoomRecUserListResponse> CREATOR = new Creator<RoomRecUserListResponse>() {
        @Override
        public RoomRecUserListResponse createFromParcel(Parcel source) {
            return new RoomRecUserListResponse(source);
        }

        @Override
        public RoomRecUserListResponse[] newArray(int size) {
            return new RoomRecUserListResponse[size];
        }
    };
}
