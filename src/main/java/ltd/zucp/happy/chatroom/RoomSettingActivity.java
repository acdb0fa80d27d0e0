/*
 * Hosts a chat room's settings: it shows the cover, name and welcome text passed in by the caller,
 * opens editors for name, welcome, background, admins, banned words and blacklist, and switches
 * the room's voice mode. The name and welcome editors report back through onActivityResult, which
 * refreshes the labels. Changing the cover runs a permission prompt, a gallery/camera menu,
 * temp-file creation, a 1:1 crop, display, and then an upload followed by a room-set request with
 * the uploaded object key. The temp files cropFile and cameraFile are shared by the menu, the
 * permission callback and the crop steps, so they must be created before a pick or capture starts.
 */
package ltd.zucp.happy.chatroom;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.yalantis.ucrop.UCrop;

import ltd.zucp.happy.R;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.data.RichChatRoom;
import ltd.zucp.happy.data.request.RoomSetRequest;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomSetResponse;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.service.AgoraVoiceManager;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.OssUploader;
import ltd.zucp.happy.utils.PermissionHelper;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.MenuPopupWindow;
import ltd.zucp.happy.view.TitleView;
import ltd.zucp.happy.view.VoiceSelectView;

public class RoomSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.room_bg)
    LinearLayout lyRoomBg;
    @BindView(R.id.tvName_room)
    TextView tvName;
    @BindView(R.id.room_welcome)
    LinearLayout lyWelcome;
    @BindView(R.id.tvWelcome)
    TextView tvWelcome;
    @BindView(R.id.room_bg_img)
    LinearLayout lyRoomBgImage;
    @BindView(R.id.room_admin)
    LinearLayout lyAdmin;
    @BindView(R.id.room_forbidden_list)
    LinearLayout lyForbidden;
    @BindView(R.id.room_get_out_list)
    LinearLayout lyOutList;
    @BindView(R.id.room_name)
    LinearLayout lyRoomName;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.lyRoomTypeSwitch)
    ConstraintLayout lyRoomTypeSwitch;
    @BindView(R.id.voiceSelectView)
    VoiceSelectView voiceSelectView;
    @BindView(R.id.tvTitle)
    TitleView tvTitle;
    @BindView(R.id.img_bg)
    ImageView imgBg;

    /**
     * cameraFile is the camera capture target and cropFile is the crop destination. Both are
     * recreated as new temp files in the app's external Pictures directory each time a pick or
     * capture starts, and the crop steps skip when either one is null.
     */
    private File cameraFile = null;
    private File cropFile = null;
    /**
     * The File form of the crop output, kept after it is displayed so it can be uploaded.
     */
    private File croppedFile = null;
    private long roomId;
    private String mode;
    /**
     * Read from the "index" extra, default 4: any value above 0 hides the welcome row, and only
     * values of 1 or less can reveal the mode switch.
     */
    private int index;
    /**
     * Read from the "type" extra, default 0, and only forwarded to the admin screen.
     */
    private int type;
    /**
     * Snapshot of the current room taken in initView; when it is null, the mode switch keeps its
     * layout state.
     */
    private RichChatRoom chatRoom;
    /**
     * Name from the "data" extra, passed to the name editor.
     */
    private String roomName;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_setting;
    }

    @Override
    protected void initData() {
        // The "source" extra is the cover image URL shown in imgBg; "dataSet" carries the welcome
        // text.
        String source = getIntent().getStringExtra("source");
        GlideImageEngine.getInstance().loadUrlImage(this, source, imgBg);
        roomName = getIntent().getStringExtra("data");
        tvName.setText(roomName);
        tvWelcome.setText(getIntent().getStringExtra("dataSet"));
        roomId = getIntent().getLongExtra("id", 0);
        mode = getIntent().getStringExtra("mode");
        index = getIntent().getIntExtra("index", 4);
        type = getIntent().getIntExtra("type", 0);
        // Example: index 0 keeps the welcome row and its divider; index 2 hides both.
        if (index > 0) {
            lyWelcome.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        // Mode changes are sent to the server at once. GAME sends tone 3 and stops mixing on the
        // voice manager. Any other state sends tone 1, unless a game is running, in which case a
        // toast is shown and nothing is sent.
        voiceSelectView.setListener(new VoiceSelectView.StateChangeListener() {
            @Override
            public void onStateChanged(VoiceSelectView.State old, VoiceSelectView.State state) {
                if (VoiceSelectView.State.GAME == state) {
                    setTone(3);
                    AgoraVoiceManager.getInstance().stopMixing();
                } else {
                    if (ChatRoomManager.getInstance().isGameRunning()) {
                        ToastUtils.showShort("当前游戏中，暂时无法切换模式");
                        return;
                    }
                    setTone(1);
                }
            }
        });
    }

    @Override
    protected void initView() {
        fitsBar(tvTitle);
        // Every row shares this activity's onClick, which routes by view id.
        lyRoomBg.setOnClickListener(this);
        lyRoomName.setOnClickListener(this);
        lyWelcome.setOnClickListener(this);
        lyRoomBgImage.setOnClickListener(this);
        lyAdmin.setOnClickListener(this);
        lyForbidden.setOnClickListener(this);
        lyOutList.setOnClickListener(this);
        chatRoom = ChatRoomManager.getInstance().getRoom();
        if (chatRoom != null) {
            // isKpl is true only when the room's basic type and cate are both 1; it hides the mode
            // switch and is passed to setOpenMode.
            boolean isKpl = false;
            if (chatRoom.getBasic().getType() == 1 && chatRoom.getBasic().getCate() == 1) {
                isKpl = true;
            }
            // The switch shows only when index is at most 1, isKpl is false and getPkInfo is null;
            // for example, index 1 with type 1, cate 2 and no pk info shows it, while the default
            // index 4 hides it.
            boolean visible = index <= 1 && !isKpl && chatRoom.getPkInfo() == null;
            ViewUtils.setViewVisible(lyRoomTypeSwitch, visible);
            voiceSelectView.setFromRoom(true);
            voiceSelectView.setOpenMode(isKpl);
            // The stored tone maps to the selector as 3 to GAME, 1 to HAPPY and anything else to
            // FRIEND, the same 1 and 3 values that setTone sends.
            voiceSelectView.setCurrentState(chatRoom.getBasic().getTone() == 3
                    ? VoiceSelectView.State.GAME : (chatRoom.getBasic().getTone() == 1
                    ? VoiceSelectView.State.HAPPY : VoiceSelectView.State.FRIEND));

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled editor, picker, camera or crop leaves
        // the image and labels unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Codes 10 and 11 read the edited text from the "data" extra, the same key
                // RoomSetWelcomeActivity uses, and refresh only the labels.
                case 10:
                    String name = data.getStringExtra("data");
                    tvName.setText(name);
                    break;
                case 11:
                    String welcome = data.getStringExtra("data");
                    tvWelcome.setText(welcome);
                    break;
                // 105 is the gallery result: the picked Uri is cropped at a 1:1 ratio into
                // cropFile, and cameraFile is not used on this path.
                case 105:
                    if (data != null) {
                        Uri croppedImageUri = data.getData();
                        if (croppedImageUri != null) {
                            if (cropFile != null) {
                                UCrop.of(croppedImageUri, Uri.fromFile(cropFile))
                                        .withAspectRatio(1, 1)
                                        .start(this);
                            }
                        }
                    }
                    break;
                // 106 is the camera result: the photo written to cameraFile is cropped 1:1 into
                // cropFile. Both files are created by showPhotoPicker or
                // onRequestPermissionsResult before launching.
                case 106:
                    if (cropFile != null) {
                        if (cameraFile != null) {
                            UCrop.of(Uri.fromFile(cameraFile), Uri.fromFile(cropFile))
                                    .withAspectRatio(1, 1)
                                    .start(this);
                        }
                    }
                    break;
                // The crop output Uri is turned into a File through java.net.URI, which accepts
                // only absolute file: URIs. Any failure here, including that conversion, is caught
                // and logged, and nothing is uploaded.
                case UCrop.REQUEST_CROP:
                    try {
                        Uri resultUri = UCrop.getOutput(data);
                        croppedFile = new File(new URI(resultUri.toString()));
                        Glide.with(this).load(croppedFile).into(imgBg);
                        uploadCover(croppedFile);
                    } catch (Exception e) {
                        HappyLog.logDebug("failed to upload image Exception  = $e");
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The background row first requests the storage and camera permission groups with an
            // explanatory dialog; the photo menu opens only when they are granted.
            case R.id.room_bg:
                String applicationName = getString(R.string.app_name);
                PermissionHelper.INSTANCE.requestPermissions(getSupportFragmentManager(),
                        applicationName + "想要访问您的手机媒体文件及相机",
                        "为了您能正常使用房间个性头像相关功能," + applicationName + "需要向您申请媒体文件存储及相机权限",
                        new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                showPhotoPicker(v);
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionDenied) {
                                // Any denial, permanent or not, shows one toast, and the menu
                                // stays closed.
                                if (!permissionsDeniedForever.isEmpty() || !permissionDenied.isEmpty()) {
                                    ToastUtils.showShort("请开启摄像头及存储权限!");
                                }
                            }
                        },
                        Manifest.permission_group.STORAGE,
                        Manifest.permission_group.CAMERA);
                break;
            case R.id.room_name:
                // The other rows only navigate, passing roomId and, where needed, the name, mode,
                // current welcome text, index or type.
                IntentNavigator.openRoomNameEditor(this, roomId, mode, roomName);
                break;
            case R.id.room_welcome:
                IntentNavigator.openWelcomeEditor(this, roomId, tvWelcome.getText().toString(), true);
                break;
            case R.id.room_bg_img:
                IntentNavigator.openRoomBgImage(this, roomId);
                break;
            case R.id.room_admin:
                IntentNavigator.openRoomAdmin(this, roomId, index, type);
                break;
            case R.id.room_forbidden_list:
                IntentNavigator.openRoomBanWords(this, roomId);
                break;
            case R.id.room_get_out_list:
                IntentNavigator.openRoomBlackList(this, roomId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 6 and 3 come from showPhotoPicker's CAMERA requests for the album and camera
        // entries. Both create fresh temp files and then open the picker or the camera. If no
        // result came back, or the first result is not granted, nothing happens.
        switch (requestCode) {
            case 6: {
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                try {
                    // If createTempFile throws, the stack trace is printed and the flow continues
                    // with the previous file values, possibly null, which the crop steps check.
                    cropFile = File.createTempFile("destination", ".jpg", dir);
                    cameraFile = File.createTempFile("destination", ".jpg", dir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                IntentNavigator.pickImage(this);
                break;
            }
            case 3: {
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
                File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                try {
                    cropFile = File.createTempFile("destination", ".jpg", dir);
                    cameraFile = File.createTempFile("destination", ".jpg", dir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                IntentNavigator.captureImage(this, cameraFile);
                break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    private void showPhotoPicker(View v) {
        List<MenuPopupWindow.MenuItem> items = new ArrayList<>();
        // Selection 1 is the album and 2 is the camera; onItemSelected switches on this number,
        // not on the list position.
        items.add(new MenuPopupWindow.MenuItem("相册", 1));
        items.add(new MenuPopupWindow.MenuItem("拍摄", 2));
        MenuPopupWindow menuWindow = new MenuPopupWindow(this);
        menuWindow.setItems(items);

        menuWindow.setOnMenuItemSelectedListener(new MenuPopupWindow.OnMenuItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id, int selection) {
                menuWindow.dismiss();
                switch (selection) {
                    case 1:
                        // Both entries check CAMERA permission first. When it is granted, they
                        // create the temp files and launch directly; otherwise request codes 6 and
                        // 3 resume the same steps in onRequestPermissionsResult.
                        if (PermissionHelper.INSTANCE.isPermissionGranted(Manifest.permission.CAMERA)) {
                            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            try {
                                cropFile = File.createTempFile("destination", ".jpg", dir);
                                cameraFile = File.createTempFile("destination", ".jpg", dir);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            IntentNavigator.pickImage(RoomSettingActivity.this);
                        } else {
                            ActivityCompat.requestPermissions(RoomSettingActivity.this, new String[]{Manifest.permission.CAMERA},
                                    6);
                        }
                        break;
                    case 2:
                        if (PermissionHelper.INSTANCE.isPermissionGranted(Manifest.permission.CAMERA)) {
                            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            try {
                                cropFile = File.createTempFile("destination", ".jpg", dir);
                                cameraFile = File.createTempFile("destination", ".jpg", dir);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            IntentNavigator.captureImage(RoomSettingActivity.this, cameraFile);
                        } else {
                            ActivityCompat.requestPermissions(RoomSettingActivity.this, new String[]{Manifest.permission.CAMERA},
                                    3);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Shown at the bottom of the window that contains v, with no offset.
        menuWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    private void uploadCover(File imageFile) {
        // The progress dialog stays up across two async steps: the compressed upload into
        // playerIconDir, then a room-set request with the uploaded object key as the cover. Every
        // end path dismisses it, but only if a show was requested.
        TipsDialog tipsDialog = new TipsDialog();
        tipsDialog.setIconState(1);
        tipsDialog.setMessage("上传照片中...");
        tipsDialog.showDialog(getSupportFragmentManager());

        OssUploader ossUploader = OssUploader.getInstance();
        ossUploader.uploadCompressed(ossUploader.playerIconDir, imageFile, new ResultCallback<PutObjectRequest>() {
            @Override
            public void onResult(PutObjectRequest data) {
                RoomSetRequest request = new RoomSetRequest();
                // The server receives the object key as the cover, not a full URL.
                request.setCover(data.getObjectKey());
                request.setIncrId(roomId);
                ApiClient.getApi().roomSet(request).enqueue(new HttpCallback<HttpResponse<RoomSetResponse>>() {
                    @Override
                    public void onSuccess(HttpResponse<RoomSetResponse> data) {
                        // If the activity is finishing, this returns early, before the dialog is
                        // dismissed or a toast is shown.
                        if (isFinishing()) {
                            return;
                        }
                        if (tipsDialog.isShowRequested()) {
                            tipsDialog.dismissNow();
                        }
                        if (data.isSuccess()) {
                            ToastUtils.showShort("设置成功!");
                        } else {
                            ToastUtils.showShort(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        HappyLog.logInfoTag("roomSet", "roomSet failed:" + e.getMessage());
                        if (tipsDialog.isShowRequested()) {
                            tipsDialog.dismissNow();
                        }

                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                HappyLog.logInfoTag("upload", "upload image failed:" + throwable.getMessage());
                if (tipsDialog.isShowRequested()) {
                    tipsDialog.dismissNow();
                }
            }
        });
    }

    private void setTone(int tone) {
        // Skips the request when the room already has this tone, so reselecting the current mode
        // sends nothing; for example, a stored tone of 3 with setTone(3) returns at once.
        if (ChatRoomManager.getInstance().getRoom().getBasic().getTone() == tone) {
            return;
        }
        RoomSetRequest request = new RoomSetRequest();
        request.setTone(tone);
        request.setIncrId(roomId);
        ApiClient.getApi().roomSet(request).enqueue(new HttpCallback<HttpResponse<RoomSetResponse>>() {
            @Override
            public void onSuccess(HttpResponse<RoomSetResponse> data) {
                if (isFinishing()) {
                    return;
                }
                if (data.isSuccess()) {
                    ToastUtils.showShort("切换成功!");
                    // On success the settings screen closes after the toast.
                    finish();
                } else {
                    ToastUtils.showShort(data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors are only logged, and the screen stays open.
                HappyLog.logInfoTag("roomSet", "roomSet failed:" + e.getMessage());
            }
        });
    }
}
