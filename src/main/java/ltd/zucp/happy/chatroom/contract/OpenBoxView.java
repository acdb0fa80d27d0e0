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
     * 宝箱开启成功的回调
     * @param goodsId 被开启的宝箱商品ID
     * @param openInfo 开启后返回的信息
     */
    void onBoxOpened(int goodsId, OpenMagicBoxResponse openInfo);

    /**
     * 显示宝箱列表
     */
    void showBoxList(List<OpenMagicBoxResponse> boxInfo);
}
