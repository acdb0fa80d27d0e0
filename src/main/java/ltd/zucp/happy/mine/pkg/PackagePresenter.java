/*
 * Presenter for the package screen: it loads the package list for a type, sorts it and hands it to
 * a MinePackageView, and spends prop cards through one userPropsCard endpoint in two ways. Every
 * request is asynchronous via enqueue, and the callbacks that touch the view first check
 * isActivityActive(), because release() clears the view reference. changeGenderWithCard also
 * builds a SelfInfoChangeRequest from the card's ext_data, while useItemCard refreshes user info
 * for one item id.
 */
package ltd.zucp.happy.mine.pkg;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Collections;
import java.util.Comparator;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.UserGender;
import ltd.zucp.happy.data.request.PackageRequest;
import ltd.zucp.happy.data.request.SelfInfoChangeRequest;
import ltd.zucp.happy.data.request.UsePropsCardRequest;
import ltd.zucp.happy.data.response.Data;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.PackageListResponse;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.http.HttpListCallback;

public class PackagePresenter extends BaseActivityPresenter {
    /**
     * Set to null by release(), so late callbacks must not use it without the activity check.
     */
    private MinePackageView view;

    public PackagePresenter(MinePackageView view) {
        this.view = view;
    }

    @Override
    protected void release() {
        this.view = null;
    }

    @Override
    public ActivityProvider getActivityProvider() {
        // The view doubles as the ActivityProvider, so this returns null after release().
        return view;
    }

    /**
     * Asks the server for the package list of the given type; results arrive later on the
     * callbacks below.
     */
    public void loadPackageList(int type) {
        ApiClient.getApi().getPackageList(new PackageRequest(type))
                .enqueue(new HttpListCallback<PackageListResponse>() {
                    @Override
                    protected void onFinish() {
                        if (isActivityActive()) {
                            // Reported to the view from onFinish; the activity check keeps a late
                            // callback from reaching a released view.
                            view.onLoadFailed();
                        }
                    }

                    @Override
                    public void onData(Data<PackageListResponse> data) {
                        if (isActivityActive()) {
                            // Sorts in place, ascending by gift price, with ties broken by
                            // ascending item id: (price 5, id 9), (3, 1), (5, 2) become (3, 1),
                            // (5, 2), (5, 9).
                            Collections.sort(data.getList(), new Comparator<PackageListResponse>() {
                                @Override
                                public int compare(PackageListResponse o1, PackageListResponse o2) {
                                    if (o1.getGiftPrice() == o2.getGiftPrice()) {
                                        return o1.getItemId() - o2.getItemId();
                                    }
                                    return o1.getGiftPrice() > o2.getGiftPrice() ? 1 : -1;
                                }
                            });
                            view.showPackages(data.getList());
                        }
                    }
                });
    }

    /**
     * Spends a gender-change card; on success it builds a profile update from the card and passes
     * it to UserManager.fillSelfInfoRequest.
     */
    public void changeGenderWithCard(final UsePropsCardRequest cardRequest) {
        ApiClient.getApi().userPropsCard(cardRequest)
                .enqueue(new HttpCallback<HttpResponse<Empty>>() {
                    @Override
                    public void onSuccess(HttpResponse<Empty> response) {
                        if (response.isSuccess()) {
                            SelfInfoChangeRequest request = new SelfInfoChangeRequest();
                            // The gender stored is derived from the card's ext_data through
                            // UserGender.getSexByValue.
                            request.setGender(UserGender.getSexByValue(cardRequest.getExt_data()));
                            UserManager.getInstance().fillSelfInfoRequest(request);
                            // The toast shows even when the activity is gone; only onCardUsed is
                            // guarded.
                            ToastUtils.showShort("修改成功!");
                            if (isActivityActive()) {
                                view.onCardUsed();
                            }
                        } else {
                            // A non-success response only shows the server's message; the view is
                            // not notified.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Request failures only toast the throwable's message, and onCardUsed is
                        // not called.
                        ToastUtils.showShort("道具卡未成功使用:" + throwable.getMessage());
                    }
                });
    }

    /**
     * Spends a general item card through the same endpoint as changeGenderWithCard, without the
     * profile update.
     */
    public void useItemCard(final UsePropsCardRequest request) {
        ApiClient.getApi().userPropsCard(request)
                .enqueue(new HttpCallback<HttpResponse<Empty>>() {
                    @Override
                    public void onSuccess(HttpResponse<Empty> response) {
                        if (response.isSuccess()) {
                            // Only for item id 40002 is user info refreshed after success; other
                            // cards just notify the view.
                            if (request.getItem_id() == 40002) {
                                UserManager.getInstance().refreshUserInfo(true, null);
                            }
                            if (isActivityActive()) {
                                view.onCardUsed();
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort("道具卡未成功使用:" + throwable.getMessage());
                    }
                });
    }
}
