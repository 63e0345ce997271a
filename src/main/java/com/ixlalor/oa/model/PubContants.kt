/*
 * Holds shared code constants for leave types, attendance devices, message categories, training
 * states, urgency and material kinds, plus annotation classes that mark which values a field or
 * parameter may take. The annotations that carry @IntDef let Android lint flag values outside
 * their listed constants. With SOURCE retention none of them survive compilation, so nothing is
 * checked at run time.
 */
package com.ixlalor.oa.model

import android.support.annotation.IntDef

/**
 * @ProjectName:    oa
 * @Package:        com.ixlalor.oa.model
 * @Description:     常量
 */
class PubContants {

    @MessageType
    @Retention(
        AnnotationRetention.SOURCE
    )
    annotation class MessageType

    /**
     * Lint accepts only personal (1), sick (2) and annual (3) where this annotation is used; leave
     * codes 4 to 9 below are not in this list.
     */
    @IntDef(LEAVE_TYPE_WITH_ANNUAL, LEAVE_TYPE_WITH_PERSONAL, LEAVE_TYPE_WITH_SICK)
    @Retention(
        AnnotationRetention.SOURCE
    )
    @Target(
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.PROPERTY,
        AnnotationTarget.TYPE_PARAMETER,
        AnnotationTarget.PROPERTY_SETTER
    )
    annotation class LeaveType

    @Target(
        AnnotationTarget.FIELD,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.PROPERTY,
        AnnotationTarget.PROPERTY_SETTER
    )
    @Retention(
        AnnotationRetention.SOURCE
    )
    /**
     * There is no FUNCTION target here, so this cannot mark a method's return value, only fields,
     * parameters, properties and setters.
     */
    @IntDef(ATTENDANCE_DEV_MODE, ATTENDANCE_DEV_IOS, ATTENDANCE_DEV_ANDROID)
    annotation class AttendanceDevType

    @Target(
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER
    )
    @Retention(
        AnnotationRetention.SOURCE
    )
    @IntDef(TRAIN_WAIT, TRAINING, TRAINED)
    annotation class TrainState

    @Retention(
        AnnotationRetention.SOURCE
    )
    annotation class AnnounceType

    @Target(
        AnnotationTarget.FIELD,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.PROPERTY_SETTER
    )
    @IntDef(MATERIAL_TYPE_ASSET, MATERIAL_TYPE_OA, MATERIAL_TYPE_OTHER)
    @Retention(
        AnnotationRetention.SOURCE
    )
    annotation class MaterialType


    companion object {

        const val LEAVE_TYPE_WITH_PERSONAL = 1 //事假
        const val LEAVE_TYPE_WITH_SICK = 2     //病假
        const val LEAVE_TYPE_WITH_ANNUAL = 3   //年假
        const val LEAVE_TYPE_WITH_MARRIAGE = 4 //婚假
        const val LEAVE_TYPE_WITH_MATERNITY = 5 //产假
        const val LEAVE_TYPE_WITH_PATERNITY = 6    //陪产假
        const val LEAVE_TYPE_WITH_CHANGE = 7    //调休
        const val LEAVE_TYPE_WITH_FUNERAL = 8   //丧假
        const val LEAVE_TYPE_WITH_BREASTFEEDING = 9 //哺乳

        const val ATTENDANCE_DEV_MODE = 0
        const val ATTENDANCE_DEV_IOS = 1
        const val ATTENDANCE_DEV_ANDROID = 2


        /**
         * Message and category codes are strings, not ints, so they match string fields through
         * equals: "3" matches, while the number 3 would not.
         */
        const val MEETTING_TYPE = "3" //会议类型
        const val TRAIN_TYPE = "0"//培训类型

        const val TRAIN_WAIT = 1 //待培训
        const val TRAINING = 2   //培训中
        const val TRAINED = 3    //已培训

        const val ANNOUNCE_TYPE = "1"  //公告
        const val APPROVER_TYPE = "2"  //已审批
        const val PERFORMANCE_TYPE = "4"  //绩效
        const val OFFICIAL_DOCUMENT_TYPE = "5"  //公文
        /**
         * This pair shares the values "20" and "10" with the provided pair below, so a value alone
         * does not show which pair it came from; compare it only against the field's own pair.
         */
        const val NON_SUBCONTRACT = "20"   //非外协
        const val IS_SUBCONTRACT = "10"   //外协

        const val UNPROVIDE = "20"   //未提供
        const val PROVIDED = "10"   //已提供

        const val URGENT = 1 //紧急
        const val GENERAL = 2//一般
        const val IMPORTANT = 3 //重要

        const val MATERIAL_TYPE_ASSET = 1  //材料属性 资产
        const val MATERIAL_TYPE_OA = 2    //材料属性 低质易耗品
        const val MATERIAL_TYPE_OTHER = 3    //材料属性 其他
    }
}
