/*
 * Plain holder of a city name and its integer key, filled through setters; toString renders both,
 * as CityUnit{city='name', key=3}.
 */
package tv.cylenor.chengxing.data;

/**
 * A city of a Province in places.json, with its key.
 */
public class CityUnit {

    private String city;
    private int key;

    public String getCity() {
        return city;
    }

    public int getKey() {
        return key;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setKey(int key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return "CityUnit{" +
                "city='" + city + '\'' +
                ", key=" + key +
                '}';
    }
}
