/*
 * Drives the lucky-hammer screen. Each public method sends one request through ApiClient and hands
 * the reply, or an onFinish error signal, to the LuckyHammerView given to the constructor.
 * Construction joins the permanent room and installs rankListener as its delegate, so rank pushes
 * arrive as JSON strings; release undoes both and drops the view. Each view call is preceded by an
 * isActivityActive check, since release sets view to null. useHammer is the only method that
 * reshapes its reply, merging repeated prizes and sorting them.
 */
package ltd.zucp.happy.mine.luckyhammer;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.LuckyPrizeModel;
import ltd.zucp.happy.data.request.AwardPollRequest;
import ltd.zucp.happy.data.request.BuyHammerRequest;
import ltd.zucp.happy.data.request.LuckyBalanceRequest;
import ltd.zucp.happy.data.request.PrizeHistoryRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.LuckyBalanceResponse;
import ltd.zucp.happy.data.response.LuckyHistoryListResponse;
import ltd.zucp.happy.data.response.UsedHammerResponse;
import ltd.zucp.happy.data.socket.LuckyRankList;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.service.PermanentRoomService;
import ltd.zucp.happy.service.ResultCallback;
import ltd.zucp.happy.utils.ThreadUtils;

public class LuckyHammerPresenter extends BaseActivityPresenter {
    private LuckyHammerView view;
    /**
     * Callbacks may arrive off the main thread, so view calls are posted to the main handler. The
     * activity check is repeated inside the posted task because the screen can close between
     * posting and running.
     */
    private ResultCallback rankListener = new ResultCallback() {
        @Override
        public void onSuccess(String msg) {
            if (!isActivityActive()) {
                return;
            }
            try {
                // A body that is not valid JSON for LuckyRankList throws JsonSyntaxException,
                // which is only printed, so nothing is shown for that message.
                LuckyRankList rankList = new Gson().fromJson(msg, LuckyRankList.class);
                ThreadUtils.getMainHandler().post(() -> {
                    if (!isActivityActive()) {
                        return;
                    }
                    view.showRankList(rankList.getList());
                });
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStart() {
            if (!isActivityActive()) {
                return;
            }
            // onStart is answered with showRankError, sent to the main thread the same way as a
            // successful list.
            ThreadUtils.getMainHandler().post(() -> {
                if (!isActivityActive()) {
                    return;
                }
                view.showRankError();
            });
        }

        @Override
        public void onFailure(String msg) {

        }
    };

    public LuckyHammerPresenter(LuckyHammerView view) {
        this.view = view;

        PermanentRoomService.getInstance().joinRoom();
        PermanentRoomService.getInstance().setDelegate(rankListener);
    }

    @Override
    protected void release() {
        // The room is left and the delegate cleared before view is nulled; a task already posted
        // still meets its own activity check.
        PermanentRoomService.getInstance().quitRoom();
        PermanentRoomService.getInstance().clearDelegate();
        view = null;
    }

    public void useHammer(int count, int type) {
        // The request carries the hammer type, the count and the current room id from
        // ChatRoomManager; count is captured for the result callback.
        ApiClient.getApi().usedHammer(new BuyHammerRequest(type, count, ChatRoomManager.getInstance().getRoomId())).enqueue(new HttpCallback2<UsedHammerResponse>() {
            @Override
            protected void onFinish() {
                if (!isActivityActive()) {
                    return;
                }
                // Whatever HttpCallback2 invokes onFinish for, this reports the use as failed.
                view.showUseHammerError();
            }

            @Override
            public void onData(UsedHammerResponse t) {
                if (!isActivityActive()) {
                    return;
                }

                HashMap<Long, LuckyPrizeModel> itemMap = t.getItemMap();

                List<LuckyPrizeModel> prizeList;
                // A null list becomes an empty one, so the view then receives two empty lists.
                if (t.getList() == null) {
                    prizeList = new ArrayList<>();
                } else {
                    prizeList = t.getList();
                }

                // Merge duplicate prizes into one entry with a count
                List<LuckyPrizeModel> uniqueList = new ArrayList<>(prizeList.size());
                for (int i = 0; i < prizeList.size(); i++) {

                    // The lookup by item id supplies display data: when found, its image is copied
                    // onto the raw prize, and the map's model becomes the merged entry.
                    LuckyPrizeModel item = itemMap.get(prizeList.get(i).getItemId());
                    if (item != null) {
                        prizeList.get(i).setImage(item.getImage());
                    }
                    // indexOf relies on LuckyPrizeModel.equals; for draws [A, B, A] where both A
                    // entries compare equal, the result is [A, B] with A's num raised by one.
                    int index = uniqueList.indexOf(prizeList.get(i));
                    if (index >= 0) {
                        uniqueList.get(index).setNum(uniqueList.get(index).getNum() + 1);
                    } else {
                        if (item != null) {
                            // Item id, day limit and award type come from the first prize of this
                            // kind before the map model is listed.
                            item.setItemId(prizeList.get(i).getItemId());
                            item.setDayLimit(prizeList.get(i).getDayLimit());
                            item.setAwardType(prizeList.get(i).getAwardType());
                            uniqueList.add(item);
                        } else {
                            uniqueList.add(prizeList.get(i));
                        }
                    }
                }
                // Highest price first; equal prices return 0 and Collections.sort is stable, so
                // ties keep merge order. Prices 10, 50, 20 come out as 50, 20, 10.
                Collections.sort(uniqueList, (o1, o2) -> {
                    if (o1.getPrice() == o2.getPrice()) {
                        return 0;
                    } else if (o1.getPrice() < o2.getPrice()) {
                        return 1;
                    } else {
                        return -1;
                    }
                });

                if (!isActivityActive()) {
                    return;
                }
                // The view gets the merged, sorted list and the raw per-draw list, whose images
                // were filled in above.
                view.showUsedHammerResult(count, uniqueList, prizeList);
            }
        });
    }

    @Override
    public ActivityProvider getActivityProvider() {
        // The view is itself an ActivityProvider; after release this returns null.
        return view;
    }

    public void loadBalance(int hammerType) {
        ApiClient.getApi().getLuckyBalanceInfo(new LuckyBalanceRequest(hammerType)).enqueue(new HttpCallback2<LuckyBalanceResponse>() {
            @Override
            protected void onFinish() {
                if (!isActivityActive()) {
                    return;
                }
                view.showBalanceError();
            }

            @Override
            public void onData(LuckyBalanceResponse t) {
                if (!isActivityActive()) {
                    return;
                }
                view.showBalance(t);
            }
        });
    }

    public void buyHammer(int count, int type) {
        ApiClient.getApi().buyHammer(new BuyHammerRequest(type, count, ChatRoomManager.getInstance().getRoomId())).enqueue(new HttpCallback2<Empty>() {
            @Override
            protected void onFinish() {

            }

            @Override
            public void onData(Empty t) {
                if (!isActivityActive()) {
                    return;
                }
                view.showBuyHammerSuccess(count);
            }
        });
    }

    public void loadAwardPoll(int type) {
        ApiClient.getApi().getAwardPoll(new AwardPollRequest(type)).enqueue(new HttpCallback2<UsedHammerResponse>() {
            @Override
            protected void onFinish() {
                if (!isActivityActive()) {
                    return;
                }
                view.showAwardPollError();
            }

            @Override
            public void onData(UsedHammerResponse t) {
                if (!isActivityActive()) {
                    return;
                }
                // The award pool reuses UsedHammerResponse but passes its list through unmerged
                // and unsorted.
                view.showAwardPoll(t.getList());
            }
        });
    }

    public void loadPrizeHistory(int page, int hammerType) {
        ApiClient.getApi().getPrizeHistory(new PrizeHistoryRequest(hammerType, page)).enqueue(new HttpCallback2<LuckyHistoryListResponse>() {
            @Override
            protected void onFinish() {
                if (!isActivityActive()) {
                    return;
                }
                view.showHistoryError(page);
            }

            @Override
            public void onData(LuckyHistoryListResponse t) {
                if (!isActivityActive()) {
                    return;
                }
                view.showPrizeHistory(page, t.getList());
            }
        });
    }

}
