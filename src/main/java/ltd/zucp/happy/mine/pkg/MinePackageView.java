package ltd.zucp.happy.mine.pkg;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.response.PackageListResponse;

/**
 * View side of the package list: receives packages, a failed load and a used props card.
 */
public interface MinePackageView extends ActivityProvider {

    void showPackages(List<PackageListResponse> packages);

    void onLoadFailed();

    void onCardUsed();
}
