/*
 * Starts the mod once with no config files and checks what it registers from its defaults: weapons
 * and tiers, six armor sets with materials, spell books, the creative tab, the written config
 * files, sounds, client models and armor renderers. Helpers read items by path, repair ingredient
 * ids, JSON resources and whether an asset is on the class path. The bus kept from the start lets
 * a later test post a second item event.
 */
package net.caltavan.battlemages;

import static net.caltavan.battlemages.ModBoot.id;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;
import mod.azure.azurelibarmor.common.render.armor.AzArmorRendererRegistry;
import net.caltavan.battlemages.item.ModGroup;
import net.caltavan.battlemages.item.ModWeapons;
import net.caltavan.battlemages.item.armor.Armors;
import net.caltavan.battlemages.util.SoundHelper;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.spell_engine.api.render.CustomModels;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A first start, with no config files: what the mod registers from its defaults.
 */
class FirstStartTest {
    static IEventBus bus;

    @BeforeAll
    static void start() throws Exception {
        bus = ModBoot.start(Map.of());
    }

    static Item item(String path) {
        return BuiltInRegistries.ITEM.get(id(path));
    }

    /**
     * Maps each repair ingredient item back to its registry id; the cast throws ClassCastException
     * if the path names an item that is not a TieredItem.
     */
    static List<ResourceLocation> repair(String path) {
        return ((TieredItem) item(path)).getTier().getRepairIngredient().items().stream().map(BuiltInRegistries.ITEM::getKey).toList();
    }

    /**
     * Parses a class-path resource with Gson into an untyped map, so JSON numbers come back as
     * Double; a missing resource leaves in null, and readAllBytes then throws
     * NullPointerException.
     */
    static Map<?, ?> json(String resource) throws Exception {
        try (var in = FirstStartTest.class.getClassLoader().getResourceAsStream(resource)) {
            return new Gson().fromJson(new String(in.readAllBytes()), Map.class);
        }
    }

    /**
     * Looks for assets/<namespace>/<path> on the class path, with path taken relative to the
     * namespace folder.
     */
    static boolean onClassPath(ResourceLocation id, String path) {
        return FirstStartTest.class.getClassLoader().getResource("assets/" + id.getNamespace() + "/" + path) != null;
    }

    @Test
    void weaponsCarryTheirConfigTierAndIngot() {
        assertEquals(18, ModWeapons.entries.size());
        var flamberge = item("iron_fire_flamberge");
        assertSame(ModWeapons.IRON_FIRE_FLAMBERGE.item(), flamberge);
        // The speed is compared as -3.2F widened to double, because that is not the same double as
        // -3.2, and the stored value matches the widened float.
        assertEquals(Map.of("minecraft:generic.attack_damage", 6.0, "minecraft:generic.attack_speed", (double) -3.2F, "spell_power:fire", 3.0),
                flamberge.properties.attributes);
        assertEquals(250, flamberge.properties.durability);
        assertEquals(List.of(ResourceLocation.parse("elemental_metals:fire_infused_iron_ingot")), repair("iron_fire_flamberge"));
        // The dragonsteel blade's durability of 2031 and its own ingot show that the tier differs
        // by weapon.
        assertEquals(2031, item("dragonsteel_arcane_blade").properties.durability);
        assertEquals(List.of(ResourceLocation.parse("dragonsteel:ender_dragonsteel_ingot")), repair("dragonsteel_arcane_blade"));
    }

    @Test
    void armorSetsHaveFourPiecesAndTheirMaterials() {
        assertEquals(6, Armors.entries.size());
        assertEquals(6, BuiltInRegistries.ARMOR_MATERIAL.entries().size());
        assertSame(Armors.material_frost_battlemage_armor_t2.get(), BuiltInRegistries.ARMOR_MATERIAL.get(id("frost_battlemage_armor_t2")));
        var pieces = Armors.battlemageFrostArmorSet_t2.pieces();
        assertEquals(List.of(item("frost_battlemage_armor_t2_head"), item("frost_battlemage_armor_t2_chest"),
                item("frost_battlemage_armor_t2_legs"), item("frost_battlemage_armor_t2_feet")), pieces);
        // Armor values are listed in head, chest, legs and feet order, the order in which pieces()
        // returns them.
        assertEquals(List.of(2.0, 6.0, 5.0, 2.0), pieces.stream().map(p -> p.properties.attributes.get("minecraft:generic.armor")).toList());
        assertEquals(1.0, pieces.get(0).properties.attributes.get("spell_power:frost"));
        assertEquals(0.5, item("arcane_battlemage_armor_t1_feet").properties.attributes.get("spell_power:arcane"));
        // Chest durability 400 is the chest base of 16 times a multiplier of 25, as in
        // ArmorItem.Type.getDurability.
        assertEquals(16 * 25, pieces.get(1).properties.durability);
        // These five set fields, with frost tier two used above, must all be assigned by the time
        // registration ends.
        assertFalse(Arrays.asList(Armors.battlemageFireArmorSet_t1, Armors.battlemageFireArmorSet_t2, Armors.battlemageFrostArmorSet_t1,
                Armors.battlemageArcaneArmorSet_t1, Armors.battlemageArcaneArmorSet_t2).contains(null));
    }

    @Test
    void spellBooksAreRegistered() {
        for (var school : List.of("fire", "frost", "arcane")) {
            assertNotNull(item("battlemages_" + school));
        }
    }

