/*
 * Screen for filing a report: the user picks one reason from a three-column grid of radio buttons,
 * may attach up to nine images from the gallery, types a description and taps the report button.
 * That tap calls uploadAndReport, which uploads any chosen images through OssUploader and then
 * sends a ReportRequest with the room id, room user id, user id, chosen reason, description and a
 * JSON list of uploaded URLs. ReasonAdapter keeps the grid to a single selection and passes each
 * pick to selectedIndex, which gates submission. hasPhotos and photoCount follow the picker result
 * and decide whether tapping the add tile asks for permissions first and whether the tile stays
 * visible. One lazily created TipsDialog is shared by the sending and success steps.
 */
package ltd.zucp.happy.mine.userdetail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import ltd.zucp.happy.R;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.data.request.ReportRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.dialog.SelectReportPhotoDialog;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.GsonUtils;
import ltd.zucp.happy.utils.OssUploader;
import ltd.zucp.happy.utils.PermissionHelper;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.GridSpacingItemDecoration;

public class ReportActivity extends BaseActivity {

    /**
     * Keeps one checked radio button across the whole grid by remembering the checked button and
     * its adapter position. selectedPosition starts at -1, meaning no reason has been chosen.
     */
    public static class ReasonAdapter extends BaseRecyclerAdapter<String, ViewHolder> {

        private int selectedPosition = -1;
        /**
         * Each row has its own RadioButton, so nothing else unchecks the previous choice; this
         * reference is what the check listener unchecks when another row is picked.
         */
        private RadioButton selectedView = null;
        private OnReasonSelectListener listener;

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setOnSelectListener(OnReasonSelectListener listener) {
            this.listener = listener;
        }

