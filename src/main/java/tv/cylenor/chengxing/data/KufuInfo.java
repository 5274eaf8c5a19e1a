/*
 * Holds three strings: contactAccount, contactName and typeAndName, each with a plain getter and
 * setter. typeAndName is its own stored field and is not built from the other two.
 */
package tv.cylenor.chengxing.data;

public class KufuInfo {

    private String contactAccount;
    private String contactName;
    private String typeAndName;

    public String getContactAccount() {
        return contactAccount;
    }

    public String getContactName() {
        return contactName;
    }

    public String getTypeAndName() {
        return typeAndName;
    }

    public void setContactAccount(String contactAccount) {
        this.contactAccount = contactAccount;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setTypeAndName(String typeAndName) {
        this.typeAndName = typeAndName;
    }
}
