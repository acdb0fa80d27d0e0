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
     * Uses the runtime class name, so toString shows the subclass name.
     */
    public String TAG = getClass().getSimpleName();
    protected int cate;
    protected String body;
    protected String obj;

    BaseMessage() {
    }

    /**
     * Only msg_type and body are written as UTF-8 JSON. obj is not written, so it comes back only
     * from raw bytes or a parcel.
     */
    public byte[] encode() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("msg_type", this.cate);
            jSONObject.put("body", this.body);
        } catch (JSONException e) {
            RLog.e("GroupNotificationMessage", "JSONException " + e.getMessage());
        }
        try {
            return jSONObject.toString().getBytes("UTF-8");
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

    public void setBody(String str) {
        this.body = str;
    }

    public void setCate(int i) {
        this.cate = i;
    }

    public String toString() {
        return this.TAG + "{cate=" + this.cate + ", body='" + this.body + "'}";
    }

    /**
     * Write order is cate, body, obj, and it must match the parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, Integer.valueOf(this.cate));
        ParcelUtils.writeToParcel(parcel, this.body);
        ParcelUtils.writeToParcel(parcel, this.obj);
    }

    BaseMessage(Parcel parcel) {
        this.cate = ParcelUtils.readIntFromParcel(parcel);
        this.body = (String) ParcelUtils.readFromParcel(parcel);
        this.obj = (String) ParcelUtils.readFromParcel(parcel);
    }

    /**
     * obj keeps the raw JSON text. A missing msg_type gives cate 0. A missing body throws after
     * cate is set, which is logged and leaves body null.
     */
    BaseMessage(byte[] bArr) {
        String str = null;
        try {
            str = new String(bArr, "UTF-8");
            this.obj = str;
        } catch (UnsupportedEncodingException e) {
            RLog.e("GroupNotificationMessage", "UnsupportedEncodingException ", e);
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            setCate(jSONObject.optInt("msg_type"));
            setBody(jSONObject.getString("body"));
        } catch (JSONException e2) {
            RLog.e("GroupNotificationMessage", "JSONException " + e2.getMessage());
        }
    }

    public int describeContents() {
        return 0;
    }
}
