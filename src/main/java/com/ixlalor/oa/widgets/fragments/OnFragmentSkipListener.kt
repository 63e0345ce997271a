/*
 * Declares one generic callback taking a page number and parameters.
 */
package com.ixlalor.oa.widgets.fragments

interface OnFragmentSkipListener {
    fun<T> onNext(pageNumb: Int, params: T)
}
