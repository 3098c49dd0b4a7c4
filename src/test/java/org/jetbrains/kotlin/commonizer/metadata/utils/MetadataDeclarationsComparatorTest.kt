/*
 * Tests each compare method by building two small metadata models that differ in known ways and
 * checking the exact path and kind of every mismatch, in order. Each test runs one comparison from
 * a root context through the helper mismatches, or calls the comparison directly and reads full
 * toString lines. The expected lists also pin down the walk order: annotations, then members, then
 * nested parts, with A's keys before B-only keys. The last test checks that two separately built
 * equal models give no mismatch.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.*
import kotlinx.metadata.klib.annotations
import kotlinx.metadata.klib.getterAnnotations
import org.jetbrains.kotlin.commonizer.metadata.utils.MetadataDeclarationsComparator.Context
import org.junit.Assert.assertEquals
import org.junit.Test

class MetadataDeclarationsComparatorTest {
    /**
     * JUnit 4 creates a new test instance for each test method, so each test starts with an empty
     * mismatch list.
     */
    private val comparator = MetadataDeclarationsComparator()

    /** Runs [compare] from a root context and returns each mismatch as "path kind". */
    private fun <T> mismatches(compare: (Context, T, T) -> Unit, a: T, b: T): List<String> {
        compare(comparator.Context(), a, b)
        // Drops the values and keeps "path kind", e.g. "<root>/supertype 0 classifier".
        return comparator.mismatches.map { "${it.path} ${it.kind}" }
    }

    private fun type(classifier: String, vararg arguments: KmType) = KmType(classifier).apply { this.arguments += arguments }
    /**
     * Parameters default to kotlin/Int, so only parameters given another classifier differ in
     * type.
     */
    private fun parameter(name: String, classifier: String = "kotlin/Int") = KmValueParameter(name, type(classifier))
    private fun function(name: String, vararg parameters: KmValueParameter) =
        KmFunction(name, type("kotlin/Unit")).apply { valueParameters += parameters }
    private fun annotation(name: String) = KmAnnotation(name)

    @Test
    fun compareClasses() {
        // A's extra annotation is reported at the root, and the supertypes pair at index 0, where
        // Any against Number differs in classifier.
        val a = KmClass().apply { annotations += annotation("A"); supertypes += type("kotlin/Any") }
        val b = KmClass().apply { supertypes += type("kotlin/Number") }
        assertEquals(listOf("<root> annotations", "<root>/supertype 0 classifier"), mismatches(compareClassesOf(comparator), a, b))
    }

    @Test
    fun compareConstructors() {
        val a = KmConstructor().apply { valueParameters += parameter("x").apply { annotations += annotation("A") } }
        // The parameter's annotation report comes before its member report because
        // compareValueParameterLists checks annotations first.
        val b = KmConstructor().apply { valueParameters += parameter("x").apply { declaresDefaultValue = true } }
        assertEquals(
            listOf("<root>/valueParameter 0 annotations", "<root>/valueParameter 0 declaresDefaultValue"),
            mismatches(compareConstructorsOf(comparator), a, b),
        )
    }

    @Test
    fun compareFunctions() {
        fun effect(type: KmEffectType, constant: Boolean) = KmEffect(type).apply {
            constructorArguments += KmEffectExpression().apply { constantValue = KmConstantValue(constant) }
        }
        // A has a receiver and a contract effect with a conclusion; B lacks both and returns Long,
        // so each part gives its own report in the order compareFunctions takes them.
        val a = function("f").apply {
            receiverParameterType = type("kotlin/String")
            contract = KmContract().apply { effects += effect(KmEffectType.RETURNS_CONSTANT, true).apply { conclusion = KmEffectExpression() } }
        }
        // The CALLS effect pairs with A's RETURNS_CONSTANT at index 0, so its type, its constant
        // false against true, and its absent conclusion are each reported.
        val b = KmFunction("f", type("kotlin/Long")).apply {
            contract = KmContract().apply { effects += effect(KmEffectType.CALLS, false) }
        }
        assertEquals(
            listOf(
                "<root>/receiverType missing",
                "<root>/returnType classifier",
                "<root>/contract/effect 0 type",
                "<root>/contract/effect 0/constructorArgument 0 constantValue",
                "<root>/contract/effect 0/conclusion missing",
            ),
            mismatches(compareFunctionsOf(comparator), a, b),
        )
    }

    @Test
    fun compareProperties() {
        // A's getter annotation has no match in B; B's return type is nullable; the setter
        // parameters are named "value" and "v". The kind "name" comes from the member reference
        // used for the parameter name.
        val a = KmProperty("p", type("kotlin/Int")).apply { getterAnnotations += annotation("G"); setterParameter = parameter("value") }
        val b = KmProperty("p", type("kotlin/Int").apply { isNullable = true }).apply { setterParameter = parameter("v") }
        assertEquals(
            listOf("<root> getterAnnotations", "<root>/returnType isNullable", "<root>/setterParameter name"),
            mismatches(comparator.propertiesComparison, a, b),
        )
    }

    @Test
    fun compareTypeAliases() {
        // Same name and underlying type, so only the annotation and the expanded type Int against
        // Long differ.
        val a = KmTypeAlias("T", type("A"), type("kotlin/Int")).apply { annotations += annotation("X") }
        val b = KmTypeAlias("T", type("A"), type("kotlin/Long"))
        assertEquals(listOf("<root> annotations", "<root>/expandedType classifier"), mismatches(comparator.typeAliasesComparison, a, b))
    }

    @Test
    fun compareTypeParametersPairsUpperBoundsByClassifier() {
        // Comparable sits first in A and second in B, yet pairs by classifier; its argument T
        // against U gives the only nested report.
        val a = KmTypeParameter("T").apply { upperBounds += listOf(type("kotlin/Comparable", type("T")), type("kotlin/Number")) }
        val b = KmTypeParameter("T", KmVariance.OUT).apply {
            isReified = true
            upperBounds += listOf(type("kotlin/CharSequence"), type("kotlin/Comparable", type("U")))
        }
        // Number is in A only and CharSequence in B only; CharSequence comes last because B-only
        // keys follow A's keys.
        assertEquals(
            listOf(
                "<root> variance",
                "<root> isReified",
                "<root>/upperBound kotlin/Comparable/argument 0 classifier",
                "<root>/upperBound kotlin/Number missing",
                "<root>/upperBound kotlin/CharSequence missing",
            ),
            mismatches(comparator.typeParametersComparison, a, b),
        )
    }

    @Test
    fun compareValueParameters() {
        // declaresDefaultValue is false on both, so it is the one flag missing from the expected
        // list.
        val a = parameter("x").apply { isCrossinline = true; hasAnnotations = true; varargElementType = type("kotlin/Int") }
        val b = parameter("y", "kotlin/Long").apply { isNoinline = true }
        assertEquals(
            listOf(
                "<root> name", "<root> hasAnnotations", "<root> isCrossinline", "<root> isNoinline",
                "<root>/type classifier", "<root>/varargElementType missing",
            ),
            mismatches(comparator.propertyValueParametersComparison, a, b),
        )
    }

    @Test
    fun compareTypes() {
        val a = type("kotlin/Map", type("kotlin/String"))
        val b = type("kotlin/Map", type("kotlin/String").apply { isNullable = true }, type("kotlin/Int"))
        // The String argument pairs at index 0 and differs only in nullability; Int at index 1
        // exists only in B.
        assertEquals(listOf("<root>/argument 0 isNullable", "<root>/argument 1 missing"), mismatches(comparator.valueParameterTypesComparison, a, b))
    }

    @Test
    fun compareEffectExpressions() {
        val a = KmEffectExpression().apply {
            parameterIndex = 0
            isInstanceType = type("kotlin/String")
            // A wrapped null constant differs from no constant at all, so andArgument 0 reports
            // constantValue.
            andArguments += KmEffectExpression().apply { constantValue = KmConstantValue(null) }
            orArguments += KmEffectExpression()
        }
        val b = KmEffectExpression().apply {
            parameterIndex = 1
            isNegated = true
            isInstanceType = type("kotlin/Int")
            andArguments += KmEffectExpression()
        }
        assertEquals(
            listOf(
                "<root> parameterIndex", "<root> isNegated", "<root>/isInstanceType classifier",
                "<root>/andArgument 0 constantValue", "<root>/orArgument 0 missing",
            ),
            mismatches(comparator.compareEffectExpressionsFunction, a, b),
        )
    }

    @Test
    fun overloadsPairByNameAndParameterNames() {
        // A keys its functions f(x), f(x, y), g(x), g(x)#2; B keys them f(x, y), g(x), g(x)#2,
        // f(x). f(x) matches fully; reports follow A's key order.
        val a = KmClass().apply {
            functions += listOf(function("f", parameter("x")), function("f", parameter("x"), parameter("y")))
            functions += listOf(function("g", parameter("x", "kotlin/Long")), function("g", parameter("x")))
        }
        val b = KmClass().apply {
            // B's first g(x) takes kotlin/String and pairs with A's first g(x) taking Long; B's
            // second g(x) takes Long and pairs with A's second g(x) taking Int, so both differ.
            functions += listOf(function("f", parameter("x"), parameter("y", "kotlin/Long")), function("g", parameter("x", "kotlin/String")))
            functions += listOf(function("g", parameter("x", "kotlin/Long")), function("f", parameter("x")))
        }
        assertEquals(
            listOf(
                "<root>/function f(x, y)/valueParameter 1/type classifier",
                "<root>/function g(x)/valueParameter 0/type classifier",
                "<root>/function g(x)#2/valueParameter 0/type classifier",
            ),
            mismatches(compareClassesOf(comparator), a, b),
        )
    }

    @Test
    fun entryOnOneSideOnlyIsOneMissingMismatch() {
        val a = KmClass().apply { properties += KmProperty("p", type("kotlin/Int")) }
        val b = KmClass().apply { typeAliases += KmTypeAlias("T", type("A"), type("A")); constructors += KmConstructor() }
        // Called directly because this test checks the full toString text instead of "path kind".
        compareClassesOf(comparator)(comparator.Context(), a, b)
        assertEquals(
            listOf("<root>/constructor (): missing in A", "<root>/typeAlias T: missing in A", "<root>/property p: missing in B"),
            comparator.mismatches.map { it.toString() },
        )
    }

    @Test
    fun setterParameterAnnotationsAreReportedOnce() {
        val a = KmProperty("p", type("kotlin/Int")).apply { setterParameter = parameter("value").apply { annotations += annotation("A") } }
        val b = KmProperty("p", type("kotlin/Int")).apply { setterParameter = parameter("value") }
        // One report only: the annotation list is compared once for the setter parameter and not
        // again by the value-parameter comparison.
        assertEquals(listOf("<root>/setterParameter annotations"), mismatches(comparator.propertiesComparison, a, b))
    }

    @Test
    fun equalModelsGiveNoMismatch() {
        // Each call builds new nodes, so no mismatch can come from comparing identity;
        // annotations, constants and the remaining values are compared with equals.
        fun model() = KmClass().apply {
            annotations += annotation("A")
            typeParameters += KmTypeParameter("T").apply { upperBounds += type("kotlin/Any") }
            constructors += KmConstructor().apply { valueParameters += parameter("x").apply { annotations += annotation("B") } }
            typeAliases += KmTypeAlias("S", type("kotlin/String"), type("kotlin/String")).apply { annotations += annotation("C") }
            properties += KmProperty("p", type("kotlin/List", type("T"))).apply { setterParameter = parameter("value") }
            functions += function("f", parameter("x")).apply {
                contract = KmContract().apply {
                    effects += KmEffect(KmEffectType.RETURNS_CONSTANT).apply {
                        constructorArguments += KmEffectExpression().apply { constantValue = KmConstantValue(true) }
                        conclusion = KmEffectExpression().apply { parameterIndex = 0; isInstanceType = type("kotlin/String") }
                    }
                }
            }
        }
        assertEquals(emptyList<String>(), mismatches(compareClassesOf(comparator), model(), model()))
    }
}
