/*
 * Fans tab of the shared fans and follow screen. At setup it shows the fans count cached in
 * UserManager and sets page to 1, the value that FansListPresenter.loadCount treats as a
 * fans-count request. A fresh count later replaces the title text.
 */
package ltd.zucp.happy.mine.fansandattention;

import android.os.Bundle;

import java.text.MessageFormat;

import ltd.zucp.happy.helper.UserManager;

public class FansFragment extends MineFansAndAttentionBaseFragment {

    public static FansFragment newInstance() {
        Bundle args = new Bundle();

        FansFragment fragment = new FansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData2() {
        num_title_tv.setText(MessageFormat.format("粉丝数（{0}）", UserManager.getInstance().getRelation().getFansCount()));
        page = 1;
    }

    @Override
    public void onCountLoaded(int number) {

        // MessageFormat groups the digits of the number, so a count of 1234 shows as 粉丝数（1,234）.
        num_title_tv.setText(MessageFormat.format("粉丝数（{0}）", number));

    }

    @Override
    public void onCountFailed(int count) {
 
    }

    @Override
    public void loadAllUsers() {
       
    }

    @Override
    public void loadOnlineUsers() {
       
    }
}
