/*
 * Wraps one KmClass as a bound property reference that takes no arguments, so get() returns that
 * class's klib annotation list. The name, owner and signature describe the extension getter to
 * Kotlin reflection.
 */
package org.jetbrains.kotlin.commonizer.metadata

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.metadata.KmClass
import kotlin.reflect.KDeclarationContainer
import kotlinx.metadata.klib.annotations

// Bound reference to the klib `annotations` extension of a KmClass.
internal class ClazzAnnotations(receiver: Any?) : PropertyReference0(receiver) {
    override val name: String
        get() = "annotations"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinPackage(Class.forName("kotlinx.metadata.klib.KlibExtensionsKt"), "kotlin-klib-commonizer")

    /**
     * This is the JVM descriptor of the static getter, which takes the KmClass as its first
     * argument and returns a java.util.List.
     */
    override fun getSignature(): String = "getAnnotations(Lkotlin/metadata/KmClass;)Ljava/util/List;"

    override fun get(): Any? = (receiver as KmClass).annotations
}
