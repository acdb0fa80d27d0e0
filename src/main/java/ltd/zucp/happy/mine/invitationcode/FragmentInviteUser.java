/*
 * Displays an invitation description and shares an invite poster to one of four social targets.
 * Each share button goes through checkPermissionAndShare, which asks for storage access first for
 * the two QQ targets and then calls doShare. doShare needs an invite code, which comes from the
 * arguments, from showInviteInfo or from the hosting MyInviteActivity. It also needs a poster
 * bitmap. If the bitmap is missing, doShare shows a progress dialog, builds the bitmap on a worker
 * thread with buildShareImage, and calls itself again on the main thread. The bitmap is cached
 * across shares and recycled when the view is destroyed.
 */
package ltd.zucp.happy.mine.invitationcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import ltd.zucp.happy.R;

import java.util.List;

import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.utils.PermissionHelper;
import ltd.zucp.happy.utils.QrCodeUtils;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ThreadUtils;

public class FragmentInviteUser extends LifecycleFragment implements View.OnClickListener{

    @BindView(R.id.tvShareQQ)
    TextView tvShareQQ;
    @BindView(R.id.tvShareQQKJ)
    TextView tvShareQQKJ;
    @BindView(R.id.tvShareWeiXin)
    TextView tvShareWeiXin;
    @BindView(R.id.tvShareFriend)
    TextView tvShareFriend;

    @BindView(R.id.tvDesc)
    TextView tvDesc;

    /**
     * Cached poster: the background image with the code and a QR code drawn on it. If it is null
     * or recycled, it must be rebuilt before sharing.
     */
    private Bitmap shareBitmap;

    /**
     * newInstance stores only desc, so code is normally null after initView. doShare then falls
     * back to the activity.
     */
    private String desc, code;

    public static FragmentInviteUser newInstance(String desc){
        FragmentInviteUser fragment = new FragmentInviteUser();
        Bundle bundle = new Bundle();
        bundle.putString("desc", desc);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inviteuser;
    }

    @Override
    protected void initView() {
        // Arguments exist only when the fragment was created through newInstance; otherwise desc
        // and code stay null.
        if(getArguments() != null){
            desc = getArguments().getString("desc", null);
            code = getArguments().getString("code", null);
        }
        tvShareQQ.setOnClickListener(this);
        tvShareQQKJ.setOnClickListener(this);
        tvShareWeiXin.setOnClickListener(this);
        tvShareFriend.setOnClickListener(this);

        showInviteInfo(desc, code);
    }

