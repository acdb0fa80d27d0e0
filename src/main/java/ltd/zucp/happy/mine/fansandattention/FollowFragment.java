/*
 * Follow tab of the shared fans and follow screen. At setup it shows the follow count cached in
 * UserManager and sets page to 0, which FansListPresenter.loadCount treats as a follow-count
 * request. A fresh count later replaces the title text.
 */
package ltd.zucp.happy.mine.fansandattention;

import android.os.Bundle;

import java.text.MessageFormat;

import ltd.zucp.happy.helper.UserManager;

public class FollowFragment extends MineFansAndAttentionBaseFragment {


    public static FollowFragment newInstance() {
        Bundle args = new Bundle();

        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData2() {
        num_title_tv.setText(MessageFormat.format("关注数（{0}）", UserManager.getInstance().getRelation().getFollowCount()));
        // Any value other than 1 would also select the follow count in loadCount.
        page = 0;
    }

    @Override
    public void onCountLoaded(int number) {
        num_title_tv.setText(MessageFormat.format("关注数（{0}）", number));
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