    @Test
    void creativeTabListsEveryItemUnderItsTitle() throws Exception {
        var tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ModGroup.ID);
        assertSame(ModGroup.BATTLEMAGES.get(), tab);
        var lang = json("assets/battlemages/lang/en_us.json");
        assertEquals("Battlemages", lang.get(tab.getDisplayName().key()));
        assertSame(item("iron_fire_flamberge"), tab.getIconItem().getItem());
        var items = tab.getDisplayItems(ModGroup.KEY).stream().map(ItemStack::getItem).toList();
        var ours = BuiltInRegistries.ITEM.entries().entrySet().stream()
                .filter(e -> e.getKey().getNamespace().equals(BattlemagesMod.MOD_ID)).toList();
        // 18 weapons, 24 armor pieces (6 sets of 4) and 3 spell books make 45.
        assertEquals(18 + 24 + 3, items.size());
        // The tab must list the mod's registered items in registration order, since the registry
        // keeps insertion order.
        assertEquals(ours.stream().map(Map.Entry::getValue).toList(), items);
        // Each mod item needs an English name under item.battlemages.<path>; the failure message
        // names the id that lacks one.
        for (var entry : ours) {
            assertTrue(lang.containsKey("item.battlemages." + entry.getKey().getPath()), entry.getKey().toString());
        }
    }

    @Test
    void firstStartWritesEveryDefault() throws Exception {
        var items = new Gson().fromJson(Files.readString(ModBoot.CONFIG.resolve("items_v3.json")), Map.class);
        assertEquals(18, ((Map<?, ?>) items.get("weapons")).size());
        assertEquals(6, ((Map<?, ?>) items.get("armor_sets")).size());
        var effects = new Gson().fromJson(Files.readString(ModBoot.CONFIG.resolve("effects.json")), Map.class);
        // 0.05 is the default fire infusion bonus; Gson gives a Double, so it matches the literal.
        assertEquals(0.05, effects.get("fire_infusion_attack_speed_bonus"));
    }

    @Test
    void soundsAreRegisteredAndHeardWithinTheirRange() throws Exception {
        var smash = BuiltInRegistries.SOUND_EVENT.get(id("smash"));
        assertTrue(smash.fixed());
        // A fixed-range sound keeps its range at any volume, and 24 is the range smash was created
        // with.
        assertEquals(24, smash.getRange(1));
        // stab is variable-range, so it carries 16 blocks at any volume up to 1.
        assertFalse(BuiltInRegistries.SOUND_EVENT.get(id("stab")).fixed());
        assertEquals(json("assets/battlemages/sounds.json").keySet(), Set.copyOf(SoundHelper.soundKeys));

        var level = new Level(false);
        var player = new Player(level, 0, 64, 0);
        var near = new Player(level, 10, 64, 0);
        var far = new Player(level, 30, 64, 0);
        // With smash's range of 24, the player 10 blocks away hears it and the one 30 blocks away
        // does not; the emitting player hears it too.
        SoundHelper.playSoundEvent(level, player, smash);
        assertEquals(List.of(smash), player.heard);
        assertEquals(List.of(smash), near.heard);
        assertEquals(List.of(), far.heard);
    }

    @Test
    void clientSetupRegistersModelsAndARendererPerArmorPiece() {
        assertEquals(List.of(id("projectile/fire_slash"), id("projectile/frost_slash"), id("projectile/arcane_slash")), CustomModels.getModelIds());
        for (var model : CustomModels.getModelIds()) {
            assertTrue(onClassPath(model, "models/" + model.getPath() + ".json"), model.toString());
        }
        var pieces = Armors.entries.stream().flatMap(entry -> entry.armorSet().pieces().stream()).toList();
        assertEquals(24, pieces.size());
        for (var piece : pieces) {
            // getOrNull gives null for a piece without a renderer, which would make this line
            // throw NullPointerException.
            var model = AzArmorRendererRegistry.getOrNull(piece).getModelLocation(null, new ItemStack(piece));
            assertEquals(id("geo/battlemages_armor.geo.json"), model);
            assertTrue(onClassPath(model, model.getPath()));
        }
    }

    @Test
    void rendererTexturesFollowThePieceSet() {
        var piece = item("arcane_battlemage_armor_t2_legs");
        var renderer = AzArmorRendererRegistry.getOrNull(piece);
        var texture = renderer.getTextureLocation(null, new ItemStack(piece));
        assertEquals(id("textures/armor/arcane_battlemage_armor_t2.png"), texture);
        assertTrue(onClassPath(texture, texture.getPath()));
        // Given a stack that is not armor, the texture function falls back to the fire tier-one
        // texture, while the blade itself has no renderer.
        assertEquals(id("textures/armor/fire_battlemage_armor_t1.png"), renderer.getTextureLocation(null, new ItemStack(item("iron_arcane_blade"))));
        assertNull(AzArmorRendererRegistry.getOrNull(item("iron_arcane_blade")));
    }

    @Test
    void aSecondItemEventRegistersNothingMore() {
        var before = List.copyOf(BuiltInRegistries.ITEM.entries().values());
        // The item list and its order must match before and after, and Armors.entries must stay at
        // 6, so a repeated event adds no entries twice.
        bus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        assertEquals(before, List.copyOf(BuiltInRegistries.ITEM.entries().values()));
        assertEquals(6, Armors.entries.size());
    }
}
