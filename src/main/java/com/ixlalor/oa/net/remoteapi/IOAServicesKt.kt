/*
 * A single top-level constant: the "/a" prefix of the fixed endpoint paths.
 */
package com.ixlalor.oa.net.remoteapi

const val RELATIVE_PATH = "/a" //相对路径(相对于BASE_URL)
