package ltd.zucp.happy.service;

/**
 * Three stages: start, then either a success string or an error string.
 */
public interface ResultCallback {
    /**
     * 开始
     */
    void onStart();

    /**
     * 结果返回
     * @param result
     */
    void onSuccess(String result);

    /**
     * 失败
     * @param error
     */
    void onFailure(String error);
}
