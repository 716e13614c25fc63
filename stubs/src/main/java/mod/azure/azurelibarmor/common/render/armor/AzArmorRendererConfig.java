// Stand-in for AzureLib's AzArmorRendererConfig (a renderer library, not served here): where a renderer finds its model and texture.
package mod.azure.azurelibarmor.common.render.armor;

import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public record AzArmorRendererConfig(
        BiFunction<Entity, ItemStack, ResourceLocation> modelLocation,
        BiFunction<Entity, ItemStack, ResourceLocation> textureLocation) {

    public static Builder builder(
            BiFunction<Entity, ItemStack, ResourceLocation> modelLocation,
            BiFunction<Entity, ItemStack, ResourceLocation> textureLocation) {
        return new Builder(modelLocation, textureLocation);
    }

    public record Builder(
            BiFunction<Entity, ItemStack, ResourceLocation> modelLocation,
            BiFunction<Entity, ItemStack, ResourceLocation> textureLocation) {
        public AzArmorRendererConfig build() {
            return new AzArmorRendererConfig(modelLocation, textureLocation);
        }
    }
}
