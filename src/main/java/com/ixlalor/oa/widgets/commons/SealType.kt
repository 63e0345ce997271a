/*
 * Seal type codes are strings from "10" to "40" in steps of ten. The class comment names only the
 * first two.
 */
package com.ixlalor.oa.widgets.commons

/**
 * 印章信息类型
 * 因为目前没有常量详情查询接口，先写在代码里，后期若有改变，再从服务器上取
 * OFFICIAL_SEAL:公章
 * CHAPTER_CONTRACT_SEAL:章程合同章
 */
class SealType {
    companion object{
        const val OFFICIAL_SEAL="10"
        const val CHAPTER_CONTRACT_SEAL="20"
        const val CORPORATE_SIGNATURE="30"
        const val CORPORATE_OFFICIAL_SEAL="40"
    }
}
