/*
 * Callbacks through which the third-party binding presenter reports loaded bindings and bind and
 * unbind results, and toggles loading state, on the screen.
 */
package ltd.zucp.happy.mine.setting.thirdpartybind;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.response.ThirdBindInfoResponse;

public interface ThirdAccountBindView extends ActivityProvider {
    void onUnbindSuccess(String source);

    void onUnbindFailed();

    void onThirdInfoLoaded(List<ThirdBindInfoResponse> list);

    void showLoading();

    void hideLoading();

    void onBindSuccess(ThirdBindInfoResponse model);
}
