/*
 * Shared integer codes for the two performance display modes.
 */
@file:JvmName("PerformanceConfirmActivityKt")

package com.ixlalor.oa.widgets.activities

const val MONTH_MODE = 1//1为月份模式
const val QUARTER_MODE = 2//2为季度模式
