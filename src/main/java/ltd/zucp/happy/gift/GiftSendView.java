/*
 * View contract for showing a gift list and reacting once a gift request has been sent.
 */
package ltd.zucp.happy.gift;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.request.GiveGiftRequest;

public interface GiftSendView extends ActivityProvider {
  void showGiftList(List<GiftItemModel> gifts);

  void onGiftSent(GiveGiftRequest request);
}
