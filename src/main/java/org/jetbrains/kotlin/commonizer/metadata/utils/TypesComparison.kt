/*
 * Gives bound function values for value parameter types and vararg element types, both calling
 * compareTypes.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmType
import org.jetbrains.kotlin.commonizer.metadata.utils.MetadataDeclarationsComparator.Context

/**
 * Bound to compareTypes, for the type of a value parameter.
 */
internal inline val MetadataDeclarationsComparator.valueParameterTypesComparison: TypesComparison get() = this::compareTypes
/**
 * Same compareTypes target as the value parameter variant; only the name differs.
 */
internal inline val MetadataDeclarationsComparator.varargElementTypesComparison: TypesComparison get() = this::compareTypes
internal typealias TypesComparison = Function3<Context, KmType, KmType, Unit>
