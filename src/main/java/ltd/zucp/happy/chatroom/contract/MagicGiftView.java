/*
 * Shows the list of magic gifts and is told when a box has been created.
 */
package ltd.zucp.happy.chatroom.contract;

import java.util.List;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.response.MagicGiftModel;

/**
 * 魔法礼物视图协议
 */
public interface MagicGiftView extends FragmentProvider {
    void showMagicGifts(List<MagicGiftModel> gifts);

    void onBoxCreated();
}
