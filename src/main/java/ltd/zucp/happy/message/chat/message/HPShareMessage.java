/*
 * Carries a share message in which shareType selects a payload class, shareData holds that payload
 * as a JSON string, and extra is a free-form string. It is built by obtain, by the wire-bytes
 * constructor or from a Parcel. Each path sets shareType and shareData before calling
 * decodeRealMessage. encode and writeToParcel write the raw fields rather than the decoded object.
 * The is...Share checks combine shareType with the class of the decoded object.
 */
package ltd.zucp.happy.message.chat.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import ltd.zucp.happy.log.HappyLog;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "HPShareMessage", flag = 3)
public class HPShareMessage extends MessageContent {

    /**
     * The object decoded from shareData. It is neither encoded nor parceled, so it is rebuilt from
     * shareData.
     */
    private Parcelable realMessage;
    private static final String TAG = "HPShareMessage";
    private int shareType;
    private String shareData;
    private String extra;

    private void decodeRealMessage() {
        if (TextUtils.isEmpty(shareData)) {
            return;
        }
        try {
        // Types 3 to 7 and 11 are handled. Types 6 and 11 both parse into DecorationMessage, so
        // shareType 11 gives isPropShare() true and isDecorationShare() false. Types 8 to 10 and 0
        // leave realMessage null.
        switch (shareType) {
            case 3:
                //名片
                realMessage = new Gson().fromJson(shareData, UserCardShareMessage.class);
                break;
            case 4:
                realMessage = new Gson().fromJson(shareData, MomentShareMessage.class);
                break;
            case 5:
                realMessage = new Gson().fromJson(shareData, RoomShareMessage.class);
                break;
            case 6:
            case 11:
                realMessage = new Gson().fromJson(shareData, DecorationMessage.class);
                break;
            case 7:
                realMessage = new Gson().fromJson(shareData, NormalTextShareMessage.class);
                break;

        }
        } catch (JsonParseException e) {
            HappyLog.logErrorTag(TAG, "JsonParseException " + e.getMessage());
        }

    }

    public static HPShareMessage obtain(int shareType, String shareData) {
        HPShareMessage message = new HPShareMessage();
        message.setShareData(shareData);
        message.setShareType(shareType);
        // The two setters can run in either order; decoding needs both and runs only after them.
        message.decodeRealMessage();
        return message;
    }

    public HPShareMessage(byte[] data) {
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            HappyLog.logErrorTag(TAG, "UnsupportedEncodingException ", e);
        }
        if (jsonStr == null) {
            HappyLog.logErrorTag(TAG, "jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            HappyLog.logErrorTag(TAG, "HPShareMessage:" + jsonStr);
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            if (jsonObject.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
            }
            // A missing "shareType" key leaves the type at 0, which no decode case handles.
            if (jsonObject.has("shareType")) {
                shareType = jsonObject.getInt("shareType");
            }
            if (jsonObject.has("shareData")) {
                shareData = jsonObject.getString("shareData");
            }
            if (jsonObject.has("extra")) {
                extra = jsonObject.getString("extra");
            }
            // This is reached only when the whole object parses. A JSONException on a later key
            // keeps the fields set so far but skips decoding.
            decodeRealMessage();
        } catch (JSONException e) {
            HappyLog.logErrorTag(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }
            jsonObj.put("shareType", shareType);
            if (!TextUtils.isEmpty(shareData)) {
                jsonObj.put("shareData", shareData);
            }
            // Unlike shareData, extra is written without an empty check. An empty string is stored
            // as is, while a null removes the key in Android's JSONObject.
            jsonObj.put("extra", extra);
        } catch (JSONException e) {
            HappyLog.logErrorTag(TAG, "JSONException " + e.getMessage());
        }
        HappyLog.logErrorTag(TAG, "encode" + jsonObj.toString());
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Declared as Object although the field is a Parcelable. Decoding is retried on each call
     * while shareData is set and nothing has decoded yet.
     */
    public Object getRealMessage() {
        if (!TextUtils.isEmpty(shareData) && realMessage == null) {
            decodeRealMessage();
        }
        return realMessage;
    }

    public String getShareData() {
        return shareData;
    }

    public int getShareType() {
        return shareType;
    }

    public boolean isCardShare() {
        // shareType and the decoded class must both match, so shareType 3 with unparseable data
        // reports false.
        return shareType == 3 && getRealMessage() instanceof UserCardShareMessage;
    }

    public boolean isDecorationShare() {
        return shareType == 6 && getRealMessage() instanceof DecorationMessage;
    }

    public boolean isMomentShare() {
        return shareType == 4 && getRealMessage() instanceof MomentShareMessage;
    }

    public boolean isNormalTextShare() {
        return shareType == 7 && getRealMessage() instanceof NormalTextShareMessage;
    }

    public boolean isPropShare() {
        return shareType == 11 && getRealMessage() instanceof DecorationMessage;
    }

    public boolean isRoomShare() {
        return shareType == 5 && getRealMessage() instanceof RoomShareMessage;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * This leaves shareData untouched, so encode and writeToParcel still send the old data.
     */
    public void setRealMessage(Parcelable realMessage) {
        this.realMessage = realMessage;
    }

    public void setShareData(String shareData) {
        this.shareData = shareData;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is shareType, shareData, extra, then user info, and the Parcel
        // constructor reads them in exactly this order. Change both together. Mention info is not
        // carried.
        dest.writeInt(shareType);
        dest.writeString(shareData);
        dest.writeString(extra);
        io.rong.common.ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public HPShareMessage() {
    }

    protected HPShareMessage(Parcel in) {
        shareType = in.readInt();
        shareData = in.readString();
        extra = in.readString();
        UserInfo userInfo = io.rong.common.ParcelUtils.readFromParcel(in, UserInfo.class);
        setUserInfo(userInfo);
        // The payload is rebuilt from shareData because it is not in the parcel.
        decodeRealMessage();
    }

    public static final Creator<HPShareMessage> CREATOR = new Creator<HPShareMessage>() {
        @Override
        public HPShareMessage createFromParcel(Parcel source) {
            return new HPShareMessage(source);
        }

        @Override
        public HPShareMessage[] newArray(int size) {
            return new HPShareMessage[size];
        }
    };
}
