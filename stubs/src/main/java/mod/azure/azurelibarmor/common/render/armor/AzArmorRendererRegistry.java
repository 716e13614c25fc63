// Stand-in for AzureLib's AzArmorRendererRegistry (a renderer library, not served here): the renderer for each armor item.
package mod.azure.azurelibarmor.common.render.armor;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class AzArmorRendererRegistry {
    private static final Map<Item, Supplier<AzArmorRenderer>> RENDERERS = new HashMap<>();

    public static void register(Item item, Supplier<AzArmorRenderer> renderer) {
        RENDERERS.put(item, renderer);
    }

    /** A new renderer for the item, or null where it has none. */
    public static AzArmorRenderer getOrNull(Item item) {
        var renderer = RENDERERS.get(item);
        return renderer == null ? null : renderer.get();
    }
}
