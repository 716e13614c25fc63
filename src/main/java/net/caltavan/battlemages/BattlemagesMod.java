/*
 * Sets the mod up at load time: it registers the creative tab and the client setup listener, loads
 * both config files from the mod's config directory, then attaches item, armor, book, effect and
 * sound registration to the mod event bus. After that it hands the loaded weapon and armor-set
 * maps to ModWeapons and Armors and saves the item config.
 */
package net.caltavan.battlemages;

import net.caltavan.battlemages.config.Default;
import net.caltavan.battlemages.config.EffectsConfig;
import net.caltavan.battlemages.config.ItemConfig;
import net.caltavan.battlemages.effect.ModEffect;
import net.caltavan.battlemages.item.BattlemagesBooks;
import net.caltavan.battlemages.item.ModGroup;
import net.caltavan.battlemages.item.ModWeapons;
import net.caltavan.battlemages.item.armor.Armors;
import net.caltavan.battlemages.util.SoundHelper;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.tiny_config.ConfigManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(BattlemagesMod.MOD_ID)
public class BattlemagesMod {
    public static final String MOD_ID = "battlemages";
    public static final String NAMESPACE = "battlemages";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    public static ConfigManager<ItemConfig> itemConfig = new ConfigManager<>("items_v3", Default.itemConfig)
            .builder()
            .setDirectory(MOD_ID)
            .sanitize(true)
            .build();
    public static ConfigManager<EffectsConfig> effectsConfig = new ConfigManager<>("effects", new EffectsConfig())
            .builder()
            .setDirectory(MOD_ID)
            .sanitize(true)
            .build();

    public BattlemagesMod(IEventBus modEventBus) {
        ModGroup.register(modEventBus);

        modEventBus.addListener(BattlemagesModClient::onClientSetup);

        // Both refreshes must run first, because the register calls below read itemConfig.value
        // and ModEffect's listener later reads effectsConfig.value.
        itemConfig.refresh();
        effectsConfig.refresh();

        ModWeapons.register(modEventBus);
        Armors.register(modEventBus);
        BattlemagesBooks.register(modEventBus);
        ModEffect.register(modEventBus);
        SoundHelper.register(modEventBus);

        ModWeapons.register(itemConfig.value.weapons);
        Armors.register(itemConfig.value.armor_sets);
        itemConfig.save();
    }
}
