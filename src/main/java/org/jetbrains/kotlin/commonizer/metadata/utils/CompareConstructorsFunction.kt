package org.jetbrains.kotlin.commonizer.metadata.utils

/**
 * Each call binds a new reference to the given comparator.
 */
@Suppress("unused")
internal fun compareConstructorsOf(comparator: MetadataDeclarationsComparator) =
    comparator::compareConstructors
