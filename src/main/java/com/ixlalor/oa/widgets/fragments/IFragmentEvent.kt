/*
 * Declares a callback for clicks on a toolbar's right-hand text, identified by type.
 */
package com.ixlalor.oa.widgets.fragments

interface IFragmentEvent{
    fun onToolbarRightTxtClick(type : Int)
}
