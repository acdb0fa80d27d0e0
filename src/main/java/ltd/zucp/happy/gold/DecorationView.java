package ltd.zucp.happy.gold;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.mine.decoration.DecorationModel;

/**
 * Screens listing decorations by tab; it is also the ActivityProvider for its presenter.
 */
public interface DecorationView extends ActivityProvider{
    void setSelectedTab(int selectedTab);

    /**
     * The list is passed together with the tab it was loaded for.
     */
    void showDecorations(List<? extends DecorationModel> decorations, int selectedTab);

    void showLoading();

    void showEmpty();

    void hideLoading();

}
