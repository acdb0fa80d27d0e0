package ltd.zucp.happy.gift;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;

/**
 * View contract for box gifts: showing the list, the refresh flag, and a sent box.
 */
public interface BoxGiftView extends ActivityProvider {
  void showBoxGifts(List<BoxGiftModel> boxGifts);

  void markNeedRefresh();

  void onBoxGiftSent();
}
