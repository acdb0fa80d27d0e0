/*
 * Carries a "PERSONAL" chat message made of a numeric msgType and a JSON string body, and parses
 * that body into a typed Parcelable whose class is chosen by msgType. Instances come from obtain,
 * from the wire-bytes constructor or from a Parcel. Each of these paths sets msgType and body
 * first and only then calls decodeRealMessage. encode and writeToParcel write back the raw msgType
 * and body, never the decoded object, so the typed payload is always rebuilt from body. The is...
 * checks read msgType, and most of them also require the decoded payload to be of the matching
 * class.
 */
package ltd.zucp.happy.message.chat.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import ltd.zucp.happy.data.roommessages.ChatGroupEnterToast;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "PERSONAL", flag = 3)
public class HPPersonCommonMessage extends MessageContent {

    /**
     * The msg_type values that decodeRealMessage maps to a payload class. Any other value,
     * including 0, matches no case and leaves the payload null.
     */
    private static final int PERSON_MSG_TYPE_FRIENDREACH = 1;
    private static final int PERSON_MSG_TYPE_TOOLS_USED = 3;
    private static final int PERSON_MSG_TYPE_TIP = 4;
    private static final int PERSON_MSG_TYPE_GIFT = 10;
    private static final int PERSON_MSG_TYPE_BOX_GIFT = 11;
    private static final int PERSON_MSG_TYPE_ENTER_GROUP = 12;
    private static final int PERSON_MSG_TYPE_REJECT_GROUP = 13;

    private static final String TAG = "HPPersonCommonMessage";

    /**
     * The decoded form of body. It is neither encoded nor parceled, so it exists only after
     * decodeRealMessage runs or setRealMessageContent is called.
     */
    private Parcelable realMessageContent;
    @SerializedName("msg_type")
    private int msgType;
    private String body;

    /**
     * A null or empty body, or an unlisted msgType, leaves realMessageContent as it was. A
     * malformed body is logged and leaves it as it was too.
     */
    private void decodeRealMessage() {
        if (TextUtils.isEmpty(body)) {
            return;
        }
        HappyLog.logErrorTag(TAG, "HPPersonCommonMessage decodeRealMessage :" + body);
        try {
        // For example, msgType 1 with body {"cp_type":1,"cp_status":2} yields a RelationMessage
        // whose isFriendReachAccepted() returns true.
        switch (msgType) {
            case PERSON_MSG_TYPE_FRIENDREACH:
                realMessageContent = new Gson().fromJson(body, RelationMessage.class);
                break;
            case PERSON_MSG_TYPE_TOOLS_USED:
                realMessageContent = new Gson().fromJson(body, ToolsCardMessage.class);
                break;
            case PERSON_MSG_TYPE_TIP:
                // tips
                realMessageContent = new Gson().fromJson(body, TipsMessage.class);
                break;
            case PERSON_MSG_TYPE_GIFT:
                realMessageContent = new Gson().fromJson(body, GiftMessage.class);
                break;
            case PERSON_MSG_TYPE_BOX_GIFT:
                realMessageContent = new Gson().fromJson(body, BoxGiftMessage.class);
                break;
            case PERSON_MSG_TYPE_ENTER_GROUP:
                // Types 12 and 13 parse through the shared GsonUtils.INSTANCE instead of a new
                // Gson. Type 13 reuses TipsMessage, the same class as type 4.
                realMessageContent = GsonUtils.INSTANCE.fromJson(body, ChatGroupEnterToast.class);
                break;
            case PERSON_MSG_TYPE_REJECT_GROUP:
                realMessageContent = GsonUtils.INSTANCE.fromJson(body, TipsMessage.class);
                break;
        }
        } catch (JsonSyntaxException e) {
            HappyLog.logErrorTag(TAG, "JsonSyntaxException " + e.getMessage());
        }
    }

