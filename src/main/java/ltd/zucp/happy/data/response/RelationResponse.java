/*
 * Holds three daily counters from the keys "daily_peiban", "daily_other" and "daily_gift", a level
 * model and a raw score. getScore returns the raw score divided by 180 and rounded up, not the
 * stored value. The score has no setter, so only deserialization fills it.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.data.MineLevelModel;

public class RelationResponse {

    @SerializedName("daily_peiban")
    private int            dailyPeiBan;
    @SerializedName("daily_other")
    private int            dailyOther;
    @SerializedName("daily_gift")
    private int            dailyGift;
    /**
     * level and score have no annotation, so they are read from the keys "level" and "score".
     */
    private MineLevelModel level;
    private long           score;

    public int getDailyGift() {
        return dailyGift;
    }

    public int getDailyOther() {
        return dailyOther;
    }

    public int getDailyPeiBan() {
        return dailyPeiBan;
    }

    public MineLevelModel getLevel() { return level; }

    /**
     * Dividing by 180.0 and then taking the ceiling rounds partial units up. A raw score of 181
     * gives 2, 180 gives 1 and 0 gives 0.
     */
    public long getScore() { return (long) Math.ceil(score/180.0); }

    public void setDailyGift(int dailyGift) {
        this.dailyGift = dailyGift;
    }

    public void setDailyOther(int dailyOther) {
        this.dailyOther = dailyOther;
    }

    public void setDailyPeiBan(int dailyPeiBan) {
        this.dailyPeiBan = dailyPeiBan;
    }

    public void setLevel(MineLevelModel level) { this.level = level; }

}
