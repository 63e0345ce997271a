/*
 * Holds one project's profit analysis as text values: expense items, taxes, interest, commissions,
 * required costs, base profit and company profit with their rates. It implements Android's
 * Parcelable by hand. The Parcel constructor reads back exactly the sequence of strings that
 * writeToParcel writes. The CREATOR companion lets the framework rebuild instances from a Parcel.
 */
package com.ixlalor.oa.model.project

import android.os.Parcel
import android.os.Parcelable

class FreeProjectAnalysisTwo() : Parcelable {

    /**
     * Every amount is a nullable String holding the figure as text, so any arithmetic needs
     * parsing first, and null means no value was set.
     */
    var businessExpenses: String? = null //经营费促销费+广告费+团队其他费用

    var marketFeeExpense: String? = null //市场费 历史项目表:推广费+接待费+差旅费

    var managementConstrucationFee: String? = null //管理建设费 公司平均员工数*总人天数*0.01

    var managementExpenseTotal: String? = null //管理费合计  市场费+管理建设费

    var loanInterest: String? = null // 贷款利息  (计息周期内销售额*销售周期内销售额占比*0.35)*利率/4

    var sellTax: String? = null //销税  (不含税销售总金额*0.45*0.07)+(不含税销售总金额*0.55*0.05)

    var technologyCommission: String? = null // 技术基本代劳费  总人天数*对外销售单价*8%/10000

    var projectManagerCommission: String? = null // 项目经理佣金  （总销售金额/1.13/10000-技术基本代劳费合计*1.06-管理费合计*1.06-销税1.06-贷款利息1.06-运营补贴1.06-运营佣金1.06-风控1.06-经营费用/1.13）*0.14

    var riskCtrl: String? = null //风控


    var mustFeeExpense: String? = null //必要费用 1=经营费用+管理费合计+销税+贷款利息+技术基本代劳费合计+风险管控费用+项目经理佣金


    var projectBasicProfit: String? = null //项目基础利润 销售利润  总销售金额/1.13/10000-必要费用-运营补贴1.06-运营佣金

    var projectBasicProfitRate: String? = null //项目基础利润率

    var sellTeamCommission: String? = null //营销队佣金=预计提成*师徒比例=(总销售金额*系数 + 单价系数 *销售总额）*师徒比例
    var sellTeamCommission2: String? = null //表二拆分出来的

    // Not written to or read from the parcel
    var sellTeamCommissionRate: String? = null
    /**
     * Because these two are skipped, an instance rebuilt through CREATOR has both set to null even
     * if they were filled before.
     */
    var sellTeamCommissionRate2: String? = null

    var companyProfit: String? = null  //公司利润2=销售利润1-营销队佣金


    var companyProfitRate: String? = null //公司利润率2
    var incomeYearsRate: String? = null //服务年限

    /**
     * Reads seventeen strings by position and must match writeToParcel field for field, because a
     * Parcel has no keys and one missing or swapped read would shift every later value into the
     * wrong property.
     */
    constructor(parcel: Parcel) : this() {
        businessExpenses = parcel.readString()
        marketFeeExpense = parcel.readString()
        managementConstrucationFee = parcel.readString()
        managementExpenseTotal = parcel.readString()
        loanInterest = parcel.readString()
        sellTax = parcel.readString()
        technologyCommission = parcel.readString()
        projectManagerCommission = parcel.readString()
        riskCtrl = parcel.readString()
        mustFeeExpense = parcel.readString()
        projectBasicProfit = parcel.readString()
        projectBasicProfitRate = parcel.readString()
        sellTeamCommission = parcel.readString()
        sellTeamCommission2 = parcel.readString()
        companyProfit = parcel.readString()
        companyProfitRate = parcel.readString()
        incomeYearsRate = parcel.readString()
    }

    /**
     * Writes the same seventeen fields in the order the Parcel constructor reads them; flags is
     * not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessExpenses)
        parcel.writeString(marketFeeExpense)
        parcel.writeString(managementConstrucationFee)
        parcel.writeString(managementExpenseTotal)
        parcel.writeString(loanInterest)
        parcel.writeString(sellTax)
        parcel.writeString(technologyCommission)
        parcel.writeString(projectManagerCommission)
        parcel.writeString(riskCtrl)
        parcel.writeString(mustFeeExpense)
        parcel.writeString(projectBasicProfit)
        parcel.writeString(projectBasicProfitRate)
        parcel.writeString(sellTeamCommission)
        parcel.writeString(sellTeamCommission2)
        parcel.writeString(companyProfit)
        parcel.writeString(companyProfitRate)
        parcel.writeString(incomeYearsRate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR on Parcelable classes, which a companion
     * object with this name supplies; newArray returns an array of the requested size filled with
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<FreeProjectAnalysisTwo> {
        override fun createFromParcel(parcel: Parcel): FreeProjectAnalysisTwo {
            return FreeProjectAnalysisTwo(parcel)
        }

        override fun newArray(size: Int): Array<FreeProjectAnalysisTwo?> {
            return arrayOfNulls(size)
        }
    }
}
