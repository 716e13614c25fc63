// Stand-in for Minecraft's Attribute (Minecraft is not served here), named by its id.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String id) {}
