/*
 * Pairs a User with an AudioCard of tone and match values, filled by Gson and passed between
 * Android components as a Parcelable. The outer writeToParcel hands each nested object to
 * writeParcelable, and the Parcel constructor reads them back in the same order. Each CREATOR is
 * what Android calls to rebuild instances. Any field added to AudioCard has to be written and read
 * at the same position in both of its methods, or every later value lands in the wrong field.
 */
package ltd.zucp.happy.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.data.User;

public class AudioResultResponse implements Parcelable {

    /**
     * user has no annotation, so Gson reads it from the "user" key. Its type must implement
     * Parcelable for writeParcelable to accept it.
     */
    private User user;
    /**
     * card is read from the "card" key and parceled through AudioCard's own writeToParcel.
     */
    private AudioCard card;

    public AudioCard getCard() {
        return card;
    }

    public User getUser() {
        return user;
    }

    public void setCard(AudioCard card) {
        this.card = card;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Every field carries SerializedName, so the Java names can be changed without affecting the
     * JSON keys. The fields come in numbered pairs, such as fuyinTone1 and fuyinTone2 or
     * matchValue1 and matchValue2, and the parcel code treats each one as a separate slot.
     */
    public static class AudioCard implements Parcelable {

        @SerializedName("tone_top")
        private String toneTop;

        @SerializedName("tone_top_value")
        private int toneTopValue;

        @SerializedName("fuyin_tone1")
        private String fuyinTone1;

        @SerializedName("fuyin_tone2")
        private String fuyinTone2;

        @SerializedName("fuyin_value1")
        private int fuyinValue1;

        @SerializedName("fuyin_desc1")
        private String fuyinDesc1;

        @SerializedName("fuyin_desc2")
        private String fuyinDesc2;

        @SerializedName("fuyin_value2")
        private int fuyinValue2;

        @SerializedName("match_tone1")
        private String matchTone1;

        @SerializedName("match_tone2")
        private String matchTone2;

        @SerializedName("match_value1")
        private int matchValue1;

        @SerializedName("match_value2")
        private int matchValue2;

        @SerializedName("tone_desc")
        private String toneDesc;

        @SerializedName("code_url")
        private String codeUrl;

        @SerializedName("audio_url")
        private String audioUrl;

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getCodeUrl() {
            return codeUrl;
        }

        public String getFuyinDesc1() {
            return fuyinDesc1;
        }

        public String getFuyinDesc2() {
            return fuyinDesc2;
        }

        public String getFuyinTone1() {
            return fuyinTone1;
        }

        public String getFuyinTone2() {
            return fuyinTone2;
        }

        public int getFuyinValue1() {
            return fuyinValue1;
        }

        public int getFuyinValue2() {
            return fuyinValue2;
        }

        public String getMatchTone1() {
            return matchTone1;
        }

        public String getMatchTone2() {
            return matchTone2;
        }

        public int getMatchValue1() {
            return matchValue1;
        }

        public int getMatchValue2() {
            return matchValue2;
        }

        public String getToneDesc() {
            return toneDesc;
        }

        public String getToneTop() {
            return toneTop;
        }

        public int getToneTopValue() {
            return toneTopValue;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public void setFuyinDesc1(String fuyinDesc1) {
            this.fuyinDesc1 = fuyinDesc1;
        }

        public void setFuyinDesc2(String fuyinDesc2) {
            this.fuyinDesc2 = fuyinDesc2;
        }

        public void setFuyinTone1(String fuyinTone1) {
            this.fuyinTone1 = fuyinTone1;
        }

        public void setFuyinTone2(String fuyinTone2) {
            this.fuyinTone2 = fuyinTone2;
        }

        public void setFuyinValue1(int fuyinValue1) {
            this.fuyinValue1 = fuyinValue1;
        }

        public void setFuyinValue2(int fuyinValue2) {
            this.fuyinValue2 = fuyinValue2;
        }

        public void setMatchTone1(String matchTone1) {
            this.matchTone1 = matchTone1;
        }

        public void setMatchTone2(String matchTone2) {
            this.matchTone2 = matchTone2;
        }

        public void setMatchValue1(int matchValue1) {
            this.matchValue1 = matchValue1;
        }

        public void setMatchValue2(int matchValue2) {
            this.matchValue2 = matchValue2;
        }

        public void setToneDesc(String toneDesc) {
            this.toneDesc = toneDesc;
        }

        public void setToneTop(String toneTop) {
            this.toneTop = toneTop;
        }

        public void setToneTopValue(int toneTopValue) {
            this.toneTopValue = toneTopValue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.toneTop);
            dest.writeInt(this.toneTopValue);
            dest.writeString(this.fuyinTone1);
            dest.writeString(this.fuyinTone2);
            dest.writeInt(this.fuyinValue1);
            dest.writeString(this.fuyinDesc1);
            dest.writeString(this.fuyinDesc2);
            dest.writeInt(this.fuyinValue2);
            dest.writeString(this.matchTone1);
            dest.writeString(this.matchTone2);
            dest.writeInt(this.matchValue1);
            dest.writeInt(this.matchValue2);
            dest.writeString(this.toneDesc);
            dest.writeString(this.codeUrl);
            dest.writeString(this.audioUrl);
        }

        /**
         * Public no-arg constructor, which Gson uses to create the instance before filling fields
         * and which callers can use to build a card by hand.
         */
        public AudioCard() {
        }

        /**
         * Reads in exactly the order writeToParcel wrote. A readInt where a string was written
         * would shift every field after it.
         */
        protected AudioCard(Parcel in) {
            this.toneTop = in.readString();
            this.toneTopValue = in.readInt();
            this.fuyinTone1 = in.readString();
            this.fuyinTone2 = in.readString();
            this.fuyinValue1 = in.readInt();
            this.fuyinDesc1 = in.readString();
            this.fuyinDesc2 = in.readString();
            this.fuyinValue2 = in.readInt();
            this.matchTone1 = in.readString();
            this.matchTone2 = in.readString();
            this.matchValue1 = in.readInt();
            this.matchValue2 = in.readInt();
            this.toneDesc = in.readString();
            this.codeUrl = in.readString();
            this.audioUrl = in.readString();
        }

        /**
         * Android's Parcelable contract requires this static CREATOR. createFromParcel delegates
         * to the protected constructor, and newArray only allocates an array of nulls.
         */
        public static final Creator<AudioCard> CREATOR = new Creator<AudioCard>() {
            @Override
            public AudioCard createFromParcel(Parcel source) {
                return new AudioCard(source);
            }

            @Override
            public AudioCard[] newArray(int size) {
                return new AudioCard[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.card, flags);
    }

    public AudioResultResponse() {
    }

    /**
     * Reads user then card in the same order they were written, passing each type's class loader
     * so its CREATOR can be found during unparceling.
     */
    protected AudioResultResponse(Parcel in) {
        this.user = in.readParcelable(User.class.getClassLoader());
        this.card = in.readParcelable(AudioCard.class.getClassLoader());
    }

    /**
     * Rebuilds the outer object through the protected Parcel constructor, which in turn rebuilds
     * both nested objects.
     */
    public static final Creator<AudioResultResponse> CREATOR = new Creator<AudioResultResponse>() {
        @Override
        public AudioResultResponse createFromParcel(Parcel source) {
            return new AudioResultResponse(source);
        }

        @Override
        public AudioResultResponse[] newArray(int size) {
            return new AudioResultResponse[size];
        }
    };
}
