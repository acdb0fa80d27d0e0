/*
 * Lists room users as avatar rows with a mic label; a tap toggles the row's check mark and avatar
 * border and reports the change. Users come as a SparseArray keyed by mic position. Check state
 * lives in the OnUserCheckListener, which onBindViewHolder asks for each row, so the listener
 * decides what survives rebinding.
 */
package ltd.zucp.happy.gift;

import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.MessageFormat;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

public class SelectRoomUserAdapter extends RecyclerView.Adapter<SelectRoomUserAdapter.ViewHolder> {

  /**
   * Keys are mic positions; SparseArray keeps its keys ascending, so row i shows the user on the
   * i-th lowest position.
   */
  private SparseArray<User> users;
  private OnUserCheckListener checkListener;
  /**
   * When set, every row shows the nickname instead of a mic label.
   */
  private boolean showNickName = false;

  public SelectRoomUserAdapter(OnUserCheckListener listener) {
    this.checkListener = listener;
  }

  @Override
  public int getItemCount() {
    return users == null ? 0 : users.size();
  }
  public void setShowNickName(boolean showNickName) {
    this.showNickName = showNickName;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    final ViewHolder holder = new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_room_user,
        viewGroup, false));
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Without a listener, taps change nothing, which matches rows that bind unchecked.
        if (checkListener == null) return;
        // isChecked is the state before the tap: tapping a checked row unchecks it and calls
        // onUserChecked, and tapping an unchecked row checks it and calls onUserUnchecked.
        boolean isChecked = holder.micTagTv.isChecked();
        holder.micTagTv.setChecked(!isChecked);
        if (!isChecked) {
          holder.userHeadIm.setBorderColor(Color.parseColor("#FF6051"));
        } else {
          holder.userHeadIm.setBorderColor(Color.TRANSPARENT);
        }
        // The position is read at click time, so it follows rows that moved after binding.
        User u = users.valueAt(holder.getAdapterPosition());
        long checkedUserId = u.getUserId();
        if (isChecked) {
          checkListener.onUserChecked(checkedUserId);
        } else {
          checkListener.onUserUnchecked(checkedUserId);
        }
      }
    });
    return holder;
  }

  public void setUsers(SparseArray<User> users) {
    this.users = users;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int i) {
    User user = users.valueAt(i);
    int micId = users.keyAt(i);
    // Key 0 is labelled as host and positive keys as the numbered mic, so key 3 gives "3麦";
    // negative keys, or showNickName, fall back to the nickname.
    if (micId >= 0 && !showNickName) {
      if (micId == 0) {
        holder.micTagTv.setText("主持");
      } else {
        holder.micTagTv.setText(MessageFormat.format("{0}麦", micId));
      }
    } else {
      holder.micTagTv.setText(user.getNickName());
    }
    GlideImageEngine.getInstance().loadUrlImage(holder.itemView.getContext(), user.getAvatarUrl(), holder.userHeadIm);
    if (checkListener != null) {
      // Check state comes from the listener on each bind, so a recycled row never keeps a stale
      // mark.
      boolean isChecked = checkListener.isUserChecked(user.getUserId());
      holder.micTagTv.setChecked(isChecked);
      if (isChecked) {
        holder.userHeadIm.setBorderColor(Color.parseColor("#FF6051"));
      } else {
        holder.userHeadIm.setBorderColor(Color.TRANSPARENT);
      }
    } else {
      holder.userHeadIm.setBorderColor(Color.TRANSPARENT);
      holder.micTagTv.setChecked(false);
    }
  }

  public interface OnUserCheckListener {
    /**
     * 获取是否选中当前用户
     *
     * @param userId 用户ID
     * @return 当前用户是否选中
     */
    boolean isUserChecked(long userId);

    /**
     * 回调方法 点击已选中的用户时触发该回调
     *
     * @param userId 用户ID
     */
    void onUserChecked(long userId);

    /**
     * 回调方法 点击未选中的用户时触发该回调
     *
     * @param userId 用户ID
     */
    void onUserUnchecked(long userId);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.select_user_header_im)
    CircleImageView userHeadIm;
    @BindView(R.id.select_users_mic_tag_tv)
    RadioButton micTagTv;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
