/*
 * Home-list model that holds a list of HomeActionItem entries and reports data type 1 through
 * getDataType.
 */
package ltd.zucp.happy.data.home;

import java.util.List;

import kotlin.Metadata;

import ltd.zucp.happy.data.BaseHomeModel;

@Metadata
public final class HomeAction extends BaseHomeModel {
    private List<HomeActionItem> listAction;

    public final List<HomeActionItem> getListAction() {
        return this.listAction;
    }

    public final void setListAction(List<HomeActionItem> list) {
        this.listAction = list;
    }

    /**
     * Type code 1 is unique among the home models here, which use codes 2 through 5.
     */
    @Override // ltd.zucp.happy.data.BaseHomeModel
    public int getDataType() {
        return 1;
    }
}
