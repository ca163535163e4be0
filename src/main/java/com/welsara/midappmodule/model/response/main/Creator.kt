/*
 * Gives Parcelable.Creator a shorter name in this package without adding a type.
 */
package com.welsara.midappmodule.model.response.main

import android.os.Parcelable

typealias Creator<T> = Parcelable.Creator<T>
