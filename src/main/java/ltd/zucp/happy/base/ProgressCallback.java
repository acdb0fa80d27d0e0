/*
 * A result callback that also reports progress as a count out of a total.
 */
package ltd.zucp.happy.base;

public interface ProgressCallback<RESULT> extends ResultCallback<RESULT> {
    void onProgress(long num, long total);
}
