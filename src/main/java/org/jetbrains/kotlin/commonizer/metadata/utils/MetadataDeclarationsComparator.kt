/*
 * Walks two metadata declarations of one kind side by side and turns each difference into a
 * Mismatch whose path names where it lies. Each compare method first checks its own annotation
 * lists and plain members, then descends into lists through compareEntries, which pairs entries by
 * position or by a key, and into parts that may be absent through compareOptional. Every Context
 * writes into the one list of its outer comparator, so mismatches appear in the order the walk
 * reaches them. The caller creates the root Context, runs one compare, then reads mismatches.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmClass
import kotlin.metadata.KmConstructor
import kotlin.metadata.KmEffect
import kotlin.metadata.KmEffectExpression
import kotlin.metadata.KmFunction
import kotlin.metadata.KmProperty
import kotlin.metadata.KmType
import kotlin.metadata.KmTypeAlias
import kotlin.metadata.KmTypeParameter
import kotlin.metadata.KmValueParameter
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import org.jetbrains.kotlin.commonizer.metadata.ClazzAnnotations
import org.jetbrains.kotlin.commonizer.metadata.ConstructorAnnotations
import org.jetbrains.kotlin.commonizer.metadata.FunctionAnnotations
import org.jetbrains.kotlin.commonizer.metadata.PropertyAnnotations
import org.jetbrains.kotlin.commonizer.metadata.PropertyGetterAnnotations
import org.jetbrains.kotlin.commonizer.metadata.PropertySetterAnnotations
import org.jetbrains.kotlin.commonizer.metadata.SetterValueParameterAnnotations
import org.jetbrains.kotlin.commonizer.metadata.TypeAliasAnnotations
import org.jetbrains.kotlin.commonizer.metadata.TypeParameterAnnotations
import org.jetbrains.kotlin.commonizer.metadata.ValueParameterAnnotations

/**
 * Compares two metadata declarations of one kind, A and B, and records every difference it finds
 * in [mismatches]. Each compare member starts from a [Context], usually `comparator.Context()` at
 * the root, and descends into the parts of the declaration through child contexts.
 */
class MetadataDeclarationsComparator {
    /**
     * Nothing here clears this list, so a comparator reused for a second comparison keeps the
     * mismatches of the first as well.
     */
    private val found = ArrayList<Mismatch>()

    /** Every difference found so far, in the order found. */
    val mismatches: List<Mismatch> get() = found

    /**
     * One difference at [path]: [kind] names what differs (a member, an annotation list, or
     * [MISSING] where an entry or part stands on one side only); the side that lacks it holds null.
     */
    data class Mismatch(val path: String, val kind: String, val valueA: Any?, val valueB: Any?) {
        /**
         * For MISSING the absent side is the one holding null, so a property only in A prints as
         * "<root>/property p: missing in B"; other kinds print both values, with "-" for null.
         */
        override fun toString(): String =
            if (kind == MISSING) "$path: missing in ${if (valueA == null) "A" else "B"}"
            else "$path: $kind differs, A: ${valueA ?: "-"}, B: ${valueB ?: "-"}"
    }

    /** A place in the declaration tree, such as `<root>/function f(x)/valueParameter 0/type`. */
    inner class Context(val path: String = "<root>") {
        /**
         * Paths only grow by appending, e.g. "<root>" then "<root>/function f(x)" then
         * "<root>/function f(x)/valueParameter 0".
         */
        fun child(name: String): Context = Context("$path/$name")

        fun report(kind: String, valueA: Any?, valueB: Any?) {
            // Appends in call order; the position of a report depends only on the order of the
            // compare steps, not on the kind of difference.
            found += Mismatch(path, kind, valueA, valueB)
        }
    }

    fun compareClasses(context: Context, a: KmClass, b: KmClass) {
        compareAnnotations(context, ClazzAnnotations(a), ClazzAnnotations(b))
        // Type parameters and supertypes use the default key, their index, so reordering them on
        // one side reports differences at each moved position.
        compareEntries(context, "typeParameter", a.typeParameters, b.typeParameters, typeParametersComparison)
        compareEntries(context, "supertype", a.supertypes, b.supertypes, compareClassTypesOf(this))
        // Constructors are keyed by their parameter names only, e.g. "(x, y)", and "()" for none,
        // so two constructors differing only in parameter types share a key and the second gets
        // "#2".
        compareEntries(context, "constructor", a.constructors, b.constructors, compareConstructorsOf(this)) { _, constructor ->
            parameterNames(constructor.valueParameters)
        }
        compareEntries(context, "typeAlias", a.typeAliases, b.typeAliases, typeAliasesComparison) { _, alias -> alias.name }
        compareEntries(context, "property", a.properties, b.properties, propertiesComparison) { _, property -> property.name }
        // Functions are keyed by name plus parameter names, e.g. "f(x, y)", so overloads are
        // paired by signature and not by their order in the class.
        compareEntries(context, "function", a.functions, b.functions, compareFunctionsOf(this)) { _, function ->
            function.name + parameterNames(function.valueParameters)
        }
    }

