package tv.cylenor.chengxing.alipay;

import android.text.TextUtils;

/**
 * The result string that Alipay's PayTask.pay returns, "resultStatus={9000};result={...};memo={...}".
 * Only the status is read: "9000" paid, "8000" waiting for confirmation, anything else failed.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String param : rawResult.split(";")) {
            if (param.startsWith("resultStatus={") && param.endsWith("}")) {
                resultStatus = param.substring("resultStatus={".length(), param.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
