/*
 * Registers the three infusion mob effects during the mob effect registry event and keeps them in
 * public static fields, which stay null until that event has run. Each effect carries one
 * attribute modifier whose amount is read from BattlemagesMod.effectsConfig at the moment of
 * registration, so later edits to the loaded config do not change effects that are already
 * registered.
 */
package net.caltavan.battlemages.effect;

import net.caltavan.battlemages.BattlemagesMod;
import net.caltavan.battlemages.config.EffectsConfig;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModEffect {
    public static MobEffect FIRE_INFUSION = null;
    public static MobEffect FROST_INFUSION = null;
    public static MobEffect ARCANE_INFUSION = null;

    public static void register(IEventBus eventBus) {
        eventBus.addListener(ModEffect::onRegisterEffects);
    }

    private static void onRegisterEffects(RegisterEvent event) {
        // RegisterEvent fires once per registry, so every registry other than mob effects is
        // skipped here.
        if (!event.getRegistryKey().equals(Registries.MOB_EFFECT)) {
            return;
        }
        event.register(Registries.MOB_EFFECT, helper -> {
            // ADD_MULTIPLIED_TOTAL with the default 0.05 multiplies the final attack speed by
            // 1.05, a 5% boost applied on top of the other modifiers.
            FIRE_INFUSION = register(helper, "fire_infusion", new FireInfusionEffect(MobEffectCategory.BENEFICIAL, 0xF60007)
                    .addAttributeModifier(
                            Attributes.ATTACK_SPEED,
                            ResourceLocation.withDefaultNamespace("a3111476-53d6-4612-98d8-a312b1f9eff1"),
                            BattlemagesMod.effectsConfig.value.fire_infusion_attack_speed_bonus,
                            AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
                    )
            );
            // ADD_VALUE adds a flat amount, so the default 1.0 gives exactly one extra armor
            // point.
            FROST_INFUSION = register(helper, "frost_infusion", new FrostInfusionEffect(MobEffectCategory.BENEFICIAL, 0xF60007)
                    .addAttributeModifier(
                            Attributes.ARMOR,
                            ResourceLocation.withDefaultNamespace("9d5cfc2c-554a-4ec6-8149-139f0ac90b15"),
                            BattlemagesMod.effectsConfig.value.frost_infusion_generic_armor_bonus,
                            AttributeModifier.Operation.ADD_VALUE
                    )
            );
            // Same multiplicative scheme as fire infusion, applied to attack damage instead.
            ARCANE_INFUSION = register(helper, "arcane_infusion", new ArcaneInfusionEffect(MobEffectCategory.BENEFICIAL, 0xF60007)
                    .addAttributeModifier(
                            Attributes.ATTACK_DAMAGE,
                            ResourceLocation.withDefaultNamespace("01606256-7e4b-43bd-ad5a-be2557607c4f"),
                            BattlemagesMod.effectsConfig.value.arcane_infusion_attack_power_bonus,
                            AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
                    )
            );
        });
    }

    /**
     * Registers entry under the mod namespace and returns it unchanged, so callers can assign the
     * static field in the same expression.
     */
    private static MobEffect register(RegisterEvent.RegisterHelper<MobEffect> helper, String name, MobEffect entry) {
        helper.register(ResourceLocation.fromNamespaceAndPath(BattlemagesMod.NAMESPACE, name), entry);
        return entry;
    }
}
