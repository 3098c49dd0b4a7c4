/*
 * Exposes the comparator's constructor comparison as a reference bound to the given comparator.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

internal fun compareConstructorsOf(comparator: MetadataDeclarationsComparator) =
    comparator::compareConstructors
