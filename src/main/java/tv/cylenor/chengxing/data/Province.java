/*
 * Holds a province name, an integer key and its list of CityUnit entries. toString prints all
 * three and embeds the list through the list's own toString.
 */
package tv.cylenor.chengxing.data;

import java.util.List;

public class Province {

    private List<CityUnit> city;
    private int key;
    private String province;

    public List<CityUnit> getCity() {
        return city;
    }

    public int getKey() {
        return key;
    }

    public String getProvince() {
        return province;
    }

    public void setCity(List<CityUnit> city) {
        this.city = city;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public String toString() {
        // For key 5, province "A" and an empty list this gives Province{city=[], key=5,
        // province='A'}; a null list prints city=null.
        return "Province{" +
                "city=" + city +
                ", key=" + key +
                ", province='" + province + '\'' +
                '}';
    }
}
