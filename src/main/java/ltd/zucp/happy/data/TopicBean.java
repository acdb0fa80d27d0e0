/*
 * Holds one topic as Gson reads it and makes it Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor handle the same seven fields in the same
 * order, and CREATOR links them for the platform.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TopicBean implements Parcelable {
    /**
     * Every field is annotated, which pins each JSON key even if Gson is set up with a naming
     * policy; the annotations on name, icon, description and sort just repeat the field names.
     */
    @SerializedName("topic_id")
    private int topicId;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("small_icon")
    private String smallIcon;
    @SerializedName("description")
    private String description;
    @SerializedName("sort")
    private int sort;
    /**
     * An int field, so a missing key leaves 0.
     */
    @SerializedName("is_show")
    private int isShow;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getName() {
        return name;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public int getSort() {
        return sort;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings are written in a fixed order that TopicBean(Parcel) must read back
        // exactly. Moving one line on either side misaligns every field after it.
        dest.writeInt(this.topicId);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.smallIcon);
        dest.writeString(this.description);
        dest.writeInt(this.sort);
        dest.writeInt(this.isShow);
    }

    public TopicBean() {
    }

    /**
     * Protected, so outside the package and subclasses it is reached only through CREATOR.
     */
    protected TopicBean(Parcel in) {
        this.topicId = in.readInt();
        this.name = in.readString();
        this.icon = in.readString();
        this.smallIcon = in.readString();
        this.description = in.readString();
        this.sort = in.readInt();
        this.isShow = in.readInt();
    }

    public static final Parcelable.Creator<TopicBean> CREATOR = new Parcelable.Creator<TopicBean>() {
        @Override
        public TopicBean createFromParcel(Parcel source) {
            return new TopicBean(source);
        }

        @Override
        public TopicBean[] newArray(int size) {
            // The array slots start as null; the platform fills them through createFromParcel.
            return new TopicBean[size];
        }
    };
}
