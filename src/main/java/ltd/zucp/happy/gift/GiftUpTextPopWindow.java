/*
 * Shows a popup list of the expression texts in GiftListPresenter.expressList, placed directly
 * below an anchor view, and passes the tapped text to GiftTextSelectListener. The constructor
 * inflates and binds the content, attaches an adapter that reads the shared list at bind time, and
 * sets up touch and focus. showBelow then displays the popup.
 */
package ltd.zucp.happy.gift;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.response.GiftExpressContentModel;
import ltd.zucp.happy.utils.ScreenUtil;

public class GiftUpTextPopWindow extends PopupWindow {
    /**
     * Holds a reference to the shared static list, not a snapshot, so rows show whatever the list
     * contains when they are bound. Nothing here notifies the adapter when that list changes.
     */
    private List<GiftExpressContentModel> texts = GiftListPresenter.expressList;
    private Context context;
    private GiftTextSelectListener listener;

    @BindView(R.id.rc)
    RecyclerView rc;

    public GiftUpTextPopWindow(Context context) {
        super(context);
        this.context = context;
        initEmpty();
        initView(context);
    }

    private void initRecyclerView() {
        rc.setLayoutManager(new LinearLayoutManager(context));
        rc.setAdapter(new RecyclerView.Adapter<ViewHolder>() {

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                final GiftExpressContentModel giftText = texts.get(position);
                holder.title_tv.setText(String.valueOf(giftText.getExpressContent()));
            }

            @Override
            public int getItemCount() {
                return texts.size();
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_text, parent, false));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time because holders are reused across
                        // rows.
                        final int holderAdapterPosition = holder.getAdapterPosition();
                        // With no listener set, a tap neither reports the text nor dismisses the
                        // popup.
                        if (listener != null) {
                            listener.onTextSelected(texts.get(holderAdapterPosition).getExpressContent());
                            dismiss();
                        }
                    }
                });
                return holder;
            }
        });
    }

    public void setListener(GiftTextSelectListener listener) {
        this.listener = listener;
    }

    private void initEmpty() {
    }

    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pw_gift_text, null, false);
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // This has to run before initRecyclerView, which reads the bound rc.
        ButterKnife.bind(this, view);
        initRecyclerView();
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // The transparent background, together with outside touch and focus, lets a tap outside
        // the popup dismiss it.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setTouchable(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(),View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(ScreenUtil.getNavBarHeightOrScreenHeight(),View.MeasureSpec.AT_MOST));
    }

    public void showBelow(View parent) {
        // Places the popup under parent's bottom-left corner with no offset.
        showAsDropDown(parent);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView title_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface GiftTextSelectListener {
        /**
         * Receives the express content string of the tapped row.
         */
        void onTextSelected(String content);
    }
}
