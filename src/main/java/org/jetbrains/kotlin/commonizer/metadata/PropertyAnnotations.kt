/*
 * Wraps one KmProperty as a bound property reference whose get() returns the list from the klib
 * annotations extension. Its reflection data points at the top-level getter.
 */
package org.jetbrains.kotlin.commonizer.metadata

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.metadata.KmProperty
import kotlin.reflect.KDeclarationContainer
import kotlinx.metadata.klib.annotations

// Bound reference to the klib `annotations` extension of a KmProperty.
internal class PropertyAnnotations(receiver: Any?) : PropertyReference0(receiver) {
    override val name: String
        get() = "annotations"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinPackage(Class.forName("kotlinx.metadata.klib.KlibExtensionsKt"), "kotlin-klib-commonizer")

    /**
     * The receiver is the first parameter because the extension property is compiled to a static
     * method.
     */
    override fun getSignature(): String = "getAnnotations(Lkotlin/metadata/KmProperty;)Ljava/util/List;"

    override fun get(): Any? = (receiver as KmProperty).annotations
}
