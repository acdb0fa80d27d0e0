/*
 * Shows a list of magic boxes. Each box has a front face with owner, gift and status title, and a
 * try-open face that is inflated lazily from a ViewStub the first time it is needed. The adapter
 * keeps the models in items and routes full binds to MagicHolder.onBind. updateOpenResult and
 * notifyItemBySid find an item by sid and request either a full rebind or a title-only refresh,
 * which is handled by the payload overload of onBindViewHolder. The holder flips its model's
 * openStatus as it turns the card, so a later rebind shows the face that was last chosen. Clicks
 * the holder cannot handle itself go to the OnMagicBoxActionListener.
 */
package ltd.zucp.happy.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.response.OpenMagicBoxResponse;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.utils.ViewUtils;

/**
 * 神奇宝盒
 */
public class MagicBoxAdapter extends BaseRecyclerAdapter<OpenMagicBoxResponse, MagicBoxAdapter.MagicHolder> {

    /**
     * Handed to each holder when it is created, and each holder keeps its own copy of the
     * reference.
     */
    private OnMagicBoxActionListener listener;

    /**
     * Only holders created after this call receive the new listener, because createItemViewHolder
     * copies the value into the holder's constructor.
     */
    public void setListener(OnMagicBoxActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected MagicHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new MagicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_magic_box,
                parent, false), listener);
    }

    @Override
    protected void bindItemViewHolder(MagicHolder holder, OpenMagicBoxResponse model, int position) {
        holder.bindData(model, position);
    }

    /**
     * 更新开启状态
     *
     * @param sid       宝盒标识
     * @param voucher   为 1 时记为当前用户开走
     * @param leftCount 剩余次数
     */
    public void updateOpenResult(long sid, int voucher, int leftCount) {
        // The lookup uses the first item whose sid matches; position stays -1 when no item
        // matches, and then nothing is notified. refreshAll chooses between a full rebind and the
        // payload refresh that updates only the title.
        int position = -1;
        boolean refreshAll = false;
        for (int i = 0; i < items.size(); i++) {
            OpenMagicBoxResponse model = items.get(i);
            if (model.getSid() != sid) {
                continue;
            }

            position = i;

            // A voucher of 1 records the current user as the one who opened the box and closes the
            // try-open face. leftCount is ignored in this case, and the whole row is rebound so it
            // shows the taken state.
            if (voucher == 1) {
                refreshAll = true;
                model.setOpen_user(UserManager.getInstance().getUser());
                model.setOpen_user_id(UserManager.getInstance().getUserId());
                model.setOpenStatus(false);
                break;
            }

            // With no tries left, the try-open face is closed and the full rebind shows the
            // returned-gift state. For example, leftCount 0 stores 0, sets openStatus false and
            // calls notifyItemChanged(position).
            model.setLeft_count(leftCount);
            if (leftCount <= 0) {
                refreshAll = true;
                model.setOpenStatus(false);
                break;
            }

            // A positive leftCount only changes the try count, so a payload refresh is enough.
            break;
        }

        if (position >= 0) {
            if (refreshAll) {
                notifyItemChanged(position);
            } else {
                // Payload 0 reaches the three-argument onBindViewHolder, which rewrites only the
                // title text. This leaves the current face and any running flip animation
                // untouched.
                notifyItemChanged(position, 0);
            }
        }
    }

    /**
     * Forces a full rebind of the first item with this sid, and does nothing if no item has it.
     */
    public void notifyItemBySid(long sid) {
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            OpenMagicBoxResponse model = items.get(i);
            if (model.getSid() != sid) {
                continue;
            }

            position = i;
            break;
        }

        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(MagicHolder holder, int position, List<Object> payloads) {
        // With no payloads this is an ordinary full bind, so the work is handed to the
        // superclass's binding path.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        // Only the first payload is read, and it is cast to int, so every payload sent to this
        // adapter must be an Integer.
        int type = (int) payloads.get(0);
        if (type == 0) {
            OpenMagicBoxResponse model = items.get(position);

            // The number shown is the tries already used out of ten. For example, left_count 7
            // gives "试开x3 待中奖", the same text onBind writes for a box that can still be opened.
            holder.tvTitle.setText(String.format("试开x%d 待中奖", 10 - model.getLeft_count()));
        }
    }

    /**
     * Receives clicks the holder does not handle itself: box icon clicks on boxes that cannot be
     * flipped, and taps on the gift area of the try-open face together with a window position.
     */
    public interface OnMagicBoxActionListener {
        void onBoxClick(OpenMagicBoxResponse model);

        void onGiftIconClick(OpenMagicBoxResponse model, Point point);
    }

    /**
     * Each item both renders a box and handles its own clicks. The fields bound by annotations
     * belong to the front face, while the try-open face fields are filled on demand by
     * inflateOpenView.
     */
    public static class MagicHolder extends BaseViewHolder<OpenMagicBoxResponse> implements View.OnClickListener {

        @BindView(R.id.cy_first_hand)
        ConstraintLayout cyFirst;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_left)
        ImageView imgTitleLeft;
        @BindView(R.id.img_box_icon)
        ImageView imgBoxIcon;
        @BindView(R.id.img_gift_icon)
        ImageView imgGiftIcon;
        @BindView(R.id.tv_gift_count)
        TextView tvGiftCount;
        @BindView(R.id.img_open_head)
        CircleImageView imgUserHead;
        @BindView(R.id.tv_special_effects)
        TextView tvName;
        @BindView(R.id.stub_open)
        ViewStub stub_open;

        /**
         * These stay null until inflateOpenView first inflates stub_open. Any code that touches
         * them must call inflateOpenView first, as flipCard and onBind do.
         */
        ConstraintLayout openLayout;
        TextView tvPrice;
        LinearLayout layoutGift;
        ImageView imgOpenButton;
        TextView tvCost;

        /**
         * 开启或关闭试开界面
         */
        private void flipAnimation(final View closeView, final View openView, final long duration) {
            // The card turns in two halves. closeView rotates from 0 to 90 degrees, becoming
            // edge-on; when that ends, openView, starting at -90 degrees, rotates to 0 with an
            // overshoot. A flip therefore lasts twice the given duration, which is 500 ms for the
            // 250 passed by flipCard.
            final ObjectAnimator closeAnimator = ObjectAnimator.ofFloat(closeView, "rotationY", 0.0f, 90);
            final ObjectAnimator openAnimator = ObjectAnimator.ofFloat(openView, "rotationY", -90, 0.0f);
            openAnimator.setInterpolator(new OvershootInterpolator(2.0f));

            // A large camera distance, scaled by screen density, keeps the perspective stretch
            // small while the views rotate about the Y axis.
            float scale = context.getResources().getDisplayMetrics().density * 16000;
            closeView.setCameraDistance(scale);
            openView.setCameraDistance(scale);
            closeAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The closed view is hidden and the open view shown only once the close half
                    // ends, so at most one face is visible during the turn. The open view appears
                    // edge-on at -90 degrees.
                    closeView.setVisibility(View.GONE);
                    openAnimator.setDuration(duration).start();
                    openView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            closeAnimator.setDuration(duration).start();
        }

        /**
         * The adapter's listener at the time this holder was created, and it may be null.
         */
        private OnMagicBoxActionListener listener;

        MagicHolder(View itemView, OnMagicBoxActionListener listener) {
            super(itemView);
            this.listener = listener;
        }

        /**
         * Once inflated, a ViewStub has no parent, so the stub is inflated and its listeners
         * attached only on the first call. Every call still refreshes the icon, cost and price
         * from data, the holder's current model, which must already be set.
         */
        private void inflateOpenView() {
            if (stub_open != null && stub_open.getParent() != null) {
                View openView = stub_open.inflate();
                openLayout = openView.findViewById(R.id.cy_try_open);
                imgOpenButton = openView.findViewById(R.id.img_open);
                tvCost = openView.findViewById(R.id.tv_cost);
                layoutGift = openView.findViewById(R.id.layout_gift);
                tvPrice = openView.findViewById(R.id.tv_price);

                // img_open and layout_gift come from the stub rather than the annotated layout, so
                // their clicks are wired to onClick by hand here.
                imgOpenButton.setOnClickListener(this);
                layoutGift.setOnClickListener(this);
            }
            Glide.with(context).load(R.drawable.ic_magic_box_icon).into(imgOpenButton);
            tvCost.setText(String.format("消耗:%sx1", data.getGift_name()));
            tvPrice.setText(String.valueOf(data.getGift_price()));
        }

        /**
         * 实现盒子翻转
         */
        private void flipCard() {
            // An open card flips back to the front. A closed card first ensures the try-open face
            // exists, hides it so it stays invisible until the front finishes its half, and then
            // flips to it. openStatus is toggled afterwards, so a rebind during or after the
            // animation shows the new face.
            if (data.isOpenStatus()) {
                flipAnimation(openLayout, cyFirst, 250);
            } else {
                inflateOpenView();
                ViewUtils.setViewVisible(openLayout, false);
                flipAnimation(cyFirst, openLayout, 250);
            }
            data.setOpenStatus(!data.isOpenStatus());
        }

        @OnClick({R.id.img_box_icon, R.id.img_open_head, R.id.tv_title})
        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id. It serves the three views bound with @OnClick
            // and the two stub views wired in inflateOpenView.
            switch (v.getId()) {
                case R.id.img_box_icon:
                    // 自己的宝箱、已被开走或不能再试开时交给监听处理,否则翻转盒子
                    if ((data.getUser() != null && data.getUser().getUserId().longValue() == UserManager.getInstance().getUserId())
                            || (data.getOpen_user() != null && data.getOpen_user().getUserId() > 0)
                            || data.getOpen_user_id() == -1
                            || data.getLeft_count() <= 0) {
                        // The box cannot be flipped in four cases: the owner is the current user,
                        // someone already opened it, open_user_id is -1, or no tries remain.
                        // Without a listener the click does nothing.
                        if (listener != null) {
                            listener.onBoxClick(data);
                        }
                        break;
                    }

                    // 翻转盒子
                    flipCard();
                    break;
                // The open button on the try-open face flips the card back to the front.
                case R.id.img_open:
                    flipCard();
                    break;
                case R.id.img_open_head:
                    // Without an owner there is no profile to open, so the click is ignored.
                    if (data.getUser() == null) {
                        return;
                    }
                    IntentNavigator.openUserDetailByContext(context, data.getUser().getUserId());
                    break;
                case R.id.layout_gift:
                    if (listener != null) {
                        // 传出礼物按钮在窗口中的位置
                        int[] location = new int[2];
                        // Coordinates are window-relative and taken from imgOpenButton, not from
                        // the layout_gift view that was clicked.
                        imgOpenButton.getLocationInWindow(location);
                        listener.onGiftIconClick(data, new Point(location[0], location[1]));
                    }
                    break;
                case R.id.tv_title:
                    // The title opens the profile of the user who took the box, but only when that
                    // id is positive.
                    if (data.getOpen_user_id() > 0) {
                        IntentNavigator.openUserDetailByContext(context, data.getOpen_user_id());
                    }
                    break;
                default:
                    break;
            }
        }

        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        @Override
        protected void onBind(OpenMagicBoxResponse model, int position) {
            // The open face is shown directly, without animation. Rotation is reset because a
            // recycled or flipped view can be left turned, for example at -90 degrees if its
            // animation did not finish.
            if (model.isOpenStatus()) {
                // 显示试开界面
                inflateOpenView();
                ViewUtils.setViewVisible(cyFirst, false);
                ViewUtils.setViewVisible(openLayout, true);
                if (openLayout.getRotationY() != 0) {
                    openLayout.setRotationY(0);
                }
            } else {
                // 隐藏试开界面
                ViewUtils.setViewVisible(cyFirst, true);
                ViewUtils.setViewVisible(openLayout, false);
                // A front face that was closed by a flip ends at 90 degrees, so it must be turned
                // back before it is shown again.
                if (cyFirst.getRotationY() != 0) {
                    cyFirst.setRotationY(0);
                }
                // Without an owner only the visibility above is updated. The title, icons and name
                // keep whatever the view showed before.
                if (model.getUser() == null) {
                    return;
                }
                // There are three states. A positive open_user_id means the box was taken.
                // Otherwise, an id other than -1 with tries left means it can still be opened.
                // Anything else means the gift was returned.
                if (model.getOpen_user_id() > 0) {
                    // The box was taken but the opener's profile is not present, so the row is
                    // left without its title, icons or owner details.
                    if (model.getOpen_user() == null) {
                        return;
                    }
                    /* 被开走了 */
                    tvTitle.setBackgroundResource(R.drawable.ic_magic_title_bg_gray);
                    imgTitleLeft.setBackgroundResource(R.drawable.ic_magic_title_left_gray);
                    tvTitle.setText(TextFormatUtils.createTwoColorText(
                            model.getOpen_user().getNickName(), "开走宝物",
                            Color.parseColor("#B5FFFD"), Color.WHITE
                    ));
                    Glide.with(context).load(R.drawable.ic_magic_box_open).into(imgBoxIcon);
                    GlideImageEngine.getInstance().loadImage(context, model.getGift_icon(), imgGiftIcon);
                } else if (model.getOpen_user_id() != -1 && model.getLeft_count() > 0) {
                    /* 可以继续开 */
                    tvTitle.setBackgroundResource(R.drawable.ic_magic_title_bg_green);
                    imgTitleLeft.setBackgroundResource(R.drawable.ic_magic_title_left_green);
                    tvTitle.setText(String.format("试开x%d 待中奖", 10 - model.getLeft_count()));
                    Glide.with(context).load(R.drawable.ic_magic_box_icon).into(imgBoxIcon);
                    imgGiftIcon.setImageDrawable(null);
                } else {
                    tvTitle.setBackgroundResource(R.drawable.ic_magic_title_bg_red);
                    imgTitleLeft.setBackgroundResource(R.drawable.ic_magic_title_left_red);
                    tvTitle.setText("哇哦 礼物已返还");
                    // 试开结束
                    Glide.with(context).load(R.drawable.ic_magic_box_icon).into(imgBoxIcon);
                    imgGiftIcon.setImageDrawable(null);
                }

                // These lines run for all three states, and the gift count is always written with
                // a fixed x10 after the gift name.
                tvGiftCount.setText(String.format("%sx10", model.getGift_name()));
                GlideImageEngine.getInstance().loadImage(context, model.getUser().getAvatarUrl(), imgUserHead);
                tvName.setText(model.getUser().getNickName());
            }
        }
    }
}
