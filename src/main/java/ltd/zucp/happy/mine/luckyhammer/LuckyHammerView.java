/*
 * Declares the callbacks LuckyHammerPresenter uses to report each request's result, mostly as
 * success and error pairs, plus rank-push updates; extending ActivityProvider lets the presenter
 * return the view as its provider.
 */
package ltd.zucp.happy.mine.luckyhammer;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.LuckyPrizeHistoryModel;
import ltd.zucp.happy.data.LuckyPrizeModel;
import ltd.zucp.happy.data.LuckyRankInfoModel;
import ltd.zucp.happy.data.response.LuckyBalanceResponse;

/**
 * Callbacks the presenter delivers after each request. Any page argument is the one passed to the
 * matching request.
 */
public interface LuckyHammerView extends ActivityProvider {
    void showBalance(LuckyBalanceResponse response);

    void showBalanceError();

    void showAwardPoll(List<LuckyPrizeModel> list);

    void showAwardPollError();

    void showRankError();

    void showRankList(List<LuckyRankInfoModel> list);

    void showHistoryError(int page);

    void showPrizeHistory(int page, List<LuckyPrizeHistoryModel> list);

    /**
     * mergedPrizes has repeats combined and is sorted by price, highest first; allPrizes keeps one
     * entry per draw.
     */
    void showUsedHammerResult(int count, List<LuckyPrizeModel> mergedPrizes, List<LuckyPrizeModel> allPrizes);

    void showUseHammerError();

    void showBuyHammerSuccess(int count);
}
