/*
 * Publishes a moment with one photo from SendMomentActivity and checks both the upload and the
 * publish call. A LocalApiServer answers the object-storage token route and the TrendsRelease
 * route, and it keeps uploaded objects by path. The test goes through the add tile and the photo
 * choice of SelectPhotoDialog, captures the picker intent, and answers it with a real 40x30 PNG.
 * After typing text and tapping send, it reads the published JSON and looks up the uploaded object
 * under the path OssUploader builds from the returned key.
 */
package ltd.zucp.happy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.SelectPhotoDialog;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;
import ltd.zucp.happy.utils.OssUploader;
import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A moment with one photo is published; the photo goes to object storage and TrendsRelease names it. */
@RunWith(RobolectricTestRunner.class)
public class SendMomentActivityTest {
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        // The server is started inside the test, so shutdown here assumes the test got that far.
        server.shutdown();
    }

    @Test
    public void momentWithAPhoto_uploadsThePhoto_andIsPublished() throws Exception {
        server = new LocalApiServer().start();
        // The object-storage token route returns credentials the app's uploader needs before it
        // can send the photo.
        ApiRoutes routes = ApiRoutes.on(server).ok("api/trends/TrendsRelease", "{}").ok("api/UnLoginService/GetAliyunOSSToken",
                "{\"AccessKeyId\":\"id\",\"AccessKeySecret\":\"secret\",\"SecurityToken\":\"sts\",\"Expiration\":\"2099-01-01T00:00:00Z\"}");
        SignedInApp.signIn("{\"user_id\":21001}");
        // Granted up front so opening the picker is not held up by permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SendMomentActivity activity = Robolectric.buildActivity(SendMomentActivity.class).setup().get();

        // the add tile, then "photo" in the picker choice
        SignedInApp.row(activity.findViewById(R.id.recy_photo_list), 0).findViewById(R.id.image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second action of the photo dialog is the photo choice, which starts the picker for a
        // result.
        SignedInApp.shown(activity, SelectPhotoDialog.class).getView().findViewById(R.id.second_action_tv).performClick();
        // The picker intent is kept so the result below can answer exactly that request.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real PNG is written so the upload has bytes that can be decoded and measured at
            // the end.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setWidth(40);
        media.setHeight(30);
        // The selection is packed with PictureSelector's own result format, as the screen expects
        // from the picker.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        ((EditText) activity.findViewById(R.id.edit_text)).setText("my photo");
        activity.findViewById(R.id.imgSend).performClick();
        // Waits for the upload and the publish request to finish before the sent body is read.
        SignedInApp.settle();

        String sent = routes.sent.get("api/trends/TrendsRelease");
        assertNotNull("the moment is published", sent);
        JSONObject moment = new JSONObject(sent);
        String key = moment.getString("resource_url");
        // With a single photo, the same storage key serves as both the resource and its cover.
        assertEquals(key, moment.getString("resource_cover"));
        // OssUploader builds the full object URL for the key; its encoded path is what the server
        // stores the uploaded bytes under.
        byte[] held = server.objects.get(HttpUrl.get(OssUploader.getInstance().buildUrl(key)).encodedPath());
        assertNotNull("the stand-in holds the photo under the bucket and the key", held);
        // A decoded width of 40 shows the stored bytes are the picked PNG, not a placeholder.
        assertEquals(40, BitmapFactory.decodeByteArray(held, 0, held.length).getWidth());
    }
}
