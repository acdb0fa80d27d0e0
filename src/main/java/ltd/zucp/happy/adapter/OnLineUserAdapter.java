/*
 * Shows a list of mic-line users in a RecyclerView, one row per UserBean, with avatar, an optional
 * frame over the avatar, nickname, and either a strip of medals or guard info. mode and
 * showActions decide which action buttons appear. The buttons carry the user's id (or room guard
 * id) and row position as view tags, and their clicks go to the two listeners passed to the
 * constructor. guardMode 1 swaps the medal strip for a guard-type icon and expiry text, and it
 * makes the tags hold the room guard id. Rows are bound through the base adapter's items list.
 * Reattaching a row restarts its SVGA frame if it is not already playing.
 */
package ltd.zucp.happy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.UserMedalMedal;
import ltd.zucp.happy.data.response.LineMicUserResponse;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.SvgaUtils;

public class OnLineUserAdapter extends BaseRecyclerAdapter<LineMicUserResponse.UserBean, OnLineUserAdapter.OnLineHolder> {

    private Context context;
    /**
     * Value 1 shows only tvOnline; any other value shows both buttons or neither, depending on
     * showActions.
     */
    private int mode = 1;
    private View.OnClickListener onlineClickListener, refuseClickListener;
    private boolean showActions = false;
    private int guardMode;// 1: show guard info instead of medals

    /**
     * Scans items in order and returns the room guard id of the first row whose user id matches
     * the logged-in user; an empty list or no match gives -1.
     */
    public long getCurrentUserGuardId() {
        for (LineMicUserResponse.UserBean userBean : items) {
            if (userBean.getUserId() == UserManager.getInstance().getUserId()) {
                return userBean.getRoomGuardId();
            }
        }
        return -1L;
    }

    public OnLineUserAdapter(Context context, int mode, List<LineMicUserResponse.UserBean> data, boolean showActions,
                             View.OnClickListener onlineClickListener, View.OnClickListener refuseClickListener, int guardMode) {
        this.context = context;
        this.mode = mode;
        // The rows are added to the base class's items list rather than keeping data as the list,
        // so later changes made to data are not reflected here.
        this.items.addAll(data);
        this.onlineClickListener = onlineClickListener;
        this.showActions = showActions;
        this.refuseClickListener = refuseClickListener;
        this.guardMode = guardMode;
    }

