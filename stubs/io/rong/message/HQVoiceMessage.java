// Stand-in for the unserved RongCloud IM SDK (io.rong.message.HQVoiceMessage): a recorded voice body
// (audio file and its length in seconds).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The SDK registers HQVoiceMessage under the object name "RC:HQVCMsg"; this stub uses
 * "rong:voice", so the object names on messages will not match the SDK's.
 */
@MessageTag(value = "rong:voice", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MediaMessageContent {
    private int duration;

    public HQVoiceMessage() {
    }

    public static HQVoiceMessage obtain(Uri localUri, int duration) {
        HQVoiceMessage message = new HQVoiceMessage();
        message.setLocalPath(localUri);
        message.duration = duration;
        return message;
    }

    public HQVoiceMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            readBaseJson(json);
            duration = json.optInt("duration");
        } catch (JSONException ignored) {
            // an unreadable body stays empty
        }
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = baseJson();
            json.put("duration", duration);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return "{}".getBytes(StandardCharsets.UTF_8);
        }
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, uriText(getLocalPath()));
        ParcelUtils.writeToParcel(dest, uriText(getMediaUrl()));
        ParcelUtils.writeToParcel(dest, getExtra());
        dest.writeInt(duration);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    protected HQVoiceMessage(Parcel in) {
        setLocalPath(readUri(ParcelUtils.readFromParcel(in)));
        setMediaUrl(readUri(ParcelUtils.readFromParcel(in)));
        setExtra(ParcelUtils.readFromParcel(in));
        duration = in.readInt();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Creator<HQVoiceMessage> CREATOR = new Creator<HQVoiceMessage>() {
        @Override
        public HQVoiceMessage createFromParcel(Parcel source) {
            return new HQVoiceMessage(source);
        }

        @Override
        public HQVoiceMessage[] newArray(int size) {
            return new HQVoiceMessage[size];
        }
    };
}
