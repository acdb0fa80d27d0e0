/*
 * Fetches the user's own decoration goods in pages of 20, fetches the currently equipped set, and
 * sends equip and unequip requests. Each result goes to the DecorationView given at construction.
 * Every view call is made only while isActivityActive returns true, and release drops the view
 * reference.
 */
package ltd.zucp.happy.mine.decoration.self;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.request.EquipGoodRequest;
import ltd.zucp.happy.data.request.GoodListRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.GoodListResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.mine.decoration.DecorationView;

public class SelfDecorationPresenter extends BaseActivityPresenter {
  private DecorationView view;

  public SelfDecorationPresenter(DecorationView view) {
    this.view = view;
  }

  @Override
  public ActivityProvider getActivityProvider() {
    return view;
  }

  @Override
  protected void release() {
    this.view = null;
  }

  /**
   * The request takes type before subType, the reverse of this method's parameter order. The
   * onFinish hook reports page - 1 to onLoadFailed, while onData passes the list with the
   * requested page; for page 3 the view receives 2 or 3 respectively.
   */
  public void loadGoodsList(int subType, int type, int page) {
    // Page size is fixed at 20.
    GoodListRequest request = new GoodListRequest(type, subType, page, 20);
    ApiClient.getApi().getMineGoodsList(request).enqueue(new HttpCallback2<GoodListResponse>() {
      @Override
      protected void onFinish() {
        if (isActivityActive()) view.onLoadFailed(page - 1);
      }

      @Override
      public void onData(GoodListResponse data) {
        if (isActivityActive()) view.showDecorations(data.getGoodsList(), page);
      }
    });
  }

  public void loadEquippedGoods() {
    // The equipped list is shown through the showDecorations overload that takes no page number,
    // and the onFinish hook does nothing here.
    ApiClient.getApi().getMineEquipGood(new Empty()).enqueue(new HttpCallback2<GoodListResponse>() {
      @Override
      public void onData(GoodListResponse data) {
        if (isActivityActive()) view.showDecorations(data.getGoodsList());
      }

      @Override
      protected void onFinish() {
      }
    });
  }

  /**
   * onUnequipFailed runs on failure; goodsId goes to onGoodUnequipped only on success.
   */
  public void unequipGood(int goodsId, int goodsType) {
    EquipGoodRequest request = new EquipGoodRequest(goodsId, goodsType);
    ApiClient.getApi().unEquipGood(request).enqueue(new HttpCallback2<Empty>() {
      @Override
      protected void onFinish() {
        if (isActivityActive()) {
          view.onUnequipFailed();
        }
      }

      @Override
      public void onData(Empty data) {
        if (isActivityActive()) {
          view.onGoodUnequipped(goodsId);
        }
      }
    });
  }

  public void equipGood(int goodsId, int goodsType) {
    // Mirrors unequipGood: the goodsId captured from the parameter is handed back through
    // onGoodEquipped, and the onFinish hook reports onEquipFailed.
    EquipGoodRequest request = new EquipGoodRequest(goodsId, goodsType);
    ApiClient.getApi().equipGood(request).enqueue(new HttpCallback2<Empty>() {
      @Override
      protected void onFinish() {
        if (isActivityActive()) {
          view.onEquipFailed();
        }
      }

      @Override
      public void onData(Empty data) {
        if (isActivityActive()) {
          view.onGoodEquipped(goodsId);
        }
      }
    });
  }
}
