/*
 * Daily sign-in dialog: loads the user's sign-in progress and gift calendar through SignPresenter,
 * submits a sign-in and then reveals the gift received. The presenter answers through the SignView
 * callbacks. showTodaySignState maps today's status and asks for progress, showSignUser stores the
 * day and asks for the gift list, and showSignGifts fills the grid. The shared state field drives
 * the button: 0 submits, 1 follows up after success, 2 means already signed.
 */
package ltd.zucp.happy.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.SignAdapter;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.SignCommitRequest;
import ltd.zucp.happy.data.request.SignGiftListRequest;
import ltd.zucp.happy.data.response.SignGiftResponse;
import ltd.zucp.happy.data.response.SignUserResponse;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.event.IndexEvent;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;

public class SignDialog extends BindingDialogFragment implements View.OnClickListener, SignView {

    @BindView(R.id.imgSignState)
    ImageView imgSignState;
    @BindView(R.id.tvSignDesc)
    TextView tvSignDesc;
    @BindView(R.id.recySign)
    RecyclerView recySign;
    @BindView(R.id.lySignFinish)
    LinearLayout lySignFinish;
    @BindView(R.id.imgGiftBg)
    ImageView imgGiftBg;
    @BindView(R.id.imgGiftIcon)
    ImageView imgGiftIcon;
    @BindView(R.id.tvGiftMsg)
    TextView tvGiftMsg;
    @BindView(R.id.tvGiftDesc)
    TextView tvGiftDesc;

