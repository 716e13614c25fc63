// Stand-in for AzureLib's AzArmorRenderer (a renderer library, not served here): draws nothing, answers which model and texture it would draw.
package mod.azure.azurelibarmor.common.render.armor;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class AzArmorRenderer {
    private final AzArmorRendererConfig config;

    public AzArmorRenderer(AzArmorRendererConfig config) {
        this.config = config;
    }

    public ResourceLocation getModelLocation(Entity entity, ItemStack stack) {
        return config.modelLocation().apply(entity, stack);
    }

    public ResourceLocation getTextureLocation(Entity entity, ItemStack stack) {
        return config.textureLocation().apply(entity, stack);
    }
}
