// Stand-in for NeoForge's mod loader (not served here): loads one mod as the loader would, then prints what it registered.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.gson.Gson;
import mod.azure.azurelibarmor.common.render.armor.AzArmorRendererRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.spell_engine.api.render.CustomModels;

public class Launcher {
    /** In the order the loader posts their RegisterEvents. */
    private static final List<Registry<?>> REGISTRIES = List.of(BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.MOB_EFFECT,
            BuiltInRegistries.ITEM, BuiltInRegistries.ARMOR_MATERIAL, BuiltInRegistries.CREATIVE_MODE_TAB);
    /** Resource JSON files by path, each read once. */
    private static final Map<String, Map<?, ?>> JSON = new HashMap<>();

    public static void main(String[] args) throws Exception {
        load(args[0]);
        print();
    }

    /** Constructs the declared mod with its mod bus, posts the registry events and client setup; returns the bus. */
    public static IEventBus load(String modClassName) throws ReflectiveOperationException {
        Class<?> modClass = Class.forName(modClassName);
        Mod mod = modClass.getAnnotation(Mod.class);
        String toml = text("META-INF/neoforge.mods.toml");
        if (mod == null || toml == null || !Pattern.compile("modId\\s*=\\s*\"" + Pattern.quote(mod.value()) + "\"").matcher(toml).find()) {
            throw new IllegalStateException(modClassName + " is no mod declared in META-INF/neoforge.mods.toml");
        }
        IEventBus bus = BusBuilder.builder().build();
        // This stub looks only for a constructor that takes just the bus, whereas NeoForge also
        // accepts a constructor with no arguments or one that takes the mod container or the dist.
        modClass.getConstructor(IEventBus.class).newInstance(bus);
        for (Registry<?> registry : REGISTRIES) {
            bus.post(new RegisterEvent(registry));
        }
        // This stub posts client setup on this thread and runs the queued work straight after.
        // NeoForge dispatches the event to mods in parallel and then runs the queued work on the
        // main thread. It also posts other lifecycle events, such as common setup, that this stub
        // does not post.
        bus.post(new FMLClientSetupEvent()).runEnqueuedWork();
        return bus;
    }

    private static void print() {
        for (Registry<?> registry : REGISTRIES) {
            // A copy: reading a repair ingredient may register the other mod's ingot.
            for (var entry : List.copyOf(registry.entries().entrySet())) {
                ResourceLocation id = entry.getKey();
                if (!id.getNamespace().equals("minecraft")) {
                    System.out.println(registry.key().location().getPath() + " " + id + " " + describe(id, entry.getValue()));
                }
            }
        }
        for (ResourceLocation id : CustomModels.getModelIds()) {
            System.out.println("model " + id + " " + found(id.getNamespace(), "models/" + id.getPath() + ".json"));
        }
        for (var entry : BuiltInRegistries.ITEM.entries().entrySet()) {
            var renderer = AzArmorRendererRegistry.getOrNull(entry.getValue());
            if (renderer != null) {
                var stack = new ItemStack(entry.getValue());
                var model = renderer.getModelLocation(null, stack);
                var texture = renderer.getTextureLocation(null, stack);
                System.out.println("armor renderer " + entry.getKey() + ": model " + model + " " + found(model.getNamespace(), model.getPath())
                        + ", texture " + texture + " " + found(texture.getNamespace(), texture.getPath()));
            }
        }
    }

    private static String describe(ResourceLocation id, Object value) {
        if (value instanceof SoundEvent sound) {
            return (sound.fixed() ? "fixed range " : "variable range ") + sound.range()
                    + (json("assets/" + id.getNamespace() + "/sounds.json").containsKey(id.getPath()) ? ", in sounds.json" : ", MISSING from sounds.json");
        }
        if (value instanceof MobEffect effect) {
            return translate(id.getNamespace(), "effect." + id.getNamespace() + "." + id.getPath()) + ": " + effect.getCategory()
                    + String.format(", colour #%06X", effect.getColor()) + effect.getAttributeModifiers().entrySet().stream()
                    .map(e -> ", " + e.getKey().value().id() + " " + e.getValue().operation() + " " + (float) e.getValue().amount())
                    .collect(Collectors.joining());
        }
        if (value instanceof ArmorMaterial material) {
            return "defense " + Stream.of(ArmorItem.Type.values()).map(type -> type + " " + material.defense().get(type)).toList()
                    + ", enchantment value " + material.enchantmentValue()
                    + ", layers " + material.layers().stream().map(ArmorMaterial.Layer::assetId).toList();
        }
        if (value instanceof CreativeModeTab tab) {
            return translate(id.getNamespace(), tab.getDisplayName().key()) + ": icon " + itemId(tab.getIconItem().getItem())
                    + ", items " + tab.getDisplayItems(ResourceKey.create(Registries.CREATIVE_MODE_TAB, id))
                    .stream().map(stack -> itemId(stack.getItem())).toList();
        }
        Item item = (Item) value;
        Ingredient repair = item instanceof TieredItem tiered ? tiered.getTier().getRepairIngredient()
                : item instanceof ArmorItem armor ? armor.getMaterial().value().repairIngredient().get() : Ingredient.of();
        return translate(id.getNamespace(), "item." + id.getNamespace() + "." + id.getPath()) + ": " + item.getClass().getSimpleName()
                + (item instanceof ArmorItem armor ? " " + armor.getType() : "")
                + ", durability " + item.properties.durability
                + ", repair " + repair.items().stream().map(Launcher::itemId).toList()
                + item.properties.attributes.entrySet().stream().map(e -> ", " + e.getKey() + " " + e.getValue().floatValue()).collect(Collectors.joining());
    }

    private static ResourceLocation itemId(Item item) {
        return BuiltInRegistries.ITEM.getKey(item);
    }

    /** The text of a key in the namespace's en_us.json, quoted, or a note naming the key where it has none. */
    private static String translate(String namespace, String key) {
        var lang = json("assets/" + namespace + "/lang/en_us.json");
        return lang.containsKey(key) ? "\"" + lang.get(key) + "\"" : "(no name for " + key + ")";
    }

    private static String found(String namespace, String path) {
        String file = "assets/" + namespace + "/" + path;
        return Launcher.class.getClassLoader().getResource(file) != null ? "(found)" : "(MISSING: " + file + ")";
    }

    private static Map<?, ?> json(String path) {
        return JSON.computeIfAbsent(path, p -> {
            String text = text(p);
            return text == null ? Map.of() : new Gson().fromJson(text, Map.class);
        });
    }

    private static String text(String path) {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
