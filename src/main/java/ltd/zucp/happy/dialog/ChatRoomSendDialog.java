/*
 * A chat-room input dialog that sends either a text message, optionally addressed to one user with
 * "@name", or one picked image. Callers set arguments with setDialogArgs before the view is
 * created. onViewCreated reads them into fields and prefills the edit box, and onResume focuses
 * the box and raises the keyboard. The send button validates the text, checks
 * AccountGuard.requirePhone, passes the text to ChatRoomManager, resets the target and dismisses.
 * The image button asks for storage and camera permissions and opens the picker via pickImage.
 * onActivityResult then uploads the chosen file with OssUploader and sends the returned string.
 */
package ltd.zucp.happy.dialog;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.helper.AccountGuard;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.OssUploader;
import ltd.zucp.happy.utils.PermissionHelper;
import ltd.zucp.happy.utils.ViewUtils;

public class ChatRoomSendDialog extends BindingDialogFragment implements View.OnClickListener {

    @BindView(R.id.chat_et)
    EditText chatEt;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.img_send_image)
    ImageView imgSendImage;
    /**
     * Text put into the box when clearInput is false; read from the "value" argument.
     */
    private String presetText;
    /**
     * When true, the box is prefilled with "@" plus targetName and a space, and presetText is
     * ignored.
     */
    private boolean clearInput = false;
    /**
     * Visibility of the image button, applied once in onViewCreated.
     */
    private boolean showImage = false;
    /**
     * Name and id of the mentioned user. onClick drops them when the text no longer starts with
     * the mention, and resets them after sending.
     */
    private String targetName;
    private long targetId;

    public static ChatRoomSendDialog newInstance() {
        return new ChatRoomSendDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_room_send;
    }

    /**
     * Returns null when the box has no Editable, otherwise its current text.
     */
    public String getChatText() {
        return chatEt.getText() == null ? null : chatEt.getText().toString();
    }

    /**
     * Packs everything into the fragment arguments so the values survive recreation. They are read
     * only in onViewCreated, so call this before the dialog is shown, and keep the keys in step
     * with that method.
     */
    public void setDialogArgs(String name, long id, boolean isClear, String value, boolean showImage) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putLong("id", id);
        args.putBoolean("isClear", isClear);
        args.putString("value", value);
        args.putBoolean("showImage", showImage);
        setArguments(args);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code passed to forResult in pickImage. Results with any other code
        // are ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The picker runs in single mode, so only the first entry is used.
            if (selectList.size() > 0) {
                LocalMedia localMedia = selectList.get(0);

                // Picks the file to upload: crop only gives the cut path, any compression gives
                // the compressed path, and neither gives the original path.
                String compressPath;
                if (localMedia.isCut() && !localMedia.isCompressed()) {
                    compressPath = localMedia.getCutPath();
                } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                    compressPath = localMedia.getCompressPath();
                } else {
                    compressPath = localMedia.getPath();
                }
                if (TextUtils.isEmpty(compressPath)) {
                    ToastUtils.showShort("未找到图片!");
                    return;
                }
                // The dialog closes before the upload starts. The callbacks below only use
                // ToastUtils and ChatRoomManager, not this dialog's views.
                dismissAllowingStateLoss();
                ArrayList<String> files = new ArrayList<>(Collections.singletonList(compressPath));
                OssUploader.getInstance().uploadFiles(OssUploader.roomImageDir, files, new ArrayList<String>(), new ResultCallback<List<String>>() {
                    @Override
                    public void onResult(List<String> result) {
                        // A null or empty result list counts as a failed upload.
                        if (result != null && result.size() > 0) {
                            // The first returned string is sent as the message text, with a null
                            // target name and the fixed id -100L.
                            ChatRoomManager.getInstance().sendRoomText(result.get(0), null, -100L);
                        } else {
                            ToastUtils.showShort("图片上传失败!");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort("图片上传失败:" + throwable.getMessage());
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCommit:
                // Empty input is rejected with a toast before any account check.
                if (chatEt.getText() == null || TextUtils.isEmpty(chatEt.getText().toString())) {
                    ToastUtils.showShort("请输入信息!");
                    return;
                }
                // Sending goes ahead only when requirePhone returns true. Otherwise the text and
                // target stay as they are and the dialog stays open.
                if (AccountGuard.requirePhone(this)) {
                    String text = chatEt.getText().toString();
                    // The mention survives only if the text still starts with it. With targetName
                    // "Amy", "@Amy hi" is sent with Amy's id, while "hi" is sent with "" and 0.
                    if (!text.startsWith("@" + targetName)) {
                        targetName = "";
                        targetId = 0;
                    }
                    ChatRoomManager.getInstance().sendRoomText(text, targetName, targetId);
                    chatEt.setText(null);
                    // Dropping the arguments means a later onViewCreated on this instance will not
                    // reload the old target.
                    setArguments(null);
                    targetName = null;
                    targetId = 0;
                    dismiss();
                }
                break;

            case R.id.img_send_image:
                String name = getString(R.string.app_name);
                // PermissionHelper shows the app-named explanation first, and the picker opens
                // only on grant.
                PermissionHelper.INSTANCE.requestPermissions(getFragmentManager(), name + "想要访问您的手机媒体文件及相机", "为了您能正常发送图片消息,"
                                + name + "需要向您申请媒体文件存储及相机权限",
                        new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                pickImage();
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                // The toast appears only when at least one permission was refused.
                                if (!permissionsDeniedForever.isEmpty() || !permissionsDenied.isEmpty()) {
                                    ToastUtils.showShort("请开启摄像头及存储权限!");
                                }
                            }
                        }, Manifest.permission_group.STORAGE, Manifest.permission_group.CAMERA);

                break;
        }
    }

    /**
     * Opens the gallery for one still image (GIFs hidden, camera shown), with free-style crop and
     * compression on. Those two flags decide which path onActivityResult uploads. The result comes
     * back to this fragment under CHOOSE_REQUEST.
     */
    public void pickImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isMaxSelectEnabledMask(true)
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .queryMaxFileSize(15)//大于15M的图片不显示
                .hideBottomControls(true)
                .isGif(false)//是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .isCompress(true)// 是否压缩 true or false
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .isEnableCrop(true)
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void onResume() {
        super.onResume();
        chatEt.requestFocus();
        // The caret moves to the end only when a target id is set, so typing continues after the
        // "@name " prefill.
        if (targetId > 0) {
            if (!TextUtils.isEmpty(chatEt.getText())) {
                chatEt.setSelection(chatEt.getText().length());
            }
        }
        // Posting delays the keyboard until the view is attached. If the fragment has lost its
        // context by then nothing happens, and a failure is only logged.
        chatEt.post(() -> {
            if (getContext() == null) {
                return;
            }
            try {
                ViewUtils.showSoftInput4(chatEt);
            } catch (Exception e) {
                Log.i("showKeyboard", "showKeyboard failed!");
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);

        // Arguments are null when none were set or after a send cleared them. In that case the
        // fields keep their current values.
        if (getArguments() != null) {
            targetName = getArguments().getString("name");
            targetId = getArguments().getLong("id");
            clearInput = getArguments().getBoolean("isClear", false);
            presetText = getArguments().getString("value");
            showImage = getArguments().getBoolean("showImage", false);
        }

        // For example, targetName "Amy" gives the text "@Amy " with a trailing space.
        if (clearInput) {
            chatEt.setText(String.format("@%s", targetName) + " ");
        } else {
            chatEt.setText(presetText);
        }

        ViewUtils.setViewVisible(imgSendImage, showImage);
        btnCommit.setOnClickListener(this);
        imgSendImage.setOnClickListener(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }
}
