/*
 * PERSONAL-tagged message with no fields of its own. Both constructors pass straight to
 * BaseMessage, so its payload is the shared msg_type and body, with msg_type 1 for friend requests
 * and 10 for gifts.
 */
package ltd.zucp.happy.data.im;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 个人消息。
 * 申请/接受 好友
 */
@MessageTag(
    value = "PERSONAL",
    flag = MessageTag.STATUS
)
public class PersonalMessage extends BaseMessage {

  /**
   * Hides BaseMessage's TAG with the same simple name, while BaseMessage.toString still reads its
   * own field.
   */
  public String TAG = PersonalMessage.class.getSimpleName();

  public static final String OBJ_NAME = "PERSONAL";

  /**
   * 好友消息
   */
  public static final int PERSON_MSG_TYPE_FRIENDREACH = 1;
  /**
   * 礼物消息
   */
  public static final int PERSON_MSG_TYPE_GIFT = 10;

  /**
   * Sub-codes of a friend request: reject 0, apply 1, accept 2 and DISSMISS 3; nothing in this
   * class reads them.
   */
  public interface InnerType {

    public static final int MSG_FRIEND_REACH_SUB_REJECT = 0;
    public static final int MSG_FRIEND_REACH_SUB_APPLY = 1;
    public static final int MSG_FRIEND_REACH_SUB_ACCEPT = 2;
    public static final int MSG_FRIEND_REACH_SUB_DISSMISS = 3;
  }

  public static final Parcelable.Creator<PersonalMessage> CREATOR = new Parcelable.Creator<PersonalMessage>() {
    @Override
    public PersonalMessage createFromParcel(Parcel source) {
      return new PersonalMessage(source);
    }

    @Override
    public PersonalMessage[] newArray(int size) {
      return new PersonalMessage[size];
    }
  };

  public PersonalMessage(byte[] data) {
    super(data);
  }

  public PersonalMessage(Parcel in) {
    super(in);
  }

}
