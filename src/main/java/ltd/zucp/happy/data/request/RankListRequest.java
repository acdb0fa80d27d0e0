/*
 * Builds a ranking query from page, type, room id, date type and last score. Both argument
 * constructors force the limit to 25. The no-argument constructor leaves every field at zero, so
 * the setters must fill it.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class RankListRequest {
    private int page;//分页索引 从1开始
    private int limit;//分页大小
    private int type;//1 富豪榜 2 主播榜  3魅力值明星 4 魅力值主播  5房间富豪榜
    private long rid;//房间id  房间富豪榜需要
    @SerializedName("rank_date")
    private int rankDate;//榜单查询时间 类型 1 日 2 周 3 总榜

    @SerializedName("last_score")
    private long lastScore; //最后分数 不是第一页的时候

    public RankListRequest() {
    }

    public long getLastScore() {
        return lastScore;
    }

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public int getRankDate() {
        return rankDate;
    }

    public long getRid() {
        return rid;
    }

    public int getType() {
        return type;
    }

    public void setLastScore(long lastScore) {
        this.lastScore = lastScore;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRankDate(int rankDate) {
        this.rankDate = rankDate;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RankListRequest(int page, int type, long rid, int rankDate, long lastScore) {
        this.page = page;
        this.limit = 25;
        this.type = type;
        this.rid = rid;
        this.rankDate = rankDate;
        this.lastScore = lastScore;
    }

    /**
     * Leaves rid and lastScore at zero. For example, (1, 1, 2) sends page 1, limit 25, type 1,
     * rank_date 2, rid 0 and last_score 0.
     */
    public RankListRequest(int page, int type, int rankDate) {
        this.page = page;
        this.limit = 25;
        this.type = type;
        this.rankDate = rankDate;
    }
}