    public static HPPersonCommonMessage obtain(int msgType, String body) {
        HPPersonCommonMessage message = new HPPersonCommonMessage();
        message.setMsgType(msgType);
        message.setBody(body);
        // Decoding must come after both setters, because decodeRealMessage reads msgType and body.
        message.decodeRealMessage();
        return message;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // User and mention info come from the MessageContent base and are added only when
            // present.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }
            jsonObj.put("msg_type", msgType);
            // A null or empty body leaves the "body" key out, so decoding these bytes gives a null
            // body.
            if (!TextUtils.isEmpty(body)) {
                jsonObj.put("body", body);
            }
        } catch (JSONException e) {
            HappyLog.logErrorTag(TAG, "JSONException " + e.getMessage());
        }
        HappyLog.logErrorTag(TAG, "HPPersonCommonMessage encode" + jsonObj.toString());
        // The bytes are UTF-8, the same charset the byte constructor decodes with.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBody() {
        return body;
    }

    public int getMsgType() {
        return msgType;
    }

    public Parcelable getRealMessageContent() {
        // Decodes lazily while body is set and no payload exists yet. A body that fails to parse
        // is therefore parsed again on each call.
        if (!TextUtils.isEmpty(body) && realMessageContent == null) {
            decodeRealMessage();
        }
        return realMessageContent;
    }

    public boolean isBoxGift() {
        // The type and the class must both match, so a type-11 message whose body did not parse
        // reports false.
        return msgType == PERSON_MSG_TYPE_BOX_GIFT && getRealMessageContent() instanceof BoxGiftMessage;
    }

    public boolean isGift() {
        return msgType == PERSON_MSG_TYPE_GIFT && getRealMessageContent() instanceof GiftMessage;
    }

    public boolean isGroupEnterMessage() {
        return msgType == PERSON_MSG_TYPE_ENTER_GROUP && getRealMessageContent() instanceof ChatGroupEnterToast;
    }

    public boolean isGroupTips() {
        // Checks only msgType, so it returns true even when body is empty or unparseable. isTips
        // and isToolsUsed behave the same way.
        return msgType == PERSON_MSG_TYPE_REJECT_GROUP;
    }

    public boolean isRelation() {
        return msgType == PERSON_MSG_TYPE_FRIENDREACH && getRealMessageContent() instanceof RelationMessage;
    }

    public boolean isTips() {
        return msgType == PERSON_MSG_TYPE_TIP;
    }

    public boolean isToolsUsed() {
        return msgType == PERSON_MSG_TYPE_TOOLS_USED;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * This leaves body untouched, so encode and the parcel still carry the old body, and a later
     * decode replaces the value set here.
     */
    public void setRealMessageContent(Parcelable realMessageContent) {
        this.realMessageContent = realMessageContent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only msgType and body travel through a Parcel, in this order, and the Parcel constructor
        // reads them back in the same order. User and mention info are not written.
        dest.writeInt(msgType);
        dest.writeString(body);
    }

    public HPPersonCommonMessage() {
    }

    public HPPersonCommonMessage(byte[] data) {
        // Null data leaves msgType at 0 and body null, so no payload is produced.
        if (data == null) {
            return;
        }
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            HappyLog.logErrorTag(TAG, "HPPersonCommonMessage:" + jsonStr);
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            if (jsonObject.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
            }
            // A missing "msg_type" key leaves msgType at 0, which no decode case handles.
            if (jsonObject.has("msg_type")) {
                msgType = jsonObject.getInt("msg_type");
            }
            if (jsonObject.has("body")) {
                body = jsonObject.getString("body");
            }
            // This is reached only when every key parses. A JSONException on a later key skips
            // decoding but keeps any fields already set.
            decodeRealMessage();
        } catch (JSONException e) {
            HappyLog.logErrorTag(TAG, "JSONException " + e.getMessage());
        }
    }


    protected HPPersonCommonMessage(Parcel in) {
        msgType = in.readInt();
        body = in.readString();
        // The payload is not in the parcel, so it is rebuilt from the body that was just read.
        decodeRealMessage();
    }

    public static final Creator<HPPersonCommonMessage> CREATOR = new Creator<HPPersonCommonMessage>() {
        @Override
        public HPPersonCommonMessage createFromParcel(Parcel source) {
            return new HPPersonCommonMessage(source);
        }

        @Override
        public HPPersonCommonMessage[] newArray(int size) {
            return new HPPersonCommonMessage[size];
        }
    };
}
