/*
 * Shows a list of gift log entries, with one row per GiftLogListResponse. The base adapter creates
 * a LogHolder for each row from item_gift_log and hands it each record. Most of the work is
 * LogHolder.onBind, which switches on the record's source type to choose a title and a "+" or "-"
 * sign. Some source types also fill a three-part description built from the counterpart user or
 * the record's content. onBind then parses the creation timestamp into separate date and time
 * views, loads the gift icon and toggles the love-gift badge.
 */
package ltd.zucp.happy.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.text.SimpleDateFormat;
import java.util.Date;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.GiftLogListResponse;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ViewUtils;

public class GiftLogListAdapter extends BaseRecyclerAdapter<GiftLogListResponse, GiftLogListAdapter.LogHolder> {

    @Override
    protected LogHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent with attachToRoot false, so it gets the parent's
        // layout params and the RecyclerView can attach it itself.
        return new LogHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_log, parent, false));
    }

    @Override
    protected void bindItemViewHolder(LogHolder holder, GiftLogListResponse response, int position) {
        holder.bindData(response, position);
    }

    public static class LogHolder extends BaseViewHolder<GiftLogListResponse> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_desc_three)
        TextView tvDesc_three;
        @BindView(R.id.tv_desc_one)
        TextView tvDesc_one;
        @BindView(R.id.tv_title_desc)
        TextView tv_title_desc;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_is_get)
        TextView tvIsGet;
        @BindView(R.id.img_gift_icon)
        ImageView imgGiftIcon;
        @BindView(R.id.show_love_gift)
        TextView showLoveGift;

        public LogHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(GiftLogListResponse response, int position) {
            // Gift name and count are joined with a literal "X", so a gift named "Rose" with count
            // 3 shows as "RoseX3".
            String text = response.getGift_name() + "X" + response.getItem_count();

            int itemColor = Color.parseColor("#FE4371");
            // These starting values apply to any case that does not override them: content_one
            // stays "由", and title stays the first literal, for example with source type 1 and an
            // unlisted ext_id.
            String title = "梦幻星愿瓶";
            String content = "";
            String content_one = "由";
            String content_three = "";
            // 收入为 "+"，支出为 "-"
            String sign = "-";

            // showDesc decides whether the three description views are shown. It stays false unless
            // a case sets it.
            boolean showDesc = false;

            // Source types 10, 22 and 23 never set sign, so they keep "-". Every other branch,
            // including default, sets "+".
            switch (response.getSource_type()) {
                case 0: // 后台
                    title = "后台发放";
                    sign = "+";
                    break;
                case 1:
                    // Ext ids 4 and 1002 map to the same title.
                    if (response.getExt_id() == 4) {
                        title = "奇迹星愿瓶";
                    } else if(response.getExt_id() == 5) {
                        title = "至尊九宫格";
                    } else if(response.getExt_id() == 2) {
                        title = "魅力九宫格";
                    } else if(response.getExt_id() == 1002) {
                        title = "奇迹星愿瓶";
                    }
                    sign = "+";
                    break;
                case 3: // 签到
                    title = "签到";
                    sign = "+";
                    break;
                case 11: // 宝箱被开走
                    // A count of exactly 10 is treated as the returned-chest case. It blanks
                    // content_one and leaves content_three empty, so only the return message
                    // shows.
                    if (response.getItem_count() == 10) {
                        content = "无人开走，由系统自动返还";
                        content_one = "";
                        title = "宝箱返还";
                    } else {
                        if (response.getUser() != null) {
                            // Counterpart users are shown as nickname followed by display id in
                            // parentheses, for example "Amy(1001)". Without a user the text falls
                            // back to "他人".
                            content = response.getUser().getNickName() + "(" + response.getUser().getDisplayId() + ")";
                        } else {
                            content = "他人";
                        }
                        content_one = "由";
                        content_three = "试开";
                        title = "宝箱被开";
                    }
                    sign = "+";
                    showDesc = true;
                    break;
                case 10: // 送出礼物
                    itemColor = Color.parseColor("#333333");
                    title = "送出礼物";
                    break;
                case 12: // 开宝箱获得
                    if (response.getUser() != null) {
                        content = response.getUser().getNickName() + "(" + response.getUser().getDisplayId() + ")";
                    } else {
                        content = "他人";
                    }
                    // With user "Amy(1001)" the three description views hold "成功开启", "Amy(1001)"
                    // and "的宝箱".
                    content_one = "成功开启";
                    content_three = "的宝箱";
                    title = "开宝箱获得";
                    sign = "+";
                    showDesc = true;
                    break;
                case 13: // 宝箱返回
                    content = "24小时无人开走，系统返还";
                    content_one = "";
                    content_three = "";
                    title = "宝箱返还";
                    sign = "+";
                    showDesc = true;
                    break;
                case 15: // 礼物返回
                    title = "礼物返还";
                    sign = "+";
                    break;
                case 16: // 福袋
                    title = "收到福袋";
                    sign = "+";
                    break;
                case 17: // 签到
                    title = "签到获得";
                    sign = "+";
                    break;
                case 21: // 购买道具
                    title = "购买道具";
                    sign = "+";
                    break;
                case 22: // 使用道具
                    itemColor = Color.parseColor("#333333");
                    title = "使用道具";
                    // 申请类道具的说明文字
                    String applyText = null;

                    // Within item use, the item id picks the description. Ids not listed hide the
                    // description, because showDesc is reset to false.
                    switch (response.getItem_id()) {
                        case 40001: // 赠送给..
                            content = (response.getUser() == null ? "他人" : response.getUser().getNickName() + "(" + response.getUser().getDisplayId() + ")");
                            content_one = "赠送给";
                            content_three = "金V";
                            showDesc = true;
                            break;
                        case 40002: // ..给..
                            // The record's own content, such as a sender name, goes before the
                            // recipient. content_one supplies an "ID:" label in front of it.
                            content = response.getContent() + " 赠送给 " + (response.getUser() == null ? "他人" : response.getUser().getNickName() + "(" + response.getUser().getDisplayId() + ")");
                            content_one = "ID:";
                            content_three = "";
                            showDesc = true;
                            break;
                        case 30001: // 发cp
                            // The apply-type items (30001 to 30003) null all three parts on
                            // purpose, so the empty-content block below rebuilds them around
                            // applyText.
                            applyText = "发CP申请";
                            content = null;
                            content_one = null;
                            content_three = null;
                            showDesc = true;
                            break;
                        case 30002: //发死党
                            applyText = "发死党申请";
                            content = null;
                            content_one = null;
                            content_three = null;
                            showDesc = true;
                            break;
                        case 30003: //发闺蜜
                            applyText = "发闺蜜申请";
                            content = null;
                            content_one = null;
                            content_three = null;
                            showDesc = true;
                            break;
                        case 30005: // 对某人使用
                            content = response.getContent() + "(" + response.getContent_id() + ")";
                            content_one = "对";
                            content_three = "使用";
                            showDesc = true;
                            break;
                        default:
                            content = null;
                            content_one = null;
                            content_three = null;
                            showDesc = false;
                            break;
                    }
                    //如果上面的赋空了
                    if (showDesc && TextUtils.isEmpty(content)) {
                        String name = "他人";
                        if (response.getUser() != null) {
                            name = response.getUser().getNickName();
                            // Nicknames longer than five characters are cut to five and suffixed,
                            // so "abcdefg" becomes "abcde...". The name is then shown as
                            // "abcde...(displayId)".
                            if (name.length() > 5) {
                                name = name.substring(0, 5) + "...";
                            } else {
                                name = response.getUser().getNickName();
                            }
                        }
                        content_three = "" + applyText;
                        content = response.getUser() == null ? name : name + "(" + response.getUser().getDisplayId() + ")";
                        content_one = "向";
                    }
                    break;
                case 23: // 赠送道具
                    itemColor = Color.parseColor("#333333");
                    title = "赠送道具";
                    content = response.getUser() == null ? "他人" : response.getUser().getNickName() + "(" + response.getUser().getDisplayId() + ")";
                    content_one = "送给";
                    content_three = "";
                    showDesc = true;
                    break;
                case 24: // 收到道具
                    title = "收到道具";
                    content = response.getUser() == null ? "他人" : response.getUser().getNickName() + "(" + response.getUser().getDisplayId() + ")";
                    // content_one is not set here, so it keeps its starting "由" and the row reads
                    // 由, user, 赠送.
                    content_three = "赠送";
                    sign = "+";
                    showDesc = true;
                    break;
                case 27: // 萌新福利
                    title = "萌新福利";
                    sign = "+";
                    break;
                case 28: // 爱心动物园
                    title = "爱心动物园";
                    sign = "+";
                    break;
                // Source types 14 and 25 share one title.
                case 14:
                case 25: // 活动获得
                    title = "活动获得";
                    sign = "+";
                    break;
                // Any source type not listed still shows, as an incoming entry with a generic
                // title.
                default:
                    title = "未知来源";
                    sign = "+";
                    break;
            }
            tv_title_desc.setText(title);

            tvTitle.setText(text);

            // All three description views are shown or hidden together. When hidden, their old
            // text is left in place but not visible.
            if (showDesc) {
                ViewUtils.setViewVisible(tvDesc, true);
                ViewUtils.setViewVisible(tvDesc_one, true);
                ViewUtils.setViewVisible(tvDesc_three, true);
                tvDesc.setText(content);
                tvDesc_one.setText(content_one);
                tvDesc_three.setText(content_three);
            } else {
                ViewUtils.setViewVisible(tvDesc, false);
                ViewUtils.setViewVisible(tvDesc_one, false);
                ViewUtils.setViewVisible(tvDesc_three, false);
            }

            // If created_at is missing or not in the "yyyy-MM-dd'T'HH:mm:ss" form, parsing throws
            // and time stays 0. The epoch is then formatted instead of the real time.
            long time = 0L;
            try {
                Date splitDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(response.getCreated_at());
                if (splitDate != null) {
                    time = splitDate.getTime();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The formatted string is split on whitespace. A date-and-time result fills both
            // views, while a single token leaves tvDate unset and formats only the time.
            String[] formats = DateUtils.formatDateTime(time).split("\\s+");
            if (formats.length >= 2) { // date time
                tvDate.setText(formats[0]);
                tvTime.setText(formats[1]);
            } else {
                tvTime.setText(DateUtils.formatTime(time));
            }

            tvIsGet.setText(sign);
            tvIsGet.setTextColor(Color.parseColor("#FFFFFF"));

            GlideImageEngine.getInstance().loadImage(context, response.getGift_icon(), imgGiftIcon);

            // Only a value of exactly 1 shows the badge. Any other value hides it with GONE, which
            // also frees its space.
            if (response.is_express()==1){
                showLoveGift.setVisibility(View.VISIBLE);
            }else {
                showLoveGift.setVisibility(View.GONE);
            }
        }
    }
}
