package ltd.zucp.happy.gift;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;

/**
 * View contract for box gifts: showing the list, the empty state, and a reload.
 */
public interface BoxGiftView extends ActivityProvider {
  void showBoxGifts(List<BoxGiftModel> boxGifts);

  void showEmptyBoxGifts();

  void refreshBoxGifts();
}
