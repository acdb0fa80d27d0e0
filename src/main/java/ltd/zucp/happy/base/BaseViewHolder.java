package ltd.zucp.happy.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Binds ButterKnife views in the constructor, so annotated fields are ready before onBind.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    protected Context context;
    protected int position;
    protected Object data;

    public BaseViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        ButterKnife.bind(this, view);
    }

    /**
     * 设置数据.
     */
    public final void bindData(Object object, int position) {
        // Position and data are stored before onBind so subclasses can read them inside it.
        this.position = position;
        data = object;
        onBind(object, position);
    }

    /**
     * 绑定holder.
     */
    protected abstract void onBind(Object o, int position);

    public Object getData2() {
        return data;
    }

    public int getBindPosition() {
        return position;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
