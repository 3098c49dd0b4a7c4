package org.jetbrains.kotlin.commonizer.metadata.utils

/**
 * Bound to compareTypes; its alias is declared alongside typesComparison2.
 */
internal inline val MetadataDeclarationsComparator.typesComparison1: TypesComparison get() = this::compareTypes
