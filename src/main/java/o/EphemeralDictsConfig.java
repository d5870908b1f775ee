/*
 * Immutable value holder for fifteen settings (controllers, four zzac handles, a processing
 * config, entities, a Bitmap.Config, two optional flags and three getMobileContext values) with
 * field-wise equality and hashing. The constructor only stores references, so an instance is only
 * as immutable as the values passed in. Any field may be null, since equals and hashCode both
 * handle null. Some fields are compared by identity and the rest by equals, and hashCode stays
 * consistent with that because identical references share a hash.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

public final class EphemeralDictsConfig {
    /**
     * Public so code outside the package can read it; the other fields are package-private.
     */
    public final makeGdprController gdprController;
    final zzac handle1;
    final zzac handle2;
    final zzac handle3;
    final zzac handle4;
    final processConfigurations.write processConfig;
    final entitiesArray entities;
    final Bitmap.Config bitmapConfig;
    /**
     * Boxed Boolean, so null is a third state; null equals only null in equals and hashes to 0.
     */
    final Boolean flagA;
    final Boolean flagB;
    final getMobileContext contextA;
    final getMobileContext contextB;
    final getMobileContext contextC;
    final accessgetJSON_KEY_RESPONSEcp key;
    final makeEmitterController emitterController;

    /**
     * Arguments arrive in a different order from the field declarations: key, gdprController and
     * emitterController come first.
     */
    public EphemeralDictsConfig(final accessgetJSON_KEY_RESPONSEcp key, final makeGdprController gdprController, final makeEmitterController emitterController, final zzac handle1, final zzac handle2, final zzac handle3, final zzac handle4, final processConfigurations.write processConfig, final entitiesArray entities, final Bitmap.Config bitmapConfig, final Boolean flagA, final Boolean flagB, final getMobileContext contextA, final getMobileContext contextB, final getMobileContext contextC) {
        this.key = key;
        this.gdprController = gdprController;
        this.emitterController = emitterController;
        this.handle1 = handle1;
        this.handle2 = handle2;
        this.handle3 = handle3;
        this.handle4 = handle4;
        this.processConfig = processConfig;
        this.entities = entities;
        this.bitmapConfig = bitmapConfig;
        this.flagA = flagA;
        this.flagB = flagB;
        this.contextA = contextA;
        this.contextB = contextB;
        this.contextC = contextC;
    }

    /**
     * Returns true for the same instance and false for null or any other type; otherwise it
     * compares all fifteen fields, and configs found equal get equal hashCode values.
     */
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof EphemeralDictsConfig) {
            final EphemeralDictsConfig ephemeralDictsConfig = (EphemeralDictsConfig)o;
            // Intrinsics.areEqual is a null-safe equals; emitterController, entities, bitmapConfig
            // and the three getMobileContext fields are compared by reference instead, so two
            // distinct but equal-valued instances of those types make the configs unequal.
            return Intrinsics.areEqual(this.key, ephemeralDictsConfig.key) && Intrinsics.areEqual(this.gdprController, ephemeralDictsConfig.gdprController) && (this.emitterController == ephemeralDictsConfig.emitterController && Intrinsics.areEqual(this.handle1, ephemeralDictsConfig.handle1) && Intrinsics.areEqual(this.handle2, ephemeralDictsConfig.handle2) && Intrinsics.areEqual(this.handle3, ephemeralDictsConfig.handle3) && Intrinsics.areEqual(this.handle4, ephemeralDictsConfig.handle4) && Intrinsics.areEqual(this.processConfig, ephemeralDictsConfig.processConfig) && this.entities == ephemeralDictsConfig.entities && this.bitmapConfig == ephemeralDictsConfig.bitmapConfig && Intrinsics.areEqual(this.flagA, ephemeralDictsConfig.flagA) && Intrinsics.areEqual(this.flagB, ephemeralDictsConfig.flagB) && this.contextA == ephemeralDictsConfig.contextA && this.contextB == ephemeralDictsConfig.contextB && this.contextC == ephemeralDictsConfig.contextC);
        }
        return false;
    }

    public final int hashCode() {
        // Starting at 0 lets a null contextC contribute 0 without an else branch, matching the
        // other null fields.
        int n = 0;
        final accessgetJSON_KEY_RESPONSEcp key = this.key;
        int hashCode;
        // Each field follows the same pattern: its own hashCode, or 0 when null.
        if (key != null) {
            hashCode = key.hashCode();
        }
        else {
            hashCode = 0;
        }
        final makeGdprController gdprController = this.gdprController;
        int hashCode2;
        if (gdprController != null) {
            hashCode2 = gdprController.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final makeEmitterController emitterController = this.emitterController;
        int hashCode3;
        if (emitterController != null) {
            hashCode3 = emitterController.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final zzac handle1 = this.handle1;
        int hashCode4;
        if (handle1 != null) {
            hashCode4 = handle1.hashCode();
        }
        else {
            hashCode4 = 0;
        }
        final zzac handle2 = this.handle2;
        int hashCode5;
        if (handle2 != null) {
            hashCode5 = handle2.hashCode();
        }
        else {
            hashCode5 = 0;
        }
        final zzac handle3 = this.handle3;
        int hashCode6;
        if (handle3 != null) {
            hashCode6 = handle3.hashCode();
        }
        else {
            hashCode6 = 0;
        }
        final zzac handle4 = this.handle4;
        int hashCode7;
        if (handle4 != null) {
            hashCode7 = handle4.hashCode();
        }
        else {
            hashCode7 = 0;
        }
        final processConfigurations.write processConfig = this.processConfig;
        int hashCode8;
        if (processConfig != null) {
            hashCode8 = processConfig.hashCode();
        }
        else {
            hashCode8 = 0;
        }
        final entitiesArray entities = this.entities;
        int hashCode9;
        if (entities != null) {
            hashCode9 = entities.hashCode();
        }
        else {
            hashCode9 = 0;
        }
        final Bitmap.Config bitmapConfig = this.bitmapConfig;
        int hashCode10;
        if (bitmapConfig != null) {
            hashCode10 = bitmapConfig.hashCode();
        }
        else {
            hashCode10 = 0;
        }
        final Boolean flagA = this.flagA;
        int hashCode11;
        if (flagA != null) {
            hashCode11 = flagA.hashCode();
        }
        else {
            hashCode11 = 0;
        }
        final Boolean flagB = this.flagB;
        int hashCode12;
        if (flagB != null) {
            hashCode12 = flagB.hashCode();
        }
        else {
            hashCode12 = 0;
        }
        final getMobileContext contextA = this.contextA;
        int hashCode13;
        if (contextA != null) {
            hashCode13 = contextA.hashCode();
        }
        else {
            hashCode13 = 0;
        }
        final getMobileContext contextB = this.contextB;
        int hashCode14;
        if (contextB != null) {
            hashCode14 = contextB.hashCode();
        }
        else {
            hashCode14 = 0;
        }
        final getMobileContext contextC = this.contextC;
        if (contextC != null) {
            n = contextC.hashCode();
        }
        // A standard 31-multiplier chain in constructor order (key, gdprController,
        // emitterController, handles, processConfig, entities, bitmapConfig, flags, contexts),
        // where int overflow wraps silently. With every field null the result is 0; with only
        // contextC set it is contextC.hashCode(); with only key set to hash h it is h times 31^14,
        // wrapped. Reordering changes the hash values but not equality.
        return (((((((((((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode9) * 31 + hashCode10) * 31 + hashCode11) * 31 + hashCode12) * 31 + hashCode13) * 31 + hashCode14) * 31 + n;
    }
}