    /**
     * 0 not signed, 1 just signed, 2 already signed; 3 appears only as a starting argument and
     * means today's status must be fetched first.
     */
    int state;

    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.imgClose)
    ImageView imgClose;

    SignAdapter adapter;

    private Animation rotateAnimation;
    SignPresenter presenter;
    /**
     * Current day of the sign-in cycle, set in showSignUser. It is passed to the adapter and sent
     * in SignCommitRequest.
     */
    int process;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenterAndViews();
    }

    /**
     * Uses a 4-column grid where each gift's span is its jackpot column count, so four gifts of
     * span 1 fill a row and a span-4 gift takes a whole row. Each call builds a new adapter,
     * marked as signed when state is 2 and given the current day. A null list leaves the grid
     * unchanged.
     */
    private void showGifts(List<SignGiftResponse> gifts) {
        if (gifts == null) return;
        ViewUtils.setViewVisible(recySign, true);
        ViewUtils.setViewVisible(lySignFinish, false);
        GridLayoutManager manager;
        recySign.setLayoutManager(manager = new GridLayoutManager(getContext(), 4));
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return gifts.get(position).getJackpot().getColumnCount();
            }
        });
        adapter = new SignAdapter();
        adapter.setTodaySigned(state == 2);
        adapter.setCurrentDay(process);
        recySign.setAdapter(adapter);
        adapter.setItemsAndNotify(gifts);
    }

    /**
     * State 0 commits the sign-in for day process. State 1 closes the dialog and, when the current
     * day has a gift, posts IndexEvent(2) and opens the main screen unless the host already is
     * MainActivity. State 2 does nothing.
     */
    private void dialogTag() {
        if (state == 0) {
            presenter.commitSign(new SignCommitRequest(process));
        } else if (state == 1) {
            if (adapter.hasCurrentGift()) {
                dismissNow();
                IndexEvent.post(new IndexEvent(2));
                if (getActivity() != null) {
                    if (getActivity() instanceof MainActivity) return;
                    IntentNavigator.INSTANCE.openMain(getActivity());
                }
            } else {
                dismissNow();
            }
        }
    }

    /**
     * After a sign-in, fades the grid out over 500 ms, then fades the result panel in over 500 ms.
     * Meanwhile the gift background spins about its centre without end, one turn every 8 seconds
     * at constant speed.
     */
    private void playSignSuccessAnimation() {
        rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(recySign, "alpha", 1.0f, 0.0f);
        objectAnimator1.setDuration(500);
        objectAnimator1.setRepeatCount(0);
        objectAnimator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The grid is hidden only once its fade has finished, so the swap to the result
                // panel never shows mid-fade.
                ViewUtils.setViewVisible(recySign, false);
                ViewUtils.setViewVisible(lySignFinish, true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(lySignFinish, "alpha", 0.0f, 1.0f);
        objectAnimator2.setDuration(500);
        objectAnimator2.setRepeatCount(0);
        animatorSet.play(objectAnimator1).before(objectAnimator2);
        animatorSet.start();
        imgGiftBg.startAnimation(rotateAnimation);
    }

    private void initPresenterAndViews() {
        presenter = new SignPresenter(this);
        // Without arguments, state stays 0.
        if (getArguments() != null) {
            state = getArguments().getInt("state", 0);
        }
        // State 3 first asks for today's status, which resets state before progress is loaded; any
        // other state loads progress directly.
        if (state == 3) {
            presenter.loadTodaySignState();
        } else {
            presenter.loadSignProcess();
        }
        btn_commit.setOnClickListener(this);
        imgClose.setOnClickListener(this);
    }

    public static SignDialog newInstance(int state) {
        SignDialog dialog = new SignDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        dialog.setArguments(bundle);
        return dialog;
    }

    // status 0: not signed in yet, 1: just signed in, 2: already signed in
    private void updateState(int status, String btnMsg, List<SignGiftResponse> taskGift) {
        // Every status shows the button with btnMsg, and only status 0 fills the gift grid here;
        // an unknown status changes only the button.
        state = status;
        switch (status) {
            case 0:
                imgSignState.setImageResource(R.mipmap.img_sign_in);
                ViewUtils.setViewVisible(tvSignDesc, true);
                btn_commit.setBackgroundResource(R.drawable.btn_rounded_green);
                showGifts(taskGift);
                break;
            case 1:
                imgSignState.setImageResource(R.mipmap.img_sign_in);
                ViewUtils.setViewVisible(tvSignDesc, false);
                btn_commit.setBackgroundResource(R.drawable.btn_rounded_green);
                break;
            case 2:
                imgSignState.setImageResource(R.mipmap.img_sign_finish);
                ViewUtils.setViewVisible(tvSignDesc, false);
                btn_commit.setBackgroundResource(R.drawable.btn_rounded_grey);
                break;
            default:
                break;
        }
        btn_commit.setVisibility(View.VISIBLE);
        btn_commit.setText(btnMsg);
    }

    @Override
    protected LifecycleListener getPresenter() {
        return presenter;
    }

    @Override
    public void showTodaySignState(int status) {
        // A server status of 1 means not yet signed (state 0); any other value is treated as
        // signed (state 2).
        state = status == 1 ? 0 : 2;
        presenter.loadSignProcess();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public Activity getActivity2() {
        return this.getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                dialogTag();
                break;
            case R.id.imgClose:
                dismissNow();
                break;
            default:
                break;
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void showSignGifts(List<SignGiftResponse> taskGifts) {
        // The label depends only on whether state is 0: "立即签到" when it is, "已签到" otherwise.
        updateState(state, state == 0 ? "立即签到" : "已签到", taskGifts);
        showGifts(taskGifts);
    }

    @Override
    public void showSignMessage(String message) {
        // Runs after a successful commit and relies on the adapter built by an earlier showGifts.
        // The adapter's current item supplies the gift icon and title, and message becomes the
        // description.
        state = 1;
        updateState(1, adapter.hasCurrentGift() ? "去使用" : "我知道了", null);
        SignGiftResponse tasks = adapter.getCurrentItem();
        if (tasks != null) {
            GlideImageEngine.getInstance().loadImage(getContext(), tasks.getCurrentGift(), imgGiftIcon);
            tvGiftMsg.setText(tasks.getCurrentTitle());
            tvGiftDesc.setText(message);
        }
        playSignSuccessAnimation();
    }

    @Override
    public void showSignUser(SignUserResponse signUser) {
        // Stores the user's day first, because showGifts later hands it to the adapter, then
        // requests the gift list for the user's active id.
        process = (signUser.getProcess());
        presenter.loadSignGiftList(new SignGiftListRequest(signUser.getActive_id(), 1));
    }
}
