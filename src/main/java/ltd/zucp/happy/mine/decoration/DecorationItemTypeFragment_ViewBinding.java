/*
 * Connects DecorationItemTypeFragment to its inflated layout. The constructor looks up each view
 * by id, assigns it to the fragment's field and routes five clickable views to onViewClicked.
 * unbind reverses all of this exactly once. The five clickable views are kept in fields only so
 * that unbind can remove their listeners.
 */
package ltd.zucp.happy.mine.decoration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class DecorationItemTypeFragment_ViewBinding implements Unbinder {
    private DecorationItemTypeFragment target;

    private View price1TvView;

    private View price2TvView;

    private View sendFriendBtnTvView;

    private View buyBtnTvView;

    private View decorationBuyNumPriceMoreView;

    /**
     * Each required lookup fails with an error naming the field when the id is missing from source
     * or has the wrong type. The description strings exist only for that error message.
     */
    public DecorationItemTypeFragment_ViewBinding(final DecorationItemTypeFragment target, View source) {
        this.target = target;

        View view;
        target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        // The view is found once, cast into the field, kept for unbind, and then given a debounced
        // listener that drops a click arriving too soon after another.
        view = Utils.findRequiredView(source, R.id.price_1_tv, "field 'price1Tv' and method 'onViewClicked'");
        target.price1Tv = Utils.castView(view, R.id.price_1_tv, "field 'price1Tv'", TextView.class);
        price1TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_2_tv, "field 'price2Tv' and method 'onViewClicked'");
        target.price2Tv = Utils.castView(view, R.id.price_2_tv, "field 'price2Tv'", TextView.class);
        price2TvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_friend_btn_tv, "field 'sendFriendBtnTv' and method 'onViewClicked'");
        target.sendFriendBtnTv = Utils.castView(view, R.id.send_friend_btn_tv, "field 'sendFriendBtnTv'", TextView.class);
        sendFriendBtnTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.selectPayLl = Utils.findRequiredViewAsType(source, R.id.select_pay_ll, "field 'selectPayLl'", ConstraintLayout.class);
        target.selectPayLl1 = Utils.findRequiredViewAsType(source, R.id.select_pay_ll_1, "field 'selectPayLl1'", Group.class);
        target.closeGroup = Utils.findRequiredViewAsType(source, R.id.close_group, "field 'closeGroup'", Group.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buy_btn_tv, "field 'buyBtnTv' and method 'onViewClicked'");
        target.buyBtnTv = Utils.castView(view, R.id.buy_btn_tv, "field 'buyBtnTv'", TextView.class);
        buyBtnTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.decorationBuyNumPriceBg = Utils.findRequiredViewAsType(source, R.id.decoration_buy_num_price_bg, "field 'decorationBuyNumPriceBg'", ImageView.class);
        target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
        target.decorationFindJumpBg = Utils.findRequiredViewAsType(source, R.id.decoration_find_jump_bg, "field 'decorationFindJumpBg'", ImageView.class);
        target.selectPayLl2 = Utils.findRequiredViewAsType(source, R.id.select_pay_ll_2, "field 'selectPayLl2'", Group.class);
        // The fragment's showPricePopup later replaces the listener set here with its own, though
        // unbind still clears whatever listener is current.
        view = Utils.findRequiredView(source, R.id.decoration_buy_num_price_more, "field 'decorationBuyNumPriceMore' and method 'onViewClicked'");
        target.decorationBuyNumPriceMore = Utils.castView(view, R.id.decoration_buy_num_price_more, "field 'decorationBuyNumPriceMore'", ImageView.class);
        decorationBuyNumPriceMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DecorationItemTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh_view = null;
        target.recycle_view = null;
        target.price1Tv = null;
        target.price2Tv = null;
        target.sendFriendBtnTv = null;
        target.selectPayLl = null;
        target.selectPayLl1 = null;
        target.closeGroup = null;
        target.priceTv = null;
        target.buyBtnTv = null;
        target.decorationBuyNumPriceBg = null;
        target.goodsTitle = null;
        target.decorationFindJumpBg = null;
        target.selectPayLl2 = null;
        target.decorationBuyNumPriceMore = null;

        price1TvView.setOnClickListener(null);
        price1TvView = null;
        price2TvView.setOnClickListener(null);
        price2TvView = null;
        sendFriendBtnTvView.setOnClickListener(null);
        sendFriendBtnTvView = null;
        buyBtnTvView.setOnClickListener(null);
        buyBtnTvView = null;
        decorationBuyNumPriceMoreView.setOnClickListener(null);
        decorationBuyNumPriceMoreView = null;
    }
}