    @Override
    public void onClick(View v) {
        // Each button maps to one platform, and any other id is ignored.
        switch (v.getId()){
            case R.id.tvShareWeiXin:{
                checkPermissionAndShare(SHARE_MEDIA.WEIXIN);
            }
            break;
            case R.id.tvShareFriend:{
                checkPermissionAndShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            break;
            case R.id.tvShareQQ:{
                checkPermissionAndShare(SHARE_MEDIA.QQ);
            }
            break;
            case R.id.tvShareQQKJ:{
                checkPermissionAndShare(SHARE_MEDIA.QZONE);
            }
            break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycling frees the pixel memory now. Setting the field to null makes doShare rebuild
        // the bitmap if the view is created again.
        if(shareBitmap != null){
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    private void checkPermissionAndShare(SHARE_MEDIA platform){
        // Only the QQ and QZone targets ask for storage access first. The WeChat targets share
        // directly.
        if(platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)){
            String appName = getString(R.string.app_name);
            PermissionHelper.INSTANCE.requestPermissions(getFragmentManager(), appName + "想要访问您的手机媒体文件", "为了您能正常体验分享相关功能," + appName + "需要向您申请媒体文件访问权限", new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    doShare(platform);
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    // The toast appears only if at least one permission was refused. If both lists
                    // are empty, nothing is shown and no share happens.
                    if(!(permissionsDeniedForever.isEmpty() && permissionsDenied.isEmpty())){
                        ToastUtils.showShort("请开启存储文件访问权限!");
                    }
                }
            }, "android.permission-group.STORAGE");
        }else{
            doShare(platform);
        }
    }

    /**
     * Set while a poster is being built, so repeated taps do not start a second build.
     */
    private boolean sharing;

    private void doShare(SHARE_MEDIA platform){
        // While the code is still empty, it is looked up from the activity on every call, so a
        // code that arrives later is picked up.
        if(TextUtils.isEmpty(code)){
            if(getActivity() instanceof MyInviteActivity){
                code = ((MyInviteActivity) getActivity()).getInviteCodeText();
            }
        }
        // Checked after the code lookup but before any work. A tap that comes while the image is
        // still building is dropped.
        if(sharing){
            return;
        }
        // Without a code there is nothing to draw on the poster, so the share does nothing.
        if(TextUtils.isEmpty(code)){
            return;
        }
        // First pass: there is no poster yet, so it is built in the background and doShare runs
        // again. The second pass finds the bitmap and falls through to the share.
        if(shareBitmap == null || shareBitmap.isRecycled()){
            TipsDialog dialog = getTipsDialog();
            dialog.setIconState(1);
            dialog.showDialog(getChildFragmentManager());

            sharing = true;
            // Build the share image off the main thread, then retry the share
            ThreadUtils.execute(() -> {
               buildShareImage();
               // Cleared before posting back, so the retry is not rejected by the sharing check.
               sharing = false;
                ThreadUtils.postToMain(() -> {
                    doShare(platform);
                });
            });
            return;
        }

        // Reached on the second pass, or at once when the poster was cached. The progress dialog
        // is dismissed before the share sheet opens.
        TipsDialog dialog = getTipsDialog();
        dialog.setIconState(1);
        dialog.dismissNow();
        sharing = false;
        if(shareBitmap == null || shareBitmap.isRecycled()){
            ToastUtils.showShort("邀请码生成错误");
            return;
        }

        UMImage image = new UMImage(getActivity(), shareBitmap);

        // Results come back through UMShareListener. Success, failure and cancel are each reported
        // only with a toast.
        new ShareAction(getActivity()).setPlatform(platform).withMedia(image).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.showShort("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.showShort("分享取消");
            }
        }).share();
    }

    /**
     * Runs on a worker thread. It decodes the background, copies it into a mutable RGB_565 bitmap,
     * and draws the code as centred bold text. It then draws a 160x160 QR code at fixed pixel
     * positions and publishes the result to shareBitmap.
     */
    private void buildShareImage(){
        // Returns early if a usable poster already exists.
        if(shareBitmap != null && !shareBitmap.isRecycled()){
            return;
        }
        // Reads the drawable's density and decodes at that same target density so the bitmap is
        // not rescaled. This keeps the fixed drawing coordinates below aligned to the image's own
        // pixels.
        TypedValue value = new TypedValue();
        getResources().openRawResource(R.drawable.invitebg, value);
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inTargetDensity = value.density;
        Bitmap bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.invitebg, option);

        // decodeResource returns an immutable bitmap, so Canvas needs a mutable copy.
        Bitmap bit = bgBitmap.copy(Bitmap.Config.RGB_565, true);

        Canvas canvas = new Canvas(bit);

        TextPaint paint = new TextPaint();

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(ScreenUtils.spToPx(30));
        paint.setColor(Color.parseColor("#9436FF"));
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        Paint.FontMetrics fm = paint.getFontMetrics();
        // This is half the font's full height. Example: with top at -30 and bottom at 8 it gives
        // 19, so the baseline is 1135 + 19 - 8 = 1146, and the text spans 1116 to 1154, centred on
        // y 1135.
        float textWidth = (fm.bottom - fm.top)/2;
        float x_Point = 255;
        float y_Point = 1135;

        // x is the horizontal centre of the text, because the paint is centre-aligned.
        canvas.drawText(code, x_Point, ((y_Point + textWidth) - fm.bottom), paint);

        Bitmap logoBitmap = null;
        Bitmap codeBitmap = QrCodeUtils.createQrCode("https://web.invite.example/web/fall/invite_page.html", 160, 160, BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo));
        // If QR generation returns null, a static QR drawable is used instead.
        if(codeBitmap != null){
            logoBitmap = codeBitmap;
        }else{
            logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qrcode);
        }
        canvas.drawBitmap(logoBitmap, 484, 1056, null);
        // Assigned last, so doShare sees either null or a finished poster.
        shareBitmap = bit;
    }

    /**
     * Stores the code and shows desc. If the view is not bound yet, it returns without storing
     * anything.
     */
    public void showInviteInfo(String desc, String code){
        if(tvDesc == null){
            return;
        }
        this.code = code;
        // Posted to the view's queue. The text is set only if the view is still empty, so the
        // first description shown stays and later calls do not replace it.
        tvDesc.post(() -> {
            if(tvDesc.getText().length() > 0){
                return;
            }
            tvDesc.setText(desc);
        });
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }
}
