package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmType
import org.jetbrains.kotlin.commonizer.metadata.utils.MetadataDeclarationsComparator.Context

/**
 * Bound to compareTypes, for the underlying type of a type alias.
 */
internal inline val MetadataDeclarationsComparator.typeAliasUnderlyingTypesComparison: TypeAliasTypesComparison get() = this::compareTypes
/**
 * Identical target to typeAliasUnderlyingTypesComparison; both go through the same compareTypes
 * method.
 */
internal inline val MetadataDeclarationsComparator.typeAliasExpandedTypesComparison: TypeAliasTypesComparison get() = this::compareTypes
/**
 * Fits both direct calls and the compare parameter of compareOptional, as a three-argument
 * function returning Unit.
 */
internal typealias TypeAliasTypesComparison = Function3<Context, KmType, KmType, Unit>
