/*
 * Fragment-backed view for the CP home screen: it receives the home data model, the hall's top
 * message, and user info tagged with a type code.
 */
package ltd.zucp.happy.findfriend.listener;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.HomeCPDataModel;
import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.data.response.HallTopMessageResponse;

public interface HomeCPView extends FragmentProvider {
    void onHomeCPData(HomeCPDataModel response);

    void onHallTopMessage(HallTopMessageResponse message);

    void onUserInfo(int type, MiniUser user);
}
