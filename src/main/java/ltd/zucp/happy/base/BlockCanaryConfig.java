/*
 * Settings for BlockCanary main-thread block detection: notifications on, a block threshold of
 * 1000, logs under "/blockcanary/", and fixed network, qualifier and uid strings.
 */
package ltd.zucp.happy.base;

import android.content.Context;

import com.github.moduth.blockcanary.BlockCanaryContext;
import com.github.moduth.blockcanary.internal.BlockInfo;

import java.util.LinkedList;
import java.util.List;

public class BlockCanaryConfig extends BlockCanaryContext {

    @Override
    public boolean displayNotification() {
        return true;
    }

    @Override
    public boolean deleteFilesInWhiteList() {
        return true;
    }

    @Override
    public boolean filterNonConcernStack() {
        // With false, stack frames are kept from all packages instead of being narrowed to
        // concernPackages.
        return false;
    }

    @Override
    public int provideDumpInterval() {
        // Always equals provideBlockThreshold(), so changing that one changes both values.
        return provideBlockThreshold();
    }

    @Override
    public int provideBlockThreshold() {
        return 1000;
    }

    @Override
    public String providePath() {
        // A path string that BlockCanary uses for its log directory.
        return "/blockcanary/";
    }

    @Override
    public String provideNetworkType() {
        return "unknown";
    }

    @Override
    public String provideQualifier() {
        return "unknown";
    }

    @Override
    public String provideUid() {
        return "uid";
    }

    @Override
    public List<String> provideWhiteList() {
        LinkedList<String> whiteList = new LinkedList<>();
        // Stacks from this package prefix are whitelisted, and because deleteFilesInWhiteList is
        // true, their block log files are deleted.
        whiteList.add("org.chromium");
        return whiteList;
    }

    @Override
    public List<String> concernPackages() {
        return null;
    }

    @Override
    public void onBlock(Context context, BlockInfo blockInfo) {

    }
}
