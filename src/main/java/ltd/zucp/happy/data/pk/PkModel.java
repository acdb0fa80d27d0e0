/*
 * Holds the state of a PK match as received from JSON, with Gson filling each field from its
 * serialized name. The same object can be passed between Android components as a Parcelable. The
 * outer model combines four things: one base-info record, one progress record per team, one list
 * of gift users per team, and three plain ints. Each of the four Parcelable types writes its
 * fields in a fixed order and reads them back in that same order in its Parcel constructor.
 * writeToParcel and the Parcel constructor must therefore always be changed together.
 */
package ltd.zucp.happy.data.pk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ltd.zucp.happy.data.User;

public class PkModel implements Parcelable {

    /**
     * Nested objects missing from the JSON stay null. writeParcelable and readParcelable carry a
     * null through the round trip, so these getters can return null.
     */
    @SerializedName("pk_info")
    private PkBaseInfo pkBaseInfo;
    @SerializedName("process_team_cate_1")
    private PkProgress team1Progress;
    @SerializedName("process_team_cate_2")
    private PkProgress team2Progress;

    /**
     * The per-team user lists are null when their keys are absent. writeTypedList and
     * createTypedArrayList keep a null list as null rather than turning it into an empty list.
     */
    @SerializedName("three_team_cate_1")
    private List<PkGiftUser> team1User;
    @SerializedName("three_team_cate_2")
    private List<PkGiftUser> team2User;

    /**
     * Plain ints default to 0 when the JSON omits them, so a 0 here cannot be told apart from a
     * missing value.
     */
    @SerializedName("rule_duration")
    private int ruleDuration;
    @SerializedName("end_duration")
    private int endDuration;
    @SerializedName("win_team")
    private int winTeam;

    /**
     * Gson uses this no-argument constructor. It sets nothing, so every field starts at null or 0.
     */
    public PkModel() {
    }

    public int getEndDuration() {
        return endDuration;
    }

    public PkBaseInfo getPkBaseInfo() {
        return pkBaseInfo;
    }

    public int getRuleDuration() {
        return ruleDuration;
    }

    public PkProgress getTeam1Progress() {
        return team1Progress;
    }

    public List<PkGiftUser> getTeam1User() {
        return team1User;
    }

    public PkProgress getTeam2Progress() {
        return team2Progress;
    }

    public List<PkGiftUser> getTeam2User() {
        return team2User;
    }

    public int getWinTeam() {
        return winTeam;
    }

    public void setEndDuration(int endDuration) {
        this.endDuration = endDuration;
    }

    public void setPkBaseInfo(PkBaseInfo pkBaseInfo) {
        this.pkBaseInfo = pkBaseInfo;
    }

    public void setRuleDuration(int ruleDuration) {
        this.ruleDuration = ruleDuration;
    }

    public void setTeam1Progress(PkProgress team1Progress) {
        this.team1Progress = team1Progress;
    }

    public void setTeam1User(List<PkGiftUser> team1User) {
        this.team1User = team1User;
    }

    public void setTeam2Progress(PkProgress team2Progress) {
        this.team2Progress = team2Progress;
    }

    public void setTeam2User(List<PkGiftUser> team2User) {
        this.team2User = team2User;
    }

    public void setWinTeam(int winTeam) {
        this.winTeam = winTeam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also stores the class name, which is why the reader must pass a class
        // loader to resolve it.
        dest.writeParcelable(this.pkBaseInfo, flags);
        dest.writeParcelable(this.team1Progress, flags);
        dest.writeParcelable(this.team2Progress, flags);
        // Typed lists store no per-item class name. The reader rebuilds each element with
        // PkGiftUser.CREATOR, so every element must be a PkGiftUser.
        dest.writeTypedList(this.team1User);
        dest.writeTypedList(this.team2User);
        dest.writeInt(this.ruleDuration);
        dest.writeInt(this.endDuration);
        dest.writeInt(this.winTeam);
    }

