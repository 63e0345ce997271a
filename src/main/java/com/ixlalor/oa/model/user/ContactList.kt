/*
 * Wraps a mutable list of User entries held under the key user.
 */
package com.ixlalor.oa.model.user

import java.util.ArrayList

data class ContactList(val user: ArrayList<User>)
