package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmType
import org.jetbrains.kotlin.commonizer.metadata.utils.MetadataDeclarationsComparator.Context

/**
 * Bound to compareTypes; its type alias is declared alongside propertyTypesComparison2.
 */
internal inline val MetadataDeclarationsComparator.propertyTypesComparison1: PropertyTypesComparison get() = this::compareTypes
internal inline val MetadataDeclarationsComparator.propertyTypesComparison2: PropertyTypesComparison get() = this::compareTypes
/**
 * Shared by both property type accessors; any three-argument compareTypes overload with a Unit
 * result fits.
 */
internal typealias PropertyTypesComparison = Function3<Context, KmType, KmType, Unit>
