package ltd.zucp.happy.chatroom.contract;

import java.util.List;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.response.OpenMagicBoxResponse;

/**
 * 开启宝箱视图协议
 */
public interface OpenBoxView extends FragmentProvider {
    /**
     * 显示宝箱结果
     */
    void showBoxResult(OpenMagicBoxResponse boxInfo, boolean isConvertion);

    /**
     * Called when opening fails: a rejected response with a positive code, or -1 on a network error.
     * @param code the response code, or -1
     * @param openInfo 开启后返回的信息
     */
    void onOpenBoxFailed(int code, OpenMagicBoxResponse openInfo);

    /**
     * 显示宝箱列表
     */
    void showBoxList(List<OpenMagicBoxResponse> boxInfo);
}
