/*
 * Memberless class: instances carry no state and compare only by identity.
 */
package com.welsara.midappmodule.model.request

class EmptyData
