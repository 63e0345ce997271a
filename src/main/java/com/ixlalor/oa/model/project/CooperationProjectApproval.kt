/*
 * Describes one cooperation-project approval record as Gson reads it, adding project, partner,
 * cost, commission and profit figures to the fields inherited from ApprovalBase. Every property is
 * a nullable String, so amounts, rates and dates arrive as raw text, and any arithmetic or date
 * handling must parse them elsewhere. Properties with @SerializedName take their JSON key from the
 * annotation; all other properties use their own name as the key. Gson fills the val properties by
 * reflection, so a property stays null only when its key is missing or null in the JSON.
 */
package com.ixlalor.oa.model.project

import com.google.gson.annotations.SerializedName
import com.ixlalor.oa.model.approve.ApprovalBase

/**
 * Relies on the implicit no-argument constructor, which gives Gson a ready instance whose
 * properties all start as null.
 */
class CooperationProjectApproval : ApprovalBase() {
    /**
     * The annotation value, not the name partner, is the JSON key; renaming the property leaves
     * parsing unchanged, while changing the string breaks the mapping.
     */
    @SerializedName("hzbzgyName")
    val partner: String? = null                                 //合作伙伴名称
    @SerializedName("partnerType")
    val type: String? = null                                    //合作伙伴类型
    /**
     * This property has no annotation, so the JSON key must be exactly projectName; renaming the
     * property changes which key Gson reads.
     */
    val projectName: String? = null                             //项目名称
    val proprietorDept: String? = null                          //业主部门
    val manageWay: String? = null                               //管理方式名称
    /**
     * Kept as text, so a value such as "1200.50" stays that string, and nothing in this class adds
     * it to the other cost fields.
     */
    @SerializedName("cgsgcbxj")
    val purchaseTotal: String? = null                           //采购施工成本小计
    @SerializedName("glfsl")
    val manageTaxRate: String? = null                           //管理费税率
    @SerializedName("glfxj")
    val manageAmountTotal: String? = null                       //管理费小计
    @SerializedName("yxcbzcje")
    val hardCostTotal: String? = null                           //硬性成本支出金额
    @SerializedName("yxcbzcjine")
    val influencesCostTotal: String? = null                     //影响成本支出金额
    @SerializedName("zsblcgje")
    val primaryDevPurchase: String? = null                      //主设备采购金额
    @SerializedName("fwlje")
    val serviceCost: String? = null                             //服务费金额
    @SerializedName("sgcrglje")
    val constructionCost: String? = null                        //施工人工金额
    @SerializedName("sghcllje")
    val construcationMaterialCost: String? = null               //施工耗材料金额
    @SerializedName("partnersczcje")
    val taxDifference: String? = null                           //税差金额
    @SerializedName("fxjje")
    val riskCost: String? = null                                //风险金额
    val projectTypeName: String? = null                         //所属业务条线
    val projectSmallClassName: String? = null                   //项目分类名称
    val clientNature: String? = null                            //客户性质
    val clientDept: String? = null                              //客户部门
    val projectNatureName: String? = null                       //项目性质名称
    val sourceOfFundName: String? = null                        //资金来源名称
    val projectPlace: String? = null                            //项目地点
    val salesmanName: String? = null                            //业务员名称
    /**
     * Dates are kept as the server's text, with no parsing or format check in this class.
     */
    val signDate: String? = null                                //签订日期
    val startDate: String? = null                               //开始日期
    val applyDate: String? = null                               //申请日期
    val collectionDate: String? = null                          //收款日期
    /**
     * The capitalised Kotlin name does not affect the JSON key, which stays srxj.
     */
    @SerializedName("srxj")
    val TotalSales: String? = null                              //收入总金额
    val endDate: String? = null                                 //结束日期
    /**
     * These four recovery fields are independent strings; no relation between months, amount and
     * period is enforced here.
     */
    @SerializedName("rollBackAge")
    val costRecoveryMonths: String? = null                      //成本回收月数
    @SerializedName("rollBackMoney")
    val everyTimesRecoveryAmount: String? = null                //每次回收金额
    @SerializedName("investorAge")
    val subProjectMonths: String? = null                        //投资月数
    @SerializedName("rollBackPeriod")
    val recoveryPeriod: String? = null                          //回收周期
    /*******************合作伙伴业务********************/
    @SerializedName("gclhtje")
    val projectContract: String? = null                         //工程类合同金额
    @SerializedName("cbwhwxfwlhtje")
    val cost: String? = null                                    //成本/维护/维修/服务类合同金额
    @SerializedName("partnernhl")
    val yearRate: String? = null                                //年化率
    @SerializedName("cbzcxj")
    val costTotal: String? = null                               //成本支出小计
    @SerializedName("xmlrje")
    val projectProfit: String? = null                           //项目利润金额
    @SerializedName("partnerxmjclrl")
    val projectProfitRate: String? = null                       //项目利润率
    /**
     * Reads the key partnergclhtje, which is distinct from gclhtje above, so the two copies of
     * this contract amount can differ and each is filled only from its own key.
     */
    val partnergclhtje: String? = null                          //工程类合同金额
    val partnercbwhwxfwlhtje: String? = null                    //成本/维护/维修/服务类合同金额
    @SerializedName("partnerlxzcje")
    val interestCost: String? = null                            //利息支出金额
    val partneryxcbzcje: String? = null                         //影响成本支出金额
    val partnerfxkzje: String? = null                           //风险考核金额
    val partnerzsblcgje: String? = null                         //主设备采购金额
    @SerializedName("partnerrjlcgje")
    val softPurchase: String? = null                            //软件采购金额
    @SerializedName("partnerzbwhwxje")
    val maintainAmount: String? = null                          //运营期后维修金额
    val partnerfwlje: String? = null                            //服务费金额
    @SerializedName("partnerwlcgzcxj")
    val purchaseMaterialTotal: String? = null                   //无线材料支出小计
    val partnerrgcgzcxj: String? = null                         //人工支出小计
    val partnerglfxj: String? = null                            //管理费小计
    val partnergskfpje: String? = null                          //公司开票金额
    val partnergskfplrl: String? = null                         //公司开票毛利率
    val partnersrxj: String? = null                             //收入小计
    val partneryxcbzcxj: String? = null                         //硬性成本支出小计
    @SerializedName("partnersgglfje")
    val manageConstrucationCost: String? = null                 //施工管理费金额
    @SerializedName("partnerswfzcje")
    val manageBusnissCost: String? = null                       //商务费支出金额
    @SerializedName("partnerscfzcje")
    val manageMarketCost: String? = null                        //财务费支出金额
    @SerializedName("partneryzbje")
    val techTeamCommission: String? = null                      //研制团队提成金额
    /**
     * The keys partnerscxstdtc1 and partnerscxstdtc3 go to managerCommsission and
     * deputyCommission; Gson by default skips a key with any other suffix, because no property
     * maps it.
     */
    @SerializedName("partnerscxstdtc1")
    val managerCommsission: String? = null                      //市场部部长提成
    @SerializedName("partnerscxstdtc3")
    val deputyCommission: String? = null                        //副部长提成
    @SerializedName("partnerxmsybje")
    val projectTeamCommission: String? = null                   //项目团队提成
    val partnerxmjclrje: String? = null                         //项目净利润金额
    @SerializedName("partnerwpcgje")
    val withoutTicketPurchase: String? = null                   //无票采购金额
    @SerializedName("partnerfclcgje")
    val assistPurchase: String? = null                          //辅材料采购金额
    /**
     * devPurchaseContract reads sbcglhtje, while partnersbcglhtje below reads its own prefixed
     * key, which mirrors the gclhtje pair.
     */
    @SerializedName("sbcglhtje")
    val devPurchaseContract: String? = null                     //设备采购类合同金额
    val partnersbcglhtje: String? = null                        //设备采购类合同金额
    val partnersgcrglje: String? = null                         //施工人工金额
    val partnersghcllje: String? = null                         //施工耗材料金额
    @SerializedName("gskzpje")
    val companyProfit: String?= null                            //公司可支配利润金额
    /**
     * partnergskfplrl above has the same label but a different key, so the two margin values are
     * filled independently.
     */
    @SerializedName("gskfplrl")
    val companyProfitRate: String? = null                       //公司开票毛利率
}
