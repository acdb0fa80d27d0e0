/*
 * Screen callbacks through which the system notice presenter delivers a page and reports a
 * finished request.
 */
package ltd.zucp.happy.message.systemmessage;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.SystemNoticeModel;

public interface SystemMessageView extends ActivityProvider {

    void onSuccess(List<SystemNoticeModel> notices, long sid);

    void updatePageState(long sid);
}
