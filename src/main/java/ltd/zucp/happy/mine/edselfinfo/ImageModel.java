/*
 * Holds one photo entry for the profile editor. An entry is either a remote image addressed by url
 * (type ORIGIN_URL) or a local image addressed by uri and file (type LOCAL_URL), and it also
 * carries an upload status. Equality and hashing depend on the type plus the matching address, so
 * list removal and lookups compare by that address.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.File;

@Keep
public class ImageModel {
    public static final int ORIGIN_URL = 0;
    public static final int LOCAL_URL = 1;
    public static final int CHECK_URL = 1;
    private int type;
    private String url;
    private boolean isChecking;
    private int isUpLoading; //0:未上传状态 1：正在上传 2:上传成功
    private Uri uri;
    private File file;

    /**
     * Two models are equal only when they have the same type and, for ORIGIN_URL, the same
     * non-empty url, or, for LOCAL_URL, the same non-null uri; for any other type only identity
     * matches. A type-0 model with a null url, such as the adapter's placeholder, therefore equals
     * only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == this)
            return true;
        if(obj instanceof ImageModel) {
            ImageModel model = (ImageModel)obj;
            if(model.type != type)
                return false;
            if(type == ORIGIN_URL)
                return !TextUtils.isEmpty(model.url) && model.url.equals(this.url);
            if(type == LOCAL_URL)
                return model.uri != null && model.uri.equals(this.uri);
        }
        return false;
    }

    public File getFile() {
        return file;
    }

    public int getType() {
        return type;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Hashes the toString form, so the hash follows the same type-plus-address key that equals
     * uses.
     */
    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    public boolean isChecking() {
        return isChecking;
    }

    /**
     * True both while uploading (1) and after success (2), so a caller that checks it skips an
     * image that was already sent.
     */
    public boolean isUpLoading() {
        return isUpLoading != 0;
    }

    public boolean isUpLoadingSuccess() {
        return isUpLoading == 2;
    }

    public void setChecking(boolean checking) {
        isChecking = checking;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpLoading(int isUpLoading) {
        this.isUpLoading = isUpLoading;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Joins the type digit and the address: type 0 with url "a.jpg" gives "0a.jpg". Any type other
     * than ORIGIN_URL needs uri to be set.
     */
    @Override
    public String toString() {
        if(type == ORIGIN_URL)
            return type + url;
        return type + uri.toString();
    }
}
