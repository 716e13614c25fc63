/*
 * Default effect strengths, loaded and saved as the effects config file by BattlemagesMod.
 */
package net.caltavan.battlemages.config;

public class EffectsConfig {
    public float fire_infusion_attack_speed_bonus = 0.05F; // 5%
    public float frost_infusion_generic_armor_bonus = 1F;
    public float arcane_infusion_attack_power_bonus = 0.05F; // 5%
}
