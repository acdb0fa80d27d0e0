/*
 * Saves profile edits for a SelfInfoView. It uploads any local photos through OssUploader, swaps
 * them for their stored object keys, and then sends a SelfInfoChangeRequest through ApiClient.
 * Album saves go uploadAndSave → saveAlbums, and avatar saves go saveAvatar → saveAvatarInfo. The
 * ImageModel objects are shared with the caller, so upload status, type and url changes show up in
 * the caller's list. Every call to view is guarded by isActivityActive(), since release() sets
 * view to null.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.util.SparseArray;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.request.SelfInfoChangeRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.OssUploader;

public class SelfInfoPresenterImpl extends BaseActivityPresenter implements SelfInfoPresenter {
    private SelfInfoView view;

    public SelfInfoPresenterImpl(SelfInfoView view) {
        this.view = view;
    }

    @Override
    protected void release() {
        view = null;
    }

    /**
     * Reads the cached user from UserManager; no request is made here.
     */
    public void updateUserInfo() {
        User user = UserManager.getInstance().getUser();
        if(isActivityActive())
            view.showUserInfo(user);
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return view;
    }

    /**
     * The list is copied and the placeholder removed, so the caller's list keeps its add tile.
     * Local photos are indexed by their position in the copy; for example, with local photos at 1,
     * 3 and 4 the progress goes (3,3,0), (3,2,0), (3,1,0), and then the save runs once the last
     * upload completes. With no local photos the albums are saved immediately with isRaw false.
     */
    public void uploadAndSave(final List<ImageModel> images, final SelfInfoChangeRequest request) {
        final List<ImageModel> newImages = new ArrayList<>(images);
        newImages.remove(SelfAblumAdapter.addModel);
        final SparseArray<ImageModel> uploads = new SparseArray<>();
        for(int i = 0;i < newImages.size();i ++) {
            if(newImages.get(i).getType() == ImageModel.LOCAL_URL)
                uploads.put(i, newImages.get(i));
        }
        if(uploads.size() == 0) {
            saveAlbums(newImages, request, false);
            HappyLog.logErrorTag("xxx", "没有改后缀");
        } else {
            HappyLog.logErrorTag("xxx", "改后缀");
            final int count = uploads.size();
            final OssUploader uploader = OssUploader.getInstance();
            if(isActivityActive())
                view.showProgress(count, count, 0);
            for(int i = 0;i < count;i ++) {
                final int index = uploads.keyAt(i);
                final ImageModel current = uploads.valueAt(i);
                // Skips a photo whose upload is already running or finished, so it is not uploaded
                // twice.
                if(current.isUpLoading())
                    continue;
                // LOCAL_URL has the value 1, which here means "uploading" in the status field.
                current.setUpLoading(ImageModel.LOCAL_URL);
                uploader.uploadCompressed(uploader.playerIconDir, current.getFile(), new ResultCallback<PutObjectRequest>() {
                    @Override
                    public void onResult(PutObjectRequest result) {
                        // index is the position in newImages, which this method owns, so it stays
                        // valid while uploads finish in any order.
                        ImageModel model = newImages.get(index);
                        model.setUrl(result.getObjectKey());
                        model.setUpLoading(2);
                        model.setType(ImageModel.ORIGIN_URL);
                        // The save starts only when the map of pending uploads is empty, so one
                        // failed upload keeps the albums from being saved in this call.
                        uploads.remove(index);
                        if(uploads.size() > 0) {
                            if(isActivityActive())
                                view.showProgress(count, uploads.size(), 0);
                        } else {
                            if(isActivityActive())
                                view.onUploadSuccess(null);
                            saveAlbums(newImages, request, true);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // ORIGIN_URL has the value 0, which resets the status to "not uploaded" so
                        // a later call can retry this photo.
                        newImages.get(index).setUpLoading(ImageModel.ORIGIN_URL);
                        if(isActivityActive())
                            view.showError("上传照片失败");
                    }
                });
            }
        }

    }

    /**
     * Takes urls in list order; a photo without a url adds null.
     */
    private List<String> collectUrls(List<ImageModel> images) {
        List<String> res = new ArrayList<>();
        for(int i = 0;i < images.size();i ++)
            res.add(images.get(i).getUrl());
        return res;
    }

    /**
     * isRaw is true when the photos were just uploaded. In that case it also makes onData refresh
     * the user info from the server.
     */
    private void saveAlbums(final List<ImageModel> images, final SelfInfoChangeRequest request, final boolean isRaw) {
        request.setAlbums(collectUrls(images), isRaw);
        HappyLog.logErrorTag("xxx", "更改用户信息");
        ApiClient.getApi().changeSelfInfo(request)
                .enqueue(new HttpCallback2<Empty>() {
                    // On this path every image is marked LOCAL_URL and an error is shown.
                    @Override
                    protected void onFinish() {
                        HappyLog.logErrorTag("xxx", "修改失败");
                        for(int i = 0;i < images.size();i ++)
                            images.get(i).setType(ImageModel.LOCAL_URL);
                        if(isActivityActive())
                            view.showError("修改失败");
                    }

                    @Override
                    public void onData(Empty response) {
                        if(isActivityActive()) {
                            HappyLog.logErrorTag("xxx", "修改成功");
                            view.onInfoSaved(isRaw);
                        }
                        // Copies the saved fields into the cached user whether or not the view is
                        // still active.
                        UserManager.getInstance().fillSelfInfoRequest(request);
                        if(isRaw)
                            UserManager.getInstance().refreshUserInfo(true, null);
                    }
                });
    }

    /**
     * An avatar that is not local is saved as is. A local one is uploaded first, unless an upload
     * is already running or done, and is then saved with isRaw true.
     */
    public void saveAvatar(final List<ImageModel> images, final ImageModel avatar, final SelfInfoChangeRequest request) {
        if(avatar.getType() != ImageModel.LOCAL_URL) {
            saveAvatarInfo(images, avatar, request, false);
        } else {
            if(avatar.isUpLoading())
                return;
            final OssUploader uploader = OssUploader.getInstance();
            if(isActivityActive())
                view.showProgress(1, 1, 0);
            // Sets the status to 1 (uploading) before starting, so a second tap returns early.
            avatar.setUpLoading(ImageModel.LOCAL_URL);
            uploader.uploadCompressed(uploader.playerIconDir, avatar.getFile(), new ResultCallback<PutObjectRequest>() {
                @Override
                public void onResult(PutObjectRequest result) {
                    avatar.setUrl(result.getObjectKey());
                    avatar.setUpLoading(2);
                    avatar.setType(ImageModel.ORIGIN_URL);
                    if(isActivityActive())
                        view.onUploadSuccess(null);
                    saveAvatarInfo(images, avatar, request, true);
                }

                @Override
                public void onError(Throwable error) {
                    avatar.setUpLoading(ImageModel.ORIGIN_URL);
                    if(isActivityActive())
                        view.showError("上传照片失败");
                }
            });
        }
    }

    /**
     * Only photos that are already remote are sent with the avatar: the placeholder is removed,
     * then LOCAL_URL entries are removed going backwards so each removal cannot shift an index not
     * yet visited.
     */
    private void saveAvatarInfo(final List<ImageModel> images, final ImageModel avatar, final SelfInfoChangeRequest request, final boolean isRaw) {
        List<ImageModel> newImages = new ArrayList<>(images);
        newImages.remove(SelfAblumAdapter.addModel);
        for(int i = newImages.size() - 1;i >= 0;i --)
            if(newImages.get(i).getType() == ImageModel.LOCAL_URL)
                newImages.remove(i);
        request.setAlbums(collectUrls(newImages), isRaw);
        request.setAvatarUrl(avatar.getUrl(), isRaw);
        HappyLog.logErrorTag("xxx", "更改用户信息");
        ApiClient.getApi().changeSelfInfo(request)
                .enqueue(new HttpCallback2<Empty>() {
                    @Override
                    protected void onFinish() {
                        HappyLog.logErrorTag("xxx", "修改失败");
                        avatar.setType(ImageModel.LOCAL_URL);
                        if(isActivityActive())
                            view.showError("修改失败");
                    }

                    @Override
                    public void onData(Empty response) {
                        // Updates the cached user's avatar from the request before telling the
                        // view, so later reads of the user see the new avatar.
                        UserManager.getInstance().getUser().setAvatarUrl(request.getAvatarUrl());
                        if(isRaw)
                            avatar.setUrl(avatar.getUrl());
                        if(isActivityActive()) {
                            HappyLog.logErrorTag("xxx", "修改成功");
                            view.onAvatarChanged(avatar.getUrl(), isRaw);
                        }
                        if(isRaw)
                            UserManager.getInstance().refreshUserInfo(true, null);
                    }
                });
    }
}
