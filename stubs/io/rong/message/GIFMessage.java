// Stand-in for the unserved RongCloud IM SDK (io.rong.message.GIFMessage): an animated picture body.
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
 * The SDK registers GIFMessage under the object name "RC:GIFMsg"; this stub uses "rong:gif".
 * Unlike the SDK's class, it also carries no width, height or data size.
 */
@MessageTag(value = "rong:gif", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class GIFMessage extends MediaMessageContent {

    public GIFMessage() {
    }

    public static GIFMessage obtain(Uri localUri) {
        GIFMessage message = new GIFMessage();
        message.setLocalPath(localUri);
        return message;
    }

    public GIFMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            readBaseJson(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException ignored) {
            // an unreadable body stays empty
        }
    }

    @Override
    public byte[] encode() {
        try {
            return baseJson().toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return "{}".getBytes(StandardCharsets.UTF_8);
        }
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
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
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    protected GIFMessage(Parcel in) {
        setLocalPath(readUri(ParcelUtils.readFromParcel(in)));
        setMediaUrl(readUri(ParcelUtils.readFromParcel(in)));
        setExtra(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Creator<GIFMessage> CREATOR = new Creator<GIFMessage>() {
        @Override
        public GIFMessage createFromParcel(Parcel source) {
            return new GIFMessage(source);
        }

        @Override
        public GIFMessage[] newArray(int size) {
            return new GIFMessage[size];
        }
    };
}
