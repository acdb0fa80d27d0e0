/*
 * Hosts a single ChatFragment built from intent extras: user id, name and a group flag. initView
 * builds it once. onNewIntent installs the new intent and builds it again, so opening another chat
 * in the same activity replaces the fragment in R.id.content.
 */
package ltd.zucp.happy.message.chat;

import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;

import ltd.zucp.happy.R;

import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.log.HappyLog;

public class ChatActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.transparent).init();
    }

    @Override
    protected void initView() {
        showChatFragment();
    }

    private void showChatFragment() {
        // A missing user id defaults to 0. The fragment is tagged chat_ plus the id, e.g. chat_42.
        long userId = getIntent().getLongExtra("user_id_key", 0);
        HappyLog.logInfoTag("ChatActivity", "create new fragment " + userId);
        ChatFragment chatFragment = ChatFragment.create(userId, 1, getIntent().getStringExtra("user_name_key"),
                getIntent().getStringExtra("user_name_key"), getIntent().getBooleanExtra("group_message_key", false));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, chatFragment, "chat_" + userId);
        // commitAllowingStateLoss lets the replace go through even if the activity's state has
        // already been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showChatFragment();
    }
}
