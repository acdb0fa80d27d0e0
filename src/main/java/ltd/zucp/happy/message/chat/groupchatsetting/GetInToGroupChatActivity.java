/*
 * Shows the gift currently set for a group chat and lets the user pick another. initView reads the
 * gift's name, count and icon from the intent and registers for EventBus events. The change button
 * opens GroupChatSettingGiftDialog. Each UpdateEvent that reaches Data refreshes the labels and
 * image and sends the new gift to the server for groupId. Registration is undone in onDestroy.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.GroupChatGiftChangeRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.event.UpdateEvent;
import ltd.zucp.happy.gift.GroupChatSettingGiftDialog;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.view.TitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GetInToGroupChatActivity extends BaseActivity {

    @BindView(R.id.titleViewTop)
    TitleView titleViewTop;
    @BindView(R.id.giftIcon)
    ImageView giftIcon;
    @BindView(R.id.changeGiftBtn)
    Button changeGiftBtn;
    @BindView(R.id.giftNameNum)
    TextView giftNameNum;
    @BindView(R.id.giftNameNumNow)
    TextView giftNameNumNow;
    /**
     * Read once in initView, with a default of 0 when absent, and included in every change
     * request.
     */
    private long groupId;


    /**
     * Any UpdateEvent received while registered updates the display and sends the change at once.
     * Delivered on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Data(UpdateEvent dataBeans) {

        // Both labels show the same text. For example, name "A" with count 3 gives "Ax3".
        giftNameNum.setText(dataBeans.getName() + "x" + dataBeans.getCount());
        giftNameNumNow.setText(dataBeans.getName() + "x" + dataBeans.getCount());
        GlideImageEngine.getInstance().loadImage(this, dataBeans.getIcon(), giftIcon);
        changeGift(dataBeans.getCount(), dataBeans.getGiftId(), dataBeans.getIcon(), dataBeans.getName(), dataBeans.getPrice());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.getin_intogroupchat_activity;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }


    @Override
    public void initImmersionBar() {

        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).init();
    }


    /**
     * Data passes the gift id as time, the icon as title, the name as content and the price as
     * position. The request therefore receives groupId, gift id, name, icon, price and count in
     * that order.
     */
    private void changeGift(int count, long time, String title, String content, int position) {


        ApiClient.getApi().getFamilyOrRoomChangeGift(new GroupChatGiftChangeRequest(groupId, time, content, title, position, count)).enqueue(
                new HttpCallback2<Empty>() {
                    // There is nothing to dismiss here, because no progress dialog is shown for
                    // this request; only success gives feedback, as a toast.
                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    public void onData(Empty data) {


                        ToastUtils.showShort("设置成功");

                    }
                }
        );

    }

    @Override
    protected void initView() {
        // Pairs with the guarded unregister in onDestroy, so events reach Data only while the
        // activity is alive.
        EventBus.getDefault().register(this);
        fitsBar(titleViewTop);
        int count = getIntent().getIntExtra("count", 0);
        getIntent().getIntExtra("price", 0);
        getIntent().getLongExtra("id", 0L);
        groupId = getIntent().getLongExtra("groupId", 0L);
        String name = getIntent().getStringExtra("name");
        String giftImage = getIntent().getStringExtra("icon");

        // Matches the format Data uses, so the labels look the same before and after a change.
        giftNameNum.setText(name + "x" + count);
        giftNameNumNow.setText(name + "x" + count);
        GlideImageEngine.getInstance().loadImage(this, giftImage, giftIcon);


    }

    @OnClick(R.id.changeGiftBtn)
    public void onClick() {
        // Opening the dialog changes nothing by itself; the screen and the server update only when
        // an UpdateEvent reaches Data.
        GroupChatSettingGiftDialog dialog = new GroupChatSettingGiftDialog();
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
}
