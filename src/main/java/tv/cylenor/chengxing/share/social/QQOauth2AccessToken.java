package tv.cylenor.chengxing.share.social;

/**
 * A QQ token as QQAccessTokenKeeper stores it: the user's open id, the access token and the
 * absolute expiry time in milliseconds.
 */
public class QQOauth2AccessToken {

    private String accessToken;
    private long expiresTime;
    private String openId;

    public QQOauth2AccessToken(String openId, String accessToken, long expiresTime) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.expiresTime = expiresTime;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public String getOpenId() {
        return openId;
    }
}
