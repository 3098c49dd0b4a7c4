/*
 * Binds one KmProperty and reads its klib setterAnnotations list through get(). The setter
 * parameter's annotations are read instead by SetterValueParameterAnnotations from a
 * KmValueParameter.
 */
package org.jetbrains.kotlin.commonizer.metadata

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.metadata.KmProperty
import kotlin.reflect.KDeclarationContainer
import kotlinx.metadata.klib.setterAnnotations

// Bound reference to the klib `setterAnnotations` extension of a KmProperty.
internal class PropertySetterAnnotations(receiver: Any?) : PropertyReference0(receiver) {
    override val name: String
        get() = "setterAnnotations"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinPackage(Class.forName("kotlinx.metadata.klib.KlibExtensionsKt"), "kotlin-klib-commonizer")

    override fun getSignature(): String = "getSetterAnnotations(Lkotlin/metadata/KmProperty;)Ljava/util/List;"

    /**
     * The list is read from the receiver on each call and is not cached in this class.
     */
    override fun get(): Any? = (receiver as KmProperty).setterAnnotations
}
