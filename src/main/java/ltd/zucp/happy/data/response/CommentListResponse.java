/*
 * Holds one page of comments as CommentResponse.ListBean items together with lastid, a long read
 * from the "lastid" key; the list is null when absent.
 */
package ltd.zucp.happy.data.response;

import java.util.List;

public class CommentListResponse  {

    private long lastid;
    private List<CommentResponse.ListBean> list;

    public long getLastid() {
        return lastid;
    }

    public List<CommentResponse.ListBean> getList() {
        return list;
    }

    public void setLastid(long lastid) {
        this.lastid = lastid;
    }

    public void setList(List<CommentResponse.ListBean> list) {
        this.list = list;
    }
}
