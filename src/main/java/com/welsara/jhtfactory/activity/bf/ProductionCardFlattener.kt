/*
 * Flattens a production card into one list, with each color group followed by its item details,
 * and returns that list paired with the card.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.midappmodule.model.response.bf.CardItemDetailModel
import com.welsara.midappmodule.model.response.bf.CardItemsByColorModel
import com.welsara.midappmodule.model.response.bf.ProductionCardDetailModel

import io.reactivex.rxjava3.functions.Function

/**
 * 单例 Function，将 ProductionCardDetailModel 展开为 Pair(card, flatList)
 */
object ProductionCardFlattener :
    Function<ProductionCardDetailModel?, Pair<ProductionCardDetailModel?, ArrayList<Any>>> {
    override fun apply(card: ProductionCardDetailModel?): Pair<ProductionCardDetailModel?, ArrayList<Any>> {
        val flat = ArrayList<Any>()
        // A null card or null items give an empty list, and a null detail adds only the header.
        // Example: Red with two items and Blue with none give [Red, r1, r2, Blue].
        card?.items?.forEach { color: CardItemsByColorModel ->
            flat.add(color)
            color.detail?.forEach { item: CardItemDetailModel -> flat.add(item) }
        }
        return Pair(card, flat)
    }
}