    /**
     * CREATOR calls this constructor. It mirrors writeToParcel field for field.
     */
    protected PkModel(Parcel in) {
        // Each nested type's own class loader is passed so the Parcel can resolve the class name
        // that writeParcelable stored.
        this.pkBaseInfo = in.readParcelable(PkBaseInfo.class.getClassLoader());
        this.team1Progress = in.readParcelable(PkProgress.class.getClassLoader());
        this.team2Progress = in.readParcelable(PkProgress.class.getClassLoader());
        this.team1User = in.createTypedArrayList(PkGiftUser.CREATOR);
        this.team2User = in.createTypedArrayList(PkGiftUser.CREATOR);
        this.ruleDuration = in.readInt();
        this.endDuration = in.readInt();
        this.winTeam = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name when it unparcels a PkModel, for example
     * from an Intent extra or from inside another Parcel.
     */
    public static final Creator<PkModel> CREATOR = new Creator<PkModel>() {
        @Override
        public PkModel createFromParcel(Parcel source) {
            return new PkModel(source);
        }

        @Override
        public PkModel[] newArray(int size) {
            // Returns an array of nulls that the Parcel framework fills.
            return new PkModel[size];
        }
    };

    public static class PkBaseInfo implements Parcelable {
        //pk 唯一id
        @SerializedName("pk_id")
        private int pkId;
        //结束时间
        @SerializedName("real_end_tmp")
        private long realEndTmp;
        //开始时间
        @SerializedName("start_tmp")
        private long startTmp;

        /**
         * rule and rid have no annotation, so Gson maps them by their field names.
         */
        private String rule;

        private int rid;

        @SerializedName("end_tmp")
        private long endTmp;

        //0待开始 1 pk中  2已结束
        @SerializedName("pk_status")
        private int pkStatus;

        public PkBaseInfo() {
        }

        public long getEndTmp() {
            return endTmp;
        }

        public int getPkId() {
            return pkId;
        }

        public int getPkStatus() {
            return pkStatus;
        }

        public long getRealEndTmp() {
            return realEndTmp;
        }

        public int getRid() {
            return rid;
        }

        public String getRule() {
            return rule;
        }

        public long getStartTmp() {
            return startTmp;
        }

        public void setEndTmp(long endTmp) {
            this.endTmp = endTmp;
        }

        public void setPkId(int pkId) {
            this.pkId = pkId;
        }

        public void setPkStatus(int pkStatus) {
            this.pkStatus = pkStatus;
        }

        public void setRealEndTmp(long realEndTmp) {
            this.realEndTmp = realEndTmp;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public void setStartTmp(long startTmp) {
            this.startTmp = startTmp;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes ids and status, then the three timestamps, then rule. This differs from the
            // declaration order; only agreement with the Parcel constructor matters.
            dest.writeInt(this.pkId);
            dest.writeInt(this.rid);
            dest.writeInt(this.pkStatus);
            dest.writeLong(this.startTmp);
            dest.writeLong(this.endTmp);
            dest.writeLong(this.realEndTmp);
            // writeString accepts null and readString returns null, so a missing rule survives the
            // round trip.
            dest.writeString(this.rule);
        }

        protected PkBaseInfo(Parcel in) {
            this.pkId = in.readInt();
            this.rid = in.readInt();
            this.pkStatus = in.readInt();
            this.startTmp = in.readLong();
            this.endTmp = in.readLong();
            this.realEndTmp = in.readLong();
            this.rule = in.readString();
        }

        public static final Creator<PkBaseInfo> CREATOR = new Creator<PkBaseInfo>() {
            @Override
            public PkBaseInfo createFromParcel(Parcel source) {
                return new PkBaseInfo(source);
            }

            @Override
            public PkBaseInfo[] newArray(int size) {
                return new PkBaseInfo[size];
            }
        };
    }

    public static class PkProgress implements Parcelable {
        /**
         * teamScore is a long and is written before teamCate. The constructor reads them in the
         * same long-then-int order.
         */
        @SerializedName("team_score")
        private long teamScore;
        //分组 1 主队 2 敌对
        @SerializedName("team_cate")
        private int teamCate;

        public PkProgress() {
        }

        public int getTeamCate() {
            return teamCate;
        }

        public long getTeamScore() {
            return teamScore;
        }

        public void setTeamCate(int teamCate) {
            this.teamCate = teamCate;
        }

        public void setTeamScore(long teamScore) {
            this.teamScore = teamScore;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.teamScore);
            dest.writeInt(this.teamCate);
        }

        protected PkProgress(Parcel in) {
            this.teamScore = in.readLong();
            this.teamCate = in.readInt();
        }

        public static final Creator<PkProgress> CREATOR = new Creator<PkProgress>() {
            @Override
            public PkProgress createFromParcel(Parcel source) {
                return new PkProgress(source);
            }

            @Override
            public PkProgress[] newArray(int size) {
                return new PkProgress[size];
            }
        };
    }

    /**
     * Extends User, so its JSON also carries User's fields. Its parcel form is User's data
     * followed by pkScore.
     */
    public static class PkGiftUser extends User {
        @SerializedName("pk_score")
        private long pkScore;

        public PkGiftUser() {
        }

        public long getPkScore() {
            return pkScore;
        }

        public void setPkScore(long pkScore) {
            this.pkScore = pkScore;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parent data must come first because the constructor calls super(in) before reading
            // pkScore. Reversing either side would misread both.
            super.writeToParcel(dest, flags);
            dest.writeLong(this.pkScore);
        }

        protected PkGiftUser(Parcel in) {
            super(in);
            this.pkScore = in.readLong();
        }

        /**
         * PkModel's typed lists use this CREATOR, so each element comes back as a PkGiftUser with
         * its pkScore restored.
         */
        public static final Creator<PkGiftUser> CREATOR = new Creator<PkGiftUser>() {
            @Override
            public PkGiftUser createFromParcel(Parcel source) {
                return new PkGiftUser(source);
            }

            @Override
            public PkGiftUser[] newArray(int size) {
                return new PkGiftUser[size];
            }
        };
    }
}