    fun compareConstructors(context: Context, a: KmConstructor, b: KmConstructor) {
        compareAnnotations(context, ConstructorAnnotations(a), ConstructorAnnotations(b))
        compareValueParameterLists(context, a.valueParameters, b.valueParameters)
    }

    fun compareFunctions(context: Context, a: KmFunction, b: KmFunction) {
        compareAnnotations(context, FunctionAnnotations(a), FunctionAnnotations(b))
        compareEntries(context, "typeParameter", a.typeParameters, b.typeParameters, typeParametersComparison)
        compareOptional(context.child("receiverType"), a.receiverParameterType, b.receiverParameterType, compareFunctionTypesOf(this))
        // The return type is always present, so it is compared directly, while the receiver type
        // above may be absent on either side and goes through compareOptional.
        compareFunctionOtherTypesOf(this)(context.child("returnType"), a.returnType, b.returnType)
        compareValueParameterLists(context, a.valueParameters, b.valueParameters)
        // A contract on one side only gives one MISSING report; otherwise its effects are paired
        // by position.
        compareOptional(context.child("contract"), a.contract, b.contract) { contract, contractA, contractB ->
            compareEntries(contract, "effect", contractA.effects, contractB.effects, ::compareEffects)
        }
    }

    fun compareProperties(context: Context, a: KmProperty, b: KmProperty) {
        compareAnnotations(context, PropertyAnnotations(a), PropertyAnnotations(b))
        // Getter and setter annotations are separate lists; a difference is reported under the
        // property name of the list, e.g. "getterAnnotations".
        compareAnnotations(context, PropertyGetterAnnotations(a), PropertyGetterAnnotations(b))
        compareAnnotations(context, PropertySetterAnnotations(a), PropertySetterAnnotations(b))
        compareEntries(context, "typeParameter", a.typeParameters, b.typeParameters, typeParametersComparison)
        compareOptional(context.child("receiverType"), a.receiverParameterType, b.receiverParameterType, propertyReceiverTypesComparison)
        propertyReturnTypesComparison(context.child("returnType"), a.returnType, b.returnType)
        // The setter parameter's annotations are compared here because compareValueParameters
        // leaves them out, so they are reported once under "<root>/setterParameter".
        compareOptional(context.child("setterParameter"), a.setterParameter, b.setterParameter) { setter, parameterA, parameterB ->
            compareAnnotations(setter, SetterValueParameterAnnotations(parameterA), SetterValueParameterAnnotations(parameterB))
            propertyValueParametersComparison(setter, parameterA, parameterB)
        }
    }

    fun compareTypeAliases(context: Context, a: KmTypeAlias, b: KmTypeAlias) {
        compareAnnotations(context, TypeAliasAnnotations(a), TypeAliasAnnotations(b))
        compareEntries(context, "typeParameter", a.typeParameters, b.typeParameters, typeParametersComparison)
        typeAliasUnderlyingTypesComparison(context.child("underlyingType"), a.underlyingType, b.underlyingType)
        typeAliasExpandedTypesComparison(context.child("expandedType"), a.expandedType, b.expandedType)
    }

    fun compareTypeParameters(context: Context, a: KmTypeParameter, b: KmTypeParameter) {
        compareAnnotations(context, TypeParameterAnnotations(a), TypeParameterAnnotations(b))
        compareMembers(context, a, b, KmTypeParameter::name, KmTypeParameter::variance, isReifiedProperty)
        // Upper bounds are keyed by classifier, so the same bounds in another order pair up; only
        // bounds whose classifier appears on one side only are reported as MISSING.
        compareEntries(context, "upperBound", a.upperBounds, b.upperBounds, orderInsensitiveTypesComparison) { _, bound ->
            bound.classifier
        }
    }

    /** Annotations of a value parameter are compared where the parameters are paired, not here. */
    fun compareValueParameters(context: Context, a: KmValueParameter, b: KmValueParameter) {
        // hasAnnotations is a flag compared as a member value; it is separate from the annotation
        // list.
        compareMembers(
            context, a, b,
            valueParameterNameProperty, hasAnnotationsProperty, declaresDefaultValueProperty, isCrossinlineProperty, isNoinlineProperty,
        )
        valueParameterTypesComparison(context.child("type"), a.type, b.type)
        compareOptional(context.child("varargElementType"), a.varargElementType, b.varargElementType, varargElementTypesComparison)
    }

    fun compareTypes(context: Context, a: KmType, b: KmType) {
        // Nullability and classifier are checked here, while type arguments are paired below by
        // position, e.g. argument 1 present only in B is reported as missing.
        compareMembers(context, a, b, KmType::classifier, KmType::isNullable)
        compareEntries(context, "argument", a.arguments, b.arguments, orderSensitiveTypesComparison)
    }

