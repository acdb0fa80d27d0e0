/*
 * Shows a list of LoveWallResponse entries, each in one of four card layouts chosen per item.
 * getItemViewType hands each item's express_type to createItemViewHolder, which inflates the
 * layout for type 2, 3 or 4 and falls back to the ItemOne layout for any other value.
 * bindItemViewHolder then passes the item to that holder, whose onBind fills in the end time,
 * message, gift icon and the two user sides. The left side shows getUser() and the right side
 * getTo_user(), each with an avatar, an optional head frame and a nickname. Tapping either avatar
 * opens that user's detail screen through IntentNavigator, using the ids on the holder's data.
 */
package ltd.zucp.happy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.home.LoveWallResponse;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;

/**
 * Items live in the items list inherited from BaseRecyclerAdapter; the holder type is the raw
 * BaseViewHolder, so all four card classes fit.
 */
public class LoveWallNewAdapter extends BaseRecyclerAdapter<LoveWallResponse, BaseViewHolder> {

    /**
     * Returns express_type unchanged, so it becomes the viewType passed to createItemViewHolder.
     * For example, an item with express_type 3 gets an ItemThree, while one with 0 or 7 gets an
     * ItemOne.
     */
    @Override
    public int getItemViewType(int position){
        return items.get(position).getExpress_type();
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder =null;
        // Each case inflates with attachToRoot false and the parent only for layout parameters,
        // since RecyclerView attaches item views itself.
        switch (viewType){
            case 2:
                baseViewHolder= new Itemtwo(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_love_wall_new_0247, parent, false));
                break;
            case 3:
                baseViewHolder = new ItemThree(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_love_wall_new_0246, parent, false));
                break;
            case 4:
                baseViewHolder= new ItemFour(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_love_wall_new_0244, parent, false));
                break;
            // The default branch covers type 1 and every unexpected value, so the method never
            // returns the null it starts with.
            default:
                baseViewHolder = new ItemOne(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_love_wall_new_0245, parent, false));
                break;
        }
        return baseViewHolder;
    }

    /**
     * Delegates to bindData from BaseViewHolder. onClick in each holder later reads the inherited
     * data field, not this item argument.
     */
    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, LoveWallResponse item, int position) {
        holder.bindData(item, position);
    }

    /**
     * Card for express_type 3. It is its own click listener for the two avatar images.
     */
    public static class ItemThree extends BaseViewHolder<LoveWallResponse> implements View.OnClickListener{
        /**
         * Fields are package-private so that LoveWallNewAdapter$ItemThree_ViewBinding can assign
         * them; tvLoveDescThreeBg holds an ImageView, not a TextView.
         */
        @BindView(R.id.loveItemThreeBg)
        ImageView loveItemThreeBg;
        @BindView(R.id.tvLoveDescThreeBg)
        ImageView tvLoveDescThreeBg;
        @BindView(R.id.tvLoveDescThree)
        TextView tvLoveDescThree;
        @BindView(R.id.imgGiftIconThreeBg)
        ImageView imgGiftIconThreeBg;
        @BindView(R.id.imgGiftIconThree)
        ImageView imgGiftIconThree;
        @BindView(R.id.imgUserHeadThreeLeft)
        CircleImageView imgUserHeadThreeLeft;
        @BindView(R.id.imgUserHeadWearThreeLeft)
        ImageView imgUserHeadWearThreeLeft;
        @BindView(R.id.tvUserNameThreeLeft)
        TextView tvUserNameThreeLeft;
        @BindView(R.id.imgUserHeadThreeRight)
        CircleImageView imgUserHeadThreeRight;
        @BindView(R.id.imgUserHeadWearThreeRight)
        ImageView imgUserHeadWearThreeRight;
        @BindView(R.id.tvUserNameThreeRight)
        TextView tvUserNameThreeRight;
        @BindView(R.id.imgTimeBgThree)
        ImageView imgTimeBgThree;
        @BindView(R.id.tvTimeThree)
        TextView tvTimeThree;
        @BindView(R.id.imgUserHead_bg_three_left)
        ImageView imgUserHead_bg_three_left;
        @BindView(R.id.imgUserHead_bg_three_right)
        ImageView imgUserHead_bg_three_right;
        /**
         * Listeners are attached after super(itemView), because the avatar fields are dereferenced
         * here and must already be bound. Only these two views are registered with this listener.
         */
        public ItemThree(View itemView) {
            super(itemView);
            imgUserHeadThreeLeft.setOnClickListener(this);
            imgUserHeadThreeRight.setOnClickListener(this);
        }

        @Override
        protected void onBind(LoveWallResponse item, int position) {
            // The end time is taken from the item's unix end time and formatted by
            // DateUtils.formatTime.
            tvTimeThree.setText(DateUtils.formatTime(item.getEnd_unix_time()));
            // String.format with %s turns a null message into the text "null" instead of throwing;
            // any other value goes through its toString.
            tvLoveDescThree.setText(String.format("%s", item.getExpress_content()));

            // The gift icon is loaded from the item's URL through GlideImageEngine, while its
            // background is always set from the same fixed drawable.
            GlideImageEngine.getInstance().loadImage(context, item.getGift_icon(),imgGiftIconThree);
            imgGiftIconThreeBg.setImageResource(R.drawable.img_gift_icon_three_bg_04f7);

            // The left side is the sender from getUser(). If the user or its user_info is null,
            // none of the left views are updated by this bind, and the avatar is not loaded.
            if (null != item.getUser() && null != item.getUser().getUser_info()){
                GlideImageEngine.getInstance().loadImage(context, item.getUser().getUser_info().getAvatarUrl(), imgUserHeadThreeLeft);
                // A non-null attr_head means a head frame. The frame view is made visible here and
                // loaded below.
                if (item.getUser().getAttr_head() != null){
                    ViewUtils.setViewVisible(imgUserHeadWearThreeLeft, true);
                    // Both frame URLs must be non-null here, since isEmpty is called on them
                    // directly. The avatar background is VISIBLE only when both are empty: an
                    // empty smallImg with a non-empty smallImgLovers gives GONE, and a non-empty
                    // smallImg gives GONE whatever the other holds.
                    if (item.getUser().getAttr_head().getSmallImg().isEmpty()){
                        if (item.getUser().getAttr_head().getSmallImgLovers().isEmpty()){
                            imgUserHead_bg_three_left.setVisibility(View.VISIBLE);
                        }else {
                            imgUserHead_bg_three_left.setVisibility(View.GONE);
                        }
                    }else {
                        imgUserHead_bg_three_left.setVisibility(View.GONE);
                    }
                    // cp_left picks which frame to load. A value of 1 or less, such as 0 or 1,
                    // selects smallImg; anything above, such as 2, selects smallImgLovers.
                    GlideImageEngine.getInstance().loadUrlImage(context, item.getUser().getAttr_head().getCp_left() <= 1 ? item.getUser().getAttr_head().getSmallImg() : item.getUser().getAttr_head().getSmallImgLovers(), imgUserHeadWearThreeLeft);
                }else {
                    // Without a frame, the view is hidden and its drawable cleared, so a frame
                    // loaded for an earlier item in this recycled holder cannot show through.
                    ViewUtils.setViewVisible(imgUserHeadWearThreeLeft, false);
                    imgUserHeadWearThreeLeft.setImageDrawable(null);
                }
                // The nickname is set only inside the null guard, since it is read from user_info.
                tvUserNameThreeLeft.setText(item.getUser().getUser_info().getNickName());
            }
            // The right side repeats the left-side logic for getTo_user(), using the same null
            // guard, background rule and cp_left test, but with the right-hand views.
            if (null != item.getTo_user() && null != item.getTo_user().getUser_info()) {
                GlideImageEngine.getInstance().loadImage(context, item.getTo_user().getUser_info().getAvatarUrl(), imgUserHeadThreeRight);
                if (item.getTo_user().getAttr_head() != null) {
                    ViewUtils.setViewVisible(imgUserHeadWearThreeRight, true);
                    if (item.getTo_user().getAttr_head().getSmallImg().isEmpty()){
                        if (item.getTo_user().getAttr_head().getSmallImgLovers().isEmpty()){
                            imgUserHead_bg_three_right.setVisibility(View.VISIBLE);
                        }else {
                            imgUserHead_bg_three_right.setVisibility(View.GONE);
                        }
                    }else {
                        imgUserHead_bg_three_right.setVisibility(View.GONE);
                    }
                    GlideImageEngine.getInstance().loadUrlImage(context, item.getTo_user().getAttr_head().getCp_left() <= 1 ? item.getTo_user().getAttr_head().getSmallImg() : item.getTo_user().getAttr_head().getSmallImgLovers(), imgUserHeadWearThreeRight);
                }else {
                    ViewUtils.setViewVisible(imgUserHeadWearThreeRight, false);
                    imgUserHeadWearThreeRight.setImageDrawable(null);
                }
                tvUserNameThreeRight.setText(item.getTo_user().getUser_info().getNickName());
            }
        }

        @Override
        public void onClick(View v) {
            // Both avatars share this listener, so the view id decides whose detail screen opens:
            // the left one uses data's user_id and the right one its to_user_id.
            switch (v.getId()) {
                case R.id.imgUserHeadThreeLeft:
                    IntentNavigator.openUserDetailByContext(this.context, data.getUser_id());
                    break;
                case R.id.imgUserHeadThreeRight:
                    IntentNavigator.openUserDetailByContext(this.context, data.getTo_user_id());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Card for express_type 4. Its fields, constructor and onBind follow ItemThree's pattern with
     * the Four views, and it reuses the same gift background drawable.
     */
    public static class ItemFour extends BaseViewHolder<LoveWallResponse> implements View.OnClickListener{
        /**
         * These fields must keep the names and types that LoveWallNewAdapter$ItemFour_ViewBinding
         * assigns.
         */
        @BindView(R.id.loveItemFourBg)
        ImageView loveItemFourBg;
        @BindView(R.id.tvLoveDescFourBg)
        ImageView tvLoveDescFourBg;
        @BindView(R.id.tvLoveDescFour)
        TextView tvLoveDescFour;
        @BindView(R.id.imgGiftIconFourBg)
        ImageView imgGiftIconFourBg;
        @BindView(R.id.imgGiftIconFour)
        ImageView imgGiftIconFour;
        @BindView(R.id.imgUserHeadFourLeft)
        CircleImageView imgUserHeadFourLeft;
        @BindView(R.id.imgUserHeadWearFourLeft)
        ImageView imgUserHeadWearFourLeft;
        @BindView(R.id.tvUserNameFourLeft)
        TextView tvUserNameFourLeft;
        @BindView(R.id.imgUserHeadFourRight)
        CircleImageView imgUserHeadFourRight;
        @BindView(R.id.imgUserHeadWearFourRight)
        ImageView imgUserHeadWearFourRight;
        @BindView(R.id.tvUserNameFourRight)
        TextView tvUserNameFourRight;
        @BindView(R.id.imgTimeBgFour)
        ImageView imgTimeBgFour;
        @BindView(R.id.tvTimeFour)
        TextView tvTimeFour;
        @BindView(R.id.imgUserHead_bg_four_left)
        ImageView imgUserHead_bg_four_left;
        @BindView(R.id.imgUserHead_bg_four_right)
        ImageView imgUserHead_bg_four_right;

        /**
         * Registers this holder as the click listener of both avatars, which must be non-null once
         * super(itemView) returns.
         */
        public ItemFour(View itemView) {
            super(itemView);
            imgUserHeadFourLeft.setOnClickListener(this);
            imgUserHeadFourRight.setOnClickListener(this);
        }

        @Override
        protected void onBind(LoveWallResponse item, int position) {
            // The time and message are set on every bind; String.format shows a null message as
            // "null".
            tvTimeFour.setText(DateUtils.formatTime(item.getEnd_unix_time()));
            tvLoveDescFour.setText(String.format("%s", item.getExpress_content()));

            // The gift image comes from the item's icon URL, and its background drawable is reset
            // on every bind.
            GlideImageEngine.getInstance().loadImage(context, item.getGift_icon(),imgGiftIconFour);
            imgGiftIconFourBg.setImageResource(R.drawable.img_gift_icon_three_bg_04f7);

            // Sender side: skipped entirely when getUser() or its user_info is null.
            if (null != item.getUser() && null != item.getUser().getUser_info()){
                GlideImageEngine.getInstance().loadImage(context, item.getUser().getUser_info().getAvatarUrl(), imgUserHeadFourLeft);
                if (item.getUser().getAttr_head() != null){
                    ViewUtils.setViewVisible(imgUserHeadWearFourLeft, true);
                    // The avatar background appears only when neither smallImg nor smallImgLovers
                    // has any characters; both must be non-null for this check.
                    if (item.getUser().getAttr_head().getSmallImg().isEmpty()){
                        if (item.getUser().getAttr_head().getSmallImgLovers().isEmpty()){
                            imgUserHead_bg_four_left.setVisibility(View.VISIBLE);
                        }else {
                            imgUserHead_bg_four_left.setVisibility(View.GONE);
                        }
                    }else {
                        imgUserHead_bg_four_left.setVisibility(View.GONE);
                    }
                    // With cp_left at 1 or below smallImg is loaded, otherwise smallImgLovers. For
                    // example, 3 loads the lovers frame.
                    GlideImageEngine.getInstance().loadUrlImage(context, item.getUser().getAttr_head().getCp_left() <= 1 ? item.getUser().getAttr_head().getSmallImg() : item.getUser().getAttr_head().getSmallImgLovers(), imgUserHeadWearFourLeft);
                }else {
                    // Hiding and clearing the frame keeps a recycled holder from showing a
                    // previous item's frame.
                    ViewUtils.setViewVisible(imgUserHeadWearFourLeft, false);
                    imgUserHeadWearFourLeft.setImageDrawable(null);
                }
                tvUserNameFourLeft.setText(item.getUser().getUser_info().getNickName());
            }
            // Receiver side from getTo_user(), under the same guard and rules as the sender side
            // but with the right-hand views.
            if (null != item.getTo_user() && null != item.getTo_user().getUser_info()) {
                GlideImageEngine.getInstance().loadImage(context, item.getTo_user().getUser_info().getAvatarUrl(), imgUserHeadFourRight);
                if (item.getTo_user().getAttr_head() != null) {
                    ViewUtils.setViewVisible(imgUserHeadWearFourRight, true);
                    if (item.getTo_user().getAttr_head().getSmallImg().isEmpty()){
                        if (item.getTo_user().getAttr_head().getSmallImgLovers().isEmpty()){
                            imgUserHead_bg_four_right.setVisibility(View.VISIBLE);
                        }else {
                            imgUserHead_bg_four_right.setVisibility(View.GONE);
                        }
                    }else {
                        imgUserHead_bg_four_right.setVisibility(View.GONE);
                    }
                    GlideImageEngine.getInstance().loadUrlImage(context, item.getTo_user().getAttr_head().getCp_left() <= 1 ? item.getTo_user().getAttr_head().getSmallImg() : item.getTo_user().getAttr_head().getSmallImgLovers(), imgUserHeadWearFourRight);
                }else {
                    ViewUtils.setViewVisible(imgUserHeadWearFourRight, false);
                    imgUserHeadWearFourRight.setImageDrawable(null);
                }
                tvUserNameFourRight.setText(item.getTo_user().getUser_info().getNickName());
            }
        }

        @Override
        public void onClick(View v) {
            // The clicked view's id selects the profile: the left avatar opens user_id and the
            // right avatar opens to_user_id of the bound data.
            switch (v.getId()) {
                case R.id.imgUserHeadFourLeft:
                    IntentNavigator.openUserDetailByContext(this.context, data.getUser_id());
                    break;
                case R.id.imgUserHeadFourRight:
                    IntentNavigator.openUserDetailByContext(this.context, data.getTo_user_id());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fallback card, used for express_type 1 and for any type other than 2, 3 or 4. It binds the
     * same kinds of views as the other cards.
     */
    public static class ItemOne extends BaseViewHolder<LoveWallResponse> implements View.OnClickListener{
        /**
         * Field names and types must stay in step with LoveWallNewAdapter$ItemOne_ViewBinding,
         * which writes them directly.
         */
        @BindView(R.id.loveItemOneBg)
        ImageView loveItemOneBg;
        @BindView(R.id.tvLoveDescOneBg)
        ImageView tvLoveDescOneBg;
        @BindView(R.id.tvLoveDescOne)
        TextView tvLoveDescOne;
        @BindView(R.id.imgGiftIconOneBg)
        ImageView imgGiftIconOneBg;
        @BindView(R.id.imgGiftIconOne)
        ImageView imgGiftIconOne;
        @BindView(R.id.imgUserHeadOneLeft)
        CircleImageView imgUserHeadOneLeft;
        @BindView(R.id.imgUserHeadWearOneLeft)
        ImageView imgUserHeadWearOneLeft;
        @BindView(R.id.tvUserNameOneLeft)
        TextView tvUserNameOneLeft;
        @BindView(R.id.imgUserHeadOneRight)
        CircleImageView imgUserHeadOneRight;
        @BindView(R.id.imgUserHeadWearOneRight)
        ImageView imgUserHeadWearOneRight;
        @BindView(R.id.tvUserNameOneRight)
        TextView tvUserNameOneRight;
        @BindView(R.id.imgTimeBgOne)
        ImageView imgTimeBgOne;
        @BindView(R.id.tvTimeOne)
        TextView tvTimeOne;
        @BindView(R.id.imgUserHead_bg_one_left)
        ImageView imgUserHead_bg_one_left;
        @BindView(R.id.imgUserHead_bg_one_right)
        ImageView imgUserHead_bg_one_right;

        /**
         * Only the two avatar views get this listener; they are already bound when the constructor
         * reaches these calls.
         */
        public ItemOne(View itemView) {
            super(itemView);
            imgUserHeadOneLeft.setOnClickListener(this);
            imgUserHeadOneRight.setOnClickListener(this);
        }

        @Override
        protected void onBind(LoveWallResponse item, int position) {
            // End time and message follow the same formatting as the other cards, including "null"
            // text for a missing message.
            tvTimeOne.setText(DateUtils.formatTime(item.getEnd_unix_time()));
            tvLoveDescOne.setText(String.format("%s", item.getExpress_content()));

            // The gift icon comes from a URL and its background from a fixed drawable.
            GlideImageEngine.getInstance().loadImage(context, item.getGift_icon(),imgGiftIconOne);
            imgGiftIconOneBg.setImageResource(R.drawable.img_gift_icon_three_bg_04f7);

            // The sender's views change only when both getUser() and its user_info are present.
            if (null != item.getUser() && null != item.getUser().getUser_info()) {
                GlideImageEngine.getInstance().loadImage(context, item.getUser().getUser_info().getAvatarUrl(), imgUserHeadOneLeft);
                if (item.getUser().getAttr_head() != null) {
                    ViewUtils.setViewVisible(imgUserHeadWearOneLeft, true);
                    // The extra avatar background is VISIBLE only when both frame URLs are empty;
                    // either URL having content hides it. Neither URL may be null here.
                    if (item.getUser().getAttr_head().getSmallImg().isEmpty()){
                        if (item.getUser().getAttr_head().getSmallImgLovers().isEmpty()){
                            imgUserHead_bg_one_left.setVisibility(View.VISIBLE);
                        }else {
                            imgUserHead_bg_one_left.setVisibility(View.GONE);
                        }
                    }else {
                        imgUserHead_bg_one_left.setVisibility(View.GONE);
                    }
                    // cp_left of 1 or less loads smallImg, and a larger value loads
                    // smallImgLovers.
                    GlideImageEngine.getInstance().loadUrlImage(context, item.getUser().getAttr_head().getCp_left() <= 1 ? item.getUser().getAttr_head().getSmallImg() : item.getUser().getAttr_head().getSmallImgLovers(), imgUserHeadWearOneLeft);
                    // Logs both frame URLs through HappyLog.logErrorTag on each bind that has a
                    // sender frame; only this holder class does so.
                    HappyLog.logErrorTag("cccc", " kuang: " + item.getUser().getAttr_head().getSmallImg() + " ++ "
                            + item.getUser().getAttr_head().getSmallImgLovers());
                }else {
                    // With no frame data, the frame view is hidden and emptied so that recycled
                    // content does not remain.
                    ViewUtils.setViewVisible(imgUserHeadWearOneLeft, false);
                    imgUserHeadWearOneLeft.setImageDrawable(null);
                }
                tvUserNameOneLeft.setText(item.getUser().getUser_info().getNickName());
            }
            // The receiver side applies the same checks to getTo_user() and the right-hand views.
            if (null != item.getTo_user() && null != item.getTo_user().getUser_info()) {
                GlideImageEngine.getInstance().loadImage(context, item.getTo_user().getUser_info().getAvatarUrl(), imgUserHeadOneRight);
                if (item.getTo_user().getAttr_head() != null) {
                    ViewUtils.setViewVisible(imgUserHeadWearOneRight, true);
                    if (item.getTo_user().getAttr_head().getSmallImg().isEmpty()){
                        if (item.getTo_user().getAttr_head().getSmallImgLovers().isEmpty()){
                            imgUserHead_bg_one_right.setVisibility(View.VISIBLE);
                        }else {
                            imgUserHead_bg_one_right.setVisibility(View.GONE);
                        }
                    }else {
                        imgUserHead_bg_one_right.setVisibility(View.GONE);
                    }
                    GlideImageEngine.getInstance().loadUrlImage(context, item.getTo_user().getAttr_head().getCp_left() <= 1 ? item.getTo_user().getAttr_head().getSmallImg() : item.getTo_user().getAttr_head().getSmallImgLovers(), imgUserHeadWearOneRight);
                }else {
                    ViewUtils.setViewVisible(imgUserHeadWearOneRight, false);
                    imgUserHeadWearOneRight.setImageDrawable(null);
                }
                tvUserNameOneRight.setText(item.getTo_user().getUser_info().getNickName());
            }
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the clicked avatar's id, opening the sender's profile for the left
            // avatar and the receiver's for the right.
            switch (v.getId()) {
                case R.id.imgUserHeadOneLeft:
                    IntentNavigator.openUserDetailByContext(this.context, data.getUser_id());
                    break;
                case R.id.imgUserHeadOneRight:
                    IntentNavigator.openUserDetailByContext(this.context, data.getTo_user_id());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Card for express_type 2, built from the same set of views as the other three cards under Two
     * names.
     */
    public static class Itemtwo extends BaseViewHolder<LoveWallResponse> implements View.OnClickListener{
        /**
         * LoveWallNewAdapter$Itemtwo_ViewBinding assigns each of these fields by name, so they
         * cannot be private.
         */
        @BindView(R.id.loveItemTwoBg)
        ImageView loveItemTwoBg;
        @BindView(R.id.tvLoveDescTwoBg)
        ImageView tvLoveDescTwoBg;
        @BindView(R.id.tvLoveDescTwo)
        TextView tvLoveDescTwo;
        @BindView(R.id.imgGiftIconTwoBg)
        ImageView imgGiftIconTwoBg;
        @BindView(R.id.imgGiftIconTwo)
        ImageView imgGiftIconTwo;
        @BindView(R.id.imgUserHeadTwoLeft)
        CircleImageView imgUserHeadTwoLeft;
        @BindView(R.id.imgUserHeadWearTwoLeft)
        ImageView imgUserHeadWearTwoLeft;
        @BindView(R.id.tvUserNameTwoLeft)
        TextView tvUserNameTwoLeft;
        @BindView(R.id.imgUserHeadTwoRight)
        CircleImageView imgUserHeadTwoRight;
        @BindView(R.id.imgUserHeadWearTwoRight)
        ImageView imgUserHeadWearTwoRight;
        @BindView(R.id.tvUserNameTwoRight)
        TextView tvUserNameTwoRight;
        @BindView(R.id.imgTimeBgTwo)
        ImageView imgTimeBgTwo;
        @BindView(R.id.tvTimeTwo)
        TextView tvTimeTwo;
        @BindView(R.id.imgUserHead_bg_two_left)
        ImageView imgUserHead_bg_two_left;
        @BindView(R.id.imgUserHead_bg_two_right)
        ImageView imgUserHead_bg_two_right;

        /**
         * Both avatars are wired to this holder's onClick as soon as their fields are bound.
         */
        public Itemtwo(View itemView) {
            super(itemView);
            imgUserHeadTwoLeft.setOnClickListener(this);
            imgUserHeadTwoRight.setOnClickListener(this);
        }

        @Override
        protected void onBind(LoveWallResponse item, int position) {
            // Sets the formatted end time and the message text; a null message is shown as "null".
            tvTimeTwo.setText(DateUtils.formatTime(item.getEnd_unix_time()));
            tvLoveDescTwo.setText(String.format("%s", item.getExpress_content()));

            // Loads the gift icon URL and resets its background to the shared drawable.
            GlideImageEngine.getInstance().loadImage(context, item.getGift_icon(),imgGiftIconTwo);
            imgGiftIconTwoBg.setImageResource(R.drawable.img_gift_icon_three_bg_04f7);

            // Sender views are filled only when getUser() and its user_info are both non-null.
            if (null != item.getUser() && null != item.getUser().getUser_info()){
                GlideImageEngine.getInstance().loadImage(context, item.getUser().getUser_info().getAvatarUrl(), imgUserHeadTwoLeft);
                if (item.getUser().getAttr_head() != null){
                    ViewUtils.setViewVisible(imgUserHeadWearTwoLeft, true);
                    // The avatar background is shown only when smallImg and smallImgLovers are
                    // both empty; otherwise it is GONE.
                    if (item.getUser().getAttr_head().getSmallImg().isEmpty()){
                        if (item.getUser().getAttr_head().getSmallImgLovers().isEmpty()){
                            imgUserHead_bg_two_left.setVisibility(View.VISIBLE);
                        }else {
                            imgUserHead_bg_two_left.setVisibility(View.GONE);
                        }
                    }else {
                        imgUserHead_bg_two_left.setVisibility(View.GONE);
                    }
                    // A cp_left value at or below 1 picks smallImg, and any higher value picks
                    // smallImgLovers.
                    GlideImageEngine.getInstance().loadUrlImage(context, item.getUser().getAttr_head().getCp_left() <= 1 ? item.getUser().getAttr_head().getSmallImg() : item.getUser().getAttr_head().getSmallImgLovers(), imgUserHeadWearTwoLeft);
                }else {
                    // A missing attr_head hides the frame view and clears its drawable for the
                    // recycled holder.
                    ViewUtils.setViewVisible(imgUserHeadWearTwoLeft, false);
                    imgUserHeadWearTwoLeft.setImageDrawable(null);
                }
                tvUserNameTwoLeft.setText(item.getUser().getUser_info().getNickName());
            }
            // The same steps are applied to getTo_user() for the right-hand side.
            if (null != item.getTo_user() && null != item.getTo_user().getUser_info()) {
                GlideImageEngine.getInstance().loadImage(context, item.getTo_user().getUser_info().getAvatarUrl(), imgUserHeadTwoRight);
                if (item.getTo_user().getAttr_head() != null) {
                    ViewUtils.setViewVisible(imgUserHeadWearTwoRight, true);
                    if (item.getTo_user().getAttr_head().getSmallImg().isEmpty()){
                        if (item.getTo_user().getAttr_head().getSmallImgLovers().isEmpty()){
                            imgUserHead_bg_two_right.setVisibility(View.VISIBLE);
                        }else {
                            imgUserHead_bg_two_right.setVisibility(View.GONE);
                        }
                    }else {
                        imgUserHead_bg_two_right.setVisibility(View.GONE);
                    }
                    GlideImageEngine.getInstance().loadUrlImage(context, item.getTo_user().getAttr_head().getCp_left() <= 1 ? item.getTo_user().getAttr_head().getSmallImg() : item.getTo_user().getAttr_head().getSmallImgLovers(), imgUserHeadWearTwoRight);
                }else {
                    ViewUtils.setViewVisible(imgUserHeadWearTwoRight, false);
                    imgUserHeadWearTwoRight.setImageDrawable(null);
                }
                tvUserNameTwoRight.setText(item.getTo_user().getUser_info().getNickName());
            }
        }

        @Override
        public void onClick(View v) {
            // The avatar id routes the tap: the left avatar opens data's user_id and the right
            // avatar opens data's to_user_id.
            switch (v.getId()) {
                case R.id.imgUserHeadTwoLeft:
                    IntentNavigator.openUserDetailByContext(this.context, data.getUser_id());
                    break;
                case R.id.imgUserHeadTwoRight:
                    IntentNavigator.openUserDetailByContext(this.context, data.getTo_user_id());
                    break;
                default:
                    break;
            }
        }
    }
}
