/*
 * Shows a voice-appraisal result card and lets the viewer play the recorded audio. The card also
 * becomes bitmaps and files for saving to the album, sharing, and posting as a moment. initView
 * shows a loading dialog, then showAudioResult fills the views either from an intent extra or from
 * a server fetch by id, and stores audioUrl and codeUrl. The image builders draw those views and
 * read codeUrl, so they give the intended picture only after a result has been shown and laid out.
 * Each builder caches its output in a field, and onDestroy recycles the cached bitmap, releases
 * the player and deletes the save folder.
 */
package ltd.zucp.happy.findfriend;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;

import ltd.zucp.happy.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.CCApplication;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.request.AudioResultRequest;
import ltd.zucp.happy.data.request.SendMoment;
import ltd.zucp.happy.data.response.AudioResultResponse;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.share.ShareNormalDialog;
import ltd.zucp.happy.utils.FileUtils;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.Md5Utils;
import ltd.zucp.happy.utils.OssUploader;
import ltd.zucp.happy.utils.PermissionHelper;
import ltd.zucp.happy.utils.QrCodeUtils;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ThreadUtils;
import ltd.zucp.happy.utils.ninepatch.NinePatchChunk;
import ltd.zucp.happy.view.BorderView;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.TitleView;
import ltd.zucp.happy.view.VoiceResultProgressView;

