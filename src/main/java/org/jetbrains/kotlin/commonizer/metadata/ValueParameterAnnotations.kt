/*
 * Binds any KmValueParameter and returns its klib annotation list through get(). Its getter
 * signature and owner are identical to those in SetterValueParameterAnnotations.
 */
package org.jetbrains.kotlin.commonizer.metadata

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.metadata.KmValueParameter
import kotlin.reflect.KDeclarationContainer
import kotlinx.metadata.klib.annotations

// Bound reference to the klib `annotations` extension of a KmValueParameter.
internal class ValueParameterAnnotations(receiver: Any?) : PropertyReference0(receiver) {
    override val name: String
        get() = "annotations"

    /**
     * Each call looks up the extensions class by name with Class.forName, which throws if the
     * class cannot be loaded.
     */
    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinPackage(Class.forName("kotlinx.metadata.klib.KlibExtensionsKt"), "kotlin-klib-commonizer")

    override fun getSignature(): String = "getAnnotations(Lkotlin/metadata/KmValueParameter;)Ljava/util/List;"

    override fun get(): Any? = (receiver as KmValueParameter).annotations
}
