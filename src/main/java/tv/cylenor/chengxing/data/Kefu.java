/*
 * Groups a list of KufuInfo entries under a single typeName. The setter stores the given list
 * reference as is.
 */
package tv.cylenor.chengxing.data;

import java.util.List;

public class Kefu {

    private List<KufuInfo> list;
    private String typeName;

    public List<KufuInfo> getList() {
        return list;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setList(List<KufuInfo> list) {
        this.list = list;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
