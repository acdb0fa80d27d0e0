/*
 * Turns a search request into one of four API calls chosen by a numeric type, and reports the
 * outcome back to a SearchResultView. search() posts the keyword as a TextEvent, wraps page,
 * keyword and type in a SearchRequest, and dispatches it. Each private method enqueues a call
 * whose callback echoes the request's page, type and keyword to the view, so the view can tell
 * which query a result belongs to. All callbacks share the one view field, which release() sets to
 * null, and every view call first checks isActivityActive().
 */
package ltd.zucp.happy.search;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.FamilyDataModel;
import ltd.zucp.happy.data.SearchRoomInfo;
import ltd.zucp.happy.data.SearchUserInfo;
import ltd.zucp.happy.data.request.FamilyRoomSearchRequest;
import ltd.zucp.happy.data.request.SearchRequest;
import ltd.zucp.happy.data.response.Data;
import ltd.zucp.happy.event.TextEvent;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpListCallback;

public class SearchPresenter extends BaseActivityPresenter {
    private SearchResultView view;

    public SearchPresenter(SearchResultView view) {
        this.view = view;
    }

    /**
     * Types: 1 is users, 2 and 5 are families, 3 is rooms and 4 is the self-room search. Any other
     * value, such as 0, sends no request and reports failure at once for the same page, type and
     * keyword.
     */
    public void search(int page, String keyWord, int type) {
        TextEvent.post(keyWord);
        SearchRequest request = new SearchRequest(keyWord, type, page);
        if (type == 1) {
            searchUser(request);
        } else if (type == 2 || type == 5) {
            searchFamily(request);
        } else if (type == 3) {
            searchRoom(request);
        } else if (type == 4) {
            searchSelfRoom(request);
        } else if (isActivityActive()) {
            this.view.onSearchFailed(page, type, keyWord);
        }
    }

    /**
     * The family endpoint takes its own request built from page, limit and keyword only. The type
     * stays on the captured SearchRequest, so the view gets back 2 or 5 exactly as passed.
     */
    private void searchFamily(final SearchRequest request) {
        ApiClient.getApi().searchFamilyList(new FamilyRoomSearchRequest(request.getPage(), request.getLimit(), request.getKeyWord())).enqueue(new HttpListCallback<FamilyDataModel>() {
            @Override
            protected void onFinish() {
                if (SearchPresenter.this.isActivityActive()) {
                    SearchPresenter.this.view.onSearchFailed(request.getPage(), request.getType(), request.getKeyWord());
                }
            }

            @Override
            public void onData(Data<FamilyDataModel> data) {
                if (SearchPresenter.this.isActivityActive()) {
                    // data.getList() is passed on as is; a null list is left for the view to
                    // handle.
                    SearchPresenter.this.view.onSearchSuccess(request.getPage(), request.getType(), request.getKeyWord(), data.getList());
                }
            }
        });
    }

    private void searchUser(final SearchRequest request) {
        ApiClient.getApi().toSearchUser(request).enqueue(new HttpListCallback<SearchUserInfo>() {
            @Override
            protected void onFinish() {
                if (SearchPresenter.this.isActivityActive()) {
                    SearchPresenter.this.view.onSearchFailed(request.getPage(), request.getType(), request.getKeyWord());
                }
            }

            @Override
            public void onData(Data<SearchUserInfo> data) {
                if (SearchPresenter.this.isActivityActive()) {
                    SearchPresenter.this.view.onSearchSuccess(request.getPage(), request.getType(), request.getKeyWord(), data.getList());
                }
            }
        });
    }

    private void searchRoom(final SearchRequest request) {
        ApiClient.getApi().toSearchRoom(request).enqueue(new HttpListCallback<SearchRoomInfo>() {
            @Override
            protected void onFinish() {
                if (SearchPresenter.this.isActivityActive()) {
                    SearchPresenter.this.view.onSearchFailed(request.getPage(), request.getType(), request.getKeyWord());
                }
            }

            @Override
            public void onData(Data<SearchRoomInfo> data) {
                if (SearchPresenter.this.isActivityActive()) {
                    SearchPresenter.this.view.onSearchSuccess(request.getPage(), request.getType(), request.getKeyWord(), data.getList());
                }
            }
        });
    }

    private void searchSelfRoom(final SearchRequest request) {
        ApiClient.getApi().toSearchSelfRoom(request).enqueue(new HttpListCallback<SearchRoomInfo>() {
            @Override
            protected void onFinish() {
                if (SearchPresenter.this.isActivityActive()) {
                    SearchPresenter.this.view.onSearchFailed(request.getPage(), request.getType(), request.getKeyWord());
                }
            }

            @Override
            public void onData(Data<SearchRoomInfo> data) {
                if (SearchPresenter.this.isActivityActive()) {
                    SearchPresenter.this.view.onSearchSuccess(request.getPage(), request.getType(), request.getKeyWord(), data.getList());
                }
            }
        });
    }

    /**
     * Drops the view reference; later callbacks reach the view only after the isActivityActive()
     * check.
     */
    @Override
    protected void release() {
        this.view = null;
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return this.view;
    }
}
