/*
 * Bottom dialog that lists the current chat room's magic boxes page by page, lets the user open
 * one, and plays a fly-in animation before it shows the result dialog. loadBoxes sends a request
 * through OpenMagicBoxPresenter. The presenter answers through the OpenBoxView callbacks
 * showBoxList, showBoxResult and onOpenBoxFailed. The refresh button, the type popup, the create
 * dialog and the scroll listener all share the paging state pageNo, loading and hasMore, and the
 * first three reset pageNo to 1 before reloading. A box icon click sets boxOpening, selectedBox
 * and clickPoint, and the result and failure callbacks read them later.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.MagicBoxAdapter;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.chatroom.contract.OpenBoxView;
import ltd.zucp.happy.chatroom.presenter.OpenMagicBoxPresenter;
import ltd.zucp.happy.data.request.OpenBoxRequest;
import ltd.zucp.happy.data.request.OpenMagicRequest;
import ltd.zucp.happy.data.response.OpenMagicBoxResponse;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.ScreenUtil;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;

public class MagicGiftBox extends BindingDialogFragment implements OpenBoxView, View.OnClickListener {
    @BindView(R.id.tv_commit)
    Button btn_commit;
    @BindView(R.id.fy_root)
    FrameLayout fyRoot;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.img_desc)
    ImageView imgDesc;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.stub_empty)
    ViewStub stubEmpty;
    @BindView(R.id.recy_box)
    RecyclerView recyBox;

    @BindView(R.id.tv_open_desc)
    TextView tvOpenDesc;


    /**
     * Taken from the inflated ViewStub the first time an empty first page arrives, then shown or
     * hidden on later loads; it is null until then.
     */
    LinearLayout emptyView;
    private MagicBoxAdapter boxAdapter;
    private OpenMagicBoxPresenter presenter;

    /**
     * Stops a second open request while one is in flight. It is set before each openMagicBox call
     * and cleared by onOpenBoxFailed, onOpenFinished or a cancelled animation.
     */
    private boolean boxOpening;
    /**
     * The box whose icon was last clicked; the result and failure callbacks read it and update it.
     */
    private OpenMagicBoxResponse selectedBox;
    private ImageView floatGiftView;
    /**
     * Screen point the adapter passes on an icon click; it is where the fly animation starts.
     */
    private Point clickPoint;
    /**
     * Type sent with every list request; a positive selection from OpenTypePopup replaces it.
     */
    private int boxType = 1;
    /**
     * Page number for the next request. It starts at 1 and advances after any page except an empty
     * first page.
     */
    private int pageNo = 1;
    /**
     * True from loadBoxes until showBoxList runs, so the scroll listener does not request the same
     * page twice.
     */
    private boolean loading;
    /**
     * True when the last page held exactly 10 items, the requested page size; a shorter page stops
     * loads started by scrolling.
     */
    private boolean hasMore;
    /**
     * Kept between opens so that a continued open can update the dialog in place instead of
     * building a new one.
     */
    private OpenMagicBoxSuccessDialog successDialog;

    @Nullable
    @Override
    public LifecycleListener getPresenter() {
        // Null until onViewCreated creates the presenter.
        return presenter;
    }

    @Nullable
    @Override
    public Activity getActivity2() {
        return getActivity();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    @OnClick({R.id.tv_select, R.id.img_desc, R.id.img_refresh, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_select:
                showTypeMenu(view);
                break;
            case R.id.img_refresh:
                // With pageNo back at 1, showBoxList replaces the items instead of appending them.
                pageNo = 1;
                loadBoxes();
                break;
            case R.id.img_desc:
                new MagicBoxDescDialog().showDialog(getChildFragmentManager());
                break;
            case R.id.tv_commit:

                MagicCreateDialog dialog = new MagicCreateDialog();
                dialog.setOnDismissListener(result -> {
                    // The list is reloaded only when dialog.isCreated() is true; other results
                    // leave it as is.
                    if (dialog.isCreated()) {
                        pageNo = 1;
                        loadBoxes();
                    }
                });
                dialog.showDialog(getChildFragmentManager());

                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        // The presenter must exist before loadBoxes runs, because loadBoxes calls it directly.
        presenter = new OpenMagicBoxPresenter(this);
        loadBoxes();
    }

    /**
     * Shows OpenTypePopup below the tapped view with the current type preselected. When the popup
     * closes, a selected type above 0 replaces boxType and the label and reloads from page 1; 0 or
     * less changes nothing.
     */
    private void showTypeMenu(View view) {
        final OpenTypePopup popup = new OpenTypePopup(getContext(), boxType);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popup.getSelectedType() > 0) {
                    boxType = popup.getSelectedType();
                    tvSelect.setText(popup.getSelectedText());
                    pageNo = 1;
                    loadBoxes();
                }
            }
        });
        popup.showAsDropDown(view, 0, 0, Gravity.TOP);
    }

    /**
     * Asks for page pageNo of boxType in the current room with page size 10; the answer arrives in
     * showBoxList. It leaves pageNo unchanged, so callers set it to 1 themselves for a fresh list.
     */
    private void loadBoxes() {
        loading = true;
        presenter.loadMagicBoxList(new OpenMagicRequest(ChatRoomManager.getInstance().getRoomId(), boxType, pageNo, 10));
    }

    /**
     * Handles one page. An empty first page clears the adapter, shows the empty view and hides
     * tvOpenDesc. Any other page creates the adapter and scroll listener on first use. Page 1 then
     * replaces the items, later pages are appended, and pageNo advances. Example: page 1 with 10
     * items sets hasMore and pageNo to 2; page 2 with 4 items is appended at positions 10 to 13
     * and turns hasMore off.
     */
    @Override
    public void showBoxList(List<OpenMagicBoxResponse> list) {
        loading = false;
        hasMore = list.size() == 10;
        if (pageNo == 1 && list.size() == 0) {
            if (boxAdapter != null) {
                boxAdapter.clear();
                boxAdapter.notifyDataSetChanged();
            }
            // A ViewStub loses its parent once inflated, so it is inflated only the first time;
            // after that the stored emptyView is made visible again.
            if (stubEmpty != null && stubEmpty.getParent() != null) {
                View view = stubEmpty.inflate();
                emptyView = view.findViewById(R.id.recy_empty);
            } else {
                ViewUtils.setViewVisible(emptyView, true);

            }

            ViewUtils.setViewVisible(tvOpenDesc, false);

        } else {
            if (emptyView != null) {
                ViewUtils.setViewVisible(emptyView, false);

            }
            ViewUtils.setViewVisible(tvOpenDesc, true);
            if (boxAdapter == null) {
                boxAdapter = new MagicBoxAdapter();
                boxAdapter.setListener(new MagicBoxAdapter.OnMagicBoxActionListener() {
                    @Override
                    public void onGiftIconClick(OpenMagicBoxResponse box, Point point) {
                        if (boxOpening) {
                            ToastUtils.showShort("开箱中....");
                            return;
                        }
                        boxOpening = true;
                        selectedBox = box;
                        clickPoint = point;
                        presenter.openMagicBox(new OpenBoxRequest(box.getSid()), false);
                    }

                    @Override
                    public void onBoxClick(OpenMagicBoxResponse box) {
                        // A box with no user opens no record dialog.
                        if (box.getUser() == null) return;
                        MagicRecordDialog.newInstance(box.getSid(), box.getUser().getAvatarUrl(),
                                box.getUser().getNickName(), box.getUser().getUserId(), box.getGift_name())
                                .showDialog(getChildFragmentManager());
                    }
                });
                recyBox.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                recyBox.setAdapter(boxAdapter);
                recyBox.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // load the next page when close to the end of the list
                        if (!loading && hasMore) {
                            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                            int lastVisibleItemPosition = llm.findLastVisibleItemPosition();
                            // Example: with 20 items, a last visible position of 17 or more
                            // requests the next page.
                            if (lastVisibleItemPosition >= boxAdapter.getItemCount() - 3) {
                                loadBoxes();
                            }
                        }
                    }
                });
            }
            if (pageNo == 1) {
                boxAdapter.clear();
                boxAdapter.addAll(list);
                boxAdapter.notifyDataSetChanged();
                recyBox.scrollToPosition(0);
            } else {
                // start is the item count before appending, so the inserted range matches where
                // the new rows land.
                int start = boxAdapter.getItemCount();
                boxAdapter.addAll(list);
                boxAdapter.notifyItemRangeInserted(start, list.size());
            }
            pageNo++;
        }
    }

    @Override
    public void onOpenBoxFailed(int code, OpenMagicBoxResponse response) {
        boxOpening = false;
        if (successDialog != null && successDialog.isShowRequested()) {
            successDialog.dismissNow();
        }
        if (code == 16003) {
            // box already returned to its owner
            selectedBox.setLeft_count(0);
            selectedBox.setOpenStatus(false);
            boxAdapter.notifyItemBySid(selectedBox.getSid());

            PromptDialog promptDialog = new PromptDialog();
            promptDialog.setTitleText("");
            promptDialog.setConfirmText("我知道了");
            promptDialog.setMessageText("来晚一步！宝物已返还至箱主，\n试试下一个吧～");
            promptDialog.showDialog(getChildFragmentManager());
        } else if (code == 16004) {
            // box already opened by someone else
            selectedBox.setOpen_user_id(response.getOpen_user_id());
            selectedBox.setOpen_user(response.getOpen_user());
            selectedBox.setOpenStatus(false);
            boxAdapter.notifyItemBySid(selectedBox.getSid());

            PromptDialog promptDialog = new PromptDialog();
            promptDialog.setTitleText("");
            promptDialog.setConfirmText("我知道了");
            promptDialog.setMessageText("哇哦，宝箱已被别人抢先开走！\n试试下一个吧～");
            promptDialog.showDialog(getChildFragmentManager());
        }
    }

    @Override
    public void showBoxResult(OpenMagicBoxResponse response, boolean continueOpen) {
        if (continueOpen) {
            if (successDialog != null && successDialog.isShowRequested()) {
                successDialog.setResult(response.getOpen_user_id() > 0 ? 1 : 0,
                        selectedBox.getGift_icon(), selectedBox.getGift_name(), response.getLeft_count());
            }
        } else {
            successDialog = OpenMagicBoxSuccessDialog.newInstance(
                    response.getOpen_user_id() > 0 ? 1 : 0,
                    selectedBox.getGift_icon(),
                    selectedBox.getGift_name(),
                    response.getLeft_count());
            successDialog.setResultListener(new OpenMagicBoxSuccessDialog.OpenResultListener() {
                @Override
                public void onOpenStarted() {
                    boxOpening = true;
                    presenter.openMagicBox(new OpenBoxRequest(selectedBox.getSid()), true);
                }

                @Override
                public void onOpenFinished(int result, int left) {
                    // Ends the open and writes the result and the left count into the adapter row
                    // for this box.
                    boxOpening = false;
                    boxAdapter.updateOpenResult(selectedBox.getSid(), result, left);
                }
            });
            playFlyAnimation(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // show success dialog
                    successDialog.showDialog(getChildFragmentManager());
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    boxOpening = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * Places a 92x76 dp image of the box drawable in fyRoot and moves it for one second along a
     * quadratic path from clickPoint towards the screen centre. When the animation ends, it
     * removes the view and then calls the given listener's onAnimationEnd.
     */
    private void playFlyAnimation(Animator.AnimatorListener listener) {
        if (floatGiftView == null) {
            floatGiftView = new ImageView(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtils.dpToPx(92.0f), ScreenUtils.dpToPx(76.0f));
            floatGiftView.setLayoutParams(layoutParams);
            fyRoot.addView(floatGiftView);
        } else {
            // The view is reused between runs. Removing it from its old parent first is required,
            // because addView rejects a child that already has a parent.
            ViewUtils.removeFromParent(floatGiftView);
            fyRoot.addView(floatGiftView);
        }

        Glide.with(getContext()).load(R.drawable.magic_box).into(floatGiftView);
        floatGiftView.setTranslationX(clickPoint.x);
        floatGiftView.setTranslationY(clickPoint.y);
        Path path = new Path();
        Point controlPoint = new Point();
        Point endPoint = new Point();
        // the gift flies along a quadratic curve from the clicked box towards the screen centre
        int dx = ScreenUtil.getScreenWidth() / 2;
        // The end point is 50 dp left of the horizontal centre and 130 dp above the vertical
        // middle.
        endPoint.x = dx - ScreenUtils.dpToPx(50.0f);
        endPoint.y = ScreenUtil.getNavBarHeightOrScreenHeight() / 2 - ScreenUtils.dpToPx(130.0f);

        // Within 200 px of the centre, the control point is pushed 200 px outward from the click
        // so the path still curves. Farther away, it sits 100 px left of the end point or of the
        // click. Example with width 1080 (centre 540): a click at x 500 gives control x 300.
        if (Math.abs(dx - clickPoint.x) < 200) {
            if (clickPoint.x < dx) {
                controlPoint.x = clickPoint.x - 200;
            } else {
                controlPoint.x = clickPoint.x + 200;
            }
        } else {
            if (clickPoint.x < dx) {
                controlPoint.x = endPoint.x - 100;
            } else {
                controlPoint.x = clickPoint.x - 100;
            }
        }
        // Places the control point beyond the end point by half the vertical distance. Example:
        // start y 1500 and end y 700 give 700 + (-800 / 2) = 300, so the gift rises above its
        // landing point and then settles onto it.
        controlPoint.y = endPoint.y + (endPoint.y - clickPoint.y) / 2;

        path.moveTo(clickPoint.x, clickPoint.y);
        path.quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y);
        // This overload feeds the x and y of each point on the path into translationX and
        // translationY together.
        ObjectAnimator animator = ObjectAnimator.ofFloat(floatGiftView, "translationX", "translationY", path);
        animator.setDuration(1000);
        animator.setRepeatCount(0);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the fragment has no context, cleanup is skipped and the caller's listener
                // is not called.
                if (getContext() == null) return;
                ViewUtils.removeFromParent(floatGiftView);
                // Clearing the drawable leaves the reused view blank until the next Glide load.
                floatGiftView.setImageDrawable(null);
                if (listener != null) listener.onAnimationEnd(animation);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.BottomDialogAnimation;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_magic_box;
    }
}
