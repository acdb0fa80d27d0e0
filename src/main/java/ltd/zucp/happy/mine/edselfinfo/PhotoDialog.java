/*
 * Shows a bottom list of actions in a RecyclerView with a cancel button. The caller supplies the
 * adapter, which may arrive before or after the views are bound.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class PhotoDialog extends BindingDialogFragment {
    @BindView(R.id.item_click_rc)
    RecyclerView item_click_rc;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    private RecyclerView.Adapter adapter;

    /**
     * If the list view is already bound, the adapter is applied at once. Otherwise it is kept and
     * applied in onViewCreated; before binding, the field would be null and setting it directly
     * would fail.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if(item_click_rc != null)
            item_click_rc.setAdapter(adapter);
        else
            this.adapter = adapter;
    }

    /**
     * Only the cancel view is routed here, and it closes the dialog synchronously with dismissNow.
     */
    @OnClick(R.id.cancel_tv)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismissNow();
                break;
            default:
                break;
        }
    }

    /**
     * Applies any stored adapter, then adds a 0.5dp divider in the R.color.ea colour and a
     * vertical linear layout.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(adapter != null)
            item_click_rc.setAdapter(adapter);
        item_click_rc.addItemDecoration(new ListDividerItemDecoration(getContext(), RecyclerView.VERTICAL, ScreenUtils.dpToPx(.5f), getResources().getColor(R.color.ea)));
        item_click_rc.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_photo;
    }
}
