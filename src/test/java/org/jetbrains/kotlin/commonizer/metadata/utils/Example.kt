package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmAnnotation
import kotlin.metadata.KmClass
import kotlin.metadata.KmFunction
import kotlin.metadata.KmProperty
import kotlin.metadata.KmType
import kotlin.metadata.KmValueParameter
import kotlin.metadata.declaresDefaultValue
import kotlinx.metadata.klib.annotations

/**
 * Builds one version of a small class. The older has `fun scale(factor: Int = 1)` and `val label`;
 * the newer is deprecated through a klib annotation, takes `factor: Double` with no default, and
 * makes `label` a `var` with a setter.
 */
private fun version(newer: Boolean) = KmClass().apply {
    // Added through the klib extension, so it is compared as a class annotation.
    if (newer) annotations += KmAnnotation("kotlin/Deprecated", mapOf("message" to "use Scaler"))
    functions += KmFunction("scale", KmType("kotlin/Unit")).apply {
        valueParameters += KmValueParameter("factor", KmType(if (newer) "kotlin/Double" else "kotlin/Int")).apply {
            // Only the older version declares a default, which gives a declaresDefaultValue
            // mismatch.
            declaresDefaultValue = !newer
        }
    }
    properties += KmProperty("label", KmType("kotlin/String")).apply {
        // The setter parameter exists only in the newer version and is reported as missing in A.
        if (newer) setterParameter = KmValueParameter("value", KmType("kotlin/String"))
    }
}

/** Compares the two versions and prints each mismatch on a line of its own. */
fun main() {
    val comparator = MetadataDeclarationsComparator()
    // Properties are compared before functions, so the label line prints ahead of the two scale
    // lines.
    compareClassesOf(comparator)(comparator.Context(), version(newer = false), version(newer = true))
    if (comparator.mismatches.isEmpty()) println("No differences.")
    comparator.mismatches.forEach(::println)
}
