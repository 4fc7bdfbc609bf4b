/*
 * Holds three immutable strings that describe a scan result and carries them across Android
 * Parcels. Instances come from the nested Builder, whose build refuses to finish until all three
 * values are set, or from CREATOR reading a Parcel. writeToParcel and the Parcel constructor use
 * the same field order (original, basic, source), so they must be changed together.
 */
package com.taobao.cun.bundle.qrcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.pnf.dex2jar2;

public final class DetailedScanResult implements Parcelable {
    /**
     * Public constants that callers can pass to the builder setters; build checks only for null,
     * so it accepts any other string as well.
     */
    public static final String TB_4G = "TB_4G";
    public static final String TB_ANTI_FAKE = "TB_ANTI_FAKE";
    public static final String MEDICINE = "MEDICINE";
    public static final String DM = "DM";
    public static final String PRODUCT = "PRODUCT";
    public static final String GEN3 = "GEN3";
    public static final String EXPRESS = "EXPRESS";
    public static final String UNKNOW = "unknow";
    public static final String QR = "QR";

    public static final String QRCODE = "qrcode";
    public static final String BARCODE = "barcode";
    public static final String ALL_CODE = "allcode";

    public static final String SCAN = "scan";
    public static final String INPUT = "input";

    private final String originalMaType;
    private final String basicMaType;
    private final String sourceType;



    /**
     * Collects the three values before construction; each setter returns this, so calls can be
     * chained and ended with build.
     */
    public static class Builder{
        private String originalMaType;
        private String basicMaType;
        private String sourceType;

        public Builder setOriginalMaType(String originalMaType) {
            this.originalMaType = originalMaType;
            return this;
        }

        public Builder setBasicMaType(String basicMaType) {
            this.basicMaType = basicMaType;
            return this;
        }

        public Builder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        /**
         * Throws IllegalStateException on the first value still null, checking original, then
         * basic, then source; for example, a builder given only basic and source fails on the
         * original check.
         */
        public DetailedScanResult build() throws IllegalStateException{
        	dex2jar2.b(dex2jar2.a() ? 1 : 0);
            DetailedScanResult result = null;
            if(originalMaType == null){
                throw new IllegalStateException("Plz set original ma type first!");
            }
            if(basicMaType == null){
                throw new IllegalStateException("Plz set basic ma type first!");
            }
            if(sourceType == null){
                throw new IllegalStateException("Plz set source type first!");
            }
            result = new DetailedScanResult(this);
            return result;
        }
    }

    private DetailedScanResult(Builder builder){
        //如果builder里面的某些域非法, 上面build的时候就会抛异常
        this.originalMaType = builder.originalMaType;
        this.basicMaType = builder.basicMaType;
        this.sourceType = builder.sourceType;
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; swapping either side would
     * put values into the wrong fields.
     */
    private DetailedScanResult(Parcel parcel){
        this.originalMaType = parcel.readString();
        this.basicMaType = parcel.readString();
        this.sourceType = parcel.readString();
    }

    public String getOriginalMaType() {
        return originalMaType;
    }

    public String getBasicMaType() {
        return basicMaType;
    }

    public String getSourceType() {
        return sourceType;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.originalMaType);
        parcel.writeString(this.basicMaType);
        parcel.writeString(this.sourceType);
    }



    /**
     * Rebuilds instances from a Parcel through the private Parcel constructor, which does not go
     * through the builder's null checks.
     */
    public static final Creator<DetailedScanResult> CREATOR = new Creator<DetailedScanResult>() {
        @Override
        public DetailedScanResult createFromParcel(Parcel parcel) {
        	dex2jar2.b(dex2jar2.a() ? 1 : 0);
            return new DetailedScanResult(parcel);
        }

        @Override
        public DetailedScanResult[] newArray(int i) {
            return new DetailedScanResult[i];
        }

    };

}
