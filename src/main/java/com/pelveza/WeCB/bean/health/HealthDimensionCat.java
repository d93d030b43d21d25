/*
 * Groups health dimension records under a named category and moves them across a Parcel. Null
 * dates are written as -1 and read back as null. Dimensions travel as a typed list rebuilt through
 * HealthDimension.CREATOR. customField is not written, so it is null after unparcelling.
 */
package com.pelveza.WeCB.bean.health;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HealthDimensionCat implements Parcelable {

    private String catName;
    private Long id;
    private Date createTime;
    private Map customField;
    private Integer orderIndex;
    private Date updateTime;
    private List dimensions;

    public HealthDimensionCat() {
    }

    HealthDimensionCat(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them: id, name, create time,
        // order index, update time, then dimensions.
        id = (Long) in.readValue(Long.class.getClassLoader());
        catName = in.readString();
        long tmpCreateTime = in.readLong();
        // -1 marks a null date, so a Date exactly one millisecond before the epoch also reads back
        // as null.
        createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        orderIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpUpdateTime = in.readLong();
        updateTime = tmpUpdateTime == -1 ? null : new Date(tmpUpdateTime);
        // Assigned here, so dimensions is non-null after unparcelling.
        dimensions = new ArrayList();
        in.readTypedList(dimensions, HealthDimension.CREATOR);
    }
    
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(id);
        out.writeString(catName);
        out.writeLong(createTime != null ? createTime.getTime() : -1);
        out.writeValue(orderIndex);
        out.writeLong(updateTime != null ? updateTime.getTime() : -1);
        // Each element must be a HealthDimension, because the reading side rebuilds every element
        // with HealthDimension.CREATOR.
        out.writeTypedList(dimensions);
    }
    
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        
        public HealthDimensionCat createFromParcel(Parcel in) {
            return new HealthDimensionCat(in);
        }

        public HealthDimensionCat[] newArray(int size) {
            return new HealthDimensionCat[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCatName() {
        return catName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Map getCustomField() {
        return customField;
    }

    public List getDimensions() {
        return dimensions;
    }

    public Long getId() {
        return id;
    }

    public Integer getOrderIndex() {
        return orderIndex;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCustomField(Map customField) {
        this.customField = customField;
    }

    public void setDimensions(List dimensions) {
        this.dimensions = dimensions;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
