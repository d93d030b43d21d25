/*
 * Extends the weight record with six body measurements held as BigDecimal: bust, waistline, hip,
 * arm, thigh and crus. It parcels the inherited fields first and then the six measurements in a
 * fixed order. Each measurement also has a formatter that returns display text, giving an empty
 * string for null or zero. getHealData picks one formatted measurement by a type code.
 */
package com.pelveza.WeCB.bean.health;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class HealthDimension extends HealthWeight implements Parcelable {
	private BigDecimal bust;
	private BigDecimal waistline;
	private BigDecimal hip;
	private BigDecimal arm;
	private BigDecimal thigh;
	private BigDecimal crus;

	public HealthDimension() {
		super();
	}
	/**
	 * Reads the parent fields through super, then the six values in the same order writeToParcel
	 * writes them. Changing either order scrambles the fields read back.
	 */
	public HealthDimension(Parcel in){
    	super(in);
    	bust = (BigDecimal) in.readSerializable();
    	waistline = (BigDecimal) in.readSerializable();
    	hip = (BigDecimal) in.readSerializable();
    	arm = (BigDecimal) in.readSerializable();
    	thigh = (BigDecimal) in.readSerializable();
    	crus = (BigDecimal) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    	super.writeToParcel(out, flags);
    	out.writeSerializable(bust);
    	out.writeSerializable(waistline);
    	out.writeSerializable(hip);
    	out.writeSerializable(arm);
    	out.writeSerializable(thigh);
    	out.writeSerializable(crus);
    }

    /**
     * HealthDimensionCat uses this creator to rebuild its typed list of dimensions.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        public HealthDimension createFromParcel(Parcel in) {
            return new HealthDimension(in);
        }

        public HealthDimension[] newArray(int size) {
            return new HealthDimension[size];
        }

    };

	@Override
    public int describeContents() {
        return 0;
    }
	
	public BigDecimal getArm() {
		return arm;
	}
	public String getArmData() {
		// decimalFormat comes from the base class. A value equal to zero, such as 0.00, gives ""
		// just as null does.
		return arm==null?"":(arm.doubleValue()==0?"":decimalFormat.format(arm.doubleValue()));
	}
	public BigDecimal getBust() {
		return bust;
	}
	public String getBustData() {
		return bust==null?"":(bust.doubleValue()==0?"":decimalFormat.format(bust.doubleValue()));
	}
	public BigDecimal getCrus() {
		return crus;
	}
	public String getCrusData() {
		return crus==null?"":(crus.doubleValue()==0?"":decimalFormat.format(crus.doubleValue()));
	}
	/**
	 * Codes 1 to 6 map to waistline, bust, hip, arm, thigh and crus, and any other code returns
	 * "". For example, type 3 with a hip of 0 gives "".
	 */
	public String getHealData(int type) {
		String result = "";
		switch (type) {
		
		case 1:
			result = getWaistLineData();
			break;
		case 2:
			result = getBustData();
			break;
		case 3:
			result = getHipData();
			break;
		case 4:
			result = getArmData();
			break;
		case 5:
			result = getThighData();
			break;
		case 6:
			result = getCrusData();
			break;
		default:
			break;
		}
		return result;
	}

	public BigDecimal getHip() {
		return hip;
	}
	/**
	 * Overrides an ancestor method, applying the same zero-or-null-to-empty rule as the other
	 * measurements.
	 */
	@Override
	public String getHipData() {
		return hip==null?"":(hip.doubleValue()==0?"":decimalFormat.format(hip.doubleValue()));
	}

	@Override
	public String getWaistLineData() {
		return waistline==null?"":(waistline.doubleValue()==0?"":decimalFormat.format(waistline.doubleValue()));
	}
	public BigDecimal getThigh() {
		return thigh;
	}
	public String getThighData() {
		return thigh==null?"":(thigh.doubleValue()==0?"":decimalFormat.format(thigh.doubleValue()));
	}
	public BigDecimal getWaistline() {
		return waistline;
	}
	public void setArm(BigDecimal arm) {
		this.arm = arm;
	}
	public void setBust(BigDecimal bust) {
		this.bust = bust;
	}
	public void setCrus(BigDecimal crus) {
		this.crus = crus;
	}
	public void setHip(BigDecimal hip) {
		this.hip = hip;
	}
	public void setThigh(BigDecimal thigh) {
		this.thigh = thigh;
	}
	public void setWaistline(BigDecimal waistline) {
		this.waistline = waistline;
	}
	
}
