/*
 * Uploads local files to an OSS bucket through one lazily built client. Each upload gets a fresh
 * random object key under the given folder. uploadCompressed re-encodes decodable images before
 * passing them to uploadFileAsync. uploadFiles chains uploadCompressed calls one at a time and
 * collects object keys until all paths are done or one fails.
 */
package ltd.zucp.happy.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.UUID;

import ltd.zucp.happy.base.CCApplication;
import ltd.zucp.happy.base.ResultCallback;

/**
 * Uploads files to the app's OSS bucket with the temporary credentials of {@link OssCredentialProvider}.
 * Objects go under a folder per use; callbacks come on the main thread with the request (its object
 * key is what the server stores) or, for several files, the list of object keys.
 */
public class OssUploader {

    public static final String momentImageDir = "moment/image";
    public static final String momentVideoDir = "moment/video";
    public static final String roomImageDir = "room/image";
    public static final String familyImageDir = "family/image";
    public static final String findFriendVolumeDir = "findfriend/volume";
    public static final String reportImageDir = "report/image";
    public static final String playerIconDir = "player/icon";
    /**
     * Alias of the moment image folder, so both names give the same kind of object keys.
     */
    public static final String TYPE_MOMENT = momentImageDir;

    /**
     * Built on the first getInstance(). Endpoint and bucket are read from preferences only then,
     * so later changes to those settings do not reach an existing instance.
     */
    private static OssUploader instance;
    private final OSS oss;
    /** The settings OSS_ENDPOINT and OSS_BUCKET; objects are addressed in path style (endpoint/bucket/key). */
    private final String endpoint;
    private final String bucket = PreferenceStore.getInstance().getString("OSS_BUCKET");

    private OssUploader() {
        String host = PreferenceStore.getInstance().getString("OSS_ENDPOINT");
        // An empty OSS_ENDPOINT setting falls back to a fixed default host.
        endpoint = TextUtils.isEmpty(host) ? "https://oss.example" : host;
        ClientConfiguration conf = new ClientConfiguration();
        conf.setPathStyleAccessEnable(true);
        oss = new OSSClient(CCApplication.getInstance(), endpoint, new OssCredentialProvider(), conf);
    }

    public static synchronized OssUploader getInstance() {
        if (instance == null) {
            instance = new OssUploader();
        }
        return instance;
    }

    public String buildUrl(String objectKey) {
        return endpoint + "/" + bucket + "/" + objectKey;
    }

    private static String objectKey(String dir, File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The key is dir, then a 32-character hex UUID with the dashes removed, then the extension
        // from the last dot. "photo.jpg" in moment/image gives moment/image/<hex>.jpg; a name
        // without a dot gets no extension.
        return dir + "/" + UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : "");
    }

    public void uploadFileAsync(String dir, File file, ResultCallback<PutObjectRequest> callback) {
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey(dir, file), file.getAbsolutePath());
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putRequest, PutObjectResult result) {
                ThreadUtils.postToMain(() -> callback.onResult(putRequest));
            }

            @Override
            public void onFailure(PutObjectRequest putRequest, ClientException clientException, ServiceException serviceException) {
                // The client exception wins over the service exception. When both are null a
                // generic IllegalStateException is made, so onError never receives null.
                Throwable error = clientException != null ? clientException : serviceException;
                ThreadUtils.postToMain(() -> callback.onError(error != null ? error : new IllegalStateException("upload failed")));
            }
        });
    }

    /** Images are re-encoded as JPEG (quality 80) before upload; other files go as they are. */
    public void uploadCompressed(String dir, File file, ResultCallback<PutObjectRequest> callback) {
        // Decoding and re-encoding run on the calling thread before the asynchronous upload
        // starts.
        File upload = file;
        // decodeFile returns null for anything that is not a decodable image, and the original
        // file is then kept.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) {
            // The JPEG copy goes to the cache folder under a random name. If compress returns
            // false or writing throws, the original file is uploaded instead.
            File compressed = new File(CCApplication.getInstance().getCacheDir(), UUID.randomUUID() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(compressed)) {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                    upload = compressed;
                }
            } catch (Exception e) {
                upload = file;
            }
        }
        uploadFileAsync(dir, upload, callback);
    }

    /** Uploads the files one after the other, adding each object key to uploaded. */
    public void uploadFiles(String dir, List<String> paths, List<String> uploaded, ResultCallback<List<String>> callback) {
        // uploaded.size() is also the index of the next path, so callers normally start with an
        // empty list. With three paths it uploads index 0, 1 and 2 and reports when the size
        // reaches 3. An empty path list reports at once, on the calling thread.
        if (uploaded.size() >= paths.size()) {
            callback.onResult(uploaded);
            return;
        }
        uploadCompressed(dir, new File(paths.get(uploaded.size())), new ResultCallback<PutObjectRequest>() {
            @Override
            public void onError(Throwable throwable) {
                // The chain stops at the first failure; keys added before it stay in uploaded.
                callback.onError(throwable);
            }

            @Override
            public void onResult(PutObjectRequest request) {
                uploaded.add(request.getObjectKey());
                // Recursing from the success callback keeps uploads strictly one after another and
                // in path order.
                uploadFiles(dir, paths, uploaded, callback);
            }
        });
    }
}
