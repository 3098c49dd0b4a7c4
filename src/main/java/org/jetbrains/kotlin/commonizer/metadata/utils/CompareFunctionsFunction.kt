/*
 * Exposes the comparator's function comparison as a reference bound to the given comparator.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

internal fun compareFunctionsOf(comparator: MetadataDeclarationsComparator) =
    comparator::compareFunctions
