/*
 * Carries the figures of a cooperation-project cost and profit analysis and lets Android pass them
 * between components as a Parcelable. Amounts are BigDecimal values sent as strings, rates are
 * nullable Doubles sent with writeValue, and counts and profit figures are nullable strings sent
 * as they are. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because a Parcel carries no field names. The CREATOR companion calls that constructor
 * when an instance is rebuilt.
 */
package com.ixlalor.oa.model.project

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Every amount starts at zero and every nullable field at null; the Parcel constructor starts from
 * this state and then overwrites all 21 fields.
 */
class CooperationProjectAnalysis() : Parcelable
{
    //销售收入分析
    var sellDevIncome: BigDecimal = BigDecimal(0.00)                //含设备商品收入
    var sellProjectIncome: BigDecimal = BigDecimal(0.00)            //工程收入
    var sellServiceIncome: BigDecimal = BigDecimal(0.00)            //服务收入
    var sellIncomeTotal: BigDecimal = BigDecimal(0.00)              //销售收入总计

    //管理费分析
    var managementMaterialIncomeRate: Double? = null                 //管理材料收入费率
    var managementLaborIncomeRate: Double? = null                    //管理人工收入费率
    var mangementMaterialIncome: BigDecimal = BigDecimal(0.00)     //管理材料收入
    var managermentLaborIncome: BigDecimal = BigDecimal(0.00)      //管理人工收入
    var managementFeeTotal: BigDecimal = BigDecimal(0.00)           //管理费总计

    //产品采购成本分析
    var purchasePrimaryDev: String? = null                           //主设备采购合同数
    var purchaseLaborCost: String? = null                            //设备采购增值（人工）
    var purchaseTotalAmount: BigDecimal = BigDecimal(0.00)         //产品采购合同总价

    //费用分析
    var sellerCommissionTaxRate: Double? = null                      //销售提成税率
    var sellerCommissionAmount: BigDecimal = BigDecimal(0.00)      //销售提成金额
    var riskAmount: BigDecimal = BigDecimal(0.00)                  //风险金额
    var expensesAndCommission: BigDecimal = BigDecimal(0.00)       //专项费用及代理佣金
    var mustExpenseWithManagementTax: BigDecimal = BigDecimal(0.00)   //客户需承担增值税
    var costTotal: BigDecimal = BigDecimal(0.00)                     //费用总计

    //利润分析
    var profitCostTotal: String? = null                              //利润成本总计
    var companyProfit: String? = null                                //公司可支配利润
    var companyProfitRate: String? = null                            //可支配利润率


    // Reads in exactly the write order; for example, swapping two amount lines here would put
    // sellProjectIncome's value into sellDevIncome without raising any error.
    constructor(parcel: Parcel) : this() {
        // BigDecimal(String) parses the text that toString produced, including exponent forms such
        // as "1E+3", so both value and scale come back unchanged.
        sellDevIncome = BigDecimal(parcel.readString())
        sellProjectIncome = BigDecimal(parcel.readString())
        sellServiceIncome = BigDecimal(parcel.readString())
        sellIncomeTotal = BigDecimal(parcel.readString())
        // as? Double gives null for a null entry instead of throwing, so a rate that was null
        // before writeValue stays null after reading.
        managementMaterialIncomeRate = parcel.readValue(Double::class.java.classLoader) as? Double
        managementLaborIncomeRate = parcel.readValue(Double::class.java.classLoader) as? Double
        mangementMaterialIncome = BigDecimal(parcel.readString())
        managermentLaborIncome = BigDecimal(parcel.readString())
        managementFeeTotal = BigDecimal(parcel.readString())
        purchasePrimaryDev = parcel.readString()
        purchaseLaborCost = parcel.readString()
        purchaseTotalAmount = BigDecimal(parcel.readString())
        sellerCommissionTaxRate = parcel.readValue(Double::class.java.classLoader) as? Double
        sellerCommissionAmount = BigDecimal(parcel.readString())
        riskAmount = BigDecimal(parcel.readString())
        expensesAndCommission = BigDecimal(parcel.readString())
        mustExpenseWithManagementTax = BigDecimal(parcel.readString())
        costTotal = BigDecimal(parcel.readString())
        profitCostTotal = parcel.readString()
        companyProfit = parcel.readString()
        companyProfitRate = parcel.readString()
    }

    // Writes 21 entries: four amounts, two rates, three amounts, two strings, one amount, one
    // rate, five amounts and three strings, which is the layout the Parcel constructor reads back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sellDevIncome.toString())
        parcel.writeString(sellProjectIncome.toString())
        parcel.writeString(sellServiceIncome.toString())
        parcel.writeString(sellIncomeTotal.toString())
        parcel.writeValue(managementMaterialIncomeRate)
        parcel.writeValue(managementLaborIncomeRate)
        parcel.writeString(mangementMaterialIncome.toString())
        parcel.writeString(managermentLaborIncome.toString())
        parcel.writeString(managementFeeTotal.toString())
        parcel.writeString(purchasePrimaryDev)
        parcel.writeString(purchaseLaborCost)
        parcel.writeString(purchaseTotalAmount.toString())
        parcel.writeValue(sellerCommissionTaxRate)
        parcel.writeString(sellerCommissionAmount.toString())
        parcel.writeString(riskAmount.toString())
        parcel.writeString(expensesAndCommission.toString())
        parcel.writeString(mustExpenseWithManagementTax.toString())
        parcel.writeString(costTotal.toString())
        parcel.writeString(profitCostTotal)
        parcel.writeString(companyProfit)
        parcel.writeString(companyProfitRate)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so that Kotlin emits the static CREATOR field that Parcelable unmarshalling
    // looks up.
    companion object CREATOR : Parcelable.Creator<CooperationProjectAnalysis> {
        override fun createFromParcel(parcel: Parcel): CooperationProjectAnalysis {
            return CooperationProjectAnalysis(parcel)
        }

        override fun newArray(size: Int): Array<CooperationProjectAnalysis?> {
            return arrayOfNulls(size)
        }
    }
}
