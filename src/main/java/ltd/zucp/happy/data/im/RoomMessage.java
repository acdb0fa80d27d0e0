/*
 * ROOM-tagged status message content on top of BaseMessage, holding only a msg_type code and a
 * body string; this class adds the table of codes and a Parcel creator that rebuilds messages
 * through BaseMessage's Parcel constructor. Codes fall into bands: 1 to 29 for mic, room, rank,
 * guard and PK updates, the 1000s for hammer, gift and magic box events, 2001 and 2002 for hall
 * top changes, then 5001, 8001, 10000, 10001 and 10008.
 */
package ltd.zucp.happy.data.im;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

@MessageTag(value = RoomMessage.OBJ_NAME, flag = MessageTag.STATUS)
public class RoomMessage extends BaseMessage {

  /**
   * Hides BaseMessage's TAG with the same simple name, while BaseMessage.toString still reads its
   * own field.
   */
  public String TAG = RoomMessage.class.getSimpleName();

  // 锤子连击榜单
  public static final int TYPE_HAMMER_AWARD_LIST = 1000;
  // 锤子全站连击榜单
  public static final int TYPE_HAMMER_WORLD_AWARD_LIST = 1001;
  // 锤子全站开启、关闭通知
  public static final int TYPE_HAMMER_WORLD_OPEN = 1002;
  // 礼物
  public static final int TYPE_GIFT = 1003;
  // 礼物盲盒等待开启
  public static final int TYPE_GIFT_BOX_LOW_MESSAGE = 1004;
  public static final int TYPE_GIFT_BOX_HIGH_MESSAGE = 1005;
  // 开启一个新的宝箱
  public static final int TYPE_CREATE_MAGIC_BOX_MESSAGE = 1010;
  // 锤子中彩蛋消息
  public static final int TYPE_HAMMER_EGG_MESSAGE = 1009;
  // 宝箱中有摊开的礼物消息
  public static final int TYPE_MAGIC_BOX_MESSAGE = 1007;
  // 宝箱开启成功消息
  public static final int TYPE_MAGIC_BOX_OPEN_MESSAGE = 1008;
  // 房间轮盘、宝箱中奖消息
  public static final int TYPE_ROULETTE_GIFT_BOX_MESSAGE = 5001;
  // 上大厅
  public static final int TYPE_GO_HALL_TOP_MESSAGE = 2001;
  // 下大厅
  public static final int TYPE_DOWN_HALL_TOP_MESSAGE = 2002;
  // 房间大厅顶部播报礼物连击
  public static final int TYPE_HALL_GIFT_MESSAGE = 1011;
  public static final int TYPE_HALL_BOX_GIFT_MESSAGE = 1012;
  // 热度变更
  public static final int TYPE_ROOM_HOT_CHANGE = 2;
  // 排行榜前三变更
  public static final int TYPE_RANK_TOP_THREE_CHANGE = 3;
  // 大厅置顶对象变更
  public static final int TYPE_HALL_MESSAGE = 10008;
  //  开启守护消息
  public static final int TYPE_OPEN_GUARD_MESSAGE = 13;
  //  守护排名变化
  public static final int TYPE_GUARD_RANK_CHANGED = 12;
  /**
   * Codes 1 to 16 here share the low band with 18 and the PK codes 19 to 29 below; 17 is the only
   * unused value up to 29.
   */
  public static final int TYPE_UPDATE_MIC = 1;
  public static final int TYPE_UPDATE_ROOM = 4;
  public static final int TYPE_ROOM_CLOSE = 5;
  public static final int TYPE_ROOM_ONLINE = 6;
  public static final int UNKNOWN = 7;
  public static final int TYPE_APPLY_MIC = 8;
  public static final int TYPE_ALL_PMD_LOW = 9;
  public static final int TYPE_ALL_PMD_HIGH = 10;
  public static final int TYPE_CLEAR_ROOM_IM_MESSAGE = 14;
  public static final int TYPE_USER_CHAT_GIFT_TOAST = 1013;
  public static final int TYPE_ZOO_MESSAGE = 8001;
  public static final int TYPE_GUARD_UP_MIC = 11;
  public static final int TYPE_GROUP_USER_ENTER_MESSAGE = 18;
  /**
   * 10001 is game end here, while RoomImMessage uses 10001 for user enter, so its meaning depends
   * on which message class carried it.
   */
  public static final int TYPE_ROOM_GAME_MSG = 10000;
  public static final int TYPE_ROOM_GAME_END = 10001;
   //房间分享消息
  public static final int TYPE_ROOM_SHARE_MESSAGE = 16;
  //房间系统公告消息
  public static final int TYPE_SYSTEM_NOTICE_MESSAGE = 15;
  //  房间守护计数
  public static final int TYPE_ROOM_GUARD_COUNT = 29;
  //  房间PK结果
  public static final int TYPE_ROOM_PK_END2 = 28;
  public static final int TYPE_ROOM_PK_ICON_END = 27;
  //  pk关闭
  public static final int TYPE_ROOM_PK_CLOSE = 26;
  public static final int TYPE_ROOM_PK_FAILED_ICON_END = 25;
  //  房间PK前三
  public static final int TYPE_ROOM_PK_TOP_THREE = 24;
  //  pk总值
  public static final int TYPE_ROOM_PK_GIFT_VALUE = 23;
  //  pk结束结果
  public static final int TYPE_ROOM_PK_END = 22;
  //  玩法规则说明
  public static final int TYPE_ROOM_PK_RULE = 21;
  // 房主pk
  public static final int TYPE_ROOM_PK_OPEN = 20;
  // 开关群飘字
  public static final int TYPE_ROOM_GROUP_SHOW_HIDE = 19;

  public static final String OBJ_NAME = "ROOM";
  /**
   * Restores through BaseMessage(Parcel), which reads cate, body and obj in the order they were
   * written.
   */
  public static final Parcelable.Creator<RoomMessage> CREATOR = new Parcelable.Creator<RoomMessage>() {
    @Override
    public RoomMessage createFromParcel(Parcel source) {
      return new RoomMessage(source);
    }

    @Override
    public RoomMessage[] newArray(int size) {
      return new RoomMessage[size];
    }
  };

  public RoomMessage(byte[] data) {
    super(data);
  }

  public RoomMessage(Parcel in) {
    super(in);
  }
}
