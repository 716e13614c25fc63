// Stand-in for Spell Engine's CustomModels (not served here): model ids the game loads as assets/<namespace>/models/<path>.json.
package net.spell_engine.api.render;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class CustomModels {
    private static final List<ResourceLocation> MODEL_IDS = new ArrayList<>();

    public static void registerModelIds(List<ResourceLocation> ids) {
        MODEL_IDS.addAll(ids);
    }

    public static List<ResourceLocation> getModelIds() {
        return MODEL_IDS;
    }
}
