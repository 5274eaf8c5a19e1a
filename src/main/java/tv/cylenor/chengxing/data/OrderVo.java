/*
 * Pairs an integer orderId with a token string; both are set and read through plain accessors with
 * no checks.
 */
package tv.cylenor.chengxing.data;

public class OrderVo {

    private int orderId;
    private String token;

    public int getOrderId() {
        return orderId;
    }

    public String getToken() {
        return token;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
