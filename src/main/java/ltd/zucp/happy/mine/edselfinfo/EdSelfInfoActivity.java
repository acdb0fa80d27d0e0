/*
 * Lets the current user edit their profile: an album grid of at most 8 photos with a trailing add
 * tile, plus rows for nickname, gender, birthday, intro, hometown and affection. showUserInfo
 * stores user as the baseline and fills albumItems. Edits either change albumItems (photos picked,
 * shot or deleted, each new one cropped square by UCrop) or are written into a lazily created
 * SelfInfoChangeRequest. isAlbumChanged compares both against user, and its answer decides whether
 * the title's right action uploads through the presenter or just finishes, and whether leaving
 * shows the quit dialog. All option dialogs share one DialogItemAdapter, and the integer tag
 * passed to showOptionDialog routes each click to the album, camera or gender handler.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.yalantis.ucrop.UCrop;

import ltd.zucp.happy.R;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserAffectionEnum;
import ltd.zucp.happy.data.UserGender;
import ltd.zucp.happy.data.request.SelfInfoChangeRequest;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.FileUtils;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.PermissionHelper;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.GridSpacingItemDecoration;
import ltd.zucp.happy.view.TitleView;

public class EdSelfInfoActivity extends BaseActivity implements SelfInfoView {

    @BindView(R.id.title_view)
    TitleView title_view;
    @BindView(R.id.head_im_rc)
    RecyclerView head_im_rc;
    @BindView(R.id.nick_name_tv)
    TextView nick_name_tv;
    @BindView(R.id.sex_tv)
    TextView sex_tv;
    @BindView(R.id.birthday_tv)
    TextView birthday_tv;
    @BindView(R.id.constellation_tv)
    TextView constellation_tv;
    @BindView(R.id.intro_tv)
    TextView intro_tv;
    @BindView(R.id.home_town_tv)
    TextView home_town_tv;
    @BindView(R.id.affection_tv)
    TextView affection_tv;

    /**
     * Created in initView and also returned as the lifecycle listener, so getLifecycleListener
     * yields null if it is asked before initView has run.
     */
    private SelfInfoPresenterImpl presenter;

    private SelfAblumAdapter avatarAdapter;
    private DialogItemAdapter<ImageModel> dialogAdapter;

    private PhotoDialog photoDialog;
    private QuitTipsDialog quitDialog;
    private TipsDialog tipsDialog;

    private SelfInfoChangeRequest changeRequest;

    private User user;
    /**
     * Working copy of the album grid: real ImageModel entries come first, then
     * SelfAblumAdapter.addModel as the last entry whenever fewer than 8 photos remain. Every
     * mutation in this class keeps the add tile at the end, and isAlbumChanged relies on that when
     * it compares by index.
     */
    private List<ImageModel> albumItems = new ArrayList<>();
    /**
     * Option lists for the three dialogs; albumMenu and cameraMenu are rebuilt on each tap,
     * genderMenu only once.
     */
    private List<TaggedValue<ImageModel>> albumMenu = new ArrayList<>();
    private List<TaggedValue<ImageModel>> cameraMenu = new ArrayList<>();
    private List<TaggedValue<ImageModel>> genderMenu = new ArrayList<>();
    CityPickerView cityPicker = new CityPickerView();

    /**
     * New temp JPEGs in the default cache dir; the capture is handed cameraTempFile, and UCrop
     * writes its square crop to cropTempFile for both the camera and the gallery path.
     */
    private File cameraTempFile;
    private File cropTempFile;

    /**
     * Rebuilds the list from server URLs, keeping at most the first 8 as ORIGIN_URL models and
     * appending the add tile only when there is room: 3 URLs give 4 entries, 10 URLs give 8
     * entries and no tile, and null gives just the tile.
     */
    private void fillAlbumItems(List<String> items) {
        albumItems.clear();
        for (int i = 0; items != null && i < items.size() && i < 8; ++i) {
            ImageModel model = new ImageModel();
            model.setType(ImageModel.ORIGIN_URL);
            model.setUrl(items.get(i));
            albumItems.add(model);
        }
        if (albumItems.size() < 8) {
            albumItems.add(SelfAblumAdapter.addModel);
        }
    }

    /**
     * Requests the storage and camera permission groups behind an explanatory prompt; on grant it
     * goes straight to startCamera, and on denial it only shows a toast.
     */
    private void requestCameraPermission() {
        String appName = getString(R.string.app_name);
        PermissionHelper.INSTANCE.requestPermissions(getSupportFragmentManager(), appName + "想要访问您的手机媒体文件及相机",
                "为了您能正常使用个性头像相关功能," + appName + "需要向您申请媒体文件存储及相机权限",
                new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        startCamera();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The toast appears only when at least one permission is reported as
                        // denied, permanently or not.
                        if (!permissionsDeniedForever.isEmpty() || !permissionsDenied.isEmpty()) {
                            ToastUtils.showShort("请开启摄像头及存储权限!");
                        }
                    }
                }, "android.permission-group.STORAGE", "android.permission-group.CAMERA");
    }

    /**
     * Same flow for the gallery: on grant it first creates fresh temp files, because the gallery
     * result handling needs cropTempFile as its crop target, and then opens the picker.
     */
    private void requestStoragePermission() {
        String appName = getString(R.string.app_name);
        PermissionHelper.INSTANCE.requestPermissions(getSupportFragmentManager(), appName + "想要访问您的手机媒体文件",
                "为了您能正常使用个性头像相关功能," + appName + "需要向您申请媒体文件存储",
                new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        createTempFiles();
                        IntentNavigator.pickImage(EdSelfInfoActivity.this);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty() || !permissionsDenied.isEmpty()) {
                            ToastUtils.showShort("请开启存储权限!");
                        }
                    }
                }, "android.permission-group.STORAGE");
    }

    /**
     * Each call creates two new, uniquely named files. On IOException the trace is printed and the
     * fields keep their earlier values, possibly null, which is why the result handlers check them
     * for null.
     */
    private void createTempFiles() {
        File cacheDir = FileUtils.getDefaultCacheDir();

        try {
            cropTempFile = File.createTempFile("destination", ".jpg", cacheDir);
            cameraTempFile = File.createTempFile("destination", ".jpg", cacheDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    /**
     * Created on first use, so a request exists only after some edit, a save or a change check has
     * touched it.
     */
    private SelfInfoChangeRequest getChangeRequest() {
        if (changeRequest == null) {
            changeRequest = new SelfInfoChangeRequest();
        }
        return changeRequest;
    }

    /**
     * Reports any unsaved edit, not only album edits: the album is checked first, then
     * getChangeRequest().isChange(user) decides. Photos are counted without the add tile, so a
     * user album [a, b] against [a, b, add] compares 2 with 2 and goes on to the per-index check.
     * That check flags any LOCAL_URL entry (a photo not yet uploaded) or a URL in a different
     * position. Requires user to have been set by showUserInfo.
     */
    public boolean isAlbumChanged() {
        //如果图片变更（增删或者顺序变化）
        int count = 0;
        if (user.getAlbum() != null) {
            count = user.getAlbum().size();
        }
        int itemCount = albumItems.contains(SelfAblumAdapter.addModel) ? albumItems.size() - 1 : albumItems.size();

        if (itemCount != count) {
            return true;
        }
        // Equal counts let the loop index albumItems by the user's album positions; the add tile
        // sits after them and is never reached.
        if (count > 0) {
            for (int index = 0; index < user.getAlbum().size(); ++index) {
                if (albumItems.get(index).getType() == ImageModel.LOCAL_URL) {
                    return true;
                }
                if (!albumItems.get(index).getUrl().equals(user.getAlbum().get(index))) {
                    return true;
                }
            }
        }
        return getChangeRequest().isChange(user);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_self_info;
    }

    /**
     * The dialog getters create each dialog once and then reuse it, so its settings and listener
     * are applied only on first use.
     */
    private PhotoDialog getPhotoDialog() {
        if (photoDialog == null) {
            photoDialog = new PhotoDialog();
            photoDialog.setCancelOnTouchOutside(true);
        }
        return photoDialog;
    }

    private QuitTipsDialog getQuitDialog() {
        if (quitDialog == null) {
            quitDialog = new QuitTipsDialog();
            quitDialog.setCancelOnTouchOutside(true);
            // Cancel finishes the screen and drops pending edits; confirm runs no code here, which
            // keeps the user on this screen.
            quitDialog.setListener(new QuitTipsDialog.QuitTipsListener() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void cancel() {
                    finish();
                }
            });
        }
        return quitDialog;
    }

    private TipsDialog getUploadTipsDialog() {
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog();
            tipsDialog.setCancelOnTouchOutside(true);
        }
        return tipsDialog;
    }

    @Override
    protected void initView() {
        // The left icon is hidden and its listener cleared; the left text acts as back and, like
        // the back key, asks before dropping edits.
        title_view.getIbtLeft().setVisibility(View.GONE);
        title_view.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uploads only when something changed; the presenter receives the whole albumItems
                // list, add tile included, together with the change request.
                if (isAlbumChanged()) {
                    presenter.uploadAndSave(albumItems, getChangeRequest());
                } else {
                    finish();
                }
            }
        });
        title_view.setLeftIconOnClickListener(null);
        title_view.setLeftTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAlbumChanged()) {
                    getQuitDialog().showDialog(getSupportFragmentManager());
                } else {
                    finish();
                }
            }
        });

        presenter = new SelfInfoPresenterImpl(this);
        dialogAdapter = new DialogItemAdapter<>();
        dialogAdapter.setOnItemClickListener(new DialogItemAdapter.OnItemClickListener<ImageModel>() {
            @Override
            public void onItemClick(int position, int tag, TaggedValue<ImageModel> option) {
                // Tags 1, 2 and 3 are the values this class passes to showOptionDialog for the
                // album, camera and gender menus.
                switch (tag) {
                    case 1:
                        handleAlbumOption(option);
                        break;

                    case 2:
                        handleCameraOption(option);
                        break;

                    case 3:
                        handleGenderOption(option);
                        break;
                    default:
                }
                // The dialog is dismissed after every click, whichever handler ran.
                getPhotoDialog().dismissNow();
            }
        });

        avatarAdapter = new SelfAblumAdapter();
        avatarAdapter.setListener(new SelfAblumAdapter.ItemListener() {
            @Override
            public void onAddClick() {
                initCameraOptions();
                showOptionDialog(2, cameraMenu);
            }

            @Override
            public void onImageClick(int position, ImageModel model) {
                // Delete is offered only when the list has more than two entries, so one photo
                // plus the add tile (2 entries) gives no delete and the last photo cannot be
                // removed. Set-as-avatar is hidden for the photo whose URL equals the current
                // avatar URL.
                buildAvatarMenu(model, user.getAvatarUrl().equals(model.getUrl()), albumItems.size() > 2);
                showOptionDialog(1, albumMenu);
            }
        });

        // The add tile is shown before any user data has loaded, so the grid is usable at once;
        // fillAlbumItems later replaces the list.
        albumItems.add(SelfAblumAdapter.addModel);
        avatarAdapter.setItemsAndNotify(albumItems);

        GridSpacingItemDecoration itemdecor = new GridSpacingItemDecoration(ScreenUtils.dpToPx(15f), 0);
        itemdecor.setOtherRowTop(ScreenUtils.dpToPx(15f));
        head_im_rc.addItemDecoration(itemdecor);
        // Four columns, with 15dp spacing and a 15dp top offset for every row after the first.
        head_im_rc.setLayoutManager(new GridLayoutManager(EdSelfInfoActivity.this, 4));
        head_im_rc.setAdapter(avatarAdapter);

        // Called last, once the adapters and the grid are in place.
        presenter.updateUserInfo();

        // The picker must be initialised with this activity before showCityPicker can display it.
        cityPicker.init(this);
    }

    /**
     * Chains the photo flow: the gallery result (105) and the camera result (106) are sent to
     * UCrop with a 1:1 ratio into cropTempFile, and UCrop's own result then adds the cropped file
     * to the album. Request code 1000 is shared by every editor, and its resultCode tells which
     * editor answered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 inspects resultCode; the photo cases rely on their null checks
        // instead.
        switch (requestCode) {
            //裁剪结果
            case UCrop.REQUEST_CROP: {
                if (data != null) {
                    Uri uri = UCrop.getOutput(data);
                    if (uri == null) {
                        return;
                    }
                    addUploadImage(uri);
                }
            }
            break;

            //拍照结果
            case 106: {
                if (cropTempFile != null && cameraTempFile != null) {
                    // The capture is cropped from cameraTempFile into cropTempFile; if either file
                    // is missing, the step is skipped.
                    UCrop.of(Uri.fromFile(cameraTempFile), Uri.fromFile(cropTempFile))
                            .withAspectRatio(1, 1)
                            .start(this);
                }
            }
            break;

            //相册选图结果
            case 105: {
                if (data != null && data.getData() != null && cropTempFile != null) {
                    UCrop.of(data.getData(), Uri.fromFile(cropTempFile))
                            .withAspectRatio(1, 1)
                            .start(this);
                }
            }
            break;

            case 1000: {
                if (data != null) {
                    //修改昵称
                    if (resultCode == 999) {
                        String result = data.getStringExtra("resultName");
                        if (!TextUtils.isEmpty(result)) {
                            nick_name_tv.setText(result);
                        }
                    } else if (resultCode == 998) {
                        // The birthday comes back in seconds, with -1 meaning no value. For
                        // example, 86400 becomes 86,400,000 ms before formatting. The label and
                        // constellation are updated only when the formatted date differs from the
                        // one shown.
                        long birthdayUtix = data.getLongExtra("result_date_key", -1);
                        if (birthdayUtix != -1) {
                            birthdayUtix = birthdayUtix * 1000L;
                            String birthday = DateUtils.formatDate(birthdayUtix);
                            if (!birthday.equals(birthday_tv.getText().toString().trim())) {
                                birthday_tv.setText(DateUtils.formatDate(birthdayUtix));
                                constellation_tv.setText(DateUtils.getConstellation(birthdayUtix));
                            }
                        }
                    } else if (resultCode == 997) {
                        // The intro is read back from UserManager's user, not from the returned
                        // intent.
                        intro_tv.setText(UserManager.getInstance().getUser().getNoEmptyAutoGraph());
                    } else if (resultCode == 996) {
                        // -1 means the editor returned no affection value.
                        int aff = data.getIntExtra("result_affection_key", -1);
                        if (aff != -1) {
                            affection_tv.setText(UserAffectionEnum.getEnumByValue(aff).getName());
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only while there are unsaved edits; otherwise default handling
        // closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && isAlbumChanged()) {
            getQuitDialog().showDialog(getSupportFragmentManager());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.nick_name_item, R.id.sex_item, R.id.birthday_item, R.id.intro_item, R.id.hometown_item, R.id.affection_item})
    public void onViewClick(View view) {
        int id = view.getId();
        switch (id) {
            //昵称
            case R.id.nick_name_item: {
                String oldName = nick_name_tv == null ? "" : nick_name_tv.getText().toString().trim();
                IntentNavigator.openNameEditorForResult(this, 1000, oldName);
            }
            break;

            //性别
            case R.id.sex_item: {
                // Gender can be chosen only while it is still unknown; once it is men or women,
                // taps on this row do nothing.
                if (user != null && user.getGenderEnum().isUnKnow()) {
                    initGenderOptions();
                    showOptionDialog(3, genderMenu);
                }
            }
            break;

            //生日
            case R.id.birthday_item: {
                // Birthday is stored in seconds and passed to the editor in milliseconds.
                IntentNavigator.openBirthdayEditorForResult(this, 1000, user.getBirthdayUnix() * 1000L);
            }
            break;

            //简介
            case R.id.intro_item: {
                String oldIntro = intro_tv == null ? "" : intro_tv.getText().toString().trim();
                IntentNavigator.openIntroEditorForResult(this, 1000, oldIntro);
            }
            break;

            //家乡
            case R.id.hometown_item: {
                showCityPicker();
            }
            break;

            //情感状态
            case R.id.affection_item: {
                // Falls back to 0 when no user has been loaded yet.
                IntentNavigator.openAffectionEditorForResult(this, 1000, user != null ? user.getAffection() : 0);
            }
            break;
        }
    }

    @Override
    public void onInfoSaved(boolean isChecking) {
        // isChecking selects the awaiting-review message instead of the plain saved message; the
        // screen closes either way.
        ToastUtils.showShort(isChecking ? "上传成功，待审核通过后显示" : "保存成功");
        finish();
    }

    @Override
    public void showProgress(int totalSize, int uploadIndex, float progress) {
        TipsDialog dialog = getUploadTipsDialog();
        dialog.setIconState(1);
        // The counter is derived from the remaining count: with totalSize 3, uploadIndex 3 shows
        // 1/3 and uploadIndex 1 shows 3/3.
        dialog.setMessage("上传照片(" + (totalSize - uploadIndex + 1) + "/" + totalSize + ")中...");
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onUploadSuccess(List<String> urls) {
        TipsDialog dialog = getUploadTipsDialog();
        dialog.setIconState(1);
        dialog.setMessage("上传照片成功");
        dialog.showDelayed(getSupportFragmentManager());
    }

    @Override
    public void onAvatarChanged(String url, boolean needCheck) {
        TipsDialog dialog = getUploadTipsDialog();
        dialog.setIconState(0);
        // needCheck selects the awaiting-review message over the plain saved message.
        dialog.setMessage(needCheck ? "上传成功，待审核通过后显示" : "保存成功");
        dialog.showDelayed(getSupportFragmentManager());
    }

    @Override
    public void showError(String msg) {
        TipsDialog dialog = getUploadTipsDialog();
        dialog.setIconState(3);
        dialog.setMessage(msg);
        dialog.showDelayed(getSupportFragmentManager());
    }

    @Override
    public void showUserInfo(User user) {
        // Without a user there is nothing to edit, so the screen closes.
        if (user == null) {
            finish();
            return;
        }
        // Stored as the baseline that isAlbumChanged and getChangeRequest().isChange compare edits
        // against.
        this.user = user;
        //填充个人信息
        //相册

        fillAlbumItems(user.getAlbum());
        avatarAdapter.setItemsAndNotify(albumItems);

        nick_name_tv.setText(user.getNickName());
        // If the gender is neither men nor women, sex_tv keeps whatever text it had.
        if (user.getGenderEnum().isMen()) {
            sex_tv.setText("男");
        } else if (user.getGenderEnum().isWomen()) {
            sex_tv.setText("女");
        }
        // Birthday seconds become milliseconds for both the date and the constellation.
        birthday_tv.setText(DateUtils.formatDate(user.getBirthdayUnix() * 1000L));
        constellation_tv.setText(DateUtils.getConstellation(user.getBirthdayUnix() * 1000L));
        intro_tv.setText(user.getAutograph());
        home_town_tv.setText(user.getCity());
        affection_tv.setText(user.getAffectionEnum().getName());
    }

    /**
     * Dispatches on the option's label text, so these strings must match those in buildAvatarMenu
     * and initCameraOptions exactly.
     */
    private void handleAlbumOption(TaggedValue<ImageModel> option) {
        //处理相册操作
        if ("相册".equals(option.getName())) {
            //打开相册
            requestStoragePermission();
        } else if ("拍摄".equals(option.getName())) {
            //拍照
            requestCameraPermission();
        } else if ("删除".equals(option.getName())) {
            //删除照片
            ImageModel model = option.getValue();
            if (albumItems.contains(model)) {
                // The add tile is appended before the removal, so a full album of 8 drops to 7
                // photos plus the tile; the contains check prevents a second tile.
                if (!albumItems.contains(SelfAblumAdapter.addModel)) {
                    albumItems.add(SelfAblumAdapter.addModel);
                }
                albumItems.remove(model);
                avatarAdapter.setItemsAndNotify(albumItems);
            }
        } else if ("设为头像".equals(option.getName())) {
            //设置为头像
            ImageModel model = option.getValue();
            // Changing the avatar goes through the presenter with the whole list and the change
            // request, not only the chosen model.
            presenter.saveAvatar(albumItems, model, getChangeRequest());
        }
    }

    /**
     * Built on first use only, then reused.
     */
    private void initGenderOptions() {
        if (genderMenu.size() == 0) {
            genderMenu.add(new TaggedValue<>("男"));
            genderMenu.add(new TaggedValue<>("女"));
        }
    }

    /**
     * Only records the choice in the change request and the label; nothing is sent until the save
     * path runs.
     */
    private void handleGenderOption(TaggedValue<ImageModel> option) {
        if ("男".equals(option.getName())) {
            getChangeRequest().setGender(UserGender.men);
            sex_tv.setText(option.getName());
        } else if ("女".equals(option.getName())) {
            getChangeRequest().setGender(UserGender.women);
            sex_tv.setText(option.getName());
        }
    }

    /**
     * Cleared and refilled on every tap, so the list never grows.
     */
    private void initCameraOptions() {
        cameraMenu.clear();
        cameraMenu.add(new TaggedValue<>("相册"));
        cameraMenu.add(new TaggedValue<>("拍摄"));
    }

    private void handleCameraOption(TaggedValue<ImageModel> option) {
        if ("相册".equals(option.getName())) {
            //打开相册
            requestStoragePermission();
        } else if ("拍摄".equals(option.getName())) {
            //拍照
            requestCameraPermission();
        }
    }

    /**
     * Order is delete (if allowed), gallery, camera, then set-as-avatar (if the photo isn't the
     * avatar). Only delete and set-as-avatar carry the model, since their handlers need it.
     */
    private void buildAvatarMenu(ImageModel model, boolean isAvatar, boolean showDelete) {
        albumMenu.clear();
        if (showDelete) {
            TaggedValue<ImageModel> deleteModel = new TaggedValue<>("删除");
            deleteModel.setValue(model);
            albumMenu.add(deleteModel);
        }
        albumMenu.add(new TaggedValue<ImageModel>("相册"));
        albumMenu.add(new TaggedValue<ImageModel>("拍摄"));
        if (!isAvatar) {
            TaggedValue<ImageModel> avatarModel = new TaggedValue<>("设为头像");
            avatarModel.setValue(model);
            albumMenu.add(avatarModel);
        }
    }

    /**
     * Removes the add tile, appends the cropped file as a LOCAL_URL model holding both its Uri and
     * its File, and re-adds the tile only if still under 8. For example, 7 photos plus the tile
     * become 8 photos and no tile, while with 8 photos already present nothing is added.
     */
    private void addUploadImage(Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            albumItems.remove(SelfAblumAdapter.addModel);
            if (albumItems.size() < 8) {
                ImageModel model = new ImageModel();
                model.setType(ImageModel.LOCAL_URL);
                model.setUri(uri);
                // File(URI) accepts only file-scheme URIs; any failure here is caught below and
                // logged.
                model.setFile(new File(new URI(uri.toString())));
                albumItems.add(model);
                if (albumItems.size() < 8) {
                    albumItems.add(SelfAblumAdapter.addModel);
                }
                avatarAdapter.setItemsAndNotify(albumItems);
            }
        } catch (Exception e) {
            HappyLog.logDebug("failed to upload image Exception  = $e");
        }
    }

    private void showOptionDialog(int tag, List<TaggedValue<ImageModel>> dataList) {
        // The tag stored on the adapter is the one that comes back in onItemClick to pick the
        // handler.
        dialogAdapter.setSelectedValue(tag);
        dialogAdapter.setItemsAndNotify(dataList);
        getPhotoDialog().showDialog(getSupportFragmentManager());
        getPhotoDialog().setAdapter(dialogAdapter);
    }

    private void startCamera() {
        // Fresh temp files are made right before each capture, so every shot gets its own output
        // and crop files.
        createTempFiles();
        IntentNavigator.captureImage(EdSelfInfoActivity.this, cameraTempFile);
    }

    /**
     * The config is rebuilt on each call: province and city wheels only, starting on 北京市,
     * non-cyclic, with 7 visible rows.
     */
    private void showCityPicker() {
        CityConfig.Builder builder = new CityConfig.Builder();
        builder.setShowGAT(true);
        builder.visibleItemsCount(7);
        builder.provinceCyclic(false);
        builder.cityCyclic(false);
        builder.province("北京市");
        builder.city("北京市");
        builder.setLineColor("#e5e5e5");
        builder.setCityWheelType(CityConfig.WheelType.PRO_CITY);
        CityConfig cityConfig = builder.build();
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new com.lljjcoder.Interface.OnCityItemClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Province and city names go into the change request, but only the city name is
                // shown in the row.
                getChangeRequest().setProvince(province.getName());
                getChangeRequest().setCity(city.getName());
                home_town_tv.setText(city.getName());
            }
        });
        cityPicker.showCityPicker();
    }
}
