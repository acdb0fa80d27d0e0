/*
 * Shows the players of a game as seats. An occupied seat shows an avatar, a name, a readiness
 * label and, for managers, a close button; an empty seat shows a placeholder head. canManage and
 * the click listener are copied into each holder when it is created. So setCanManage and
 * setClickListener must be called before rows exist, and notifyCloseChanged pushes a later
 * canManage change to existing rows. Tapping close opens a UserConfirmDialog. Confirming it passes
 * imgClose, tagged with the seat's uid, to the adapter's listener.
 */
package ltd.zucp.happy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.chatroom.dialog.UserConfirmDialog;
import ltd.zucp.happy.data.response.GameUser;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ViewUtils;

public class GameUserAdapter extends BaseRecyclerAdapter<GameUser, GameUserAdapter.GameUserHolder> {
    /**
     * Handed to each holder at creation as its closeListener; replacing it later reaches only
     * holders created afterwards.
     */
    private View.OnClickListener clickListener;
    /**
     * Read when holders are created and again on each payload bind.
     */
    private boolean canManage;

    public void notifyCloseChanged() {
        // Marks every row changed with the "close" payload, so onBindViewHolder takes the partial
        // path and recomputes only the close button; with zero items the range is empty.
        notifyItemRangeChanged(0, getItemCount(), "close");
    }

    public void setCanManage(boolean canManage) {
        this.canManage = canManage;
    }

    @Override
    public void onBindViewHolder(GameUserHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind through the base class; any payload, not only
        // "close", takes the partial path.
        if (payloads.isEmpty())
            super.onBindViewHolder(holder, position, payloads);
        else {
            // partial update: only the close button's visibility changes
            holder.manageable = canManage;
            // holder.manageable is refreshed first so that a later full bind of this recycled
            // holder also uses the new setting.
            GameUser user = items.get(position);
            // This repeats onBind's rule. The button shows only for a seat with a positive uid and
            // a user, when canManage is set and the uid is not the current user's. For example,
            // with canManage true and own id 7, uid 42 shows it and uid 7 hides it.
            boolean close = user.getUid() > 0 && user.getUser() != null && canManage && user.getUid() != UserManager.getInstance().getUserId();
            ViewUtils.setViewVisible(holder.imgClose, close);
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected GameUserHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The listener and canManage current at this moment are baked into the holder.
        return new GameUserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_user, parent, false), clickListener, canManage);
    }

    @Override
    protected void bindItemViewHolder(GameUserHolder holder, GameUser gameUser, int position) {
        holder.bindData(gameUser, position);
    }

    public static class GameUserHolder extends BaseViewHolder<GameUser> {
        @BindView(R.id.img_userHead)
        CircleImageView imgUserHead;
        @BindView(R.id.tv_gameState)
        TextView tvGameState;
        @BindView(R.id.tv_userName)
        TextView tvUserName;
        @BindView(R.id.img_close)
        ImageView imgClose;
        /**
         * Called only after the dialog is confirmed, and given imgClose, so the caller can read
         * the uid from its tag.
         */
        private View.OnClickListener closeListener;
        /**
         * The holder's own copy of canManage, set at creation and refreshed by payload binds.
         */
        private boolean manageable;

        public GameUserHolder(View itemView, View.OnClickListener closeListener, boolean manageable) {
            super(itemView);
            this.closeListener = closeListener;
            this.manageable = manageable;
            // Attached once per holder. It reads the holder's current data at tap time, so it
            // follows rebinds. onBind passes true for imgClose only when that data has a non-null
            // user.
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserConfirmDialog dialog = UserConfirmDialog.newInstance(data.getUser().getNickName(), data.getUser().getAvatarUrl());
                    dialog.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (GameUserHolder.this.closeListener != null) {
                                GameUserHolder.this.closeListener.onClick(imgClose);
                            }
                        }
                    });
                    // Casts context to FragmentActivity to reach its fragment manager; any other
                    // kind of context throws ClassCastException here.
                    dialog.showDialog(((FragmentActivity) context).getSupportFragmentManager());
                }
            });
        }

        @Override
        protected void onBind(GameUser data, int position) {
            // A seat counts as occupied only with a positive uid and a non-null user; anything
            // else takes the empty-seat branch.
            if (data.getUid() > 0 && data.getUser() != null) {
                // The uid tag is how the close listener, which receives imgClose, learns which
                // player to act on.
                imgClose.setTag(data.getUid());
                // Your own seat never gets a close button, even when you can manage.
                ViewUtils.setViewVisible(imgClose, manageable && data.getUid() != UserManager.getInstance().getUserId());
                ViewUtils.setViewInvisible(tvGameState, true);
                ViewUtils.setViewInvisible(tvUserName, true);
                GlideImageEngine.getInstance().loadImage(context, data.getUser().getAvatarUrl(), imgUserHead);
                tvUserName.setText(data.getUser().getNickName());
                // Status 0 and status 1 each pick their own label and background; every other
                // value, negatives included, gets the bg_gaming style.
                if (data.getG_status() == 0) {
                    tvGameState.setText("未准备");
                    tvGameState.setBackgroundResource(R.drawable.bg_not_ready);
                } else if (data.getG_status() == 1) {
                    tvGameState.setBackgroundResource(R.drawable.bg_ready);
                    tvGameState.setText("已准备");
                } else {
                    tvGameState.setBackgroundResource(R.drawable.bg_gaming);
                    tvGameState.setText("游戏中");
                }
            } else {
                // Empty seat: placeholder avatar, false passed where the occupied branch passes
                // true for the two labels, and no close button. The name and status texts keep
                // their old values.
                imgUserHead.setImageResource(R.drawable.bg_mine_head);
                ViewUtils.setViewInvisible(tvGameState, false);
                ViewUtils.setViewInvisible(tvUserName, false);
                ViewUtils.setViewVisible(imgClose, false);
            }
        }
    }

}
