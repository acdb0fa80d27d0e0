/*
 * Builds the screen for composing a moment, where the user enters text (optionally through an
 * emoji panel), may attach up to nine images or one video, and can pick a topic from a
 * server-loaded list and a searched location before submitting. Picking media starts in
 * showMediaPicker, which routes by mediaType to the image or video gallery. The result comes back
 * in onActivityResult, which sets mediaType (0 none, 1 images, 2 video) and aspectRatio. Those
 * fields, plus mediaPath holding the cached video cover file, are the shared state that
 * submitMoment reads. Submission uploads any media to OSS first, writes the returned object keys
 * into the shared SendMoment request, and only then calls publishTrends.
 */
package ltd.zucp.happy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.SendPhotoAdapter;
import ltd.zucp.happy.adapter.TopicAdapter;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.data.request.SendMoment;
import ltd.zucp.happy.data.request.TopicRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.Topic;
import ltd.zucp.happy.data.response.TopicListResponse;
import ltd.zucp.happy.dialog.SelectPhotoDialog;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.OssUploader;
import ltd.zucp.happy.utils.PermissionHelper;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.RecyclerLongPressTouchListener;
import ltd.zucp.happy.view.SendPhotoDragCallback;

/**
 * Implements the emoji listeners so that EmojiconsFragment sends its key presses back here to edit
 * editText. A single OnClickListener handles every button and dispatches on the view id.
 */
