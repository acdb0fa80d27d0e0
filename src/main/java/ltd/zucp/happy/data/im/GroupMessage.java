/*
 * Message content tagged GROUP that carries a msg_type code, a body string and an optional sender
 * user, and turns the body into a typed object for three codes: 3101 gift, 3106 box gift and 3105
 * group enter toast. Both the byte constructor and the Parcel constructor fill cate, body and user
 * info, then call decodeRealMessage, and getRealMessageContent retries that decode when a body
 * exists but nothing is cached. encode writes user, msg_type and a non-empty body as UTF-8 JSON.
 */
package ltd.zucp.happy.data.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.data.roommessages.GroupEnterToastMessage;
import ltd.zucp.happy.message.chat.message.BoxGiftMessage;
import ltd.zucp.happy.message.chat.message.GiftMessage;
import ltd.zucp.happy.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(
        value = "GROUP",
        flag = 3
)
public class GroupMessage extends MessageContent {
    private static final String TAG = "GROUP";
    public static final String OBJ_NAME = "GROUP";
    /**
     * These three codes choose the Gson target class in decodeRealMessage and back isNormGift,
     * isBoxGift and isEnterMessage.
     */
    public static final int GROUP_GIFT_MESSAGE = 3101;
    public static final int GROUP_BOX_GIFT_MESSAGE = 3106;
    public static final int ENTER_GROUP = 3105;
    public static final Creator<GroupMessage> CREATOR = new Creator<GroupMessage>() {
        public GroupMessage createFromParcel(Parcel source) {
            return new GroupMessage(source);
        }

        public GroupMessage[] newArray(int size) {
            return new GroupMessage[size];
        }
    };
    /**
     * Decoded form of body; it stays null for any other cate, an empty body or a failed parse, and
     * it is never parcelled.
     */
    private Parcelable realMessageContent;
    private int cate;
    private String body;

    public GroupMessage() {
    }

    /**
     * Null data leaves every field at its default. Each key is read only when present, so JSON
     * holding only msg_type gives a message with a null body and no decoded content.
     */
    public GroupMessage(byte[] data) {
        if (data != null) {
            String jsonStr = null;

            try {
                jsonStr = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                HappyLog.logErrorTag("GROUP", "UnsupportedEncodingException ", e);
            }

            if (jsonStr == null) {
                HappyLog.logInfoTag("GROUP", "jsonStr is null ");
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    HappyLog.logInfoTag("GROUP", jsonStr);
                    if (jsonObject.has("user")) {
                        this.setUserInfo(this.parseJsonToUserInfo(jsonObject.getJSONObject("user")));
                    }

                    if (jsonObject.has("msg_type")) {
                        this.cate = jsonObject.getInt("msg_type");
                    }

                    if (jsonObject.has("body")) {
                        this.body = jsonObject.getString("body");
                    }

                    // Runs only after both cate and body are set, since the decode switch needs
                    // both of them.
                    this.decodeRealMessage();
                } catch (JSONException e) {
                    HappyLog.logInfoTag("GROUP", "JSONException " + e.getMessage());
                }

            }
        }
    }

    /**
     * Reads in the order writeToParcel writes: int cate, string body, then user info.
     */
    protected GroupMessage(Parcel in) {
        this.cate = in.readInt();
        this.body = in.readString();
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        // The decoded object is not written to the parcel, so it is rebuilt from body here.
        this.decodeRealMessage();
    }

    private void decodeRealMessage() {
        if (!TextUtils.isEmpty(this.body)) {
            try {
                HappyLog.logInfoTag("GROUP", "GroupMessage decodeRealMessage :" + this.body + "   cate = " + this.cate);
                // Example: cate 3106 with a box-gift JSON body yields a BoxGiftMessage, while cate
                // 3102 matches no case and leaves realMessageContent as it was.
                switch (this.cate) {
                    case 3101:
                        this.realMessageContent = GsonUtils.INSTANCE.fromJson(this.body, GiftMessage.class);
                        break;
                    case 3106:
                        this.realMessageContent = GsonUtils.INSTANCE.fromJson(this.body, BoxGiftMessage.class);
                        break;
                    case 3105:
                        this.realMessageContent = GsonUtils.INSTANCE.fromJson(this.body, GroupEnterToastMessage.class);
                }
            } catch (Exception e) {
                Log.e("GROUP", "json failed:" + e.getMessage());
            }

        }
    }

    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();

        try {
            if (this.getJSONUserInfo() != null) {
                jsonObject.putOpt("user", this.getJSONUserInfo());
            }

            jsonObject.put("msg_type", this.cate);
            // An empty body is left out of the JSON, so after a round trip through the byte
            // constructor the body is null rather than empty.
            if (!TextUtils.isEmpty(this.body)) {
                jsonObject.put("body", this.body);
            }
        } catch (JSONException e) {
            HappyLog.logInfoTag("GROUP", "JSONException " + e.getMessage());
        }

        HappyLog.logInfoTag("GROUP", "encode" + jsonObject.toString());
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public int describeContents() {
        return 0;
    }

    public String getBody() {
        return this.body;
    }

    public int getCate() {
        return this.cate;
    }

    public Parcelable getRealMessageContent() {
        // Decodes only while nothing is cached; once an object is held, later setBody or setCate
        // calls do not replace it.
        if (!TextUtils.isEmpty(this.body) && this.realMessageContent == null) {
            this.decodeRealMessage();
        }

        return this.realMessageContent;
    }

    public boolean isBoxGift() {
        return this.cate == 3106;
    }

    public boolean isEnterMessage() {
        return this.cate == 3105;
    }

    public boolean isNormGift() {
        return this.cate == 3101;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cate);
        dest.writeString(this.body);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }
}
