/*
 * Reuses the comparator's general type comparison, bound to the given comparator instance.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

internal fun compareFunctionTypesOf(comparator: MetadataDeclarationsComparator) =
    comparator::compareTypes
