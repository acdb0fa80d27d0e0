/*
 * A two-option sheet whose confirm button saves an image to the gallery. setImage must be called
 * first with a Context and a Uri. On confirm, storage permission is requested; once granted,
 * saveTask runs on a background thread, loads the Uri as a Bitmap through Glide, and saveBitmap
 * writes it under DCIM/Camera and broadcasts a media scan.
 */
package ltd.zucp.happy.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import ltd.zucp.happy.R;
import ltd.zucp.happy.utils.PermissionHelper;
import ltd.zucp.happy.utils.ThreadUtils;

public class SaveImageActionDialog extends BindingDialogFragment {
    /**
     * Set by setImage. saveTask and saveBitmap use it instead of getContext(), so they do not
     * depend on this fragment still being attached.
     */
    private Context context;
    private Uri imageUri;
    @BindView(R.id.report_tv)
    TextView reportTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;

    /**
     * futureTarget.get() blocks until Glide decodes the image, so this has to run through
     * ThreadUtils.execute, not on the main thread. Any load or write exception ends in the failure
     * toast.
     */
    private Runnable saveTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (imageUri != null) {
                    FutureTarget<Bitmap> futureTarget = Glide.with(context).asBitmap().load(imageUri).submit();
                    Bitmap bitmap = futureTarget.get();
                    saveBitmap(bitmap);
                }
            } catch (Exception e) {
                ToastUtils.showShort("保存失败");
                e.printStackTrace();
            }
        }
    };

    private void saveImage() {
        String name = getString(R.string.app_name);
        PermissionHelper.INSTANCE.requestPermissions(getFragmentManager(), name + "想要访问您的存储文件权限", "为了您能正常使用图片存储相关功能,"
                        + name + "需要向您申请存储文件权限",
                new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // A null Uri fails at once without starting the background task.
                        if (imageUri == null) {
                            ToastUtils.showShort("保存失败");
                            return;
                        }
                        ThreadUtils.execute(saveTask);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The toast appears only when some permission was refused.
                        if (!permissionsDeniedForever.isEmpty() || !permissionsDenied.isEmpty()) {
                            ToastUtils.showShort("请开启存储权限!");
                        }
                    }
                }, Manifest.permission_group.STORAGE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_save_image_action;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissNow();
            }
        });
        reportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request starts before the dialog closes. The callbacks and
                // saveTask only use the stored fields, not the dialog's views.
                saveImage();
                dismissNow();
            }
        });
    }

    public SaveImageActionDialog setImage(Context context, Uri imageUri) {
        this.context = context;
        this.imageUri = imageUri;
        return this;
    }

    /**
     * Creates the folder if it is missing, and names each file with a random UUID so saves never
     * overwrite each other. Writes at quality 100, closes the stream, toasts, then broadcasts.
     * IOException goes back to saveTask, which shows the failure toast.
     */
    public void saveBitmap(Bitmap bm) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/");
        if (!f.exists()) {
            f.mkdirs();
        }
        String fileName = UUID.randomUUID().toString() + ".png";
        File savedFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
        BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(savedFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
        ToastUtils.showShort("保存成功");
        //保存图片后发送广播通知更新数据库
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(savedFile);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }
}