        @Override
        protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false));

            // The listener is set once per holder at creation, so it reads the holder's adapter
            // position when the check happens. Example: checking row 2 while row 0 is checked
            // unchecks row 0's button, stores row 2's button and position 2, and calls the
            // listener with 2.
            holder.btn_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // Returns early when the already selected button is checked again, so the
                    // listener does not fire twice for the same pick.
                    if (selectedView == buttonView) {
                        return;
                    }

                    if (selectedView != null) {
                        // Unchecking the old button runs this listener again with isChecked false,
                        // and the outer test skips that call.
                        selectedView.setChecked(false);
                    }

                    selectedView = holder.btn_check;
                    selectedPosition = holder.getAdapterPosition();
                    if (listener != null) {
                        listener.onSelected(selectedPosition);
                    }
                }
            });
            return holder;
        }

        @Override
        protected void bindItemViewHolder(ViewHolder viewHolder, String item, int position) {
            viewHolder.bindData(item, position);
            // Restores the check when the row at selectedPosition is bound and records its button
            // as the selected one, so the next pick can uncheck it.
            if (position == selectedPosition) {
                viewHolder.btn_check.setChecked(true);
                selectedView = viewHolder.btn_check;
            }
        }
    }

    /**
     * Row holder for one reason; its only view is the radio button, and its label is the reason
     * text set in onBind.
     */
    public static class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.btn_check)
        RadioButton btn_check;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(String s, int position) {
            btn_check.setText(s);
        }
    }

    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.btn_report)
    ImageView btnReport;

    @BindView(R.id.title_bg)
    ImageView title_bg;

    @BindView(R.id.back)
    ImageView reportBackBtn;

    @BindView(R.id.report_im_rc)
    RecyclerView reportImRc;

    @BindView(R.id.report_other_title)
    TextView reportOtherTitle;

    @BindView(R.id.ed_desc)
    EditText ed_desc;

    @BindView(R.id.photoNumTv)
    TextView photoNumTv;

    @BindView(R.id.imageAdd)
    CircleImageView imageAdd;

    @BindView(R.id.title)
    TextView title;

    private ReasonAdapter reasonAdapter;
    /**
     * Copy of the adapter's selection, updated by the select listener. It stays -1 until the user
     * picks a reason, and onViewClicked will not submit while it is -1.
     */
    private int selectedIndex = -1;
    /**
     * Set to 1 once the gallery picker returns at least one image, and back to 0 when every photo
     * is deleted. While it is 0, tapping the add tile goes through the permission request first.
     */
    private int hasPhotos = 0;
    /**
     * Size of the last picker result. At 9 or more the add tile is hidden, which matches the
     * picker's maxSelectNum of 9.
     */
    private int photoCount = 0;
    /**
     * Read from the launching intent in initView and passed unchanged into the report request.
     */
    private long userId, roomId, roomUserId;
    private ReportPhotosAdapter photosAdapter;
    private String photoRatio;
    private List<String> reasons;
    /**
     * Created lazily by getLoadingDialog and reused, so the sending and success states appear in
     * the same dialog.
     */
    private TipsDialog loadingDialog;

    private boolean isRoomUser;

    /**
     * Creates the photo adapter on the first call and attaches it to the horizontal list. It then
     * replaces the adapter's items with the given picker result and updates the count text and the
     * add tile. initView calls it with an empty list, so photosAdapter exists before any picker
     * result arrives.
     */
    private void setPhotoList(List<LocalMedia> images) {
        if (photosAdapter == null) {
            photosAdapter = new ReportPhotosAdapter(this, new ReportPhotosAdapter.OnPhotoActionListener() {
                @Override
                public void onDeleteClick(LocalMedia media, int position) {
                    // Deleting a photo always frees a slot, so the add tile is shown again.
                    imageAdd.setVisibility(View.VISIBLE);
                    // Skips a position past the current item count. After the removal, items from
                    // that position onward are rebound so their positions shift down by one.
                    // Example: deleting index 1 of 4 leaves 3 items and rebinds indices 1 and 2.
                    if (position < photosAdapter.getItemCount()) {
                        photosAdapter.removeItemAt(position);
                        photosAdapter.notifyItemRemoved(position);
                        photosAdapter.notifyItemRangeChanged(position, photosAdapter.getItemCount() - position);
                        photoNumTv.setText("" +photosAdapter.getData().size());
                    }

                    // With the list empty, the state returns to no photos, so the next tap on the
                    // add tile asks for permissions again.
                    if (photosAdapter.getItemCount() == 0) {
                        photoNumTv.setText("0");
                        hasPhotos = 0;
                        photoRatio = "1:1";
                    }
                }

                @Override
                public void onImageClick(LocalMedia media, int position) {
                    openPreview(photosAdapter.getData(), position);
                }
            });
            reportImRc.setAdapter(photosAdapter);
        }

        // photoCount has already been set from the picker result. The tile is hidden here at 9,
        // and only onDeleteClick shows it again.
        if (photoCount >= 9)
        {
            imageAdd.setVisibility(View.GONE);
        }
        photoNumTv.setText("" + photoCount +"");

        // Replaces the adapter's items with this list instead of appending to them.
        photosAdapter.setItemsAndNotify(images);
    }

    /**
     * Builds one local path per photo: the cropped file when a crop exists, otherwise the real
     * path for content URIs or the plain path. Entries with no usable path are dropped. With no
     * paths it sends the report at once without images. Otherwise it shows a progress dialog,
     * uploads every file, and on success passes the JSON list of returned URLs to submitReport.
     */
    private void uploadAndReport() {

        List<LocalMedia> selectList = photosAdapter.getData();
        List<String> imagesToUpload = new ArrayList<>();

        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia media = selectList.get(i);
            if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
                imagesToUpload.add(media.getCutPath());
            } else {
                String uri;
                // A content URI is not a file path, so the picker's resolved real path is uploaded
                // instead.
                if (PictureMimeType.isContent(media.getPath())) {
                    uri = media.getRealPath();
                } else {
                    uri = media.getPath();
                }

                if (!TextUtils.isEmpty(uri)) {
                    imagesToUpload.add(uri);
                }
            }
        }

        // Sending with null skips submitReport's reason check; onViewClicked has already required
        // a reason before reaching here.
        if (imagesToUpload.size() <= 0) {
            sendReport(null);
            return;
        }

        TipsDialog dialog = new TipsDialog();
        dialog.setIconState(1);
        dialog.setMessage("");
        dialog.showDialog(getSupportFragmentManager());

        OssUploader.getInstance().uploadFiles(OssUploader.reportImageDir, imagesToUpload, new ArrayList<>(), new ResultCallback<List<String>>() {
            @Override
            public void onResult(List<String> result) {
                HappyLog.logInfoTag("uploadImages", result.toString());
                StringBuilder builder = new StringBuilder();
                for (String url : result) {
                    builder.append(url).append(",");
                }

                StringBuilder imageUrlBuilder = null;
                if (!TextUtils.isEmpty(builder.toString())) {
                    imageUrlBuilder = new StringBuilder(builder.substring(0, builder.length() - 1));
                }

                // The server receives the uploaded URLs as one JSON array string built by
                // GsonUtils.
                String toJsonList = GsonUtils.INSTANCE.toJsonList(result);
                // The upload dialog closes before submitReport shows the shared loading dialog, so
                // the two never appear at the same time.
                dialog.dismissNow();
                submitReport(toJsonList);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the report is not sent and the toast shows the upload error's
                // message. The report button is still enabled, so the user can try again.
                dialog.dismissNow();
                ToastUtils.showShort("上传图片失败:" + e.getMessage());
            }
        });
    }

    /**
     * Once photos exist, the gallery opens directly. Before that, a chooser dialog appears. Its
     * second action opens the gallery if camera permission is already held, and otherwise asks for
     * it with request code 6. onRequestPermissionsResult answers that code by opening the gallery
     * when permission is granted.
     */
    private void onChoosePhoto() {
        if (hasPhotos == 1) {
            openGalleryPicker();
        } else {
            SelectReportPhotoDialog selectReportPhotoDialog = new SelectReportPhotoDialog();
            selectReportPhotoDialog.setCancelOnTouchOutside(true);
            selectReportPhotoDialog.setListener(new SelectReportPhotoDialog.ReportPhotoListener() {
                @Override
                public void onFirstAction() {

                }

                @Override
                public void onSecondAction() {
                    if (PermissionHelper.INSTANCE.isPermissionGranted(Manifest.permission.CAMERA)) {
                        openGalleryPicker();
                    } else {
                        ActivityCompat.requestPermissions( ReportActivity.this , new String[]{Manifest.permission.CAMERA}, 6);
                    }
                }
            });
            selectReportPhotoDialog.showDialog(getSupportFragmentManager());

        }
    }

    /**
     * Sends only when the adapter has a selected reason; otherwise it returns without any
     * feedback.
     */
    private void submitReport(String images) {
        if (reasonAdapter == null || reasonAdapter.getSelectedPosition() < 0) {
            return;
        }

        sendReport(images);
    }

    /**
     * Disables the report button and shows the shared loading dialog while the request runs, which
     * blocks repeat taps. The reason text is the adapter item at the selected position, and images
     * may be null when no photo was uploaded.
     */
    private void sendReport(String images) {
        btnReport.setEnabled(false);

        TipsDialog dialog = getLoadingDialog();
        dialog.setIconState(1);
        dialog.setMessage("");
        dialog.showDialog(getSupportFragmentManager());

        int position = reasonAdapter.getSelectedPosition();
        String reason = reasonAdapter.getItem(position);
        ReportRequest report = new ReportRequest(roomId, roomUserId, userId, reason, ed_desc.getText().toString(), images);

        ApiClient.getApi().report(report).enqueue(new HttpCallback2<Empty>() {
            @Override
            protected void onFinish() {
                // Re-enables the button and dismisses the shared loading dialog once the call
                // ends.
                btnReport.setEnabled(true);

                getLoadingDialog().dismissNow();
            }

            @Override
            public void onData(Empty data) {
                btnReport.setEnabled(true);

                // Switches the same loading dialog to icon state 0 to show success, then closes
                // the screen 1800 ms later so the user can see that state.
                TipsDialog dialog = getLoadingDialog();
                dialog.setIconState(0);
                dialog.setMessage("");
                dialog.showDialog(getSupportFragmentManager());

                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1800);
            }
        });
    }

    @Override
    public void initImmersionBar() {
        // Makes the status bar transparent; initView then calls fitsBar on the title background.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).init();
    }

    /**
     * Opens the PictureSelector gallery for up to 9 still images (GIFs off) in a 3-column grid,
     * with camera and preview available, compression on and cropping off. The result returns to
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    public void openGalleryPicker() {
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .isMaxSelectEnabledMask(true)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(true)
                .queryMaxFileSize(15)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .isOpenClickSound(false)
                .minimumCompressSize(100)
                .isCompress(true)
                .rotateEnabled(false)
                .scaleEnabled(false)
                .isEnableCrop(false)
                .withAspectRatio(3, 4)
                .imageEngine(GlideImageEngine.getInstance());
        // Passes the current photos as the preselection, so they appear already checked when the
        // picker reopens.
        if (photosAdapter != null && photosAdapter.getItemCount() > 0) {
            model.selectionData(photosAdapter.getData());
        }
        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public TipsDialog getLoadingDialog() {
        // Outside touches do not cancel this dialog, so tapping away cannot dismiss a running
        // report.
        if (loadingDialog == null) {
            loadingDialog = new TipsDialog();
            loadingDialog.setCancelOnTouchOutside(false);
        }
        return loadingDialog;
    }

    /**
     * Asks PermissionHelper for the storage and camera groups, with a rationale built from the app
     * name. When granted it continues to onChoosePhoto. On any denial it shows a toast asking the
     * user to enable camera and storage permissions.
     */
    public void requestPermissions() {
        String name = getString(R.string.app_name);
        PermissionHelper.INSTANCE.requestPermissions(getSupportFragmentManager(),
                name + "想要访问您的手机媒体文件及相机",
                "为了您能正常使用举报相关功能," + name + "",
                new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        onChoosePhoto();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        if (!deniedForever.isEmpty() || !denied.isEmpty()) {
                            ToastUtils.showShort("请开启摄像头及存储权限!");
                        }
                    }
                }, Manifest.permission_group.STORAGE, Manifest.permission_group.CAMERA);
    }

    /**
     * Sets up the static views, reads the target ids from the intent, fills the reason grid and
     * creates the empty photo list.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    protected void initView() {
        fitsBar(title_bg);

        Spannable span = new SpannableString("");
        span.setSpan(new ForegroundColorSpan(Color.parseColor("")),
                35, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        reportOtherTitle.setText(span);

        photoNumTv.setText("0");

        // Limits the description through MaxLengthInputFilter, which is given a length of 100.
        ed_desc.setFilters(new InputFilter[]{new MaxLengthInputFilter(100, this)});

        Intent intent = getIntent();
        // A missing extra defaults to 0 for each id and to true for the room-user flag.
        this.userId = intent.getLongExtra("uid", 0);
        this.roomId = intent.getLongExtra("", 0);
        this.roomUserId = intent.getLongExtra("", 0);
        this.isRoomUser = intent.getBooleanExtra("roomUserFlag",true);
        // The title depends on whether a room user id was passed, and if none was, on the
        // room-user flag.
        if (roomUserId != 0) {
            title.setText("");
        } else {
            if (isRoomUser){
                title.setText("");
            }else {
                title.setText("");
            }
        }


        // The listener copies each selection into selectedIndex, which onViewClicked checks. The
        // adapter starts at -1, so nothing is chosen until the user taps a reason.
        reasonAdapter = new ReasonAdapter();
        reasonAdapter.setOnSelectListener(new OnReasonSelectListener() {
            @Override
            public void onSelected(int position) {
                selectedIndex = position;
            }
        });
        reasonAdapter.setSelectedPosition(-1);

        // Six reasons fill two rows of the three-column grid.
        reasons = new ArrayList<>();
        reasons.add("");
        reasons.add("");
        reasons.add("");
        reasons.add("");
        reasons.add("");
        reasons.add("");
        reasonAdapter.setItemsAndNotify(reasons);
        rc.setLayoutManager(new GridLayoutManager(this, 3));
        // 15 dp of spacing between columns, with the same top gap for every row after the first.
        int space = ScreenUtils.dpToPx(15);
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(space);
        spacingItemDecoration.setOtherRowTop(space);
        rc.addItemDecoration(spacingItemDecoration);
        rc.setAdapter(reasonAdapter);

        // Creates the photo adapter now, with no items, so later callbacks can rely on
        // photosAdapter being set.
        setPhotoList(new ArrayList<>());
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(ScreenUtils.dpToPx(15), 0);
        spacingItemDecoration.setOtherRowTop(ScreenUtils.dpToPx(15));
        // Photos scroll in a single horizontal row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this ,LinearLayoutManager.HORIZONTAL,false);
        reportImRc.addItemDecoration(gridSpacingItemDecoration);
        reportImRc.setLayoutManager(linearLayoutManager);

    }

    /**
     * Opens the full-screen preview at the tapped position across the whole current photo list.
     */
    public void openPreview(List<LocalMedia> images, int position) {
        PictureSelector.create(this)
                .themeStyle(R.style.PictureSelectorStyle)
                .imageEngine(GlideImageEngine.getInstance())
                .openExternalPreview(position, images);
    }

    /**
     * Handles only successful gallery picker results; any other request, a cancel or null data
     * changes nothing. A non-empty result marks photos as present, shows the photo list and stores
     * the count. An empty result sets the count to 0. In both cases the list is replaced.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (images.size() > 0) {
                    hasPhotos = 1;
                    ViewUtils.setViewVisible(reportImRc, true);

                    LocalMedia media = images.get(0);
                    if (media.getWidth() != media.getHeight()) {
                        media.getWidth();
                        media.getHeight();
                    }
                    photoCount = images.size();
                } else {
                    photoCount = 0;
                }

                setPhotoList(images);
            }
        }
    }

    /**
     * Handles the back button and the add tile. The first tap on the add tile, with no photos yet,
     * goes through the permission request; later taps go to onChoosePhoto, which opens the gallery
     * directly.
     */
    @OnClick
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.imageAdd) {
            // 点添加图片
            if (hasPhotos == 0) {
                requestPermissions();
            } else {
                onChoosePhoto();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window when the keyboard opens so the focused description field stays visible,
        // then binds the annotated views and click handlers.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 6 comes from onChoosePhoto's camera request; if its first result is granted
        // the gallery opens, otherwise nothing happens. Code 3 takes no action.
        switch (requestCode) {
            case 3:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                }
                break;
            case 6: // 在权打开后  默认打开相册
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                } else {
                    openGalleryPicker();
                }
                break;
        }
    }

    @OnClick
    public void onViewClicked() {
        // Bound to the report button. It submits only once a reason has been picked and otherwise
        // shows a toast.
        if (selectedIndex != -1) {
            uploadAndReport();
        } else {
            ToastUtils.showShort("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    /**
     * Called by ReasonAdapter with the adapter position of each newly checked reason.
     */
    public interface OnReasonSelectListener {
        void onSelected(int position);
    }

}
