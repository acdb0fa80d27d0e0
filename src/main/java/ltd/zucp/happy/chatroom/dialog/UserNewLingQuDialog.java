/*
 * Shows an intro animation for a new user and then asks the server which card was granted.
 * startIntroAndLoadCard starts a spinning light and a line animation. When newPersonStart is
 * hidden, it also chains two 500 ms flips: new_person_start2 turns away, then newPersonStart turns
 * in, and then groupOne appears. A getNewPeople request fills haveTitle and haveImage from the
 * returned item id and posts a FriendLuckEvent on the EventBus. The dismiss listener set in
 * onViewCreated stops the flips and the line animation. The view fields and the animator fields
 * are shared by these callbacks.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.PresonNewModel;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.dialog.SimpleDialogFragment;
import ltd.zucp.happy.findfriend.FriendLuckEvent;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.log.HappyLog;

import org.greenrobot.eventbus.EventBus;

public class UserNewLingQuDialog extends SimpleDialogFragment {
    @BindView(R.id.dialog_new_people_animation_light)
    ImageView dialogNewPeopleAnimationLight;
    @BindView(R.id.dialog_new_people_animation_line)
    ImageView dialogNewPeopleAnimationLine;
    @BindView(R.id.group_one)
    Group groupOne;
    @BindView(R.id.haveImage)
    ImageView haveImage;
    @BindView(R.id.haveTitle)
    TextView haveTitle;
    /**
     * Kept in a field so the loaded line animation stays referenced while it plays on
     * dialogNewPeopleAnimationLine.
     */
    private Animation lineAnimation;
    @BindView(R.id.newPersonOverLine)
    ImageView newPersonOverLine;
    @BindView(R.id.newPersonStart)
    ImageView newPersonStart;
    @BindView(R.id.new_person_start2)
    ImageView new_person_start2;
    @BindView(R.id.tvTitleOne)
    TextView tvTitleOne;
    @BindView(R.id.tvTitleTwo)
    TextView tvTitleTwo;
    /**
     * Both stay null unless the flip branch in startIntroAndLoadCard runs, which is why the
     * dismiss listener checks them.
     */
    private ObjectAnimator flipInAnimator;
    private ObjectAnimator flipOutAnimator;

    /**
     * The Bundle is empty, so the instance carries no arguments.
     */
    public static UserNewLingQuDialog newInstance() {
        Bundle bundle = new Bundle();
        UserNewLingQuDialog fragment = new UserNewLingQuDialog();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_new_ling_qu;
    }

    /**
     * Dismisses only when the clicked view's id equals new_person_start. A click from any other
     * view is ignored.
     */
    @OnClick(R.id.newPersonStart)
    public void onClick(View v) {
        if (v.getId() == R.id.new_person_start) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        getArguments();
        startIntroAndLoadCard();
        // Stops the flip animators and the line animation when the dialog closes. The null checks
        // cover a dialog closed before startIntroAndLoadCard built the animators, or after unbind cleared its
        // views.
        setOnDismissListener(new SimpleDialogFragment.OnDismissListener() {
            @Override
            public void onDismissed(SimpleDialogFragment windowFragment) {
                if (UserNewLingQuDialog.this.flipInAnimator != null && UserNewLingQuDialog.this.flipInAnimator.isRunning()) {
                    UserNewLingQuDialog.this.flipInAnimator.cancel();
                    UserNewLingQuDialog.this.flipInAnimator.end();
                }
                if (UserNewLingQuDialog.this.flipOutAnimator != null && UserNewLingQuDialog.this.flipOutAnimator.isRunning()) {
                    UserNewLingQuDialog.this.flipOutAnimator.cancel();
                    UserNewLingQuDialog.this.flipOutAnimator.end();
                }
                if (UserNewLingQuDialog.this.dialogNewPeopleAnimationLine != null) {
                    UserNewLingQuDialog.this.dialogNewPeopleAnimationLine.clearAnimation();
                }
            }
        });
    }

    /**
     * Animations start only when isShowRequested is true, but the network request below is sent in
     * either case.
     */
    private void startIntroAndLoadCard() {
        if (isShowRequested()) {
            this.lineAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.new_people_line);
            if (this.dialogNewPeopleAnimationLine != null) {
                this.dialogNewPeopleAnimationLine.startAnimation(this.lineAnimation);
            }
            AnimationUtils.loadAnimation(getActivity(), R.anim.new_people_in);
            AnimationUtils.loadAnimation(getActivity(), R.anim.new_people_out);
            // Turns the light from 0 to 359 degrees around its own centre, one turn every 10000
            // ms, linearly and forever, restarting at 0 each cycle.
            Animation animationLight = new RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animationLight.setRepeatCount(Animation.INFINITE);
            animationLight.setDuration(10000);
            animationLight.setRepeatMode(Animation.RESTART);
            animationLight.setInterpolator(new LinearInterpolator());
            this.dialogNewPeopleAnimationLight.startAnimation(animationLight);
            this.new_person_start2.setRotationY(-90.0f);
            // The flip is built only while newPersonStart is GONE. In any other state both
            // animators stay null and groupOne is not shown by this code.
            if (this.newPersonStart.getVisibility() == View.GONE) {
                // Flip out: new_person_start2 turns from 0 to 90 degrees about its vertical axis
                // while scaling from 0.4 to 0.7, accelerating over 500 ms, so it ends edge-on.
                PropertyValuesHolder pvhR = PropertyValuesHolder.ofFloat("rotationY", new float[]{0.0f, 90.0f});
                PropertyValuesHolder scaleXStart = PropertyValuesHolder.ofFloat("scaleX", new float[]{0.4f, 0.7f});
                PropertyValuesHolder scaleYStart = PropertyValuesHolder.ofFloat("scaleY", new float[]{0.4f, 0.7f});
                this.flipOutAnimator = ObjectAnimator.ofPropertyValuesHolder(this.new_person_start2, new PropertyValuesHolder[]{pvhR, scaleXStart, scaleYStart});
                this.flipOutAnimator.setDuration(500);
                this.flipOutAnimator.setInterpolator(new AccelerateInterpolator());
                // Flip in: newPersonStart turns from -90 to 0 degrees while scaling from 0.7 to
                // 1.0, decelerating over 500 ms. Chained after the flip out, this gives about 1000
                // ms of card turn with the scale rising steadily from 0.4 to 1.0.
                PropertyValuesHolder pvhRS = PropertyValuesHolder.ofFloat("rotationY", new float[]{-90.0f, 0.0f});
                PropertyValuesHolder scaleXEnd = PropertyValuesHolder.ofFloat("scaleX", new float[]{0.7f, 1.0f});
                PropertyValuesHolder scaleYEnd = PropertyValuesHolder.ofFloat("scaleY", new float[]{0.7f, 1.0f});
                this.flipInAnimator = ObjectAnimator.ofPropertyValuesHolder(this.newPersonStart, new PropertyValuesHolder[]{pvhRS, scaleXEnd, scaleYEnd});
                this.flipInAnimator.setDuration(500);
                this.flipInAnimator.setInterpolator(new DecelerateInterpolator());
                // When the flip out ends, the old face is hidden and the flip in starts on the new
                // face. The null checks skip this if unbind has already cleared the views.
                this.flipOutAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!(UserNewLingQuDialog.this.new_person_start2 == null || UserNewLingQuDialog.this.newPersonStart == null)) {
                            UserNewLingQuDialog.this.new_person_start2.setVisibility(View.GONE);
                            UserNewLingQuDialog.this.flipInAnimator.start();
                            UserNewLingQuDialog.this.newPersonStart.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // Adding the flip-in listener after this start still works, because the flip in
                // only starts once the flip out ends 500 ms later.
                this.flipOutAnimator.start();
                this.flipInAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // groupOne is shown only after the card has fully turned in, and only if
                        // the view is still bound.
                        if (UserNewLingQuDialog.this.groupOne != null) {
                            UserNewLingQuDialog.this.groupOne.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
        // onFinish does nothing, and only onData is handled, so a failed request leaves the card
        // title and image unchanged.
        ApiClient.getApi().getNewPeople(new Empty()).enqueue(new HttpCallback2<PresonNewModel>() {
            @Override
            protected void onFinish() {
            }

            @Override
            public void onData(PresonNewModel getFriendsCard) {
                // The response may arrive after the dialog is closed. The same isShowRequested
                // check stops writes to views that are no longer shown.
                if (UserNewLingQuDialog.this.isShowRequested()) {
                    // Item id 30003 selects one title and image, 30001 selects a second, and any
                    // other id falls through to the third.
                    if (getFriendsCard.getItemId() == 30003) {
                        UserNewLingQuDialog.this.haveTitle.setText("恭喜获得：闺蜜卡");
                        UserNewLingQuDialog.this.haveImage.setImageResource(R.drawable.have_image_0349);
                    } else if (getFriendsCard.getItemId() == 30001) {
                        UserNewLingQuDialog.this.haveTitle.setText("恭喜获得：CP卡");
                        UserNewLingQuDialog.this.haveImage.setImageResource(R.drawable.have_image_01b3);
                    } else {
                        UserNewLingQuDialog.this.haveTitle.setText("恭喜获得：死党卡");
                        UserNewLingQuDialog.this.haveImage.setImageResource(R.drawable.have_image_088b);
                    }
                    HappyLog.logErrorTag("czs", "getNewCanFriendLuck: " + getFriendsCard.getNewCanFriendLuck() + "  " + getFriendsCard.getItemId() + " 121212");
                    // The event carries getNewCanFriendLuck and the current time in milliseconds,
                    // so subscribers receive both with the card result.
                    long timestamp = System.currentTimeMillis();
                    EventBus.getDefault().post(new FriendLuckEvent(getFriendsCard.getNewCanFriendLuck(), timestamp));
                }
            }
        });
    }
}
