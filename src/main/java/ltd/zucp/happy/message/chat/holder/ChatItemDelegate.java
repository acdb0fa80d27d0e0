/*
 * Contract for a chat row's binder. The holder attaches it once, then before each onBind passes
 * the row's user and attribute info; getViewType keys registry lookup.
 */
package ltd.zucp.happy.message.chat.holder;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

import ltd.zucp.happy.data.RoomIm;
import ltd.zucp.happy.data.User;

public interface ChatItemDelegate<T> {

    void attachHolder(ChatItemHolder holder);

    void onBind(RecyclerView.ViewHolder holder, int position, T data, ArrayList<Message> messages);

    void setUser(User user);

    void setAttrInfo(RoomIm.AttrInfoBean attrInfo);

    void playAttrAnimation();

    int getViewType();
}
