/*
 * Sends goods requests through ApiClient and passes each answer to a GoodsView: the user's
 * equipped goods, a page of the goods list, and buy-or-send results. Each call is asynchronous,
 * and every callback checks isActivityActive before it touches the view, because release clears
 * the view reference and later answers must not reach it. The view also serves as the presenter's
 * ActivityProvider.
 */
package ltd.zucp.happy.mine.decoration;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.request.BuyOrSendGoodsRequest;
import ltd.zucp.happy.data.request.GoodListRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.GoodListResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;

public class GoodsPresenter extends BaseActivityPresenter {

    /**
     * Set in the constructor and nulled by release; it is read only inside callbacks guarded by
     * isActivityActive.
     */
    private GoodsView view;

    public GoodsPresenter(GoodsView view) {
        this.view = view;
    }

    @Override
    protected void release() {
        view = null;
    }

    public void loadEquipGoods() {
        // onFinish is empty here, so nothing reaches the view unless data arrives.
        ApiClient.getApi().getMineEquipGood(new Empty()).enqueue(new HttpCallback2<GoodListResponse>() {
            @Override
            protected void onFinish() {

            }

            @Override
            public void onData(GoodListResponse goodListResponse) {
                if (isActivityActive()) {
                    view.showGoods(goodListResponse.getGoodsList());
                }
            }
        });
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return view;
    }

    /**
     * The request takes type before subType, the reverse of this method's parameter order.
     */
    public void loadGoodsList(int subType, int type, int page) {
        // Requests pages of 20 goods.
        ApiClient.getApi().getGoodsList(new GoodListRequest(type, subType, page, 20, 0)).enqueue(new HttpCallback2<GoodListResponse>() {
            @Override
            protected void onFinish() {
                if (isActivityActive()) {
                    // Reports the page before the one requested, for example 2 after a request for
                    // page 3.
                    view.onLoadFailed(page - 1);
                }
            }

            @Override
            public void onData(GoodListResponse goodListResponse) {
                if (isActivityActive()) {
                    view.showGoods(goodListResponse.getGoodsList(), page);
                }
            }
        });
    }

    public void buyOrSendGoods(int buyOrSend, int timeType, long userId, int goodsId, int cpLeft) {
        ApiClient.getApi().buyOrSendGood(new BuyOrSendGoodsRequest(buyOrSend, timeType, userId, goodsId, cpLeft)).enqueue(new HttpCallback2<Empty>() {
            @Override
            protected void onFinish() {
                if (isActivityActive()) {
                    view.onBuyFailed();
                }
            }

            @Override
            public void onData(Empty empty) {
                if (isActivityActive()) {
                    view.onBuySuccess();
                }
            }
        });
    }
}
