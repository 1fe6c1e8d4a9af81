/*
 * Two-argument predicate, shared as a singleton, that tells whether an enum constant matches a
 * qualifier applicability type. It compares the constant's entry name as a string with the type's
 * targetName and returns a boxed Boolean.
 */
package app.jsr305;

import ce.Intrinsics;

import constants.EnumConstantValue;

import functions.Function2;

import lambdas.LambdaBase;

public final class QualifierApplicabilityFilter extends LambdaBase implements Function2 {
    public static final QualifierApplicabilityFilter INSTANCE = new QualifierApplicabilityFilter();

    public QualifierApplicabilityFilter() {
        // Arity 2 given to LambdaBase matches the two arguments invoke takes.
        super(2);
    }

    @Override // functions.Function2
    public final Object invoke(
        Object obj,
        Object obj2
    ) {
        // Arguments arrive as Object; any other types fail here with ClassCastException.
        EnumConstantValue enumConstantValue = (EnumConstantValue) obj;
        QualifierApplicabilityType applicabilityType = (QualifierApplicabilityType) obj2;
        Intrinsics.checkNotNullParameter(enumConstantValue, "$this$mapConstantToQualifierApplicabilityTypes");
        Intrinsics.checkNotNullParameter(applicabilityType, "it");
        return Boolean.valueOf(Intrinsics.areEqual(enumConstantValue.entryName.asString(), applicabilityType.targetName));
    }
}
