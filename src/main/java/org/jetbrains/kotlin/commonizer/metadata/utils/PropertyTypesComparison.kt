/*
 * Gives two bound function values, one for property receiver types and one for return types, both
 * calling compareTypes.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmType
import org.jetbrains.kotlin.commonizer.metadata.utils.MetadataDeclarationsComparator.Context

/**
 * Bound to compareTypes, for the receiver type of a property.
 */
internal inline val MetadataDeclarationsComparator.propertyReceiverTypesComparison: PropertyTypesComparison get() = this::compareTypes
/**
 * Shares compareTypes with the receiver variant; only the name tells the two apart.
 */
internal inline val MetadataDeclarationsComparator.propertyReturnTypesComparison: PropertyTypesComparison get() = this::compareTypes
internal typealias PropertyTypesComparison = Function3<Context, KmType, KmType, Unit>
