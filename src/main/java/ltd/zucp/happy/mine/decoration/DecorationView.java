/*
 * Callbacks for a decoration screen: full or paged decoration lists, per-page load failures, and
 * equip or unequip results keyed by goods id.
 */
package ltd.zucp.happy.mine.decoration;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;

public interface DecorationView extends ActivityProvider {
    void showDecorations(List<DecorationModel> decorations);

    void showDecorations(List<DecorationModel> decorations, int page);

    void onEquipFailed();

    void onLoadFailed(int page);

    void onGoodEquipped(int goodsId);

    void onGoodUnequipped(int goodsId);

    void onUnequipFailed();
}
