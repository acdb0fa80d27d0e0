/*
 * Shows the wallet screen: the diamond and Hi-money balances and, when the user owns rooms, a list
 * of them. On each onResume it first shows UserManager's cached money info, then reloads it and
 * rewrites both balances on success. It also requests the user's owned rooms and, if any come
 * back, shows the room title and list through a new MineOwnerRoomAdapter. The two text links open
 * the Hi-money income screen and the recharge screen.
 */
package ltd.zucp.happy.mine.happymoney;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.UserMoneyInfo;
import ltd.zucp.happy.data.request.UserIDRequest;
import ltd.zucp.happy.data.response.Data;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpListCallback;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ListUtils;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;
import ltd.zucp.happy.view.TitleView;

public class MineWalletActivity extends BaseActivity {

    @BindView(R.id.diamond_num_tv)
    TextView diamondNumTv;
    @BindView(R.id.hi_money_num_tv)
    TextView hiMoneyNumTv;
    @BindView(R.id.room_title_tv)
    TextView roomTitleTv;
    @BindView(R.id.room_list)
    RecyclerView roomList;
    @BindView(R.id.title_view)
    TitleView title_view;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    protected void initView() {
        fitsBar(title_view);
        roomList.setLayoutManager(new LinearLayoutManager(this));
        // A fully transparent divider 15dp high serves only as spacing between room rows.
        ListDividerItemDecoration itemDecoration = new ListDividerItemDecoration(this, LinearLayoutManager.VERTICAL, ScreenUtils.dpToPx(15), Color.parseColor("#00000000"));
        roomList.addItemDecoration(itemDecoration);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadWalletData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    private void loadWalletData() {
        UserMoneyInfo moneyInfo = UserManager.getInstance().getMoneyInfo();
        // Diamonds are a whole count shown with two decimals, while the Hi amount is divided by
        // 100.0, so 12345 shows as 123.45.
        diamondNumTv.setText(String.format(Locale.getDefault(), "%.2f", (double) moneyInfo.getDi()));
        hiMoneyNumTv.setText(String.format(Locale.getDefault(), "%.2f", moneyInfo.getHi() / 100.0));
        UserManager.getInstance().loadMoneyInfo(new ActionCallback() {
            @Override
            public void onSuccess() {
                // The reload may finish after the screen starts closing or after its views are
                // unbound, and the update is skipped in that case.
                if (!isFinishing() && diamondNumTv != null) {
                    UserMoneyInfo moneyInfo = UserManager.getInstance().getMoneyInfo();
                    // After the reload, the diamond count is written as the integer followed by a
                    // literal .00, so 5 becomes 5.00.
                    diamondNumTv.setText(String.format(Locale.getDefault(), "%d.00", moneyInfo.getDi()));
                    hiMoneyNumTv.setText(String.format(Locale.getDefault(), "%.2f", moneyInfo.getHi() / 100.0));
                }
            }

            @Override
            public void onFailure() {

            }
        });
        ApiClient.getApi().getMineOwnerRoom(new UserIDRequest(UserManager.getInstance().getUserId()))
                .enqueue(new HttpListCallback<MineRoomInfoModel>() {
                    @Override
                    public void onData(Data<MineRoomInfoModel> data) {
                        // A null answer leaves the room section as it is; so do an empty list and
                        // a closing screen.
                        if (data == null) {
                            return;
                        }
                        if (!MineWalletActivity.this.isFinishing()
                                && roomList != null
                                && !ListUtils.isListEmpty(data.getList())) {
                            roomTitleTv.setVisibility(View.VISIBLE);
                            roomList.setVisibility(View.VISIBLE);
                            // Each load that returns rooms sets a new adapter, so the list shows
                            // only the latest answer instead of adding to earlier ones.
                            BaseRecyclerAdapter<MineRoomInfoModel, MineOwnerRoomAdapter.RoomViewHolder> adapter = new MineOwnerRoomAdapter();
                            adapter.setItemsAndNotify(data.getList());
                            roomList.setAdapter(adapter);
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    @OnClick({R.id.go_diamond_tv, R.id.go_hi_money_tv})
    public void onViewCLick(View view) {
        int id = view.getId();
        // Both links only navigate; no balance or account check is made here.
        if (id == R.id.go_hi_money_tv) {
            IntentNavigator.openIncomeHappyMoney(this);
        } else if (id == R.id.go_diamond_tv) {
            IntentNavigator.openRecharge(this);
        }
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }
}