    @Override
    protected OnLineHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are kept.
        return new OnLineHolder(LayoutInflater.from(context).inflate(R.layout.item_online_user, parent, false));
    }

    @Override
    protected void bindItemViewHolder(OnLineHolder holder, LineMicUserResponse.UserBean item, int position) {
        holder.bindData(item, position);
    }

    @Override
    public void onViewAttachedToWindow(OnLineHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition is -1 when the holder is not tied to an adapter position, and the
        // check keeps getItem from being called with it.
        int position = holder.getAdapterPosition();
        if (position > -1) {
            LineMicUserResponse.UserBean userBean = getItem(position);
            // Re-runs the svga frame on reattach, unless imgMall.isAnimating() is true. The suffix check is
            // case-insensitive, so "x.SVGA" also matches.
            if (!holder.imgMall.isAnimating() && userBean.getMallHead() != null && !TextUtils.isEmpty(userBean.getMallHead().getImg())
                    && userBean.getMallHead().getImg().toLowerCase().endsWith("svga")) {
                SvgaUtils.playWithText(holder.imgMall.getContext(), userBean.getMallHead().getImg(),
                        holder.imgMall, "", null, 0, 0, null);
            }
        }
    }

    /**
     * Holds the single image view of one medal cell inflated from item_room_medal.
     */
    public static class MedalViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public MedalViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivMedalIcon);
        }
    }

    public class OnLineHolder extends BaseViewHolder<LineMicUserResponse.UserBean> implements View.OnClickListener {
        @BindView(R.id.imageView)
        CircleImageView imageView;
        @BindView(R.id.imgMall)
        SVGAImageView imgMall;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.ryIcon)
        RecyclerView lyIcon;

        @BindView(R.id.tvOnline)
        TextView tvOnline;

        @BindView(R.id.tvRefuse)
        TextView tvRefuse;

        @BindView(R.id.tv_guard_time)
        TextView tvGuardTime;

        /**
         * Listeners are attached once per holder, so recycled rows reuse them, and onClick tells
         * the views apart by id.
         */
        public OnLineHolder(View itemView) {
            super(itemView);
            imageView.setOnClickListener(this);
            tvOnline.setOnClickListener(this);
            tvRefuse.setOnClickListener(this);
        }

        @Override
        protected void onBind(LineMicUserResponse.UserBean item, int position) {
            // Mode 1 stores the user id as the plain tag, while the other branch uses keyed tags,
            // so a listener must read the tag that matches the mode.
            if (mode == 1) {
                tvOnline.setVisibility(View.VISIBLE);
                tvRefuse.setVisibility(View.GONE);
                tvOnline.setTag(item.getUserId());
            } else {
                if (showActions) {
                    tvRefuse.setVisibility(View.VISIBLE);
                    tvOnline.setVisibility(View.VISIBLE);
                    // Both buttons get the same id and position, so a single listener could serve
                    // both by checking which view was clicked.
                    tvOnline.setTag(R.id.key_object, guardMode == 1 ? item.getRoomGuardId() : item.getUserId());
                    tvOnline.setTag(R.id.key_position, position);
                    tvRefuse.setTag(R.id.key_object, guardMode == 1 ? item.getRoomGuardId() : item.getUserId());
                    tvRefuse.setTag(R.id.key_position, position);
                } else {
                    // Hidden buttons keep any tags from an earlier bind, but they cannot be
                    // clicked while GONE.
                    tvRefuse.setVisibility(View.GONE);
                    tvOnline.setVisibility(View.GONE);
                }
            }
            GlideImageEngine.getInstance().loadUrlImage(context, item.getAvatarUrl(), imageView);
            // With no frame image, the frame drawable is cleared so a recycled row does not show
            // the previous user's frame.
            if (item.getMallHead() != null && !TextUtils.isEmpty(item.getMallHead().getImg())) {
                String img = item.getMallHead().getImg();

                // Any animation left from the row's previous user is stopped first. Then, for
                // example, "a.SVGA" goes to the SVGA player and "a.png" goes to Glide.
                if (imgMall.isAnimating()) imgMall.stopAnimation();
                if (img.toLowerCase().endsWith("svga")) {
                    SvgaUtils.playWithText(context, img, imgMall, null, null, 0, 0, null);
                } else
                    GlideImageEngine.getInstance().loadUrlImage(context, img, imgMall);

            } else
                imgMall.setImageDrawable(null);
            tvName.setText(item.getNickName());

            if (guardMode == 1) {
                // INVISIBLE rather than GONE keeps the medal strip's space, so the name and guard
                // text do not shift. A guard type other than 1 to 3 sets no drawable, leaving
                // whatever icon the view already had.
                lyIcon.setVisibility(View.INVISIBLE);
                tvGuardTime.setVisibility(View.VISIBLE);
                switch (item.getGuardType()) {
                    case 1:
                        tvGuardTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_guard_type_1, 0, 0, 0);
                        break;
                    case 2:
                        tvGuardTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_guard_type_2, 0, 0, 0);
                        break;
                    case 3:
                        tvGuardTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_guard_type_3, 0, 0, 0);
                        break;
                }
                tvGuardTime.setText(DateUtils.formatExpireTime(item.getExpireTmp()));
            } else {
                //勋章
                if (item.getMedals() != null && item.getMedals().size() > 0) {
                    final List<UserMedalMedal> visibleMedals = new ArrayList<>();
                    for (UserMedalMedal medal : item.getMedals()) {
                        // Medals with id 0 or below are dropped, and types 5 and 10 are never
                        // shown.
                        if (medal.getMedalID() <= 0) continue;
                        if (medal.getMedalType() == 10 || medal.getMedalType() == 5) {
                            continue;
                        }
                        // An expiry of 0 or below means no expiry. Otherwise the medal stays while
                        // its expiry, in Unix seconds, is not before now. For example, expiry 1000
                        // with a clock of 999500 ms (999 s) is kept.
                        if (medal.getExprieTimeUnix() <= 0 || medal.getExprieTimeUnix() >= System.currentTimeMillis() / 1000) {
                            visibleMedals.add(medal);
                        }
                    }
                    final int iconHeight = ScreenUtils.dpToPx(16f);
                    // A new layout manager and adapter are built on each bind, with the adapter
                    // reading the visibleMedals list captured for this row.
                    lyIcon.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    lyIcon.setAdapter(new RecyclerView.Adapter<MedalViewHolder>() {
                        @Override
                        public MedalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            return new MedalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_room_medal, parent, false));
                        }

                        @Override
                        public void onBindViewHolder(MedalViewHolder holder, int position) {
                            final UserMedalMedal medal = visibleMedals.get(position);
                            if (medal.getMedalWidth() > 0 && medal.getMedalHeight() > 0) {
                                // Width keeps the medal's aspect ratio at the fixed icon height.
                                // Multiplying first limits integer truncation: a 60x20 medal with
                                // iconHeight 48 gives 60*48/20 = 144 px.
                                int width = medal.getMedalWidth() * iconHeight / medal.getMedalHeight();
                                holder.icon.getLayoutParams().width = width;
                            } else
                                holder.icon.getLayoutParams().width = 132;
                            GlideImageEngine.getInstance().loadUrlImage(context, medal.getMiddleImg(), holder.icon);
                        }

                        @Override
                        public int getItemCount() {
                            return visibleMedals.size();
                        }
                    });
                } else
                    lyIcon.setAdapter(null);
            }
        }

        @Override
        public void onClick(View v) {
            // The avatar opens the profile of the holder's current user. The buttons pass the
            // clicked view on, so the listener can read its tags, and a null listener makes that
            // click do nothing.
            int id = v.getId();
            switch (id) {
                case R.id.imageView:
                    IntentNavigator.openUserDetailByContext(context, data.getUserId());
                    break;
                case R.id.tvOnline:
                    if (onlineClickListener != null)
                        onlineClickListener.onClick(v);
                    break;
                case R.id.tvRefuse:
                    if (refuseClickListener != null)
                        refuseClickListener.onClick(v);
                    break;
            }
        }

    }
}
