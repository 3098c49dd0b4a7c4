package org.jetbrains.kotlin.commonizer.metadata.utils

/**
 * Bound to compareTypes; its type alias is declared alongside propertyTypesComparison2.
 */
internal inline val MetadataDeclarationsComparator.propertyTypesComparison1: PropertyTypesComparison get() = this::compareTypes
