/*
 * View contract for the relation ranking list: it is either filled with a list of any
 * RelationRankModel subtype or told to show an empty state.
 */
package ltd.zucp.happy.home.view;

import java.util.List;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.RelationRankModel;

public interface RelationRankView extends FragmentProvider {
    void showRelationRanks(List<? extends RelationRankModel> models);
    void showEmpty();
}
