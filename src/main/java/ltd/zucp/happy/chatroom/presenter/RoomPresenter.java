package ltd.zucp.happy.chatroom.presenter;

import ltd.zucp.happy.base.BaseFragmentPresenter;
import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.chatroom.contract.BoxGiftView;

/**
 * 持有 {@link BoxGiftView} 的展现层，只负责宿主的提供与释放。
 */
public final class RoomPresenter extends BaseFragmentPresenter {

    /**
     * UI 视图层的引用
     */
    private BoxGiftView view;

    /**
     * 构造函数
     *
     * @param view 视图层实现类
     */
    public RoomPresenter(BoxGiftView view) {
        this.view = view;
    }

    /**
     * 获取宿主对象
     * 
     * @return 返回当前承载该 Presenter 的视图
     */
    @Override
    public FragmentProvider getHost() {
        // Returns null once release() has run.
        return view;
    }

    /**
     * 释放视图引用
     */
    @Override
    protected void release() {
        // Dropping the reference lets the view be collected after the presenter is released.
        view = null;
    }
}
