/*
 * Wraps compareTypes as a bound function value.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmType
import org.jetbrains.kotlin.commonizer.metadata.utils.MetadataDeclarationsComparator.Context

internal inline val MetadataDeclarationsComparator.orderSensitiveTypesComparison: OrderSensitiveTypesComparison get() = this::compareTypes
/**
 * A plain alias, so it mixes freely with any same-shaped Function3 alias.
 */
internal typealias OrderSensitiveTypesComparison = Function3<Context, KmType, KmType, Unit>
