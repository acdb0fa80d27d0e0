/*
 * Base for RongCloud message contents whose payload is a JSON object with an integer msg_type and
 * a string body. encode writes those two keys as UTF-8 bytes, the byte constructor reads them back
 * and keeps the raw JSON text in obj, and the Parcel constructor restores cate, body and obj in
 * the order writeToParcel wrote them.
 */
package ltd.zucp.happy.data.im;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMessage extends MessageContent {

    /**
     * Set from the runtime class, so toString shows the subclass name even though subclasses
     * declare their own TAG fields.
     */
    public String TAG = getClass().getSimpleName();
    protected int cate;
    protected String body;
    /**
     * Raw JSON text kept by the byte constructor; encode never writes it, so it travels on only
     * through parcels.
     */
    protected String obj;

    BaseMessage() {
    }

    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg_type", this.cate);
            jsonObject.put("body", this.body);
        } catch (JSONException e) {
            RLog.e("GroupNotificationMessage", "JSONException " + e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e2) {
            RLog.e("GroupNotificationMessage", "UnsupportedEncodingException ", e2);
            return null;
        }
    }

    public String getBody() {
        return this.body;
    }

    public int getCate() {
        return this.cate;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public String toString() {
        return this.TAG + "{cate=" + this.cate + ", body='" + this.body + "'}";
    }

    /**
     * Field order must match the Parcel constructor: cate, then body, then obj.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeToParcel(parcel, Integer.valueOf(this.cate));
        ParcelUtils.writeToParcel(parcel, this.body);
        ParcelUtils.writeToParcel(parcel, this.obj);
    }

    BaseMessage(Parcel parcel) {
        this.cate = ParcelUtils.readIntFromParcel(parcel);
        this.body = (String) ParcelUtils.readFromParcel(parcel);
        this.obj = (String) ParcelUtils.readFromParcel(parcel);
    }

    BaseMessage(byte[] data) {
        String json = null;
        try {
            json = new String(data, "UTF-8");
            this.obj = json;
        } catch (UnsupportedEncodingException e) {
            RLog.e("GroupNotificationMessage", "UnsupportedEncodingException ", e);
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            setCate(jsonObject.optInt("msg_type"));
            // getString throws when body is absent, so the message keeps the cate just read but
            // body stays null.
            setBody(jsonObject.getString("body"));
        } catch (JSONException e2) {
            RLog.e("GroupNotificationMessage", "JSONException " + e2.getMessage());
        }
    }

    public int describeContents() {
        return 0;
    }
}