public class VoiceResultActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.user_image)
    CircleImageView userImage;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.system_voice_tv)
    TextView systemVoiceTv;
    @BindView(R.id.progress1)
    VoiceResultProgressView progress1;
    @BindView(R.id.progress1_tv)
    TextView progress1Tv;
    @BindView(R.id.progress2)
    VoiceResultProgressView progress2;
    @BindView(R.id.progress2_tv)
    TextView progress2Tv;
    @BindView(R.id.progress3)
    VoiceResultProgressView progress3;
    @BindView(R.id.progress3_tv)
    TextView progress3Tv;
    @BindView(R.id.progress4)
    VoiceResultProgressView progress4;
    @BindView(R.id.progress4_tv)
    TextView progress4Tv;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.palyIcon)
    ImageView palyIcon;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    @BindView(R.id.voice_type_viewT)
    TextView voiceTypeViewT;
    @BindView(R.id.voice_type_viewB)
    BorderView voiceTypeViewB;
    @BindView(R.id.voice_abort_viewT)
    TextView voiceAbortViewT;
    @BindView(R.id.voice_abort_viewB)
    BorderView voiceAbortViewB;
    @BindView(R.id.voice_point_viewT)
    TextView voicePointViewT;
    @BindView(R.id.voice_point_viewB)
    BorderView voicePointViewB;
    @BindView(R.id.result_view)
    ConstraintLayout resultView;
    @BindView(R.id.voice_type_tv)
    TextView voiceTypeTv;
    @BindView(R.id.content_bg_view)
    ConstraintLayout contentBgView;

    /**
     * Composite poster cached by getShareBitmap. Once set it is never rebuilt, so later view
     * changes do not reach it. onDestroy recycles it.
     */
    private Bitmap resultBitmap;
    private StandardGSYVideoPlayer videoPlayer;
    /**
     * Cached output files, each filled at most once by its getter, which returns the same File on
     * every later call.
     */
    private File cardImageFile;
    private File fullImageFile;
    private File squareImageFile;
    /**
     * Folder for the cached share files: the shengjian subfolder under FileUtils.getDownDir.
     * onDestroy deletes a folder of the same name.
     */
    private final String saveDir = FileUtils.getDownDir(CCApplication.getInstance()) + File.separator + "shengjian";

    /**
     * Stays empty until showAudioResult runs. While it is empty, the play tap handler returns
     * without doing anything.
     */
    private String audioUrl = "";
    /**
     * Link encoded into the poster's QR code. When it is empty, a placeholder drawable is drawn
     * instead.
     */
    private String codeUrl = "";

    /**
     * Renders contentBgView at its current on-screen size into an ARGB bitmap, then writes it into
     * a new file in saveDir. The view must already be laid out, because a zero width or height
     * makes Bitmap.createBitmap throw. The share handler calls this on a worker thread. After the
     * first call, the cached file comes back without any redraw.
     */
    final File getContentImageFile() {
        if (fullImageFile != null) {
            return fullImageFile;
        }
        int width = contentBgView.getWidth();
        int height = contentBgView.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        contentBgView.draw(canvas);
        if (fullImageFile == null) {
            // The name joins the current user id and the current time in milliseconds, so builds
            // made at different moments land in different files.
            fullImageFile = new File(saveDir + File.separator + UserManager.getInstance().getUserId() + "_" + System.currentTimeMillis() + ".jpg");
        }
        // deleteOnExit only removes the file when the VM exits normally. Cleanup during the
        // activity's life is done in onDestroy.
        fullImageFile.deleteOnExit();
        if (!fullImageFile.exists()) {
            if (!fullImageFile.getParentFile().exists()) {
                fullImageFile.getParentFile().mkdirs();
            }
            try {
                fullImageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The bitmap is scaled to its own width and height, so its size does not change. The
        // writer is given a limit of 512 * 1024 = 524288 bytes.
        FileUtils.saveBitmapAsWebpWithLimit(FileUtils.scaleBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false), fullImageFile, 512 * 1024);
        return fullImageFile;
    }

    /**
     * Pads the rendered content view to a square on a white background, centred, so it can be
     * posted with a 1:1 ratio. Example: a 1080x1920 view gives max = 1920 and a 1920x1920 canvas.
     * The content is drawn at x = (1920 - 1080) / 2 = 420 and y = 0.
     */
    private File getSquareImageFile() {
        if (squareImageFile != null) {
            return squareImageFile;
        }
        int viewWidth = contentBgView.getWidth();
        int viewHeight = contentBgView.getHeight();
        int max = Math.max(viewWidth, viewHeight);
        Bitmap bitmapFull = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapFull);
        canvas.drawColor(Color.TRANSPARENT);
        contentBgView.draw(canvas);
        Bitmap bitmapSquare = Bitmap.createBitmap(max, max, Bitmap.Config.ARGB_8888);
        Canvas canvasSquare = new Canvas(bitmapSquare);
        canvasSquare.drawColor(Color.WHITE);
        // max is at least each side, so both offsets come to (max - side) / 2. For the longer side
        // that is 0.
        canvasSquare.drawBitmap(bitmapFull, viewWidth > max ? 0 : (max - viewWidth) / 2f, viewHeight > max ? 0 : (max - viewHeight) / 2f, null);
        if (squareImageFile == null) {
            squareImageFile = new File(saveDir + File.separator + UserManager.getInstance().getUserId() + "_" + System.currentTimeMillis() + ".jpg");
        }
        squareImageFile.deleteOnExit();
        if (!squareImageFile.exists()) {
            if (!squareImageFile.getParentFile().exists()) {
                squareImageFile.getParentFile().mkdirs();
            }
            try {
                squareImageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileUtils.saveBitmapAsWebpWithLimit(FileUtils.scaleBitmap(bitmapSquare, bitmapSquare.getWidth(), bitmapSquare.getHeight(), false), squareImageFile, 512 * 1024);
        return squareImageFile;
    }

    /**
     * Builds the share poster. Its width is titleView's measured width. Its height is 68dp for the
     * title band, plus resultView's height, plus 188dp for the QR code, caption, logo and bottom
     * art. Layers go down in order: white fill, centred title text, the card background masked to
     * a rounded rectangle, a render of resultView, the bottom image, the QR code, the caption and
     * the logo. Later layers paint over earlier ones where they overlap. The result is cached in
     * resultBitmap.
     */
    final Bitmap getShareBitmap() {
        if (resultBitmap != null) {
            return resultBitmap;
        }
        int bgWidth = titleView.getMeasuredWidth();
        int offsetHeight = ScreenUtils.dpToPx(68);
        int bgHeight = offsetHeight + resultView.getMeasuredHeight() + ScreenUtils.dpToPx(125 + 63);
        Bitmap backgroundBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(backgroundBitmap);
        canvas.drawColor(Color.WHITE);
        Rect rect = new Rect();
        rect.left = 0;
        rect.right = canvas.getWidth();
        rect.top = 0;
        rect.bottom = canvas.getHeight();
        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ScreenUtils.spToPx(22));
        textPaint.setColor(getResources().getColor(R.color.black_23));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        Paint.FontMetrics textMetrics = textPaint.getFontMetrics();
        // Centres the text vertically in the top band. FontMetrics.top is negative, so the
        // baseline is offsetHeight/2 - (top + bottom)/2. Example: offsetHeight 204px, top -60 and
        // bottom 16 give 102 + 30 - 8 = 124.
        int textBaseLine = (int) (offsetHeight / 2f - textMetrics.top / 2 - textMetrics.bottom / 2);
        canvas.drawText("声鉴报告", bgWidth / 2f, textBaseLine, textPaint);
        int cardWidth = resultView.getWidth();
        int cardHeight = resultView.getHeight();
        // The background card bitmap is 61dp taller than resultView, so the card background
        // reaches below the rendered content.
        Bitmap card = Bitmap.createBitmap(cardWidth, cardHeight + ScreenUtils.dpToPx(61), Bitmap.Config.ARGB_8888);
        Canvas cardCanvas = new Canvas(card);
        cardCanvas.drawColor(Color.TRANSPARENT);
        Bitmap bitmapBg = BitmapFactory.decodeResource(this.getResources(), R.drawable.shengjian_card_top);
        NinePatchDrawable drawable;
        byte[] chunks = backgroundBitmap.getNinePatchChunk();
        // If the bytes form a valid nine-patch chunk, they and their parsed padding build the
        // drawable. Otherwise NinePatchChunk.create9PatchDrawable builds one from bitmapBg.
        if(NinePatch.isNinePatchChunk(chunks)){
            NinePatchChunk chunk = NinePatchChunk.parse(chunks);
            drawable = new NinePatchDrawable(this.getResources(),bitmapBg,chunks,chunk.padding,"");
        } else {
            drawable =  NinePatchChunk.create9PatchDrawable(this,bitmapBg,"");
        }
        drawable.setBounds(0, 0, card.getWidth(), card.getHeight());
        drawable.draw(cardCanvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.WHITE);
        RectF cardTopRect = new RectF();
        cardTopRect.left = (bgWidth - card.getWidth()) / 2f;
        cardTopRect.right = cardTopRect.left + card.getWidth();
        cardTopRect.top = offsetHeight;
        cardTopRect.bottom = canvas.getHeight();
        // 圆角矩形作遮罩，卡片背景只画在其内部
        int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // This rounded rectangle is painted into the saved layer, and it runs to the canvas
        // bottom. With SRC_IN set next, the card bitmap keeps only the pixels that fall inside it.
        // restoreToCount then composites the layer onto the poster.
        canvas.drawRoundRect(cardTopRect, ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The bottom is reset to the card's own height, so the card bitmap is drawn at its real
        // size rather than stretched to the canvas bottom.
        cardTopRect.bottom = cardTopRect.top + card.getHeight();
        canvas.drawBitmap(card, null, cardTopRect, paint);
        canvas.restoreToCount(saveCount);
        // resultView is drawn into its own bitmap at its laid-out size. That bitmap is placed at
        // the top of the card area, horizontally centred, with equal left and right margins.
        Bitmap revertCard = Bitmap.createBitmap(cardWidth, cardHeight, Bitmap.Config.ARGB_8888);
        Canvas revertCardCanvas = new Canvas(revertCard);
        revertCardCanvas.drawColor(Color.TRANSPARENT);
        resultView.draw(revertCardCanvas);
        RectF contentRect = new RectF();
        contentRect.left = (bgWidth - cardWidth) / 2f;
        contentRect.right = bgWidth - contentRect.left;
        contentRect.top = offsetHeight;
        contentRect.bottom = cardHeight + offsetHeight;
        canvas.drawBitmap(revertCard, null, contentRect, null);
        //底部图片
        Bitmap bitmapBottomBg = BitmapFactory.decodeResource(this.getResources(), R.drawable.shengjian_card_bottom);
        int bitmapBottomBgHeight = ScreenUtils.dpToPx(150);
        // The bottom art is stretched on its own axes to the full poster width by 150dp, then
        // drawn flush with the poster's bottom edge.
        float scaleXBottom = 1f * bgWidth / bitmapBottomBg.getWidth();
        float scaleYBottom = 1f * bitmapBottomBgHeight / bitmapBottomBg.getHeight();

        Matrix invertMatrix = new Matrix();
        invertMatrix.setScale(scaleXBottom, scaleYBottom);
        Bitmap invertB = Bitmap.createBitmap(bitmapBottomBg, 0, 0, bitmapBottomBg.getWidth(), bitmapBottomBg.getHeight(), invertMatrix, true);
        canvas.drawBitmap(invertB, 0, canvas.getHeight() - bitmapBottomBgHeight, null);
        //二维码
        int qrSizePixels = ScreenUtils.dpToPx(72);
        Bitmap qrCode;
        // The placeholder drawable is also used when createQrCode returns null. Either way, qrCode
        // is never null when it is scaled below.
        if (TextUtils.isEmpty(codeUrl)) {
            HappyLog.logDebugTag("VoiceResultActivity", "空地址");
            qrCode = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.bg_fff_circle);
        } else {
            qrCode = QrCodeUtils.createQrCode(codeUrl, qrSizePixels, qrSizePixels,
                    BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.share_logo));
        }
        if (qrCode == null) {
            HappyLog.logDebugTag("VoiceResultActivity", "空Bitmap");
            qrCode = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.bg_fff_circle);
        }
        // Separate x and y factors bring any source size to exactly 72dp square. Example: a
        // 300x300 source with 72dp = 216px gives 0.72 on both axes.
        float scaleXQRCode = qrSizePixels * 1f / qrCode.getWidth();
        float scaleYQRCode = qrSizePixels * 1f / qrCode.getHeight();
        Matrix matrixQRCode = new Matrix();
        matrixQRCode.setScale(scaleXQRCode, scaleYQRCode);
        Bitmap invertQR = Bitmap.createBitmap(qrCode, 0, 0, qrCode.getWidth(), qrCode.getHeight(), matrixQRCode, true);
        // The QR code's top edge sits at contentRect.bottom, directly under the rendered
        // resultView.
        canvas.drawBitmap(invertQR, (bgWidth - qrSizePixels) / 2f, contentRect.bottom, null);
        //二维码下的文字
        textPaint.setTextSize(ScreenUtils.spToPx(15));
        textPaint.setColor(getResources().getColor(R.color.black_5F));
        textPaint.setTypeface(Typeface.DEFAULT);
        Paint.FontMetrics captionMetrics = textPaint.getFontMetrics();
        // The caption baseline is placed so that the text's lowest descent lies 83dp above the
        // poster bottom.
        float captionBaseLine = canvas.getHeight() - ScreenUtils.dpToPx(35 + 48) - captionMetrics.bottom;
        canvas.drawText("长按保存或扫一扫，生成你的声鉴报告", bgWidth / 2f, captionBaseLine, textPaint);
        //logo
        Bitmap bitmapLogo = BitmapFactory.decodeResource(this.getResources(), R.drawable.shengjian_card_logo);
        int logoWidth = ScreenUtils.dpToPx(97);
        int logoHeight = ScreenUtils.dpToPx(24);
        float scaleXLogo = logoWidth * 1f / bitmapLogo.getWidth();
        float scaleYLogo = logoHeight * 1f / bitmapLogo.getHeight();
        Matrix matrixLogo = new Matrix();
        matrixLogo.setScale(scaleXLogo, scaleYLogo);
        Bitmap invertLogo = Bitmap.createBitmap(bitmapLogo, 0, 0, bitmapLogo.getWidth(), bitmapLogo.getHeight(), matrixLogo, true);
        // The logo is scaled to 97x24dp and centred. Its bottom edge sits 36dp above the poster
        // bottom.
        canvas.drawBitmap(invertLogo, (bgWidth - logoWidth) / 2f, canvas.getHeight() - ScreenUtils.dpToPx(24 + 12) - logoHeight, null);
        this.resultBitmap = backgroundBitmap;
        return this.resultBitmap;
    }

    /**
     * Writes the share poster, scaled to 80% on each side, into a cached file. It builds the
     * poster first if it is not cached yet. Integer arithmetic truncates, so a 1080x2401 poster
     * becomes 864x1920.
     */
    private File getCompressedShareFile() {
        if (cardImageFile != null) {
            return cardImageFile;
        }
        if (resultBitmap == null) {
            getShareBitmap();
        }
        if (cardImageFile == null) {
            cardImageFile = new File(saveDir + File.separator + UserManager.getInstance().getUserId() + "_" + System.currentTimeMillis() + ".jpg");
        }
        cardImageFile.deleteOnExit();
        if (!cardImageFile.exists()) {
            if (!cardImageFile.getParentFile().exists()) {
                cardImageFile.getParentFile().mkdirs();
            }
            try {
                cardImageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileUtils.saveBitmapAsWebpWithLimit(FileUtils.scaleBitmap(resultBitmap, resultBitmap.getWidth() * 80 / 100, resultBitmap.getHeight() * 80 / 100, false), cardImageFile, 512 * 1024);
        return cardImageFile;
    }

    /**
     * Saves the poster to the public DCIM/Camera folder on a worker thread. Status shows in the
     * shared dialog: first saving, then done or failed, posted back through the activity handler.
     * The poster is built here if it is not cached. That happens on the worker thread, reading the
     * laid-out views. Any exception along the way, including from building the poster, is caught
     * and reported as failure.
     */
    private void saveImageToAlbum() {
        TipsDialog tipsDialog = getTipsDialog2();
        tipsDialog.setIconState(1);
        tipsDialog.setMessage("保存中");
        tipsDialog.showDialog(getSupportFragmentManager());
        ThreadUtils.execute(() -> {
            BufferedOutputStream bos = null;
            try {
                Bitmap bitmap = getShareBitmap();
                File fileRoot = new File(Environment.getExternalStorageDirectory().getPath());
                if (!fileRoot.exists()) {
                    fileRoot.mkdir();
                }
                // The album copy is scaled to 80% on each side and compressed to JPEG at quality
                // 80. The cached poster is left as it is.
                bitmap = FileUtils.scaleBitmap(bitmap, bitmap.getWidth() * 80 / 100, bitmap.getHeight() * 80 / 100, false);
                // The name is the MD5 hex of a random UUID joined with the user's name, so every
                // save makes a new file instead of overwriting one.
                String saveFileName = Md5Utils.md5Hex(UUID.randomUUID().toString() + "_" + userName.getText().toString() + "的声鉴报告") + ".jpg";
                File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + saveFileName);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
                bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                bos.flush();
                bos.close();
                // 通知媒体库扫描新图片
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                sendBroadcast(intent);
                getHandler().post(() -> {
                    TipsDialog tipsDialog2 = getTipsDialog2();
                    tipsDialog2.setIconState(0);
                    tipsDialog2.setMessage("保存完成");
                    tipsDialog2.showDialog(getSupportFragmentManager());
                });

            } catch (Exception e) {
                e.printStackTrace();
                // On success the stream was already closed above. This closes it only when the
                // failure came after it was opened.
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                getHandler().post(() -> {
                    TipsDialog tipsDialog2 = getTipsDialog2();
                    tipsDialog2.setIconState(3);
                    tipsDialog2.setMessage("保存失败");
                    tipsDialog2.showDialog(getSupportFragmentManager());
                });
            }
        });
    }

    /**
     * Posts the square render as a moment of type 3 with a 1:1 ratio. getSquareImageFile runs
     * synchronously on the calling thread, or returns its cached file. Once the upload succeeds,
     * the object key is used as both cover and resource URL, and then publishTrend is called. An
     * upload error dismisses the dialog and shows a toast with the error message.
     */
    final void uploadSquareImage() {
        TipsDialog tipsDialog = getTipsDialog2();
        tipsDialog.setMessage("上传图片中");
        tipsDialog.setIconState(1);
        tipsDialog.showDialog(getSupportFragmentManager());
        SendMoment addTrendsRelease = new SendMoment();
        addTrendsRelease.setType(3);
        addTrendsRelease.setW_h_ratio("1:1");
        OssUploader.getInstance().uploadCompressed(OssUploader.momentImageDir,
                getSquareImageFile(), new ResultCallback<PutObjectRequest>() {
                    @Override
                    public void onResult(PutObjectRequest output) {
                        HappyLog.logInfoTag("uploadImages", output.getObjectKey());
                        addTrendsRelease.setResource_cover(output.getObjectKey());
                        addTrendsRelease.setResource_url(output.getObjectKey());
                        TipsDialog tipsDialog = getTipsDialog2();
                        tipsDialog.setMessage("上传图片完成\n发布动态中");
                        tipsDialog.setIconState(1);
                        tipsDialog.showDialog(getSupportFragmentManager());
                        publishTrend(addTrendsRelease);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getTipsDialog2().dismissNow();
                        ToastUtils.showShort("上传图片失败:" + e.getMessage());
                    }
                });
    }

    /**
     * Asks for the storage permission group, with an explanation tip. The album save runs only
     * once permission is granted. A denial does nothing and shows no message.
     */
    private void requestStoragePermission() {
        String tip;
        String mAppName = this.getString(R.string.app_name);
        String mPermission = Manifest.permission_group.STORAGE;
        tip = "为了您能正常体验声鉴功能相关，" + mAppName + "需要向您申请手机存储卡读写权限";
        PermissionHelper.INSTANCE.requestPermissions(this.getSupportFragmentManager(),
                PermissionHelper.INSTANCE.getPermissionTip(mPermission, mAppName),
                tip, new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                saveImageToAlbum();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

            }
        }, Manifest.permission_group.STORAGE);
    }

    /**
     * One dialog instance carries every progress and result message. It is shown once, and later
     * states call showDialog on the same instance.
     */
    private TipsDialog tipsDialog2;

    /**
     * Created on first use. initView is the first caller, so the same instance serves every later
     * state. Icon state 1 is used here for in progress, 0 for done and 3 for failure.
     */
    public TipsDialog getTipsDialog2() {
        if (tipsDialog2 == null) {
            tipsDialog2 = new TipsDialog();
        }
        return tipsDialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_result;
    }

    @Override
    protected void initView() {
        TipsDialog tipsDialog3 = getTipsDialog2();
        tipsDialog3.setIconState(1);
        tipsDialog3.setMessage("加载数据中");
        tipsDialog3.showDialog(getSupportFragmentManager());
        AudioResultResponse data = getIntent().getParcelableExtra("data");
        if (data != null) {
            showAudioResult(data);
        } else {
            long id = getIntent().getLongExtra("id", 0L);
            long action = getIntent().getLongExtra("action", 0L);
            if (id > 0) {
                ApiClient.getApi().getAudioAppreciateShareCard(new AudioResultRequest(id, action)).enqueue(new HttpCallback2<AudioResultResponse>() {
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    public void onData(AudioResultResponse data) {
                        // The response can arrive after the user has left the screen, so a
                        // finishing or destroyed activity skips binding the views.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        showAudioResult(data);
                    }

                    @Override
                    public void showMessage(HttpResponse<AudioResultResponse> response) {
                        super.showMessage(response);
                        TipsDialog tipsDialog3 = getTipsDialog2();
                        tipsDialog3.setIconState(3);
                        tipsDialog3.setMessage(response.getMsg());
                        tipsDialog3.showDialog(getSupportFragmentManager());
                    }
                });
            } else {
                TipsDialog tipsDialog4 = getTipsDialog2();
                tipsDialog4.setIconState(3);
                tipsDialog4.setMessage("加载失败");
                tipsDialog4.showDialog(getSupportFragmentManager());
            }
        }
    }

    /**
     * Binds a result to the views. If the activity is finishing or destroyed it returns at once. A
     * null response shows the failure state. Otherwise the loading dialog is dismissed and the
     * card is shown. getCard() must be non-null, because its fields are read without a check.
     */
    private void showAudioResult(AudioResultResponse response) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (response == null) {
            TipsDialog dialog = getTipsDialog2();
            dialog.setIconState(3);
            dialog.setMessage("加载失败");
            dialog.showDialog(getSupportFragmentManager());
            return;
        }
        getTipsDialog2().dismissNow();
        resultView.setVisibility(View.VISIBLE);
        User user = response.getUser();
        if (user != null) {
            Glide.with(this).load(user.getAvatarUrl()).apply(new RequestOptions().transform(new CircleCrop())).into(userImage);
            userName.setText(user.getNickName());
            // Only when the card belongs to the logged-in user do the bottom actions and the title
            // action appear. That action opens the recording screen and finishes this one.
            if (user.getUserId() == UserManager.getInstance().getUserId()) {
                bottomView.setVisibility(View.VISIBLE);
                titleView.setRightTitle("重新鉴定");
                titleView.setRightTextOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //重新鉴定
                        IntentNavigator.openAddVolume(VoiceResultActivity.this);
                        finish();
                    }
                });
            }
        }

        AudioResultResponse.AudioCard card = response.getCard();
        audioUrl = card.getAudioUrl();
        codeUrl = card.getCodeUrl();
        // A new player is created on each call and bound to the audio URL. Its completion callback
        // switches the icon back to the play image, so the next tap restarts playback.
        videoPlayer = new StandardGSYVideoPlayer(this);
        videoPlayer.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (palyIcon != null) {
                    palyIcon.setImageResource(R.drawable.ic_trend_player);
                }
            }
        });
        videoPlayer.setUp(audioUrl, true, "");
        voiceTypeTv.setText("主音色：" + card.getToneTop() + " " + card.getToneTopValue() + "%");

        // Only the first two bars get this two-colour gradient. progress3 and progress4 keep their
        // default colours.
        int[] colors = new int[]{Color.parseColor("#FFBF25"), Color.parseColor("#F6DD9C")};
        progress1.setColors(colors);
        progress2.setColors(colors);
        progress1.setValue(card.getFuyinValue1());
        progress1Tv.setText(card.getFuyinDesc1());
        progress2.setValue(card.getFuyinValue2());
        progress2Tv.setText(card.getFuyinDesc2());
        progress3.setValue(card.getMatchValue1());
        progress3Tv.setText(card.getMatchTone1());
        progress4.setValue(card.getMatchValue2());
        progress4Tv.setText(card.getMatchTone2());
        systemVoiceTv.setText(card.getToneDesc());

        // post defers each call until after layout, when the text widths are known. Each border is
        // then sized to match its label's width.
        voiceTypeViewT.post(() -> voiceTypeViewB.setWidth(voiceTypeViewT.getWidth()));
        voiceAbortViewT.post(() -> voiceAbortViewB.setWidth(voiceAbortViewT.getWidth()));
        voicePointViewT.post(() -> voicePointViewB.setWidth(voicePointViewT.getWidth()));
    }

    @OnClick({R.id.back, R.id.share, R.id.click_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.click_view:
                requestStoragePermission();
                break;
            case R.id.share:
                bottomView.setEnabled(false);
                TipsDialog tipsDialog3 = getTipsDialog2();
                tipsDialog3.setMessage("");
                tipsDialog3.setIconState(1);
                tipsDialog3.showDialog(getSupportFragmentManager());

                ThreadUtils.execute(() -> {
                    getContentImageFile();
                    getSquareImageFile();
                    getCompressedShareFile();
                    getHandler().post(() -> {
                        getTipsDialog2().dismissNow();
                        bottomView.setEnabled(true);
                        // By this point getCompressedShareFile has filled resultBitmap, so this
                        // call returns the cached poster rather than building it again.
                        if (getShareBitmap() == null) {
                            ToastUtils.showShort("图片生成失败，请重试");
                            return;
                        }
                        VoiceResultShareProvider provider = new VoiceResultShareProvider(VoiceResultActivity.this);
                        ShareNormalDialog shareNormalDialog = new ShareNormalDialog();
                        shareNormalDialog.setShowMoment(true);
                        shareNormalDialog.setShareListener(new VoiceResultShareDialogListener(VoiceResultActivity.this));
                        shareNormalDialog.setShareContent(provider);
                        shareNormalDialog.setShowChatRoom(false);
                        shareNormalDialog.showDialog(getSupportFragmentManager());
                    });
                });

                break;
            default:
                break;

        }
    }

    @OnClick(R.id.palyIcon)
    public void onViewClicked() {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        if (videoPlayer == null) {
            return;
        }
        StandardGSYVideoPlayer player = videoPlayer;
        if (player.getGSYVideoManager().isPlaying()) {
            palyIcon.setImageResource(R.drawable.ic_trend_player);
            player.onVideoReset();
        } else {
            palyIcon.setImageResource(R.drawable.ic_trend_pause);
            player.startPlayLogic();
        }
    }

    /**
     * Sends the moment to the server. onFinish dismisses the shared dialog whatever the outcome.
     * Success also shows a toast, unless the activity is finishing.
     */
    private void publishTrend(SendMoment publishTrend) {
        ApiClient.getApi().addTrendsRelease(publishTrend).enqueue(new HttpCallback2<Empty>() {
            @Override
            protected void onFinish() {
                getTipsDialog2().dismissNow();
            }

            @Override
            public void onData(Empty data) {
                if (isFinishing()) {
                    return;
                }
                getTipsDialog2().dismissNow();
                ToastUtils.showLong("发布成功～");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (resultBitmap != null) {
            resultBitmap.recycle();
        }
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        FileUtils.deleteDirectory(new File(FileUtils.getDownDir(this) + File.separator + "shengjian"));
    }
}
