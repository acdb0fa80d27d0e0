/*
 * Holds a text and an integer type and has no decoded payload. It is created with obtain and
 * serialized in the same way as the other message classes. encode writes user, mentionedInfo, type
 * and text as UTF-8 JSON. The byte constructor reads back user, text and type, and a Parcel
 * carries text and type only.
 */
package ltd.zucp.happy.message.chat.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import ltd.zucp.happy.log.HappyLog;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "LocalMessage", flag = 1)
public class LocalMessage extends MessageContent {


    /**
     * Named values for type. obtain accepts any int and does not check it against these.
     */
    public final static int BLACK_TYPE = 0;
    public final static int CARD_TYPE = 1;

    private static final String TAG = "LocalMessage";
    private String text;
    private int type;

    public static LocalMessage obtain( String text, int type) {
        LocalMessage localMessage = new LocalMessage();
        localMessage.setText(text);
        localMessage.setType(type);
        return localMessage;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

            if (this.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }
            jsonObj.put("type", type);
            // An empty text is left out, so a round trip through bytes turns "" into null.
            if (!TextUtils.isEmpty(text)) {
                jsonObj.put("text", text);
            }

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

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Text is written before type, and the Parcel constructor reads them in the same order.
        dest.writeString(this.text);
        dest.writeInt(this.type);
    }

    public LocalMessage() {
    }

    /**
     * Null data, unparseable JSON or a missing "type" key leave type at 0, which equals
     * BLACK_TYPE, and leave text null.
     */
    public LocalMessage(byte[] data) {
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
            // Only user, text and type are read here. The mentionedInfo that encode writes is not
            // restored from bytes.
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            if (jsonObject.has("text")) {
                text = jsonObject.getString("text");
            }
            if (jsonObject.has("type")) {
                type = jsonObject.getInt("type");
            }

        } catch (JSONException e) {
            HappyLog.logErrorTag(TAG, "JSONException " + e.getMessage());
        }
    }


    protected LocalMessage(Parcel in) {
        this.text = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<LocalMessage> CREATOR = new Creator<LocalMessage>() {
        @Override
        public LocalMessage createFromParcel(Parcel source) {
            return new LocalMessage(source);
        }

        @Override
        public LocalMessage[] newArray(int size) {
            return new LocalMessage[size];
        }
    };

}
