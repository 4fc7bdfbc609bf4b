/*
 * Parcelable record of one monitoring transaction: module, monitor point, measure, dimension
 * values and an index. Fields are written and read in the same fixed order, and both sides must
 * keep that order.
 */
package com.alibaba.mtl.appmonitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.mtl.appmonitor.model.DimensionValueSet;

import unnamed.TransactionCreator;

public class Transaction implements Parcelable{
    public String module;
    public String monitorPoint;
    public String measure;
    public DimensionValueSet dimensionValues;
    public Integer index;
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Parcelable.Creator<Transaction> CREATOR = new TransactionCreator();
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(dimensionValues,flags);
        // The index is unboxed here, so a null index throws NullPointerException while writing.
        dest.writeInt(index);
        dest.writeString(module);
        dest.writeString(monitorPoint);
        dest.writeString(measure);
    }
    
    public static Transaction fromParcel(Parcel in){
        Transaction tran =  new Transaction();
        try{
            tran.dimensionValues = in.readParcelable(Transaction.class.getClassLoader());
            tran.index = in.readInt();
            tran.module = in.readString();
            tran.monitorPoint = in.readString();
            tran.measure=in.readString();
        }catch(Throwable t){
                t.printStackTrace();
        }
        
        return tran;
    }
}
