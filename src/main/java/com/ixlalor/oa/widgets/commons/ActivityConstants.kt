/*
 * Groups integer codes in a companion object and defines ReceiverType, a source-only annotation
 * whose IntDef list lets lint flag any other int where it is applied. The values are all distinct:
 * 272, 16, 32, 20, 30, 257, 258 and 259.
 */
package com.ixlalor.oa.widgets.commons

import android.support.annotation.IntDef

class ActivityConstants {
    companion object {
        const val PROCESS_APPEAL_CODE = 17 shl 4
        const val APPEAL_REFUSE = 1 shl 4
        const val APPEAL_REQ = 1 shl 5

        const val PROJECT_BIDDING_STAGE = (1 shl 4) + (1 shl 2)
        const val PROJECT_CONSTRUCTION_STAGE = (1 shl 4) + (1 shl 3) + (1 shl 2) + (1 shl 1)

        /**
         * These share bits. STAFFER, 259, holds the bits of both All_PEOPLE, 257, and ORG_STRUCT,
         * 258, so they act as separate codes rather than independent flags.
         */
        const val All_PEOPLE = (1 shl 8) + (1 shl 0)
        const val ORG_STRUCT = (1 shl 8) + (1 shl 1)
        const val STAFFER = (1 shl 8) + (1 shl 1) + (1 shl 0)
    }

    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE,
            AnnotationTarget.TYPE, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
    @IntDef(
            PROCESS_APPEAL_CODE,
            APPEAL_REFUSE,
            APPEAL_REQ,
            PROJECT_BIDDING_STAGE,
            PROJECT_CONSTRUCTION_STAGE,
            All_PEOPLE,
            ORG_STRUCT,
            STAFFER
    )
    /**
     * With SOURCE retention the annotation is dropped after compilation, so the check happens only
     * at build time.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ReceiverType

}
