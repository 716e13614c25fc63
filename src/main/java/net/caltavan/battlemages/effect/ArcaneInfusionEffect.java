/*
 * Mob effect that runs its tick hook on every game tick, calls the base tick behaviour and returns
 * true so the effect stays applied.
 */
package net.caltavan.battlemages.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ArcaneInfusionEffect extends MobEffect {

    protected ArcaneInfusionEffect(MobEffectCategory statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        if (!livingEntity.level().isClientSide()) {

        }
        super.applyEffectTick(livingEntity, amplifier);
        return true;
    }

    /**
     * True for any duration and amplifier, so applyEffectTick runs once per tick.
     */
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
