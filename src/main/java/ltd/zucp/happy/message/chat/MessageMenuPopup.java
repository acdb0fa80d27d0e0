/*
 * Shows a long-press menu of actions for a chat message as a popup centered above the pressed
 * view. initView inflates the layout, wires every item to onClick and measures the width, and
 * measureContent builds contentWidth from the padding plus 43 dp for each visible item. After
 * changing item visibility, call measureContent before showAt so the centering uses the current
 * width. onClick passes the stored message position to MenuListener and then always dismisses the
 * popup.
 */
package ltd.zucp.happy.message.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.utils.ScreenUtil;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;

/**
 * 消息菜单弹窗
 */
public class MessageMenuPopup extends PopupWindow implements View.OnClickListener {
    private MenuListener menuListener;
    private View rootView;
    /**
     * This is the padding plus one itemWidth per visible item, and showAt uses it for horizontal
     * centering.
     */
    public int contentWidth;
    public int contentHeight;
    private int itemWidth;
    /**
     * The message position given to showAt, which is passed back to each listener callback.
     */
    private int anchorPosition;
    private TextView recallView, copyView, forwardView, deleteView;

    public MessageMenuPopup(Context context) {
        super(context);
        initView(context);
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setCopyVisible(boolean visible) {
        ViewUtils.setViewVisible(copyView, visible);
    }

    public void setForwardVisible(boolean visible) {
        ViewUtils.setViewVisible(forwardView, visible);
    }

    public void setRecallHidden(boolean recallAllowed) {
        recallView.setVisibility(View.GONE);
    }

    public static class MenuListener {
        public void onDetailClick(int position) {
            throw null;
        }

        public void onCopyClick(int position) {
            throw null;
        }

        public void onForwardClick(int position) {
            throw null;
        }

        public void onRecallClick(int position) {
            throw null;
        }
    }


    @SuppressLint("InflateParams")
    public void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_message_menu_layout, null, false);
        recallView = rootView.findViewById(R.id.message_recall);
        copyView = rootView.findViewById(R.id.message_copy);
        forwardView = rootView.findViewById(R.id.message_forward);
        deleteView = rootView.findViewById(R.id.message_detail);
        recallView.setOnClickListener(this);
        copyView.setOnClickListener(this);
        forwardView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // Outside touches dismiss the popup. It is not focusable, so the window underneath keeps
        // key focus, and the transparent background lets the popup draw only its layout.
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);
        // The first measure, limited to the screen size with AT_MOST, supplies the measured
        // height. measureContent then replaces the measured width with its own sum.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(), View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(ScreenUtil.getNavBarHeightOrScreenHeight(), View.MeasureSpec.AT_MOST);
        rootView.measure(widthSpec, heightSpec);
        contentWidth = rootView.getMeasuredWidth();
        contentHeight = rootView.getMeasuredHeight();
        itemWidth = ScreenUtils.dpToPx(43f);
        measureContent();
    }

    /**
     * Example: with 10 px padding on each side, 3 visible items and 43 dp equal to 129 px,
     * contentWidth = 20 + 3*129 = 407. The height is taken from the last measure and does not
     * change with visibility.
     */
    public void measureContent() {
        contentWidth = rootView.getPaddingLeft() + rootView.getPaddingRight();
        contentHeight = rootView.getMeasuredHeight();
        contentWidth += copyView.getVisibility() == View.GONE ? 0 : itemWidth;
        contentWidth += recallView.getVisibility() == View.GONE ? 0 : itemWidth;
        contentWidth += forwardView.getVisibility() == View.GONE ? 0 : itemWidth;
        contentWidth += deleteView.getVisibility() == View.GONE ? 0 : itemWidth;
    }

    public void setDeleteVisible(boolean visible) {
        ViewUtils.setViewVisible(deleteView, visible);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_recall:
                if (menuListener != null) {
                    menuListener.onRecallClick(anchorPosition);
                }
                break;
            case R.id.message_copy:
                if (menuListener != null) {
                    menuListener.onCopyClick(anchorPosition);
                }
                break;
            case R.id.message_forward:
                if (menuListener != null) {
                    menuListener.onForwardClick(anchorPosition);
                }
                break;
            case R.id.message_detail:
                if (menuListener != null) {
                    menuListener.onDetailClick(anchorPosition);
                }
                break;
        }
        // The popup is dismissed after any click, even if no listener is set.
        dismiss();
    }

    public void showAt(View target, int messagePosition) {
        this.anchorPosition = messagePosition;
        int[] loc = new int[2];
        target.getLocationOnScreen(loc);
        // x = loc[0] - contentWidth/2 + targetWidth/2 lines the popup's center up with the
        // target's center. For example, loc[0]=100, contentWidth=200 and targetWidth=300 give
        // x=150, so both centers are at 250. y = loc[1] - contentHeight puts the popup directly
        // above the target.
        showAtLocation(target, Gravity.TOP | Gravity.START, loc[0] - contentWidth / 2 + target.getMeasuredWidth() / 2,
                loc[1] - contentHeight);
    }
}
