/*
 * Callbacks the presenter uses to deliver results; in count callbacks type is 1 for fans and 0 for
 * follows, and lastid is the cursor of the request, 0 for the first page.
 */
package ltd.zucp.happy.message.friend.fansandfollow;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.response.FansAndFollowListResponse;

public interface FansAndFollowView
        extends ActivityProvider {

    void setTabCount(int type, int count);

    void onCountError(int type);

    void onListError(int type, long lastid);

    void onListLoaded(FansAndFollowListResponse listResponse, long lastid);

    void onFollowSuccess(int position);
}
