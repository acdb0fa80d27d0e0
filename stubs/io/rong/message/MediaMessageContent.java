// Stand-in for the unserved RongCloud IM SDK (io.rong.message.MediaMessageContent): a body with a
// media file, local (on this device) and remote (after upload).
package io.rong.message;

import android.net.Uri;
import android.text.TextUtils;

import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses in this package write the shared fields with baseJson() and read them with
 * readBaseJson(), which sets the remote address to null when it is missing or empty; extra is
 * dropped when empty, so it reads back as null.
 */
public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;
    private String extra;

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The fields every body writes: sender, mention, remote address and extra. */
    JSONObject baseJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (getJSONUserInfo() != null) {
            json.put("user", getJSONUserInfo());
        }
        if (getJsonMentionInfo() != null) {
            json.put("mentionedInfo", getJsonMentionInfo());
        }
        if (mediaUrl != null) {
            json.put("remoteUrl", mediaUrl.toString());
        }
        if (!TextUtils.isEmpty(extra)) {
            json.put("extra", extra);
        }
        return json;
    }

    void readBaseJson(JSONObject json) throws JSONException {
        if (json.has("user")) {
            setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
        }
        if (json.has("mentionedInfo")) {
            setMentionedInfo(parseJsonToMentionInfo(json.getJSONObject("mentionedInfo")));
        }
        String remote = json.optString("remoteUrl");
        mediaUrl = TextUtils.isEmpty(remote) ? null : Uri.parse(remote);
        extra = json.optString("extra", null);
    }

    static Uri readUri(String value) {
        return value == null ? null : Uri.parse(value);
    }

    static String uriText(Uri uri) {
        return uri == null ? null : uri.toString();
    }
}
