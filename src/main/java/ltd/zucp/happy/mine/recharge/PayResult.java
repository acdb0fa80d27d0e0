package ltd.zucp.happy.mine.recharge;

import java.util.Map;

/**
 * The result map that Alipay's PayTask.payV2 returns, read by its "resultStatus" key.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
