/*
 * Shows a popup list of gift counts and reports the one the user taps through
 * GiftNumSelectListener. The entries live in a SparseArray whose sorted keys fix the row order,
 * and the adapter reads them by index. Non-negative counts render as selectable rows, and the -1
 * entry renders as a row that opens InputGiftCountDialog for a typed count. The constructor fills
 * the entries, inflates and binds the content, then attaches the adapter. showWithAllIn adds or
 * removes the all-in entry before each display.
 */
package ltd.zucp.happy.gift;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ltd.zucp.happy.R;
import ltd.zucp.happy.chatroom.dialog.InputGiftCountDialog;
import ltd.zucp.happy.utils.ScreenUtil;
import ltd.zucp.happy.utils.ScreenUtils;

public class GiftNumPopWindow extends PopupWindow {
    /**
     * Keys only set the order: SparseArray keeps keys ascending, so positions 0 to 8 are the
     * presets under keys 1 to 9. Key 10 holds the optional all-in entry, and key 20 keeps the
     * custom entry last.
     */
    private SparseArray<GiftNumItem> numItems = new SparseArray<>();
    private Context context;
    private RecyclerView.Adapter adapter;
    private GiftNumSelectListener listener;

    @BindView(R.id.rc)
    RecyclerView rc;

    public GiftNumPopWindow(Context context) {
        super(context);
        this.context = context;
        // Entries are filled before initView attaches the adapter and measures the content, so the
        // list already holds its ten entries when first attached.
        initNumItems();
        initView(context);
    }

    private void initRecyclerView() {
        rc.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            @Override
            public int getItemCount() {
                return numItems.size();
            }

            @Override
            public int getItemViewType(int position) {
                final GiftNumItem item = numItems.valueAt(position);
                // Entries with num 0 or above, including the all-in entry, use the count row. The
                // -1 custom entry uses the custom row.
                return item.num >= 0 ? 0 : 1;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Only count rows get data bound; the custom row's holder is left as inflated.
                if (getItemViewType(position) == 0) {
                    // 礼物数量
                    final ViewHolder viewHolder = (ViewHolder) holder;
                    final GiftNumItem valueAt = numItems.valueAt(position);
                    // Example: an entry of 520 shows "520", while the all-in entry with num 0
                    // shows "all".
                    final String bid = valueAt.num == 0 ? "all" : String.valueOf(valueAt.num);
                    viewHolder.num_tv.setText(bid);
                    viewHolder.num_title_tv.setText(valueAt.title);
                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 0) {
                    final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_num, parent, false));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read at click time, not captured at creation,
                            // because a holder is reused for different rows.
                            final int holderAdapterPosition = holder.getAdapterPosition();
                            // With no listener set, the tap does nothing and the popup stays open.
                            if (listener != null) {
                                listener.onNumSelected(numItems.valueAt(holderAdapterPosition).num);
                                dismiss();
                            }
                        }
                    });
                    return holder;
                }
                final CustomViewHolder customViewHolder = new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_custom_count, parent, false));
                customViewHolder.itemView.setOnClickListener(view -> {
                    final InputGiftCountDialog dialog = InputGiftCountDialog.newInstance();
                    dialog.setOnConfirmListener(view1 -> {
                        if (listener != null) {
                            // The listener gets the value from getGiftCount(). The popup was already
                            // dismissed before the dialog opened, so this dismiss() runs on a closed popup.
                            listener.onNumSelected(dialog.getGiftCount());
                            dismiss();
                        }
                    });
                    dismiss();
                    // The cast requires the constructor's Context to be a FragmentActivity, since
                    // the dialog is shown through its support fragment manager.
                    dialog.showDialog(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager());
                });
                return customViewHolder;
            }
        };
        rc.setAdapter(adapter);
    }

    public void setListener(GiftNumSelectListener listener) {
        this.listener = listener;
    }

    private void initNumItems() {
        numItems.put(1, new GiftNumItem(1314, "一生一世"));
        numItems.put(2, new GiftNumItem(666, "大吉大利"));
        numItems.put(3, new GiftNumItem(520, "我爱你"));
        numItems.put(4, new GiftNumItem(188, "要抱抱"));
        numItems.put(5, new GiftNumItem(99, "长长久久"));
        numItems.put(6, new GiftNumItem(66, "六六大顺"));
        numItems.put(7, new GiftNumItem(10, "十全十美"));
        numItems.put(8, new GiftNumItem(5, "五福临门"));
        numItems.put(9, new GiftNumItem(1, "一心一意"));
        numItems.put(20, new GiftNumItem(-1, "自定义数量"));
    }

    public void initView(Context context) {
        // Inflated with a null parent because a PopupWindow has no container view; the
        // WRAP_CONTENT sizes below let the popup fit its content.
        View view = LayoutInflater.from(context).inflate(R.layout.pw_gift_num, null, false);
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Binding has to come before initRecyclerView, which uses rc.
        ButterKnife.bind(this, view);
        initRecyclerView();
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // A transparent, non-null background is set together with outside-touchable and focusable,
        // so a tap outside the popup dismisses it.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        this.setTouchable(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(ScreenUtil.getNavBarHeightOrScreenHeight(), View.MeasureSpec.AT_MOST));
        final int dpToPx = ScreenUtils.dpToPx(40.0f);
        int n = dpToPx * numItems.size();
        int height2 = ScreenUtils.dpToPx(120.0f);
    }

    public void showWithAllIn(View parent, boolean isMic) {
        if (isMic) {
            // The list changes, and the adapter is notified, only when the all-in entry has to
            // appear or disappear. Example: with isMic true there are 11 rows, position 9 is
            // all-in (num 0) and position 10 is custom.
            if (numItems.get(10) == null) {
                numItems.put(10, new GiftNumItem(0, "倾其所有"));
                adapter.notifyDataSetChanged();
            }
        } else {
            if (numItems.get(10) != null) {
                numItems.remove(10);
                adapter.notifyDataSetChanged();
            }
        }
        // Anchors the popup to the bottom end corner of parent's window, inset 16dp from the end
        // edge and 48dp from the bottom.
        showAtLocation(parent, Gravity.END | Gravity.BOTTOM, ScreenUtils.dpToPx(16.0f), ScreenUtils.dpToPx(48.0f));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.num_tv)
        TextView num_tv;
        @BindView(R.id.num_title_tv)
        TextView num_title_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gift_count)
        TextView tvGiftCount;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    private static class GiftNumItem {
        // -1: 自定义数量
        // 0 : 全部
        // other: 具体礼物个数
        private int num;
        private String title;

        public GiftNumItem(int num, String title) {
            this.num = num;
            this.title = title;
        }
    }

    /**
     * Receives a preset count, 0 for the all-in choice, or the count typed into
     * InputGiftCountDialog.
     */
    public interface GiftNumSelectListener {
        void onNumSelected(int num);
    }
}
