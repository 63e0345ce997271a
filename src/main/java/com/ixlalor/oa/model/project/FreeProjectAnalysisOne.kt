/*
 * Carries a project analysis form, made of three yes/no flags, sales, purchase and labor amounts,
 * two month counts and a per-period recovery amount, so that it can pass through an Android
 * Parcel. Part amounts are nullable strings, while each group's total is a BigDecimal that starts
 * at zero; nothing in this class derives the totals from the parts. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.ixlalor.oa.model.project

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

class FreeProjectAnalysisOne() : Parcelable {

    var isNeedTechnologyHelp=false      //是否需要技术支持
    var isConstrucationManagement=false  //是否需要施工管理
    var marketManagerCommission=false   //是否支付客户经理佣金

    // 销售合同总额
    var sellDevPurchaseContract : String ? = null
    var sellServiceContract : String ? = null
    var sellProjectContract : String ? = null
    var sellTotalAmount : BigDecimal = BigDecimal(0)
    // 采购合同总额
    var purchasePrimaryDev : String ? = null
    var purchaseSoftware : String ? = null
    var purchaseAuxiliary : String ? = null
    var purchaseWithoutInvoice : String ? = null
    var purchaseMaterialTotalAmount: BigDecimal = BigDecimal(0)
    // 人工成本
    var laborCosts : String ? = null
    var laborService : String ? = null
    var construcation : String ? = null
    var warrantyMaintain : String ? = null
    var laborCostTotalAmount : BigDecimal = BigDecimal(0)
    // 子项目周期
    var subProjectMonths : Int = 0
    // 垫资期数
    var costRecoveryMonths : Int = 0

    //回款周期
    var periodOfPayment : String ? = null
    // 每期成本回收
    var everyTimeCostRecovery : BigDecimal = BigDecimal(0)


    /**
     * Reverses writeToParcel field by field; a byte of 0 means false and any other byte means
     * true.
     */
    constructor(parcel: Parcel) : this() {
        isNeedTechnologyHelp = parcel.readByte() != 0.toByte()
        isConstrucationManagement = parcel.readByte() != 0.toByte()
        marketManagerCommission = parcel.readByte() != 0.toByte()
        sellDevPurchaseContract = parcel.readString()
        sellServiceContract = parcel.readString()
        sellProjectContract = parcel.readString()
        // A null string falls back to "0", so the total becomes zero; non-numeric text would make
        // BigDecimal throw NumberFormatException.
        sellTotalAmount = BigDecimal(parcel.readString() ?: "0")
        purchasePrimaryDev = parcel.readString()
        purchaseSoftware = parcel.readString()
        purchaseAuxiliary = parcel.readString()
        purchaseWithoutInvoice = parcel.readString()
        purchaseMaterialTotalAmount = BigDecimal(parcel.readString() ?: "0")
        laborCosts = parcel.readString()
        laborService = parcel.readString()
        construcation = parcel.readString()
        warrantyMaintain = parcel.readString()
        laborCostTotalAmount = BigDecimal(parcel.readString() ?: "0")
        subProjectMonths = parcel.readInt()
        costRecoveryMonths = parcel.readInt()
        periodOfPayment = parcel.readString()
        everyTimeCostRecovery = BigDecimal(parcel.readString() ?: "0")
    }

    /**
     * BigDecimal values go out through toString, which keeps the scale, so 12.50 is read back as
     * 12.50 rather than 12.5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each boolean takes one byte, 1 for true and 0 for false, matching the reads in the
        // Parcel constructor.
        parcel.writeByte(if (isNeedTechnologyHelp) 1 else 0)
        parcel.writeByte(if (isConstrucationManagement) 1 else 0)
        parcel.writeByte(if (marketManagerCommission) 1 else 0)
        parcel.writeString(sellDevPurchaseContract)
        parcel.writeString(sellServiceContract)
        parcel.writeString(sellProjectContract)
        parcel.writeString(sellTotalAmount.toString())
        parcel.writeString(purchasePrimaryDev)
        parcel.writeString(purchaseSoftware)
        parcel.writeString(purchaseAuxiliary)
        parcel.writeString(purchaseWithoutInvoice)
        parcel.writeString(purchaseMaterialTotalAmount.toString())
        parcel.writeString(laborCosts)
        parcel.writeString(laborService)
        parcel.writeString(construcation)
        parcel.writeString(warrantyMaintain)
        parcel.writeString(laborCostTotalAmount.toString())
        parcel.writeInt(subProjectMonths)
        parcel.writeInt(costRecoveryMonths)
        parcel.writeString(periodOfPayment)
        parcel.writeString(everyTimeCostRecovery.toString())
    }

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the CREATOR name when it unparcels, so the companion must keep
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<FreeProjectAnalysisOne> {
        override fun createFromParcel(parcel: Parcel): FreeProjectAnalysisOne {
            return FreeProjectAnalysisOne(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, for the caller to fill.
         */
        override fun newArray(size: Int): Array<FreeProjectAnalysisOne?> {
            return arrayOfNulls(size)
        }
    }
}
