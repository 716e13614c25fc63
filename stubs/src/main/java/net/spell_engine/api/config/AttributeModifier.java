// Stand-in for Spell Engine's config AttributeModifier (not served here): an attribute bonus as written in config files.
package net.spell_engine.api.config;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;

public class AttributeModifier {
    public String attribute;
    public float value;
    public Operation operation = Operation.ADD_VALUE;

    public AttributeModifier() {}

    public AttributeModifier(String attribute, float value) {
        this.attribute = attribute;
        this.value = value;
    }

    public static AttributeModifier bonus(ResourceLocation id, float value) {
        return new AttributeModifier(id.toString(), value);
    }

    public static List<AttributeModifier> bonuses(List<ResourceLocation> ids, float value) {
        return ids.stream().map(id -> bonus(id, value)).toList();
    }
}
