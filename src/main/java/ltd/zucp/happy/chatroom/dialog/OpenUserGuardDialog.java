/*
 * Bottom dialog for opening or renewing a guard tier for another user in a room. Tiers 1 to 3 map
 * to the bronze, silver and gold radio buttons. The arguments fill a shared OpenGuardRequest and
 * the list of tiers the sender already holds. Picking a tier swaps the images and labels and
 * rebuilds the price text, which also writes the tier and price id into the request. It also sets
 * the button to renew or open. The presenter answers through showGuardPrice, showGuardInfo and
 * onGuardOpened, and the commit is refused until a price id is known.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.chatroom.contract.GuardPriceView;
import ltd.zucp.happy.chatroom.presenter.GuardPricePresenter;
import ltd.zucp.happy.data.request.OpenGuardRequest;
import ltd.zucp.happy.data.response.GuardInfoResponse;
import ltd.zucp.happy.data.response.GuardPriceResponse;
import ltd.zucp.happy.dialog.BindingDialogFragment;

/**
 * 开通守护
 */
public class OpenUserGuardDialog extends BindingDialogFragment implements GuardPriceView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_guard_select)
    RadioGroup groupGuard;
    @BindView(R.id.rb_gold)
    RadioButton rbGold;
    @BindView(R.id.rb_silver)
    RadioButton rbSilver;
    @BindView(R.id.rb_bronze)
    RadioButton rbBronze;
    @BindView(R.id.tvGuardTypeName)
    TextView tvGuardTypeName;
    @BindView(R.id.imgGuard)
    ImageView imgGuard;
    @BindView(R.id.imgMedal)
    ImageView imgMedal;
    @BindView(R.id.tvGuardName)
    TextView tvGuardName;
    @BindView(R.id.tvMedalName)
    TextView tvMedalName;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.imgGuardTypeBg)
    ImageView imgGuardTypeBg;
    /**
     * The selected tier, 1 to 3 as set by the check listener. It is 3 until the type argument
     * replaces it.
     */
    int guardType = 3;
    /**
     * The shared request sent on commit. getPriceText overwrites its tier and price id on every
     * price update.
     */
    OpenGuardRequest guardRequest = new OpenGuardRequest();
    GuardPricePresenter presenter;
    /**
     * Null until showGuardPrice arrives, and the price text stays empty until then.
     */
    GuardPriceResponse priceResponse;
    /**
     * Tiers the sender already holds for this user. Null means they are not yet known, and
     * refreshGuardState then fetches them.
     */
    ArrayList<Integer> guardTypes;

    /**
     * Maps the checked button to its tier and rebuilds the price text. When no button is checked,
     * nothing changes.
     */
    private void updatePriceText() {
        int checkdId = groupGuard.getCheckedRadioButtonId();
        switch (checkdId) {
            case R.id.rb_guard_bronze:
                tvPrice.setText(getPriceText(1));
                break;
            case R.id.rb_guard_gold:
                tvPrice.setText(getPriceText(3));
                break;
            case R.id.rb_guard_silver:
                tvPrice.setText(getPriceText(2));
                break;
        }
    }

    private void initView() {
        presenter = new GuardPricePresenter(this);
        // The listener is registered before the first check below, so that check can apply the
        // tier's images, labels, price and button text.
        groupGuard.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_guard_gold:
                    guardType = 3;
                    imgGuardTypeBg.setImageResource(R.drawable.img_guard_type_bg_037e);
                    tvGuardTypeName.setText("黄金守护专属特权");
                    tvGuardName.setText("黄金守护位");
                    tvMedalName.setText("黄金勋章");
                    imgGuard.setImageResource(R.drawable.img_guard_0351);
                    imgMedal.setImageResource(R.drawable.img_medal_0359);
                    btnCommit.setBackgroundResource(R.drawable.btn_commit_037b);
                    updatePriceText();
                    refreshGuardState(3);
                    break;
                case R.id.rb_guard_silver:
                    guardType = 2;
                    imgGuardTypeBg.setImageResource(R.drawable.img_guard_type_bg_0382);
                    tvGuardTypeName.setText("白银守护专属特权");
                    tvGuardName.setText("白银守护位");
                    tvMedalName.setText("白银勋章");
                    imgGuard.setImageResource(R.drawable.img_guard_08ff);
                    imgMedal.setImageResource(R.drawable.img_medal_0902);
                    btnCommit.setBackgroundResource(R.drawable.btn_commit_0379);
                    updatePriceText();
                    refreshGuardState(2);
                    break;
                case R.id.rb_guard_bronze:
                    guardType = 1;
                    imgGuardTypeBg.setImageResource(R.drawable.img_guard_type_bg_037d);
                    tvGuardTypeName.setText("青铜守护专属特权");
                    tvGuardName.setText("青铜守护位");
                    tvMedalName.setText("青铜勋章");
                    imgGuard.setImageResource(R.drawable.img_guard_0127);
                    imgMedal.setImageResource(R.drawable.img_medal_012b);
                    btnCommit.setBackgroundResource(R.drawable.btn_commit_0380);
                    updatePriceText();
                    refreshGuardState(1);
                    break;
            }
        });
        // A type argument outside 1 to 3, such as the 0 a missing key reads as, checks no button
        // and keeps the default views until the user picks one.
        switch (guardType) {
            case 1:
                rbBronze.setChecked(true);
                break;
            case 2:
                rbSilver.setChecked(true);
                break;
            case 3:
                rbGold.setChecked(true);
                break;
        }
        btnCommit.setOnClickListener(v -> {
            // A price id of zero means no price matched the tier, so nothing is sent.
            if (guardRequest.getGuardPriceId() <= 0) {
                ToastUtils.showShort("未获取到价格信息!");
                return;
            }
            presenter.openGuard(guardRequest);
        });
        tvTitle.setText(guardRequest.getToUserName());
        // Prices arrive in showGuardPrice, which rebuilds the price text for whichever tier is
        // checked by then.
        presenter.loadGuardPrice();
    }

    /**
     * Returns "" when there is no list or no item of this type, and the price id in guardRequest
     * is cleared. Example: price 100 and 30 days give "100/30天".
     */
    private String getPriceText(int guardType) {
        if (null != priceResponse) {
            if (priceResponse.getList() != null && priceResponse.getList().size() > 0) {
                // The first item of the tier wins; later items with the same type are ignored.
                for (GuardPriceResponse.PriceItem item : priceResponse.getList()) {
                    if (item.getGuardType() == guardType) {
                        guardRequest.setGuardType(item.getGuardType());
                        guardRequest.setGuardPriceId(item.getIncrId());
                        return item.getPrice() + "/" + item.getDurationDay() + "天";
                    }
                }
            }
        }
        // Setting the price id to zero is what makes the commit button refuse until a matching
        // price arrives.
        guardRequest.setGuardType(guardType);
        guardRequest.setGuardPriceId(0);
        return "";
    }

    /**
     * When the held tiers are unknown, it asks the presenter for them with a separate request
     * carrying only the recipient uid, which leaves the shared request untouched. The label is
     * then set later by showGuardInfo. Otherwise the button shows the renew label for a held tier
     * and the open label for one not held.
     */
    private synchronized void refreshGuardState(int guardType) {
        if (guardTypes == null) {
            OpenGuardRequest guardRequest = new OpenGuardRequest();
            guardRequest.setToUid(this.guardRequest.getToUid());
            presenter.loadGuardInfo(guardRequest);
        } else {
            btnCommit.setText(guardTypes.contains(guardType) ? "续费守护" : "开通守护");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_open_user_guard;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.DialogBottomAnimation;
    }

    @Override
    protected LifecycleListener getPresenter() {
        return presenter;
    }

    @Override
    public Activity getActivity2() {
        return getActivity();
    }

    /**
     * myName is stored under fromName and fromUserName under toName. onViewCreated copies them
     * into the request's from and to names, so the title shows fromUserName.
     */
    public static OpenUserGuardDialog newInstance(long roomId, long uid, String myName, String fromUserName, ArrayList<Integer> data, int currentGuard) {
        Bundle bundle = new Bundle();
        bundle.putLong("rid", roomId);
        bundle.putLong("uid", uid);
        bundle.putString("fromName", myName);
        bundle.putString("toName", fromUserName);
        bundle.putInt("type", currentGuard);
        bundle.putIntegerArrayList("data", data);
        OpenUserGuardDialog dialog = new OpenUserGuardDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        // The arguments fill the request and the tier before initView, which checks the button and
        // sets the title from them.
        if (getArguments() != null) {
            guardRequest.setRid(getArguments().getLong("rid"));
            guardRequest.setToUid(getArguments().getLong("uid"));
            guardRequest.setFromUserName(getArguments().getString("fromName"));
            guardRequest.setToUserName(getArguments().getString("toName"));
            guardTypes = getArguments().getIntegerArrayList("data");
            guardType = getArguments().getInt("type");
        }

        initView();
    }

    @Override
    public void showGuardPrice(GuardPriceResponse response) {
        priceResponse = response;
        updatePriceText();
    }

    /**
     * Rebuilds the held tiers from the response and relabels the button for the current tier; held
     * [3] with tier 3 checked gives the renew label. A null list leaves an empty list with no
     * relabel, so the next tier change shows the open label.
     */
    @Override
    public void showGuardInfo(GuardInfoResponse response) {
        guardTypes = new ArrayList<>(3);
        if (response.getList() != null) {
            for (GuardInfoResponse.ListBean bean : response.getList()) {
                guardTypes.add(bean.getGuardType());
            }
            refreshGuardState(guardType);
        }
    }

    @Override
    public void onGuardOpened() {
        ToastUtils.showShort("开通成功!");
        dismissNow();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
