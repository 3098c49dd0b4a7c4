/*
 * Reuses the comparator's general type comparison, bound to that comparator, for effect types.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

internal fun compareEffectTypesOf(comparator: MetadataDeclarationsComparator) =
    comparator::compareTypes
