/*
 * Renders each friend in the list it was given as a row with avatar, nickname, gender icon and
 * signature. Send-button taps are reported to one registered listener, with the row position and
 * that friend's User. The list is held by reference, so the owner changes it and calls
 * notifyDataSetChanged; nothing here edits it.
 */
package ltd.zucp.happy.mine.decoration.send;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.FriendListWrapModel;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

public class SendFriendsDecorationAdapter extends RecyclerView.Adapter<SendFriendsDecorationAdapter.ViewHolder> {
    private List<FriendListWrapModel> friends;

    public interface OnSendClickListener {
        void onSendClick(int position, User user);
    }

    private OnSendClickListener clickListener;

    public SendFriendsDecorationAdapter(List<FriendListWrapModel> friends) {
        this.friends = friends;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return friends == null ? 0 : friends.size();
    }

    public void setOnSendClickListener(OnSendClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public SendFriendsDecorationAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
            int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_all_friend_list, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is attached once per holder and looks up the holder's current adapter
        // position at tap time. A recycled row therefore reports the friend it now shows, not the
        // one it was created for.
        holder.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set, or after it is set to null, are ignored.
                if (clickListener != null) {
                    clickListener.onSendClick(holder.getAdapterPosition(), friends.get(holder.getAdapterPosition()).getUser());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SendFriendsDecorationAdapter.ViewHolder holder, int position) {
        User user = friends.get(position).getUser();
        GlideImageEngine.getInstance()
                .loadUrlImage(holder.itemView.getContext(),
                        user.getAvatarUrl(),
                        holder.blackUserHeadIm);
        holder.blackUserNameTv.setText(user.getNickName());
        // Male and female users get their icon; any other gender hides the icon with INVISIBLE,
        // which keeps its layout space.
        if (user.getGenderEnum().isMen()) {
            holder.tvSex.setImageResource(R.drawable.icon_sex_men);
            holder.tvSex.setVisibility(View.VISIBLE);

        } else if (user.getGenderEnum().isWomen()) {
            holder.tvSex.setImageResource(R.drawable.icon_sex_women);
            holder.tvSex.setVisibility(View.VISIBLE);
        } else {
            holder.tvSex.setVisibility(View.INVISIBLE);
        }
        // A null or empty signature is replaced by a fixed placeholder text.
        holder.blackUserNoticeTv.setText(TextUtils.isEmpty(user.getAutograph()) ? "这个人很神秘，还没有签名!":
                user.getAutograph());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.blackUserHeadIm)
        CircleImageView blackUserHeadIm;//头像
        @BindView(R.id.blackUserNameTv)
        TextView blackUserNameTv;//名字
        @BindView(R.id.tvSex)
        ImageView tvSex;//性别
        @BindView(R.id.blackUserNoticeTv)
        TextView blackUserNoticeTv;//内容
        @BindView(R.id.btnSend)
        Button btnSend;//发送按钮

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the row view as soon as the holder is built, so
            // onBindViewHolder and the click listener can use them.
            ButterKnife.bind(this,itemView);
        }
    }
}
