/*
 * Exposes the comparator's compareTypes as a bound function value.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmType
import org.jetbrains.kotlin.commonizer.metadata.utils.MetadataDeclarationsComparator.Context

/**
 * Same target as orderSensitiveTypesComparison; only the name differs.
 */
internal inline val MetadataDeclarationsComparator.orderInsensitiveTypesComparison: OrderInsensitiveTypesComparison get() = this::compareTypes
internal typealias OrderInsensitiveTypesComparison = Function3<Context, KmType, KmType, Unit>
