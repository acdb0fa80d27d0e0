/*
 * Holds one express text entry read by Gson: the text comes from the "express_content" key, while
 * sid and sort have no annotation and are matched by their own field names.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

public class GiftExpressContentModel {

    @SerializedName("express_content")
    private String expressContent;

    private int sid;

    /**
     * 排序
     */
    private int sort;

    public String getExpressContent() {
        return expressContent;
    }

    public int getSid() {
        return sid;
    }

    public int getSort() {
        return sort;
    }

    public void setExpressContent(String expressContent) {
        this.expressContent = expressContent;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
