/*
 * Gson type token that keeps the full ArrayList of SupplierModel type, so a JSON array
 * deserializes into supplier objects.
 */
package com.welsara.jhtfactory.activity.product

import com.google.gson.reflect.TypeToken
import com.welsara.midappmodule.model.response.supplier.SupplierModel

import java.util.ArrayList

class SupplierListTypeToken : TypeToken<ArrayList<SupplierModel>>()
