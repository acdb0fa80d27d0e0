package ltd.zucp.happy.base;

import android.content.Context;

import com.github.moduth.blockcanary.BlockCanaryContext;
import com.github.moduth.blockcanary.internal.BlockInfo;

import java.util.LinkedList;
import java.util.List;

/**
 * BlockCanary settings, given by overriding the library's context methods.
 */
public class BlockCanaryConfig extends BlockCanaryContext {

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public int g() {
        // Always equals e(), so changing e() changes both values.
        return e();
    }

    @Override
    public int e() {
        return 1000;
    }

    @Override
    public String i() {
        return "/blockcanary/";
    }

    @Override
    public String j() {
        return "unknown";
    }

    @Override
    public String h() {
        return "unknown";
    }

    @Override
    public String k() {
        return "uid";
    }

    @Override
    public List<String> l() {
        // A new list is built on each call, holding only "org.chromium".
        LinkedList<String> whiteList = new LinkedList<>();
        whiteList.add("org.chromium");
        return whiteList;
    }

    @Override
    public List<String> a() {
        return null;
    }

    @Override
    public void onBlock(Context context, BlockInfo blockInfo) {

    }
}
