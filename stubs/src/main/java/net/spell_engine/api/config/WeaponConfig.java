// Stand-in for Spell Engine's WeaponConfig (not served here): a weapon's values as written in config files.
package net.spell_engine.api.config;

import java.util.ArrayList;
import java.util.List;

public class WeaponConfig {
    public float attack_damage;
    public float attack_speed;
    public List<AttributeModifier> attributes = new ArrayList<>();

    public WeaponConfig() {}

    public WeaponConfig(float attack_damage, float attack_speed) {
        this.attack_damage = attack_damage;
        this.attack_speed = attack_speed;
    }
}
