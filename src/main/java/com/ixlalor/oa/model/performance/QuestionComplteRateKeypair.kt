/*
 * Extends KeyPair with one extra mutable string field.
 */
package com.ixlalor.oa.model.performance

import com.ixlalor.oa.model.KeyPair

class QuestionComplteRateKeypair : KeyPair() {

    /**
     * Starts as an empty string until it is assigned.
     */
    var otherInt = ""
}