public class SendMomentActivity extends BaseActivity implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener, View.OnClickListener {
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.lyTopic)
    LinearLayout lyTopic;
    @BindView(R.id.mVideoCoverView)
    ImageView mVideoCoverView;
    @BindView(R.id.mTips)
    TextView mTips;
    @BindView(R.id.mTopicView)
    TextView mTopicView;
    @BindView(R.id.mLocationView)
    TextView mLocationView;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.mVidoeDelView)
    ImageView mVidoeDelView;
    @BindView(R.id.mVideoGroup)
    FrameLayout mVideoGroup;
    @BindView(R.id.imgTopicOpen)
    ImageView imgTopicOpen;
    @BindView(R.id.img_emoji)
    ImageView img_emoji;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgSend)
    ImageView imgSend;
    @BindView(R.id.imgDeleteLocation)
    ImageView imgDeleteLocation;
    @BindView(R.id.fy_emoji)
    FrameLayout fyEmoji;
    @BindView(R.id.imgHeadMall)
    RecyclerView mTopicList;
    /**
     * Created lazily on the first showSelectedMedia call. openImagePicker also reads it to
     * preselect the images already chosen.
     */
    private SendPhotoAdapter photoAdapter;
    TopicAdapter topicAdapter;
    /**
     * The chosen video. It is set only in the video branch of onActivityResult and is used for
     * preview, duration and the upload path.
     */
    private LocalMedia selectedMedia;
    @BindView(R.id.password_hide_forget)
    RelativeLayout titleView;
    /**
     * Created the first time the emoji panel opens and reused after that.
     */
    private EmojiconsFragment emojiFragment;
    /**
     * The topic handed in through the launching intent, if any.
     */
    private Topic selectedTopic;
    /**
     * One request object that collects topic, location, content and resource keys over the
     * screen's lifetime. Each submit fills it in again and sends the same instance.
     */
    SendMoment moment = new SendMoment();
    /**
     * 0 means no media, 1 means images, 2 means video. It decides both which picker opens and
     * which upload path submitMoment takes.
     */
    private int mediaType = 0;
    private String aspectRatio = "1:1";
    /**
     * Absolute path of the video cover frame written by saveBitmap. A video submit stops with a
     * toast while this is empty.
     */
    private String mediaPath;

    public SendMomentActivity() {
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.transparent).init();
    }

    /**
     * Once a media type is chosen, further adds skip the dialog and reopen the same kind of
     * picker, so images and a video never get mixed.
     */
    private void showMediaPicker() {
        int type = this.mediaType;
        if (type == 1) {
            openImagePicker();
        } else if (type == 2) {
            openVideoPicker();
        } else {
            SelectPhotoDialog selectPhotoDialog = new SelectPhotoDialog();
            selectPhotoDialog.setCancelOnTouchOutside(true);
            selectPhotoDialog.setListener(new SelectPhotoDialog.PhotoDialogListener() {

                @Override
                public void onFirstAction() {
                }

                // Opens the image picker only when camera permission is already granted. Otherwise
                // it requests the permission with code 6, which onRequestPermissionsResult maps
                // back to openImagePicker.
                @Override
                public void onSecondAction() {
                    if (PermissionHelper.INSTANCE.isPermissionGranted("android.permission.CAMERA")) {
                        SendMomentActivity.this.openImagePicker();
                    } else {
                        androidx.core.app.ActivityCompat.requestPermissions(SendMomentActivity.this, new String[]{"android.permission.CAMERA"}, 6);
                    }
                }

                // Same as the image path, but request code 3 leads back to openVideoPicker.
                @Override
                public void onThirdAction() {
                    if (PermissionHelper.INSTANCE.isPermissionGranted("android.permission.CAMERA")) {
                        SendMomentActivity.this.openVideoPicker();
                    } else {
                        androidx.core.app.ActivityCompat.requestPermissions(SendMomentActivity.this, new String[]{"android.permission.CAMERA"}, 3);
                    }
                }
            });
            selectPhotoDialog.showDialog(getSupportFragmentManager());
        }
    }

    /**
     * The first call builds a three-column grid, the adapter and the drag helper. Every later call
     * only replaces the adapter's items. initView calls this with an empty list so the grid exists
     * before anything is picked.
     */
    private void showSelectedMedia(List<LocalMedia> list) {
        if (this.photoAdapter == null) {
            this.mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            final SendPhotoAdapter sendPhotoAdapter = new SendPhotoAdapter(this, new SendPhotoAdapter.PhotoActionListener() {

                @Override
                public void onDeleteClick(LocalMedia localMedia, int position) {
                    // Guards against a stale position, for example after fast repeated taps,
                    // before removing the item and renumbering the items that follow it.
                    if (position < SendMomentActivity.this.photoAdapter.getItemCount()) {
                        SendMomentActivity.this.photoAdapter.removeItemAt(position);
                        SendMomentActivity.this.photoAdapter.notifyItemRemoved(position);
                        SendMomentActivity.this.photoAdapter.notifyItemRangeChanged(position, SendMomentActivity.this.photoAdapter.getItemCount() - position);
                    }
                    // When the count drops to one, the state goes back to no media and a 1:1
                    // ratio, so the next add shows the chooser dialog again.
                    if (SendMomentActivity.this.photoAdapter.getItemCount() == 1) {
                        SendMomentActivity.this.mediaType = 0;
                        SendMomentActivity.this.aspectRatio = "1:1";
                    }
                }

                @Override
                public void onPhotoClick(LocalMedia localMedia, int position) {
                    SendMomentActivity.this.previewMedia(SendMomentActivity.this.photoAdapter.getData(), position);
                }

                @Override
                public void onAddClick() {
                    // With no media yet, the path goes through onViewClicked so storage and camera
                    // permissions are requested first. Otherwise the matching picker opens
                    // directly.
                    if (SendMomentActivity.this.mediaType == 0) {
                        SendMomentActivity.this.onViewClicked();
                    } else {
                        SendMomentActivity.this.showMediaPicker();
                    }
                }
            });
            this.photoAdapter = sendPhotoAdapter;
            // Drag only starts from the long-press listener below through startDrag.
            // SendPhotoDragCallback works on the same adapter the grid shows.
            final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SendPhotoDragCallback(sendPhotoAdapter));
            this.mRecyclerView.addOnItemTouchListener(new RecyclerLongPressTouchListener(this.mRecyclerView) {

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
                    // the "add" item (view type 1) is not draggable
                    if (viewHolder.getItemViewType() != 1) {
                        itemTouchHelper.startDrag(viewHolder);
                    }
                }
            });
            itemTouchHelper.attachToRecyclerView(this.mRecyclerView);
            this.mRecyclerView.setAdapter(this.photoAdapter);
            // Touching the grid collapses the topic dropdown. Returning false leaves the touch to
            // the RecyclerView, so scrolling and taps still work.
            this.mRecyclerView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        ViewUtils.setViewVisible(SendMomentActivity.this.mTopicList, false);
                    }
                    return false;
                }
            });
        }
        this.photoAdapter.setItemsAndNotify(list);
    }

    /**
     * Clears the hint, shows the name wrapped in # marks, and stores the id as a string on the
     * request.
     */
    private void showTopic(Topic topic) {
        this.mTips.setText("");
        this.mTopicView.setText("#" + topic.getName() + "#");
        this.moment.setTopics_id(String.valueOf(topic.getId()));
    }

    /**
     * The adapter is created only once, but the click listener is attached again on every call.
     */
    private void showTopics(List<Topic> list) {
        if (this.topicAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.mTopicList.setLayoutManager(linearLayoutManager);
            this.topicAdapter = new TopicAdapter(this);
            this.mTopicList.setAdapter(this.topicAdapter);
        }
        this.topicAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Marks the tapped topic, collapses the list, resets the arrow icon and applies
                // the topic to the request.
                SendMomentActivity.this.topicAdapter.selectItem(position);
                SendMomentActivity.this.topicAdapter.notifyDataSetChanged();
                SendMomentActivity.this.mTopicList.setVisibility(View.GONE);
                SendMomentActivity.this.imgTopicOpen.setImageResource(R.drawable.img_topic_open_0239);
                SendMomentActivity.this.showTopic(SendMomentActivity.this.topicAdapter.getItem(position));
            }
        });
        Topic topic = this.selectedTopic;
        if (topic != null && list.contains(topic)) {
            list.add(0, this.selectedTopic);
        }
        this.topicAdapter.setItemsAndNotify(list);
        // The topic row becomes clickable only after topics have arrived, so tapping it earlier
        // does nothing.
        this.lyTopic.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_moment;
    }

    /**
     * Wires the click handlers, starts the asynchronous topic load, applies any topic passed in,
     * and creates the empty media grid.
     */
    @Override
    protected void initView() {
        fitsBar(this.titleView);
        loadTopics();
        this.imgBack.setOnClickListener(this);
        this.imgSend.setOnClickListener(this);
        this.img_emoji.setOnClickListener(this);
        this.mVideoCoverView.setOnClickListener(this);
        this.mLocationView.setOnClickListener(this);
        this.mVidoeDelView.setOnClickListener(this);
        this.imgDeleteLocation.setOnClickListener(this);
        // Touching the text field hides the emoji panel. Returning false keeps normal focus and
        // cursor handling.
        this.editText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    SendMomentActivity.this.hideEmojiPanel();
                }
                return false;
            }
        });
        // A topic passed in by the caller is shown at once and kept as selectedTopic. This happens
        // only when both an id and a non-empty name are present.
        String topicName = getIntent().getStringExtra("data");
        long topicId = getIntent().getLongExtra("", -1);
        if (topicId != -1 && !TextUtils.isEmpty(topicName)) {
            this.selectedTopic = new Topic();
            this.selectedTopic.setId(topicId);
            this.selectedTopic.setName(topicName);
            showTopic(this.selectedTopic);
            // topicAdapter exists only if the topic list has already arrived. If it hasn't, the
            // insert is skipped here.
            BaseRecyclerAdapter baseRecyclerAdapter = this.topicAdapter;
            if (baseRecyclerAdapter != null) {
                baseRecyclerAdapter.insertItem(0, this.selectedTopic);
            }
        }
        showSelectedMedia(new ArrayList());
    }

    /**
     * Fetches the topic list asynchronously and feeds it to showTopics.
     */
    private void loadTopics() {
        ApiClient.getApi().getTopicList(new TopicRequest(0)).enqueue(new HttpCallback2<TopicListResponse>() {

            @Override
            public void onData(TopicListResponse topicListResponse) {
                // Skips view updates once the activity is finishing, because the response can
                // arrive after the user has left.
                if (!SendMomentActivity.this.isFinishing()) {
                    SendMomentActivity.this.showTopics(topicListResponse.getTopics());
                }
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    public void previewVideo(LocalMedia localMedia) {
        PictureSelector.create(this).externalPictureVideo(localMedia.getPath());
    }

    /**
     * Opens a full-screen preview of the given list, starting at the tapped position.
     */
    public void previewMedia(List<LocalMedia> list, int position) {
        PictureSelector.create(this).themeStyle(R.style.PictureSelectorStyle).imageEngine(GlideImageEngine.getInstance()).openExternalPreview(position, list);
    }

    /**
     * Handles three request codes: the image gallery (CHOOSE_REQUEST), the video gallery (10006)
     * and location search (10007). A null intent or a result other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        int coverWidth;
        int coverHeight;
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent != null) {
            if (resultCode == RESULT_OK) {
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // The image picker was preselected with the current items, so the returned
                    // list replaces the grid's contents as a whole.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(intent);
                    if (images.size() > 0) {
                        this.mediaType = 1;
                        ViewUtils.setViewVisible(this.mRecyclerView, true);
                        LocalMedia localMedia = images.get(0);
                        // The ratio comes from the first image only. For example, 1920×1080 gives
                        // "4:3", 1080×1920 gives "3:4", and equal sides give "1:1".
                        if (localMedia.getWidth() == localMedia.getHeight()) {
                            this.aspectRatio = "1:1";
                        } else if (localMedia.getWidth() > localMedia.getHeight()) {
                            this.aspectRatio = "4:3";
                        } else {
                            this.aspectRatio = "3:4";
                        }
                    }
                    showSelectedMedia(images);
                } else if (requestCode == 10006) {
                    List<LocalMedia> videos = PictureSelector.obtainMultipleResult(intent);
                    if (videos.size() > 0) {
                        // A video replaces the grid with the single cover view.
                        ViewUtils.setViewVisible(this.mVideoGroup, true);
                        ViewUtils.setViewVisible(this.mRecyclerView, false);
                        this.mediaType = 2;
                        LocalMedia video = videos.get(0);
                        this.selectedMedia = video;
                        String path = video.getPath();
                        // The cover box is 164dp square for square video, 218×164dp for landscape
                        // and 164×218dp for portrait. The ratio strings follow the same rule as
                        // for images.
                        if (video.getWidth() == video.getHeight()) {
                            this.aspectRatio = "1:1";
                            coverWidth = ScreenUtils.dpToPx(164.0f);
                            coverHeight = coverWidth;
                        } else if (video.getWidth() > video.getHeight()) {
                            this.aspectRatio = "4:3";
                            coverHeight = ScreenUtils.dpToPx(164.0f);
                            coverWidth = ScreenUtils.dpToPx(218.0f);
                        } else {
                            this.aspectRatio = "3:4";
                            coverHeight = ScreenUtils.dpToPx(218.0f);
                            coverWidth = ScreenUtils.dpToPx(164.0f);
                        }
                        // A content URI is loaded as a Uri unless the item was cut or compressed.
                        // In those cases the path is a plain file path and is loaded as a string.
                        Glide.with(this).asBitmap().load((PictureMimeType.isContent(path) && !video.isCut() && !video.isCompressed()) ? Uri.parse(path) : path).into(new BitmapImageViewTarget(this.mVideoCoverView) {

                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                // The frame is saved to the cache directory under a timestamped
                                // name, and saveBitmap records it in mediaPath, which submitMoment
                                // later uploads as the cover.
                                String fileName = "happy_" + System.currentTimeMillis() + ".png";
                                SendMomentActivity.this.saveBitmap(bitmap, fileName, SendMomentActivity.this.getCacheDir().getAbsolutePath());
                                ViewGroup.LayoutParams layoutParams = SendMomentActivity.this.mVideoCoverView.getLayoutParams();
                                layoutParams.width = coverWidth;
                                layoutParams.height = coverHeight;
                                SendMomentActivity.this.mVideoCoverView.setImageBitmap(bitmap);
                            }
                        });
                    }
                } else if (requestCode == 10007) {
                    // Missing coordinates default to 0.0. The label changes only for a non-empty
                    // address, but the request's location is set either way.
                    double latitude = intent.getDoubleExtra("Latitude", 0.0d);
                    double longitude = intent.getDoubleExtra("Longitude", 0.0d);
                    String address = intent.getStringExtra("Address");
                    if (!TextUtils.isEmpty(address)) {
                        this.mLocationView.setText(address);
                    }
                    this.moment.setSelect_latitude(String.valueOf(latitude));
                    this.moment.setSelect_longitude(String.valueOf(longitude));
                    this.moment.setLocation(address);
                    this.imgDeleteLocation.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Asks for the storage and camera permission groups with an explanatory dialog. On grant it
     * opens the picker, and on any denial it shows a toast.
     */
    public void onViewClicked() {
        hideEmojiPanel();
        String appName = getString(R.string.app_name);
        PermissionHelper.INSTANCE.requestPermissions(getSupportFragmentManager(), appName + "想要访问您的手机媒体文件及相机", "为了您能正常体验动态发布相关功能," + appName + "", new PermissionUtils.FullCallback() {

            @Override
            public void onGranted(List<String> permissionsGranted) {
                SendMomentActivity.this.showMediaPicker();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                if (!permissionsDeniedForever.isEmpty() || !permissionsDenied.isEmpty()) {
                    ToastUtils.showShort("请开启摄像头及存储权限!");
                }
            }
        }, "android.permission-group.STORAGE", "android.permission-group.CAMERA");
    }

    /**
     * Used before other panels or pickers open, so the emoji panel never stays up over them.
     */
    private void hideEmojiPanel() {
        if (this.fyEmoji.getVisibility() == View.VISIBLE) {
            this.fyEmoji.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                return;
            case R.id.imgDeleteLocation:
                // Clearing the location writes "0" coordinates and an empty location back into the
                // request and hides the delete button.
                this.moment.setSelect_latitude("0");
                this.moment.setSelect_longitude("0");
                this.moment.setLocation("");
                this.mLocationView.setText("");
                this.imgDeleteLocation.setVisibility(View.GONE);
                return;
            case R.id.imgSend:
                submitMoment();
                return;
            // Previews the chosen video only when one is set.
            case R.id.iv_cover_image:
                LocalMedia localMedia = this.selectedMedia;
                if (localMedia != null) {
                    previewVideo(localMedia);
                    return;
                }
                return;
            case R.id.iv_cover_del:
                // Returns to the no-media state and shows the grid again. selectedMedia and
                // mediaPath keep their values, but submitMoment ignores them once mediaType is 0.
                this.mediaType = 0;
                this.aspectRatio = "1:1";
                ViewUtils.setViewVisible(this.mVideoGroup, false);
                ViewUtils.setViewVisible(this.mRecyclerView, true);
                return;
            case R.id.location_view:
                hideEmojiPanel();
                IntentNavigator.openLocationSearchForResult(this, 10007);
                return;
            case R.id.lyTopic:
                hideEmojiPanel();
                // Toggles the topic dropdown. The arrow icon is then chosen from the visibility
                // that results.
                ViewUtils.setViewVisible(this.mTopicList, this.mTopicList.getVisibility() != View.VISIBLE);
                this.imgTopicOpen.setImageResource(this.mTopicList.getVisibility() == View.VISIBLE ? R.drawable.img_topic_open_023b : R.drawable.img_topic_open_0239);
                return;
            case R.id.img_emoji:
                // The fragment is added into fy_emoji only the first time, and the container
                // height is set to 250dp then. Later taps only toggle visibility.
                if (this.fyEmoji.getVisibility() == View.GONE) {
                    this.fyEmoji.setVisibility(View.VISIBLE);
                    if (this.emojiFragment == null) {
                        this.emojiFragment = EmojiconsFragment.newInstance(true);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.fy_emoji, this.emojiFragment);
                        transaction.commit();
                        this.fyEmoji.getLayoutParams().height = ScreenUtils.dpToPx(250.0f);
                        return;
                    }
                    return;
                }
                this.fyEmoji.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    /**
     * Inserts the tapped emoji at the text field's cursor.
     */
    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(this.editText, emojicon);
    }

    /**
     * Deletes backwards in the text field the way a keyboard backspace would.
     */
    @Override
    public void onEmojiconBackspaceClicked(View view) {
        EmojiconsFragment.backspace(this.editText);
    }

    /**
     * Multi-select gallery for up to nine images, with compression on and cropping off. Passing
     * the current grid items as selectionData keeps them ticked, so the result holds the full set.
     */
    public void openImagePicker() {
        SendPhotoAdapter sendPhotoAdapter;
        PictureSelectionModel selectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(9).isMaxSelectEnabledMask(true).imageSpanCount(3).selectionMode(PictureConfig.MULTIPLE).isPreviewImage(true).isCamera(true).queryMaxFileSize(15.0f).hideBottomControls(false).isGif(false).freeStyleCropEnabled(false).showCropFrame(true).showCropGrid(true).isOpenClickSound(false).minimumCompressSize(100).isCompress(true).rotateEnabled(false).scaleEnabled(false).isEnableCrop(false).withAspectRatio(3, 4).imageEngine(GlideImageEngine.getInstance());
        sendPhotoAdapter = this.photoAdapter;
        if (sendPhotoAdapter != null && sendPhotoAdapter.getItemCount() > 0) {
            selectionModel.selectionData(this.photoAdapter.getData());
        }
        selectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void openVideoPicker() {
        // Single-select video gallery. Its result arrives under request code 10006.
        PictureSelector.create(this).openGallery(PictureMimeType.ofVideo()).selectionMode(PictureConfig.SINGLE).imageEngine(GlideImageEngine.getInstance()).forResult(10006);
    }

    /**
     * Creates the directory and file if needed, sets mediaPath, then writes the bitmap as JPEG at
     * quality 80. Any exception is only logged, so callers are not told about a failure.
     */
    public void saveBitmap(Bitmap bitmap, String fileName, String dirPath) {
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File outFile = new File(dirPath, fileName);
            if (!outFile.exists()) {
                outFile.createNewFile();
            }
            this.mediaPath = outFile.getAbsolutePath();
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outFile));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bufferedOutputStream);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
        } catch (Exception e) {
            HappyLog.logErrorTag("saveFile", "saveFile failed:" + e.getMessage());
        }
    }

    /**
     * Copies type, ratio and text into the request, then branches: a video uploads its cover and
     * then the file, images upload as a batch, and a text-only post needs non-empty content.
     */
    private void submitMoment() {
        List<LocalMedia> data;
        this.moment.setType(this.mediaType);
        this.moment.setW_h_ratio(this.aspectRatio);
        this.moment.setContent(this.editText.getText().toString());
        if (this.mediaType == 2 && this.selectedMedia != null) {
            // Duration is in milliseconds and is stored as whole seconds. For example, 15800 ms
            // becomes 15.
            this.moment.setResource_time(((int) this.selectedMedia.getDuration()) / 1000);
            String coverPath = this.mediaPath;
            if (TextUtils.isEmpty(coverPath)) {
                ToastUtils.showLong("未找到资源文件!");
                return;
            }
            final TipsDialog tipsDialog = new TipsDialog();
            tipsDialog.setIconState(1);
            tipsDialog.setMessage("");
            tipsDialog.showDialog(getSupportFragmentManager());
            File file = new File(coverPath);
            if (!file.exists()) {
                ToastUtils.showLong("未找到资源文件!");
                return;
            }
            // upload the cover first, then the video itself
            OssUploader.getInstance().uploadCompressed(OssUploader.momentImageDir, file, new ResultCallback<PutObjectRequest>() {

                @Override
                public void onResult(PutObjectRequest putObjectRequest) {
                    SendMomentActivity.this.moment.setResource_cover(putObjectRequest.getObjectKey());
                    // A content URI is not a file path, so the real path is used to build the File
                    // for upload.
                    OssUploader.getInstance().uploadFileAsync(OssUploader.momentVideoDir, new File(PictureMimeType.isContent(SendMomentActivity.this.selectedMedia.getPath()) ? SendMomentActivity.this.selectedMedia.getRealPath() : SendMomentActivity.this.selectedMedia.getPath()), new ResultCallback<PutObjectRequest>() {

                        // Each failure path dismisses the progress dialog and shows the error
                        // message.
                        @Override
                        public void onError(Throwable e) {
                            tipsDialog.dismissNow();
                            ToastUtils.showShort("上传视频失败:" + e.getMessage());
                        }

                        @Override
                        public void onResult(PutObjectRequest putObjectRequest) {
                            HappyLog.logInfoTag("upload video", putObjectRequest.getObjectKey());
                            SendMomentActivity.this.moment.setResource_url(putObjectRequest.getObjectKey());
                            SendMomentActivity.this.publishTrends(SendMomentActivity.this.moment);
                            tipsDialog.dismissNow();
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    tipsDialog.dismissNow();
                    ToastUtils.showShort("上传视频失败:" + e.getMessage());
                }
            });
        } else if (this.mediaType == 1) {
            data = this.photoAdapter.getData();
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < data.size(); i++) {
                LocalMedia localMedia = data.get(i);
                // A cut image with a non-empty cut path uploads the cut file. Otherwise the real
                // path is used for content URIs and the plain path for others, and empty paths are
                // skipped.
                if (!localMedia.isCut() || TextUtils.isEmpty(localMedia.getCutPath())) {
                    String path = PictureMimeType.isContent(localMedia.getPath()) ? localMedia.getRealPath() : localMedia.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        arrayList.add(path);
                    }
                } else {
                    arrayList.add(localMedia.getCutPath());
                }
            }
            if (arrayList.size() <= 0) {
                ToastUtils.showShort("");
                return;
            }
            final TipsDialog tipsDialog = new TipsDialog();
            tipsDialog.setIconState(1);
            tipsDialog.setMessage("");
            tipsDialog.showDialog(getSupportFragmentManager());
            OssUploader.getInstance().uploadFiles(OssUploader.momentImageDir, arrayList, new ArrayList(), new ResultCallback<List<String>>() {

                @Override
                public void onError(Throwable e) {
                    tipsDialog.dismissNow();
                    ToastUtils.showShort("上传图片失败:" + e.getMessage());
                }

                @Override
                public void onResult(List<String> list) {
                    HappyLog.logInfoTag("uploadImages", list.toString());
                    StringBuilder sb = new StringBuilder();
                    for (String str : list) {
                        sb.append(str).append(",");
                    }
                    // drop the trailing comma
                    if (!TextUtils.isEmpty(sb.toString())) {
                        // For example, keys ["a","b"] build "a,b," and are trimmed to "a,b". The
                        // empty check avoids substring(0, -1) when no keys came back.
                        sb = new StringBuilder(sb.substring(0, sb.length() - 1));
                    }
                    String resourceUrl = sb.toString();
                    // The first uploaded image also serves as the cover.
                    SendMomentActivity.this.moment.setResource_cover(list.get(0));
                    SendMomentActivity.this.moment.setResource_url(resourceUrl);
                    SendMomentActivity.this.publishTrends(SendMomentActivity.this.moment);
                    tipsDialog.dismissNow();
                }
            });
        } else if (TextUtils.isEmpty(this.moment.getContent())) {
            ToastUtils.showShort("请输入要发布的内容!");
        } else {
            publishTrends(this.moment);
        }
    }

    /**
     * Sends the filled-in request. A response with isSuccess false shows the server's message.
     * Network errors are only logged.
     */
    private void publishTrends(SendMoment sendMoment) {
        ApiClient.getApi().addTrendsRelease(sendMoment).enqueue(new HttpCallback<HttpResponse<Empty>>() {

            @Override
            public void onSuccess(HttpResponse<Empty> httpResponse) {
                if (!SendMomentActivity.this.isFinishing()) {
                    if (!httpResponse.isSuccess()) {
                        ToastUtils.showShort(httpResponse.getMsg());
                        return;
                    }
                    ToastUtils.showLong("发布成功!,待审核后可见～");
                    // Finishing is delayed 500 ms through the activity's handler, so the success
                    // toast shows while the screen closes.
                    SendMomentActivity.this.getHandler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            SendMomentActivity.this.finish();
                        }
                    }, 500);
                }
            }

            @Override
            public void onError(Throwable e) {
                HappyLog.logInfoTag("addTrendsRelease", e.getMessage());
            }
        });
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Maps the codes used in showMediaPicker back to a picker: 3 opens video and 6 opens images,
     * but only when the first result equals 0 (PackageManager.PERMISSION_GRANTED). An empty result
     * array, which happens when the request is interrupted, is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode != 3) {
            if (requestCode == 6 && grantResults[0] == 0) {
                openImagePicker();
            }
        } else if (grantResults[0] == 0) {
            openVideoPicker();
        }
    }
}
