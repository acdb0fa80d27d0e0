/*
 * Presenter for the box-gift screen: it fetches the box gift list, filters it against two display
 * switches held by the user manager, and hands the result to the view; it also sends a give
 * request and tells the view when it succeeds. Every network callback checks isActivityActive()
 * before touching the view, because release() clears the view field to null. The view also acts as
 * the ActivityProvider for the base presenter.
 */
package ltd.zucp.happy.gift;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.request.GiveBoxGiftRequest;
import ltd.zucp.happy.data.response.Data;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.http.HttpListCallback;

public class BoxGiftPresenter extends BaseActivityPresenter {

    /**
     * Cleared by release(); after that, callbacks must not use it, which is why each one checks
     * isActivityActive() first.
     */
    private BoxGiftView boxGiftView;

    public BoxGiftPresenter(BoxGiftView boxGiftView) {
        this.boxGiftView = boxGiftView;
    }

    @Override
    protected void release() {
        this.boxGiftView = null;
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return boxGiftView;
    }

    public void loadBoxGiftList() {
        // The request body is an empty object; the server returns a list-shaped response handled
        // by HttpListCallback.
        ApiClient.getApi().getBoxGiftList(new Empty()).enqueue(new HttpListCallback<BoxGiftModel>() {
            @Override
            protected void onFinish() {
                // This runs regardless of whether any data arrived and asks the view to set its
                // refresh flag.
                if (isActivityActive()) {
                    boxGiftView.markNeedRefresh();
                }
            }

            @Override
            public void onData(Data<BoxGiftModel> data) {
                if (isActivityActive()) {

                    // Boxes below and above id 10000 are shown depending on separate switches
                    List<BoxGiftModel> boxGifts = new ArrayList<>();
                    // An id of exactly 10000 matches neither branch and is never added; for
                    // example, ids 9999, 10000 and 10001 with both switches on yield only 9999 and
                    // 10001, in server order.
                    for (BoxGiftModel model : data.getList()) {
                        if (model.getBoxId() < 10000L && UserManager.getInstance().getActionShowModel().getCanShow5()) {
                            boxGifts.add(model);
                        } else if (model.getBoxId() > 10000L && UserManager.getInstance().getActionShowModel().getCanShow6()) {
                            boxGifts.add(model);
                        }
                    }
                    boxGiftView.showBoxGifts(boxGifts);
                }
            }
        });
    }

    public void giveBoxGift(GiveBoxGiftRequest request) {
        // Only a successful response reaches onData, so the view is notified only when the give
        // call succeeds.
        ApiClient.getApi().giveBoxGift(request).enqueue(new HttpCallback2<Empty>() {
            @Override
            protected void onFinish() {
            }

            @Override
            public void onData(Empty data) {
                if (isActivityActive()) {
                    // After a successful give, the view closes the gift dialog. Nothing is
                    // requested on finish alone.
                    boxGiftView.onBoxGiftSent();
                }
            }
        });
    }
}
