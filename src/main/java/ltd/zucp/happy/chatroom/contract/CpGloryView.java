package ltd.zucp.happy.chatroom.contract;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.response.CpGloryResponse;

/**
 * CP 光荣榜视图协议
 */
public interface CpGloryView extends FragmentProvider {

    /**
     * 展示 CP 光荣榜
     *
     * @param response CP 光荣榜响应数据
     */
    void showCpGlory(CpGloryResponse response);

}
