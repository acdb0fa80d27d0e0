/*
 * Screen callbacks through which the official notice presenter delivers a page or reports a
 * finished request.
 */
package ltd.zucp.happy.message.officialnotice;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.OfficeNoticeModel;

public interface OfficialNoticeView extends ActivityProvider {

    void showNotices(List<OfficeNoticeModel> list, int page);

    void onLoadError(int page);
}
