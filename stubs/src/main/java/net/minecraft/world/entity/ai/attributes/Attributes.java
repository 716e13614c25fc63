// Stand-in for Minecraft's Attributes (Minecraft is not served here): the ones this mod uses.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    public static final Holder<Attribute> ATTACK_DAMAGE = Holder.direct(new Attribute("minecraft:generic.attack_damage"));
    public static final Holder<Attribute> ATTACK_SPEED = Holder.direct(new Attribute("minecraft:generic.attack_speed"));
    public static final Holder<Attribute> ARMOR = Holder.direct(new Attribute("minecraft:generic.armor"));
}
