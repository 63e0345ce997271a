/*
 * View callback receiving queried dictionary entries, possibly null, with their type.
 */
package com.ixlalor.oa.presenter

import com.ixlalor.oa.model.DictTypeInfo

interface IDictionaryView : IBaseView {
    fun queryDictionaryResult(dicts: ArrayList<DictTypeInfo>?, type: String)
}
