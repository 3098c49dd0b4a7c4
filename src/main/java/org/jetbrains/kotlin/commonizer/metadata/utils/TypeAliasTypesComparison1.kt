package org.jetbrains.kotlin.commonizer.metadata.utils

/**
 * Bound to compareTypes; its alias lives next to typeAliasTypesComparison2.
 */
internal inline val MetadataDeclarationsComparator.typeAliasTypesComparison1: TypeAliasTypesComparison get() = this::compareTypes
