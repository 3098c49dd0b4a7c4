/*
 * Exposes the comparator's type comparison as a reference bound to that comparator instance.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

internal fun compareClassTypesOf(comparator: MetadataDeclarationsComparator) =
    comparator::compareTypes
