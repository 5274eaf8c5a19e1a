package tv.cylenor.chengxing.data;

/**
 * A user's coins and cheng points, nested in UserVo as "wealth". The key keeps the spelling
 * "chengPonit".
 */
public class UserWealth {

    private int chengPonit;
    private int coin;

    public int getChengPonit() {
        return chengPonit;
    }

    public int getCoin() {
        return coin;
    }

    public void setChengPonit(int chengPonit) {
        this.chengPonit = chengPonit;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
