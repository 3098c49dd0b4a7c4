/*
 * Exposes the comparator's class comparison as a reference bound to the given comparator.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

@Suppress("unused")
internal fun compareClassesOf(comparator: MetadataDeclarationsComparator) =
    comparator::compareClasses
