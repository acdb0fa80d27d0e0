/*
 * Receives either a failure as a Throwable or a result of type RESULT.
 */
package ltd.zucp.happy.base;

public interface ResultCallback<RESULT> {
    void onError(Throwable throwable);

    void onResult(RESULT result);
}
