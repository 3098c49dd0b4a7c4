/*
 * Wraps one KmTypeParameter as a bound property reference that takes no arguments, and get()
 * returns its klib annotation list. The owner and signature let reflection resolve the static
 * extension getter.
 */
package org.jetbrains.kotlin.commonizer.metadata

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.metadata.KmTypeParameter
import kotlin.reflect.KDeclarationContainer
import kotlinx.metadata.klib.annotations

// Bound reference to the klib `annotations` extension of a KmTypeParameter.
internal class TypeParameterAnnotations(receiver: Any?) : PropertyReference0(receiver) {
    /**
     * The reported name is the Kotlin property name, without the JVM get prefix used in the
     * signature.
     */
    override val name: String
        get() = "annotations"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinPackage(Class.forName("kotlinx.metadata.klib.KlibExtensionsKt"), "kotlin-klib-commonizer")

    override fun getSignature(): String = "getAnnotations(Lkotlin/metadata/KmTypeParameter;)Ljava/util/List;"

    override fun get(): Any? = (receiver as KmTypeParameter).annotations
}
