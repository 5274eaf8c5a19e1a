package tv.cylenor.chengxing.data;

/**
 * What a ranking is about (a gift, or the rank itself): its name and picture, shown in the list's
 * header row.
 */
public class RankTargetData {

    private String name;
    private String pic;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
