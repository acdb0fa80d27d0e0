/*
 * Screen callbacks that the profile presenter uses to show the user, upload progress, save results
 * and errors.
 */
package ltd.zucp.happy.mine.edselfinfo;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.User;

public interface SelfInfoView extends ActivityProvider {
    public void showUserInfo(User user);

    /**
     * The presenter passes the total count, the count still pending, and 0 as progress.
     */
    public void showProgress(int totalSize, int uploadIndex, float progress);

    public void onUploadSuccess(List<String> res);

    public void onInfoSaved(boolean isRaw);

    public void showError(String message);

    public void onAvatarChanged(String avatarUrl, boolean isRaw);
}
