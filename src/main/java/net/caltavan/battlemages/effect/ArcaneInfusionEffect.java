package net.caltavan.battlemages.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

/**
 * Arcane infusion status effect. Its attribute bonus is attached in ModEffect, not here.
 */
public class ArcaneInfusionEffect extends class_1291 {

    protected ArcaneInfusionEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public boolean method_5572(class_1309 livingEntity, int amplifier) {
        if (!livingEntity.method_37908().method_8608()) {

        }
        // Super runs first, and the result is true whatever super returns.
        super.method_5572(livingEntity, amplifier);
        return true;
    }

    /**
     * Returns true for every duration and amplifier.
     */
    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
