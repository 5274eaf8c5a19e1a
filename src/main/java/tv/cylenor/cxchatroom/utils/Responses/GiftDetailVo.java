/*
 * Holds a gift catalogue response on top of BaseResponse: data wraps a list of GiftTypeVo groups,
 * and each group pairs a type name with its GiftVo entries, so callers walk getData().getList()
 * and then each group's getList(). The nested classes are non-static inner classes, so building
 * one by hand needs an enclosing instance, as in outer.new DataEntity().
 */
package tv.cylenor.cxchatroom.utils.Responses;

import java.util.List;

public class GiftDetailVo extends BaseResponse {
    /**
     * The outer class has no setter for data, so getData returns null until something assigns the
     * field directly.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Writes the msg field inherited from BaseResponse; it is the only setter on the outer class.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public class DataEntity {
        private List<GiftTypeVo> list;

        public List<GiftTypeVo> getList() {
            return list;
        }

        public void setList(List<GiftTypeVo> list) {
            this.list = list;
        }
    }

    public class GiftTypeVo {

        private String goodsTypeName;
        private List<GiftVo> list;

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public List<GiftVo> getList() {
            return list;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public void setList(List<GiftVo> list) {
            this.list = list;
        }
    }

    public class GiftVo {

        /**
         * Kept as a raw string; nothing here checks it against the two codes listed.
         */
        private String feeType;//储值类型 CP（成长币），CC（承币）
        /**
         * Int fields such as goodsId and rent read as 0 when never set, which looks the same as a
         * real zero.
         */
        private int goodsId;//	礼物编号
        private String goodsName;//	礼物名称
        private String pic;//	图片地址
        private int rent;//	金额
        private String tagName;//	标签

        public String getFeeType() {
            return feeType;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPic() {
            return pic;
        }

        public int getRent() {
            return rent;
        }

        public String getTagName() {
            return tagName;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setRent(int rent) {
            this.rent = rent;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
