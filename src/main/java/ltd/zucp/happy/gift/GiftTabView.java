package ltd.zucp.happy.gift;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.request.GiveGiftRequest;

/**
 * Contract for a gift tab: the refresh flag, loaded gifts, the balance and sent gifts.
 */
public interface GiftTabView extends ActivityProvider {
  void markNeedRefresh();

  void onGiftListLoaded(List<GiftItemModel> gifts);

  void onBalanceLoaded(long diamonds);

  void onGiftSent(GiveGiftRequest request);
}
