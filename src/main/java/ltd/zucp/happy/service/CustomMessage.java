/*
 * Defines an IM message type, tagged "ROOM" with the status flag, that carries only user info and
 * mention info as UTF-8 JSON. encode writes the "user" and "mentionedInfo" objects when they are
 * set. The byte-array constructor reads the same two keys back into the inherited fields, so the
 * key names in both places must stay identical. The no-argument constructor and obtain build an
 * instance with neither field set.
 */
package ltd.zucp.happy.service;

import android.os.Parcel;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import ltd.zucp.happy.log.HappyLog;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "ROOM", flag = MessageTag.STATUS)
class CustomMessage extends MessageContent {
    /**
     * Log tag for encode and decode errors; the null-data branch of the decoding constructor
     * passes the same literal directly instead.
     */
    String TAG = "onReceived";

    public CustomMessage() {
    }

    /**
     * 创建一个空消息
     *
     */
    public static CustomMessage obtain() {
        CustomMessage customMessage = new CustomMessage();
        return customMessage;
    }

    /**
     * 将bean类转换成byte
     *
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Each key is written only when its value exists, so a message with neither field
            // encodes as "{}".
            if (this.getJSONUserInfo() != null) {
                jsonObject.putOpt("user", this.getJSONUserInfo());
            }
            if (this.getJsonMentionInfo() != null)
                jsonObject.putOpt("mentionedInfo", this.getJsonMentionInfo());
        } catch (JSONException e) {
            // A JSON failure is logged and encoding goes on with whatever keys were already put.
            HappyLog.logErrorTag(TAG, "JSONException " + e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            HappyLog.logErrorTag(TAG, "UnsupportedEncodingException ", e);
        }
        // Reached only when UTF-8 encoding fails, in which case callers receive null instead of
        // bytes.
        return null;
    }

    /**
     * 将byte类转换成bean
     *
     */
    public CustomMessage(byte[] data) {
        String jsonStr = null;
        // Null input leaves user and mention info unset rather than throwing.
        if (data == null) {
            HappyLog.logErrorTag("onReceived", "data is null ");
            return;
        }
        try {
            jsonStr = new String(data, "UTF-8");
            Log.e(TAG, "jsonStr " + jsonStr);
        } catch (UnsupportedEncodingException e1) {
            Log.e(TAG, "UnsupportedEncodingException ", e1);
        }
        // jsonStr stays null only when the UTF-8 decoding above failed.
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Absent keys are skipped. A key whose value is not an object throws JSONException,
            // which is caught below, so fields set before it remain: a valid "user" with a
            // malformed "mentionedInfo" still keeps the user.
            if (jsonObject.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
            if (jsonObject.has("mentionedInfo")) {
                setMentionedInfo(this.parseJsonToMentionInfo(jsonObject.getJSONObject("mentionedInfo")));
            }
        } catch (JSONException e) {
            HappyLog.logErrorTag(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}
