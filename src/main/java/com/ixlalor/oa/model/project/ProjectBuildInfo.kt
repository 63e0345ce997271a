/*
 * Carries the form data for setting up a project between Android components by implementing
 * Parcelable by hand. The parcel constructor reads fields back in exactly the order writeToParcel
 * writes them, so the two lists must change together. A single added or moved field shifts every
 * later read onto the wrong value. CREATOR is what the framework uses to rebuild instances, and it
 * hands the parcel to that constructor. The three nested analysis objects travel as Parcelables of
 * their own, each restored with its own class's loader.
 */
package com.ixlalor.oa.model.project

import android.os.Parcel
import android.os.Parcelable

//项目建立
class ProjectBuildInfo() : Parcelable {
    var projectName: String? = null//项目名称

    var isFreeProject = false//是否是自由项目

    var pageType: String? = null//页面类型

    var buildUnit: String? = null//建设单位

    var clientLabel: String? = null//客户标签

    var clientFundsSource: String? = null//客户资金来源

    var partyA: String? = null //合同主体甲方

    var projectAddress: String? = null//项目地址

    var departmentUser: String? = null//所属部门员工

    var seller: String? = null//销售人员

    var contractSignedDate: String? = null//合同签订日期

    var projectMainCategory: String? = null//项目一级分类

    var projectSubcategory: String? = null//项目子分类

    var expectedTakeAmountDate: String? = null//拿到工程预计的付款日期

    var projectCreateDate: String? = null//项目创建日期

    var projectCompleteDate: String? = null//项目竣工日期

    var projectType: String? = null//项目类型

    var cooperationCommissioner: String? = null//合作委托人

    var managementMode: String? = null//管理方式

    var reportBuildDate: String? = null//报备开工时间

    var appedixId: String? = null//附件id

    var freeProjectAnalysisOne: FreeProjectAnalysisOne? = null//自由项目分析1

    var freeProjectAnalysisTwo: FreeProjectAnalysisTwo? = null//自由项目分析2

    var cooperationProjectAnalysisOne: CooperationProjectAnalysis? = null//合作项目分析1


    /**
     * Rebuilds an instance from a parcel: the primary constructor first sets every field to its
     * default, then each read overwrites one field in write order.
     */
    constructor(parcel: Parcel) : this() {
        projectName = parcel.readString()
        // The boolean is stored as a single byte, so any nonzero byte reads as true; writeToParcel
        // stores 1 for true and 0 for false.
        isFreeProject = parcel.readByte() != 0.toByte()
        pageType = parcel.readString()
        buildUnit = parcel.readString()
        clientLabel = parcel.readString()
        clientFundsSource = parcel.readString()
        partyA = parcel.readString()
        projectAddress = parcel.readString()
        departmentUser = parcel.readString()
        seller = parcel.readString()
        contractSignedDate = parcel.readString()
        projectMainCategory = parcel.readString()
        projectSubcategory = parcel.readString()
        expectedTakeAmountDate = parcel.readString()
        projectCreateDate = parcel.readString()
        projectCompleteDate = parcel.readString()
        projectType = parcel.readString()
        cooperationCommissioner = parcel.readString()
        managementMode = parcel.readString()
        reportBuildDate = parcel.readString()
        appedixId = parcel.readString()
        // readParcelable gives back null where null was written, which fits these nullable fields;
        // the class loader lets the framework locate each analysis class.
        freeProjectAnalysisOne =
            parcel.readParcelable(FreeProjectAnalysisOne::class.java.classLoader)
        freeProjectAnalysisTwo =
            parcel.readParcelable(FreeProjectAnalysisTwo::class.java.classLoader)
        cooperationProjectAnalysisOne =
            parcel.readParcelable(CooperationProjectAnalysis::class.java.classLoader)
    }

    /**
     * Writes the fields in the same order the parcel constructor reads them, and passes flags on
     * to the nested Parcelables.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(projectName)
        parcel.writeByte(if (isFreeProject) 1 else 0)
        parcel.writeString(pageType)
        parcel.writeString(buildUnit)
        parcel.writeString(clientLabel)
        parcel.writeString(clientFundsSource)
        parcel.writeString(partyA)
        parcel.writeString(projectAddress)
        parcel.writeString(departmentUser)
        parcel.writeString(seller)
        parcel.writeString(contractSignedDate)
        parcel.writeString(projectMainCategory)
        parcel.writeString(projectSubcategory)
        parcel.writeString(expectedTakeAmountDate)
        parcel.writeString(projectCreateDate)
        parcel.writeString(projectCompleteDate)
        parcel.writeString(projectType)
        parcel.writeString(cooperationCommissioner)
        parcel.writeString(managementMode)
        parcel.writeString(reportBuildDate)
        parcel.writeString(appedixId)
        parcel.writeParcelable(freeProjectAnalysisOne, flags)
        parcel.writeParcelable(freeProjectAnalysisTwo, flags)
        parcel.writeParcelable(cooperationProjectAnalysisOne, flags)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that it appears as the static field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<ProjectBuildInfo> {
        override fun createFromParcel(parcel: Parcel): ProjectBuildInfo {
            return ProjectBuildInfo(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the framework fills when
         * it reads arrays of this type.
         */
        override fun newArray(size: Int): Array<ProjectBuildInfo?> {
            return arrayOfNulls(size)
        }
    }
}
