/*
 * Receives search outcomes, each tagged with the page, type and keyword that produced it.
 */
package ltd.zucp.happy.search;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;

public interface SearchResultView<T> extends ActivityProvider {
    void onSearchFailed(int page, int type, String keyWord);

    void onSearchSuccess(int page, int type, String keyWord, List<T> list);
}
