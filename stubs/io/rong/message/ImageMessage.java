// Stand-in for the unserved RongCloud IM SDK (io.rong.message.ImageMessage): a picture body
// (thumbnail, local file, remote address once uploaded).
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
 * The SDK registers ImageMessage under the object name "RC:ImgMsg"; this stub uses "rong:image",
 * so the object names on messages will not match the SDK's.
 */
@MessageTag(value = "rong:image", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    private boolean full;

    public ImageMessage() {
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.setLocalPath(localUri);
        message.full = isFull;
        return message;
    }

    public ImageMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            readBaseJson(json);
            thumUri = readUri(json.optString("thumUri", null));
            full = json.optBoolean("full");
        } catch (JSONException ignored) {
            // an unreadable body stays empty
        }
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = baseJson();
            if (thumUri != null) {
                json.put("thumUri", thumUri.toString());
            }
            json.put("full", full);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return "{}".getBytes(StandardCharsets.UTF_8);
        }
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    public boolean isFull() {
        return full;
    }

    @Override
    public String toString() {
        return "ImageMessage{local=" + getLocalPath() + ", remote=" + getMediaUrl() + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, uriText(thumUri));
        ParcelUtils.writeToParcel(dest, uriText(getLocalPath()));
        ParcelUtils.writeToParcel(dest, uriText(getMediaUrl()));
        ParcelUtils.writeToParcel(dest, getExtra());
        dest.writeInt(full ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    protected ImageMessage(Parcel in) {
        thumUri = readUri(ParcelUtils.readFromParcel(in));
        setLocalPath(readUri(ParcelUtils.readFromParcel(in)));
        setMediaUrl(readUri(ParcelUtils.readFromParcel(in)));
        setExtra(ParcelUtils.readFromParcel(in));
        full = in.readInt() == 1;
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source);
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
