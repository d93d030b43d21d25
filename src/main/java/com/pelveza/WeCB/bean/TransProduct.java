/*
 * Holds one product record that is filled through setters, passed between Android components as a
 * Parcelable, and shown in lists where getViewType picks the row kind from isAdd. Several setters
 * take boxed values and handle null in their own way: some ignore it and some reset the field to
 * 0. Some getters derive their result: image paths are turned into URLs through UrlBuilder, prices
 * pass through Utils.checkBitDecamalValue, and missing counts read as 0. The nested ProductManager
 * groups chosen products under int positions and joins their id or tagProductId values into
 * comma-separated strings. writeToParcel and the private Parcel constructor must list fields in
 * exactly the same order, because the parcel carries no field names.
 */
package com.pelveza.WeCB.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.fennotix.framework.ui.listener.ViewTypeProvider;
import com.fennotix.framework.util.JsonUtils;
import com.fennotix.framework.util.StringUtil;
import com.pelveza.WeCB.protocol.UrlBuilder;
import com.pelveza.WeCB.util.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class TransProduct implements Parcelable, ViewTypeProvider {

    long id;
    long tagProductId;
    String name;
    Integer totalNum;
    String productDes;
    String otherTip;
    BigDecimal currPrice;
    BigDecimal oldPrice;
    Integer orderIndex;
    String icon;
    String bigImg;
    long createTime;
    long updateTime;
    Long userId;
    Long openAccountId;
    BigDecimal returnMoney;
    long startDate;
    long endDate;
    Integer commentNum;
    Integer repostNum;
    Integer limitNum;
    Integer isTop;
    Integer status;
    Long shopId;
    Integer type;
    Integer sellNum;//己卖畅销数
    BigDecimal commRate;//结算率
    BigDecimal levCommRate;//平做率
    BigDecimal fxRate;// 帐号一分销率
    BigDecimal fxRate2;// 帐号二分销率
    String standard;//规格
    TransTag transTag;
    String detailFileName;
    String detailHtml;
    BigDecimal fxAmmount;
    /**
     * The public constructor creates a SimpleTempState here, so a newly built product starts with
     * a temp object; the Parcel constructor instead keeps whatever was written, with no default.
     */
    SimpleTempState mTemp;
    /**
     * getIsAdd reads a null here as 0, and that value decides getViewType.
     */
    private Integer isAdd;//1是添加,0是商品

    public long getId() {
        return id;
    }

    /**
     * A null id leaves the current value in place (0 for a new object), unlike setCreateTime,
     * which resets to 0 on null.
     */
    public void setId(Long id) {
        if (id != null) {
            this.id = id;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public String getProductDes() {
        return productDes;
    }

    public void setProductDes(String productDes) {
        this.productDes = productDes;
    }

    public String getOtherTip() {
        return otherTip;
    }

    public void setOtherTip(String otherTip) {
        this.otherTip = otherTip;
    }

    /**
     * Returns the stored price after Utils.checkBitDecamalValue, not the raw field; writeToParcel
     * writes the raw field, so a parcel round trip keeps the unconverted value.
     */
    public BigDecimal getCurrPrice() {
        return Utils.checkBitDecamalValue(currPrice);
    }

    public void setCurrPrice(BigDecimal currPrice) {
        this.currPrice = currPrice;
    }

    public BigDecimal getOldPrice() {
        return Utils.checkBitDecamalValue(oldPrice);
    }

    public void setOldPrice(BigDecimal oldPrice) {
        this.oldPrice = oldPrice;
    }

    public Integer getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    /**
     * A null or empty path gives null; otherwise the stored relative path is converted through
     * UrlBuilder.buildUpYUnPath on every call. The field and the parcel keep the raw path, so
     * reading and parcelling do not stack the conversion.
     */
    public String getIcon() {
        return StringUtil.isEmpty(icon) ? null : UrlBuilder.buildUpYUnPath(icon);
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBigImg() {
        return StringUtil.isEmpty(bigImg) ? null : UrlBuilder.buildUpYUnPath(bigImg);
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Null overwrites any earlier value with 0, so the getter can return a primitive long.
     */
    public void setCreateTime(Long createTime) {
        if (createTime == null) {
            this.createTime = 0;
        } else {
            this.createTime = createTime;
        }
    }


    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getOpenAccountId() {
        return openAccountId;
    }

    public void setOpenAccountId(Long openAccountId) {
        this.openAccountId = openAccountId;
    }

    public BigDecimal getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(BigDecimal returnMoney) {
        this.returnMoney = returnMoney;
    }

    public long getStartDate() {
        return startDate;
    }

    /**
     * A null start date is ignored and the earlier date stays; setEndDate works the same way.
     */
    public void setStartDate(Long startDate) {
        if (startDate != null) {
            this.startDate = startDate;
        }
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        if (endDate != null) {
            this.endDate = endDate;
        }
    }

    public long getTagProductId() {
        return tagProductId;
    }

    /**
     * Null becomes 0, so a product with no tag product id still appears in
     * ProductManager.buildIds2 as "0".
     */
    public void setTagProductId(Long tagProductId) {
        if (tagProductId == null) {
            this.tagProductId = 0;
        } else {
            this.tagProductId = tagProductId;
        }
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public Integer getRepostNum() {
        return repostNum;
    }

    public void setRepostNum(Integer repostNum) {
        this.repostNum = repostNum;
    }

    public Integer getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(Integer limitNum) {
        this.limitNum = limitNum;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * A missing sell count reads as 0, although the field itself and the parcel keep the null.
     */
    public Integer getSellNum() {
        return sellNum == null ? 0 : sellNum;
    }

    public void setSellNum(Integer sellNum) {
        this.sellNum = sellNum;
    }

    public BigDecimal getCommRate() {
        return commRate;
    }

    public void setCommRate(BigDecimal commRate) {
        this.commRate = commRate;
    }

    public BigDecimal getLevCommRate() {
        return levCommRate;
    }

    public void setLevCommRate(BigDecimal levCommRate) {
        this.levCommRate = levCommRate;
    }

    public BigDecimal getFxRate() {
        return fxRate;
    }

    public void setFxRate(BigDecimal fxRate) {
        this.fxRate = fxRate;
    }

    public BigDecimal getFxRate2() {
        return fxRate2;
    }

    public void setFxRate2(BigDecimal fxRate2) {
        this.fxRate2 = fxRate2;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public TransTag getTransTag() {
        return transTag;
    }

    /**
     * Takes a JSON string and stores the TransTag parsed by JsonUtils.executeObject, so this
     * setter and getTransTag use different types; whatever the parser returns for unparseable text
     * is what gets stored.
     */
    public void setTransTag(String transTag) {
        this.transTag = JsonUtils.executeObject(transTag, TransTag.class);
    }

    public String getDetailFileName() {
        return detailFileName;
    }

    public void setDetailFileName(String detailFileName) {
        this.detailFileName = detailFileName;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public void setDetailHtml(String detailHtml) {
        this.detailHtml = detailHtml;
    }

    public BigDecimal getFxAmmount() {
        return fxAmmount;
    }

    public void setFxAmmount(BigDecimal fxAmmount) {
        this.fxAmmount = fxAmmount;
    }

    public SimpleTempState getTemp() {
        return mTemp;
    }

    public void setTemp(SimpleTempState mTemp) {
        this.mTemp = mTemp;
    }

    public Integer getIsAdd() {
        return isAdd == null ? 0 : isAdd;
    }

    public void setIsAdd(Integer isAdd) {
        this.isAdd = isAdd;
    }

    /**
     * Example: isAdd null or 0 gives view type 0; isAdd 1, or any other non-zero value such as 2,
     * gives view type 1.
     */
    @Override
    public int getViewType() {
        return getIsAdd() == 0 ? 0 : 1;
    }

    /**
     * Equality depends only on id, so two products that never received an id (both 0) count as
     * equal; ProductManager.remove uses this match through ArrayList.remove.
     */
    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof TransProduct) {
            TransProduct pro = (TransProduct) o;
            return pro.getId() == getId();
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nullable boxed numbers go through writeValue, BigDecimals through writeSerializable, and
     * icon and bigImg are written as raw paths rather than built URLs. Any field added here needs
     * a matching read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.tagProductId);
        dest.writeString(this.name);
        dest.writeValue(this.totalNum);
        dest.writeString(this.productDes);
        dest.writeString(this.otherTip);
        dest.writeSerializable(this.currPrice);
        dest.writeSerializable(this.oldPrice);
        dest.writeValue(this.orderIndex);
        dest.writeString(this.icon);
        dest.writeString(this.bigImg);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeValue(this.userId);
        dest.writeValue(this.openAccountId);
        dest.writeSerializable(this.returnMoney);
        dest.writeLong(this.startDate);
        dest.writeLong(this.endDate);
        dest.writeValue(this.commentNum);
        dest.writeValue(this.repostNum);
        dest.writeValue(this.limitNum);
        dest.writeValue(this.isTop);
        dest.writeValue(this.status);
        dest.writeValue(this.shopId);
        dest.writeValue(this.type);
        dest.writeValue(this.sellNum);
        dest.writeSerializable(this.commRate);
        dest.writeSerializable(this.levCommRate);
        dest.writeSerializable(this.fxRate);
        dest.writeSerializable(this.fxRate2);
        dest.writeString(this.standard);
        dest.writeParcelable(this.transTag, 0);
        dest.writeString(this.detailFileName);
        dest.writeString(this.detailHtml);
        dest.writeSerializable(this.fxAmmount);
        dest.writeParcelable(this.mTemp, 0);
        dest.writeValue(this.isAdd);
    }

    /**
     * Gives every product created this way a non-null SimpleTempState for getTemp.
     */
    public TransProduct() {
        mTemp = new SimpleTempState();
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. A change to that order on one side
     * only would feed each value into the wrong field or break a cast.
     */
    private TransProduct(Parcel in) {
        this.id = in.readLong();
        this.tagProductId = in.readLong();
        this.name = in.readString();
        this.totalNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.productDes = in.readString();
        this.otherTip = in.readString();
        this.currPrice = (BigDecimal) in.readSerializable();
        this.oldPrice = (BigDecimal) in.readSerializable();
        this.orderIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.icon = in.readString();
        this.bigImg = in.readString();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
        this.openAccountId = (Long) in.readValue(Long.class.getClassLoader());
        this.returnMoney = (BigDecimal) in.readSerializable();
        this.startDate = in.readLong();
        this.endDate = in.readLong();
        this.commentNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.repostNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.limitNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isTop = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopId = (Long) in.readValue(Long.class.getClassLoader());
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sellNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.commRate = (BigDecimal) in.readSerializable();
        this.levCommRate = (BigDecimal) in.readSerializable();
        this.fxRate = (BigDecimal) in.readSerializable();
        this.fxRate2 = (BigDecimal) in.readSerializable();
        this.standard = in.readString();
        this.transTag = in.readParcelable(TransTag.class.getClassLoader());
        this.detailFileName = in.readString();
        this.detailHtml = in.readString();
        this.fxAmmount = (BigDecimal) in.readSerializable();
        this.mTemp = in.readParcelable(SimpleTempState.class.getClassLoader());
        this.isAdd = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR to rebuild TransProduct objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<TransProduct> CREATOR = new Parcelable.Creator<TransProduct>() {
        @Override
        public TransProduct createFromParcel(Parcel source) {
            return new TransProduct(source);
        }

        @Override
        public TransProduct[] newArray(int size) {
            return new TransProduct[size];
        }
    };

    /**
     * Keeps products grouped by an int position. add and remove change one group, and size,
     * getKeyList and the two build methods walk every group in key order.
     */
    public static class ProductManager {

        /**
         * SparseArray keeps its keys sorted in ascending order, so index-based walks with keyAt
         * and valueAt visit positions from lowest to highest.
         */
        SparseArray<ArrayList<TransProduct>> mListHolder = new SparseArray<>();

        /**
         * Adds up the list sizes of all positions. A position whose list has been emptied by
         * remove counts 0 but stays in the map.
         */
        public int size() {
            int count = 0;
            ArrayList<TransProduct> array;
            for (int i = 0; i < mListHolder.size(); i++) {
                array = mListHolder.valueAt(i);
                if (array != null) {
                    count += array.size();
                }
            }
            return count;
        }

        /**
         * Creates the list for a position on first use. The same product can be added twice and
         * then counts twice in size and in the id strings.
         */
        public void add(int position, TransProduct product) {
            ArrayList<TransProduct> arrayLis = mListHolder.get(position);
            if (arrayLis == null) {
                arrayLis = new ArrayList<>();
                mListHolder.put(position, arrayLis);
            }
            arrayLis.add(product);
        }

        /**
         * Removes only the first element equal by id at that position. The empty list and its key
         * remain, so getKeyList still reports that position.
         */
        public void remove(int position, TransProduct product) {
            ArrayList<TransProduct> arrayLis = mListHolder.get(position);
            if (arrayLis != null) {
                arrayLis.remove(product);
            }
        }

        public void clear() {
            mListHolder.clear();
        }

        /**
         * Returns positions in ascending order, including positions whose lists are now empty.
         */
        public ArrayList<Integer> getKeyList() {
            ArrayList<Integer> keys = new ArrayList<>();
            for (int i = 0; i < mListHolder.size(); i++) {
                keys.add(mListHolder.keyAt(i));
            }
            return keys;
        }

        /**
         * 拼装id类型
         */
        public String buildIds() {
            // Example: position 0 holding ids 5 and 7 and position 3 holding id 9 gives "5,7,9".
            // With no products at all the result is "".
            StringBuilder ids = null;
            for (int i = 0; i < mListHolder.size(); i++) {
                ArrayList<TransProduct> array = mListHolder.valueAt(i);
                if (array != null) {
                    for (TransProduct pro : array) {
                        // The builder is created for the first product only, so that id gets no
                        // leading comma and every later id is prefixed with ",".
                        if (ids == null) {
                            ids = new StringBuilder();
                            ids.append(pro.getId());
                        } else {
                            ids.append("," + pro.getId());
                        }
                    }
                }
            }
            // No product was found, so an empty builder is made and "" is returned rather than
            // null.
            if (ids == null) {
                ids = new StringBuilder();
            }
            return ids.toString();
        }

        /**
         * 拼装tagProductId类型
         */
        public String buildIds2() {
            // Same joining scheme as buildIds, but with tagProductId values, where a null tag
            // product id was already stored as 0.
            StringBuilder ids = null;
            for (int i = 0; i < mListHolder.size(); i++) {
                ArrayList<TransProduct> array = mListHolder.valueAt(i);
                if (array != null) {
                    for (TransProduct pro : array) {
                        if (ids == null) {
                            ids = new StringBuilder();
                            ids.append(pro.getTagProductId());
                        } else {
                            ids.append("," + pro.getTagProductId());
                        }
                    }
                }
            }
            if (ids == null) {
                ids = new StringBuilder();
            }
            return ids.toString();
        }
    }

    /**
     * Callback pair carrying the same position and product arguments that ProductManager.add and
     * remove take.
     */
    public interface onProductSelectedListener {

        void onSelected(int position, TransProduct product);

        void onRemove(int position, TransProduct product);
    }

}
