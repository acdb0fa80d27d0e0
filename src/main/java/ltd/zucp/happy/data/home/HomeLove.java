/*
 * Home-list model holding only a list of HomeLoveItem entries and reporting data type 4;
 * HomeDmAndLove holds the same list plus a top user.
 */
package ltd.zucp.happy.data.home;

import java.util.List;

import kotlin.Metadata;

import ltd.zucp.happy.data.BaseHomeModel;

@Metadata
public final class HomeLove extends BaseHomeModel {

    private List<HomeLoveItem> listLove;

    public final List<HomeLoveItem> getListLove() {
        return this.listLove;
    }

    public final void setListLove(List<HomeLoveItem> list) {
        this.listLove = list;
    }

    @Override // ltd.zucp.happy.data.BaseHomeModel
    public int getDataType() {
        return 4;
    }
}
