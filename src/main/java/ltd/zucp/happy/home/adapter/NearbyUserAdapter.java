/*
 * Lists nearby users in two row shapes, chosen by whether the user has post images: a plain row,
 * or the same row plus a horizontal strip fed to a nested NearbyImageAdapter. Both holders share
 * NearbyHolder's binding of avatar, name, gender, signature, distance and an optional room tag.
 * The action button works as both follow and chat: for a followed user it opens a chat. Otherwise
 * it sends an addFollow request and, on success, marks the model as followed, so later binds of
 * that model show the chat icon.
 */
package ltd.zucp.happy.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.request.FollowRequestTwo;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.findfriend.NearByUserModel;
import ltd.zucp.happy.helper.AccountGuard;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class NearbyUserAdapter extends BaseRecyclerAdapter<NearByUserModel, NearbyUserAdapter.NearbyHolder> {

    @Override
    public int getItemViewType(int index) {
        NearByUserModel user = getItem(index);
        // Type 1 means there is at least one post image, and a null or empty list gives 0; for
        // example, three images give 1 and therefore a NearbyHolder2.
        return user.getTrends_images() != null && user.getTrends_images().size() > 0 ? 1 : 0;
    }

    @Override
    protected NearbyHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 gets the plain layout, so this must stay in step with
        // getItemViewType.
        if (viewType != 1) {
            return new NearbyHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_nearby_user_0214, parent, false));
        } else {
            return new NearbyHolder2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_nearby_user_0213, parent, false));
        }
    }

    @Override
    protected void bindItemViewHolder(NearbyHolder holder, NearByUserModel data, int position) {
        holder.bindData(data, position);
    }

    public static class NearbyHolder2 extends NearbyHolder {

        @BindView(R.id.recyPics)
        RecyclerView recyPics;

        /**
         * Created once per holder and reused; each bind only swaps in the new user's images.
         */
        private NearbyImageAdapter imageAdapter;

        public NearbyHolder2(View itemView) {
            super(itemView);
            recyPics.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            imageAdapter = new NearbyImageAdapter();
            recyPics.setAdapter(imageAdapter);
        }

        @Override
        protected void onBind(NearByUserModel data, int position) {
            // Calls super first so that the user fields are filled before the strip's items are
            // replaced.
            super.onBind(data, position);
            imageAdapter.setItemsAndNotify(data.getTrends_images());
        }
    }

    public static class NearbyHolder extends BaseViewHolder<NearByUserModel> implements View.OnClickListener {

        @BindView(R.id.imgUserHead)
        CircleImageView userHead;
        @BindView(R.id.tvRoomType)
        TextView tvRoomType;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.tvUserDesc)
        TextView tvUserDesc;
        @BindView(R.id.tvUserLocation)
        TextView tvUserLocation;
        @BindView(R.id.imgSendMsg)
        ImageView imgSendMsg;
        @BindView(R.id.imgSex)
        ImageView imgSex;

        public NearbyHolder(View itemView) {
            super(itemView);
            // Set once per holder; onClick uses the data field, which holds the item from the
            // latest bind.
            imgSendMsg.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.imgSendMsg) {
                // context must be an Activity for this cast to succeed.
                handleSendMessage(data, (Activity) context);
            }
        }

        @Override
        protected void onBind(NearByUserModel data, int position) {
            User user = data.getUser();
            // A model without a user returns before any view is touched, so the follow icon is not
            // refreshed either.
            if (user == null) {
                return;
            }
            GlideImageEngine.getInstance().loadImage(context,
                    user.getAvatarUrl(),
                    userHead);

            txtUserName.setText(user.getNickName());
            // Gender 0 hides the icon; 1 selects one drawable, and every other value selects the
            // other.
            if (user.getGender() == 0) {
                ViewUtils.setViewVisible(imgSex, false);
            } else {
                ViewUtils.setViewVisible(imgSex, true);
                imgSex.setImageResource(user.getGender() == 1 ? R.drawable.img_sex_0220 : R.drawable.img_sex_0221);
            }

            // isEmpty covers both null and empty signatures, which get a fixed placeholder text.
            if (TextUtils.isEmpty(user.getAutograph())) {
                tvUserDesc.setText("这个人很神秘，还没有签名。");
            } else {
                tvUserDesc.setText(user.getAutograph());
            }
            float distance = data.getDistance();
            // Zero or a negative distance clears the text. Otherwise the value gets two decimals
            // in the device locale, e.g. 1.234 gives "1.23km", or "1,23km" where the locale uses a
            // decimal comma.
            tvUserLocation.setText(distance <= 0
                    ? null : String.format(Locale.getDefault(), "%.2fkm", distance));

            // The tag shows only when the room id is above zero and the tag is non-null. Its
            // background follows the room category, and any category outside the listed cases gets
            // the default drawable.
            if (data.getRid() > 0 && data.getTag() != null) {
                ViewUtils.setViewVisible(tvRoomType, true);

                int backResId;
                switch (data.getCate()) {
                    case FM:
                        //FM频道
                        backResId = R.drawable.back_res_id_063c;
                        break;
                    case SING:
                        //唱歌频道
                        backResId = R.drawable.back_res_id_063b;
                        break;
                    case GAME:
                        //游戏频道
                        backResId = R.drawable.back_res_id_064e;
                        break;
                    case SELF_ROOM:
                        //自己房间
                        backResId = R.drawable.back_res_id_064d;
                        break;
                    case NONE:
                        backResId = R.drawable.background_res_id_063a;
                        break;
                    default:
                        backResId = R.drawable.back_res_id_0646;
                        break;
                }

                tvRoomType.setText(data.getTag());
                tvRoomType.setBackgroundResource(backResId);
            } else {
                // Hidden explicitly because a recycled row may still show a tag from an earlier
                // user.
                ViewUtils.setViewVisible(tvRoomType, false);
            }
            updateFollowIcon(data);
        }

        private void updateFollowIcon(NearByUserModel data) {
            // One drawable for followed users, another for users not yet followed.
            imgSendMsg.setImageResource(data.isIs_follow() ? R.drawable.img_send_msg_0643
                    : R.drawable.nearby_user_adapter_0640);
        }

        /**
         * Followed users open a chat by user_id with the user's nickname and avatar, and a missing
         * user does nothing. Otherwise, a follow is sent only if AccountGuard.requireCertification
         * returns true.
         */
        private void handleSendMessage(NearByUserModel data, Activity activity) {
            if (data.isIs_follow()) {
                User user = data.getUser();
                if (user == null) return;
                IntentNavigator.openChat(activity, data.getUser_id()
                        , user.getNickName(), user.getAvatarUrl());
            } else {
                // 没有关注, 关注对方
                if (!AccountGuard.requireCertification()) return;
                // The request is asynchronous and its callback may arrive after the activity has
                // closed, hence the isFinishing check before any UI work.
                ApiClient.getApi().addFollow(new FollowRequestTwo(data.getUser_id()))
                        .enqueue(new HttpCallback<HttpResponse<Empty>>() {
                            @Override
                            public void onSuccess(HttpResponse<Empty> response) {
                                if (activity != null && !activity.isFinishing()) {
                                    if (response.isSuccess()) {
                                        ToastUtils.showShort("关注成功!");
                                        // Updating the model keeps the followed state for later
                                        // binds; the icon on this holder is refreshed directly.
                                        data.setIs_follow(true);
                                        NearbyHolder.this.updateFollowIcon(data);
                                    } else {
                                        ToastUtils.showShort(response.getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures are only logged; the model stays unfollowed, so a later
                                // tap sends the request again.
                                HappyLog.logErrorTag("addFollow", "addFollow failed:" + e.getMessage());
                            }
                        });
            }
        }
    }

}
