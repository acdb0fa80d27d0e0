/*
 * Presenter for the gift tabs: it loads the user's balance, the shop gift list and the package
 * (owned items) list, and sends gift gives. Both lists are converted into the same GiftItemModel
 * shape and delivered through onGiftListLoaded, with giftType telling them apart (1 for shop
 * gifts, 2 for package items). The express content list from the gift-list response is kept in a
 * static field shared by every instance. View calls are guarded by isActivityActive(), since
 * release() sets the view to null.
 */
package ltd.zucp.happy.gift;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.request.GiveGiftRequest;
import ltd.zucp.happy.data.request.PackageRequest;
import ltd.zucp.happy.data.response.Data;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.GiftExpressContentModel;
import ltd.zucp.happy.data.response.GiftListModel;
import ltd.zucp.happy.data.response.GiftListResponse;
import ltd.zucp.happy.data.response.PackageListResponse;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.http.HttpListCallback;

public class GiftListPresenter extends BaseActivityPresenter {

    private GiftTabView giftView;
    /**
     * Static and shared across presenters and screens; it keeps the last non-empty express list
     * from any loadGiftList response and is never cleared here.
     */
    public static List<GiftExpressContentModel> expressList = new ArrayList<>();

    public GiftListPresenter(GiftTabView giftView) {
        this.giftView = giftView;
    }

    @Override
    protected void release() {
        this.giftView = null;
    }


    /**
     * The balance is read from UserManager after its loadMoneyInfo call reports success, so the
     * view always receives a number, either the loaded value or 0.
     */
    public void loadGiftDi() {
        UserManager.getInstance().loadMoneyInfo(new ActionCallback() {
            @Override
            public void onSuccess() {
                if (isActivityActive()) {
                    giftView.onBalanceLoaded(UserManager.getInstance().getMoneyInfo().getDi());
                }
            }

            @Override
            public void onFailure() {
                if (isActivityActive()) {
                    // A failed load is shown as a zero balance rather than leaving the previous
                    // value on screen.
                    giftView.onBalanceLoaded(0L);
                }
            }
        });
    }


    public void loadGiftList() {
        ApiClient.getApi().getGiftList(new Empty()).enqueue(new HttpCallback2<GiftListResponse>() {
            @Override
            protected void onFinish() {
                if (isActivityActive())
                    giftView.markNeedRefresh();
            }

            @Override
            public void onData(GiftListResponse data) {
                // An empty express list in a response leaves the previously stored list in place,
                // so an empty list never overwrites a filled one.
                if (!data.getExpressList().isEmpty()) {
                    expressList = data.getExpressList();
                }
                List<GiftListModel> list = data.getList();
                List<GiftItemModel> itemModels = new ArrayList<>();
                // Each server item becomes one GiftItemModel in the same order; for example, a
                // response with 3 gifts yields 3 models, all with giftType 1.
                for (int i = 0; i < list.size(); i++) {
                    GiftItemModel itemModel = new GiftItemModel();

                    itemModel.setIsExpress(list.get(i).getIsExpress());
                    itemModel.setGiftFlag(list.get(i).getGiftFlag());
                    itemModel.setExpressDuration(list.get(i).getExpressDuration());
                    itemModel.setGiftType(1);
                    itemModel.setGiftId(list.get(i).getGiftId());
                    itemModel.setIcon(list.get(i).getGiftIcon());
                    itemModel.setNaming(list.get(i).getGiftNaming());
                    itemModel.setPrice(list.get(i).getGiftPrice());
                    itemModel.setName(list.get(i).getGiftName());
                    itemModel.setGiftTitle(list.get(i).getGiftTitle());
                    itemModel.setGiftIntro(list.get(i).getGiftIntro());
                    itemModel.setGiftUrl(list.get(i).getGiftUrl());
                    itemModels.add(itemModel);
                }


                // The list is converted and expressList is updated even when the screen is gone;
                // only the view call is skipped.
                if (isActivityActive())
                    giftView.onGiftListLoaded(itemModels);
            }
        });
    }


    public void loadPackageList() {
        // Unlike loadGiftList, the conversion runs only while the activity is active, and the
        // items also carry a count but no gift flag or naming.
        ApiClient.getApi().getPackageList(new PackageRequest(1)).enqueue(new HttpListCallback<PackageListResponse>() {
            @Override
            protected void onFinish() {
                if (isActivityActive())
                    giftView.markNeedRefresh();
            }

            @Override
            public void onData(Data<PackageListResponse> data) {
                if (isActivityActive()) {
                    List<PackageListResponse> list = data.getList();
                    List<GiftItemModel> itemModels = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        GiftItemModel itemModel = new GiftItemModel();
                        itemModel.setIsExpress(list.get(i).getIsExpress());
                        itemModel.setExpressDuration(list.get(i).getExpressDuration());
                        // Package items use giftType 2, and the item id below takes the place of a
                        // gift id.
                        itemModel.setGiftType(2);
                        itemModel.setGiftId(list.get(i).getItemId());
                        itemModel.setIcon(list.get(i).getGiftIcon());
                        itemModel.setPrice(list.get(i).getGiftPrice());
                        itemModel.setName(list.get(i).getGiftName());
                        itemModel.setCount(list.get(i).getItemCount());
                        itemModel.setGiftTitle(list.get(i).getGiftTitle());
                        itemModel.setGiftIntro(list.get(i).getGiftIntro());
                        itemModel.setGiftUrl(list.get(i).getGiftUrl());
                        itemModels.add(itemModel);
                    }
                    giftView.onGiftListLoaded(itemModels);
                }
            }
        });
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return giftView;
    }


    public void giveGift(GiveGiftRequest request) {
        // The request object is handed back to the view on success, so it can tell which gift was
        // sent.
        ApiClient.getApi().giveGift(request).enqueue(new HttpCallback2<Empty>() {
            @Override
            protected void onFinish() {
            }

            @Override
            public void onData(Empty data) {
                if (isActivityActive()) {
                    giftView.onGiftSent(request);
                }
            }
        });
    }
}
