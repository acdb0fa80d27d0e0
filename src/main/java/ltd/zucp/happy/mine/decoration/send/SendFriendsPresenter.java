/*
 * Fetches friend pages for the send screen and submits a buy-or-send request for a decoration.
 * After the server accepts a send, it also posts a private chat message describing the gift to the
 * recipient. Calls on the view are made only while isActivityActive returns true, but the chat
 * message is sent before and apart from that check.
 */
package ltd.zucp.happy.mine.decoration.send;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.request.BuyOrSendGoodsRequest;
import ltd.zucp.happy.data.request.FriendListRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.FriendListResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.GsonHelper;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.message.chat.message.DecorationMessage;
import ltd.zucp.happy.message.chat.message.HPShareMessage;
import ltd.zucp.happy.mine.decoration.DecorationModel;
import ltd.zucp.happy.service.RongService;

/**
 * 赠送好友：加载好友列表并赠送商品
 */
public class SendFriendsPresenter extends BaseActivityPresenter {
  //视图回调接口
  private SendFriendsView view;

  public SendFriendsPresenter(SendFriendsView view) {
    this.view = view;
  }

  @Override
  protected void release() {
    this.view = null;
  }

  @Override
  public ActivityProvider getActivityProvider() {
    return this.view;
  }

  /**
   * 请求好友列表
   */
  public void loadFriends(int page) {
    // Each page is requested asynchronously. onData passes the list along with the page captured
    // from the argument, so the view can tell a first page from a later one, and onFinish calls
    // finishLoading.
    ApiClient.getApi().getFriendsList(new FriendListRequest(page))
        //入队操作，网络请求为异步
        .enqueue(new HttpCallback2<FriendListResponse>() {
          @Override
          protected void onFinish() {
            if (isActivityActive()) {
              view.finishLoading();
            }
          }

          @Override
          public void onData(FriendListResponse data) {
            if (isActivityActive()) {
              //服务器有结果，显示 赠予好友
              view.showFriends(data.getList(), page);
            }
          }
        });
  }

  /**
   * 发送商品给好友
   *
   * @param timeType 商品的时间分类
   * @param user 好友
   * @param goodId 商品id
   * @param good 商品
   */
  public void sendGood(int sendType, int timeType, User user, int goodId, int cpLeft,
      DecorationModel good) {
    // The request carries the recipient's id taken from user. No view callback is made outside
    // onData, since the onFinish hook does nothing.
    ApiClient.getApi().buyOrSendGood(

        new BuyOrSendGoodsRequest(sendType, timeType, user.getUserId(), goodId, cpLeft)
    ).enqueue(new HttpCallback2<Empty>() {
      @Override
      public void onData(Empty empty) {
        //发送商品通知
        sendDecorationMessage(user, timeType, good, cpLeft);
        //已经赠送好
        if (isActivityActive()) {
          view.onGiftSent();
        }
      }

      @Override
      protected void onFinish() {

      }
    });
  }

  /*
   * 发送商品消息
   *
   * @param user 收取的用户
   * @param timeType 时间种类
   * @param good 商品
   */
  private void sendDecorationMessage(User user, int timeType, DecorationModel good, int cpLeft) {
    DecorationMessage message = new DecorationMessage();

    //赠送的商品名字
    message.setGiftName(good.getGoodsName());
    //接收者的昵称
    message.setNickName(user.getNickName());
    //根据时间类型设置消息
    String giftNum, giftPrice;

    // Chooses the duration and price pair by timeType: 2 and 3 pick their own tier, and any other
    // value, such as 1, 0 or 5, falls back to tier 1.
    switch (timeType) {
      case 2:
        giftNum = String.valueOf(good.getTimeLimit2());
        giftPrice = String.valueOf(good.getPrice2());
        break;
      case 3:
        giftNum = String.valueOf(good.getTimeLimit3());
        giftPrice = String.valueOf(good.getPrice3());
        break;
      default:
        giftNum = String.valueOf(good.getTimeLimit1());
        giftPrice = String.valueOf(good.getPrice1());
        break;
    }
    //时间数量，时间单价
    message.setGiftNum(giftNum);
    message.setGiftPrice(giftPrice);

    //设置的icon
    if (good.getGoodsType() == 3) {
      String icon;
      // The lovers image is chosen from the model's isCpLeftTwo flag, not from the cpLeft
      // argument; the same rule applies to other goods types below.
      if (!good.isCpLeftTwo()) {
        icon = good.getSmallImg();
      } else {
        icon = good.getSmallImgLovers();
      }
      // For goods type 3 the icon gets a .png suffix unless it already ends in one, so "frame"
      // becomes "frame.png" while "frame.png" is unchanged; other types use the name as given.
      if (icon.endsWith(".png")) {
        message.setGiftIcon(icon);
      } else {
        message.setGiftIcon(icon + ".png");
      }
    } else {
      message.setGiftIcon(!good.isCpLeftTwo()
          ?
          good.getSmallImg()
          :
          good.getSmallImgLovers());
    }

    // The gift is serialized to JSON inside a share message with a fixed first argument of 6, then
    // sent as a private conversation addressed by the recipient's user id.
    HPShareMessage shareMessage = HPShareMessage.obtain(6, GsonHelper.toJson(message, DecorationMessage.class));
    //发送消息
    RongService.getInstance().sendMessageAndRecord(user.getUserId(), shareMessage,
        Conversation.ConversationType.PRIVATE,
        null, new IRongCallback.ISendMessageCallback() {
          @Override
          public void onAttached(Message message) {

          }

          @Override
          public void onSuccess(Message message) {

          }

          @Override
          public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            // Only send errors are acted on, by handing them to handleSendError; the attach and
            // success callbacks are ignored.
            RongService.getInstance().handleSendError(message, errorCode);
          }
        });
  }
}
