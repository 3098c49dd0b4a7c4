package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmType
import org.jetbrains.kotlin.commonizer.metadata.utils.MetadataDeclarationsComparator.Context

/**
 * Bound to compareTypes; its alias lives next to typeAliasTypesComparison2.
 */
internal inline val MetadataDeclarationsComparator.typeAliasTypesComparison1: TypeAliasTypesComparison get() = this::compareTypes
/**
 * Identical target to typeAliasTypesComparison1; both go through the same compareTypes method.
 */
internal inline val MetadataDeclarationsComparator.typeAliasTypesComparison2: TypeAliasTypesComparison get() = this::compareTypes
internal typealias TypeAliasTypesComparison = Function3<Context, KmType, KmType, Unit>
