/*
 * Callbacks for the diamond balance, a confirmed gift count and sending a gift to chosen users.
 */
package ltd.zucp.happy.gift;

import java.util.List;

public interface GiftSendListener {
  void onBalanceLoaded(long diamonds);

  void onGiftCountConfirmed(int count);

  void sendGift(List<Long> targetUserList, int source, int count, boolean batch, long groupId, int allMic);
}
