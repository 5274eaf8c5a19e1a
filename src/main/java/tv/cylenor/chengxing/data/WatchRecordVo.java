/*
 * Pairs an integer uid with a record string. toString quotes the record in single quotes, so uid 7
 * with record "a" prints {record='a', uid=7}, which is not strict JSON.
 */
package tv.cylenor.chengxing.data;

public class WatchRecordVo {

    private String record;
    private int uid;

    public String getRecord() {
        return record;
    }

    public int getUid() {
        return uid;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "{" +
                "record='" + record + '\'' +
                ", uid=" + uid +
                '}';
    }
}
