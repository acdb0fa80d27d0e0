/*
 * Holds one record that Gson fills from JSON. @SerializedName maps total_di, user_count,
 * primary_id and created_at to camel-case fields, while the other fields match keys by their own
 * names. The record keeps date and created_at strings alongside separate integer year, month, week
 * and day values, and nothing here checks that they agree. rid is a String here.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class FamilyBillDetailModel {

    /**
     * Both counts are long, so values beyond int range parse without overflow.
     */
    @SerializedName("total_di")
    private long totalDi;
    @SerializedName("user_count")
    private long userCount;
    private String date;
    private long fid;
    @SerializedName("primary_id")
    private long primaryId;
    private String rid;
    @SerializedName("created_at")
    private String createdAt;
    private int year;
    private int month;
    private int week;
    private int day;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public long getFid() {
        return fid;
    }

    public int getMonth() {
        return month;
    }

    public long getPrimaryId() {
        return primaryId;
    }

    public String getRid() {
        return rid;
    }

    public long getTotalDi() {
        return totalDi;
    }

    public long getUserCount() {
        return userCount;
    }

    public int getWeek() {
        return week;
    }

    public int getYear() {
        return year;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPrimaryId(long primaryId) {
        this.primaryId = primaryId;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setTotalDi(long totalDi) {
        this.totalDi = totalDi;
    }

    public void setUserCount(long userCount) {
        this.userCount = userCount;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