    fun compareEffectExpressions(context: Context, a: KmEffectExpression, b: KmEffectExpression) {
        // Differences are detected with equals, so two constant values that are equal by value
        // give no report.
        compareMembers(context, a, b, KmEffectExpression::parameterIndex, KmEffectExpression::constantValue, KmEffectExpression::isNegated)
        compareOptional(context.child("isInstanceType"), a.isInstanceType, b.isInstanceType, compareEffectTypesOf(this))
        compareEntries(context, "andArgument", a.andArguments, b.andArguments, compareEffectExpressionsFunction)
        compareEntries(context, "orArgument", a.orArguments, b.orArguments, compareEffectExpressionsFunction)
    }

    private fun compareEffects(context: Context, a: KmEffect, b: KmEffect) {
        compareMembers(context, a, b, KmEffect::type)
        compareEntries(context, "constructorArgument", a.constructorArguments, b.constructorArguments, compareEffectExpressionsOf(this))
        compareOptional(context.child("conclusion"), a.conclusion, b.conclusion, compareEffectExpressionsFunction)
    }

    /**
     * Parameters are paired by position, not by name; for each pair the annotation lists are
     * checked before the members, so annotation reports come first.
     */
    private fun compareValueParameterLists(context: Context, a: List<KmValueParameter>, b: List<KmValueParameter>) =
        compareEntries(context, "valueParameter", a, b, { parameter, parameterA, parameterB ->
            compareAnnotations(parameter, ValueParameterAnnotations(parameterA), ValueParameterAnnotations(parameterB))
            compareValueParameters(parameter, parameterA, parameterB)
        })

    /**
     * With the default ", " separator, parameters x and y give "(x, y)", and an empty list gives
     * "()".
     */
    private fun parameterNames(parameters: List<KmValueParameter>): String =
        parameters.joinToString(prefix = "(", postfix = ")") { valueParameterNameProperty.get(it) }

    /** Reports each annotation that the list of one side holds and the other's lacks. */
    private fun compareAnnotations(context: Context, a: KProperty0<*>, b: KProperty0<*>) {
        // Both properties must hold lists; the cast fails on any other value.
        val annotationsA = a.get() as List<*>
        val annotationsB = b.get() as List<*>
        // Only presence counts: list minus set drops every copy found on the other side, so an
        // annotation held twice in A and once in B gives no report.
        for (annotation in annotationsA - annotationsB.toSet()) context.report(a.name, annotation, null)
        for (annotation in annotationsB - annotationsA.toSet()) context.report(b.name, null, annotation)
    }

    /** Applies each member reference to both sides and reports, under its name, the values that differ. */
    private fun <T> compareMembers(context: Context, a: T, b: T, vararg members: KProperty1<T, *>) {
        // Members are reported in the order passed, so the vararg order fixes the order of
        // reports.
        for (member in members) {
            val valueA = member.get(a)
            val valueB = member.get(b)
            // Uses equals, so null on both sides counts as equal and null on one side only is a
            // difference.
            if (valueA != valueB) context.report(member.name, valueA, valueB)
        }
    }

    /** Compares two parts that may be absent; one that stands on one side only is reported as [MISSING]. */
    private fun <T : Any> compareOptional(context: Context, a: T?, b: T?, compare: (Context, T, T) -> Unit) {
        // Both absent gives no report; exactly one absent gives a MISSING report carrying the
        // present value on its side and null on the other.
        if (a != null && b != null) compare(context, a, b) else if (a != null || b != null) context.report(MISSING, a, b)
    }

    /**
     * Pairs the entries of two lists by [key] (by default their position) and compares each pair in
     * a child context named after the label and the key; a key repeated within a list gets `#2`, `#3`, ….
     */
    private fun <T : Any> compareEntries(
        context: Context,
        label: String,
        a: List<T>,
        b: List<T>,
        compare: (Context, T, T) -> Unit,
        key: (Int, T) -> Any = { index, _ -> index },
    ) {
        val entriesA = keyed(a, key)
        val entriesB = keyed(b, key)
        // The set union keeps A's keys in order and then adds B's keys that A lacks, so entries on
        // B only are reported after all of A's.
        for (entryKey in entriesA.keys + entriesB.keys) {
            // A key found on one side only leaves null on the other side, which compareOptional
            // turns into MISSING.
            compareOptional(context.child("$label $entryKey"), entriesA[entryKey], entriesB[entryKey], compare)
        }
    }

    private fun <T> keyed(entries: List<T>, key: (Int, T) -> Any): Map<String, T> {
        // A LinkedHashMap keeps the list order, which fixes the reporting order in compareEntries.
        val byKey = LinkedHashMap<String, T>()
        entries.forEachIndexed { index, entry ->
            val base = key(index, entry).toString()
            var entryKey = base
            var occurrence = 1
            // Repeats are numbered by order of occurrence within each list: keys g(x), g(x) become
            // "g(x)" and "g(x)#2", so the second g(x) of A pairs with the second g(x) of B.
            while (entryKey in byKey) entryKey = "$base#${++occurrence}"
            byKey[entryKey] = entry
        }
        return byKey
    }

    companion object {
        /** The kind of a mismatch where an entry or part stands on one side only. */
        const val MISSING = "missing"
    }
}
