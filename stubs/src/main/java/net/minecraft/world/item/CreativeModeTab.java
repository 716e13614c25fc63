// Stand-in for Minecraft's CreativeModeTab (Minecraft is not served here).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    /** Stands in for NeoForge's tab-contents event: items other code files under a tab's key. */
    private static final Map<ResourceKey<CreativeModeTab>, List<ItemLike>> FILED = new HashMap<>();

    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator displayItems;

    private CreativeModeTab(Builder builder) {
        this.title = builder.title;
        this.icon = builder.icon;
        this.displayItems = builder.displayItems;
    }

    public static void file(ResourceKey<CreativeModeTab> key, ItemLike item) {
        FILED.computeIfAbsent(key, k -> new ArrayList<>()).add(item);
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return title;
    }

    public ItemStack getIconItem() {
        // The supplier runs on every call in this stub, whereas Minecraft builds the icon once and
        // caches the stack.
        return icon.get();
    }

    /** The tab's own items first, then those filed under its key. */
    public List<ItemStack> getDisplayItems(ResourceKey<CreativeModeTab> key) {
        List<ItemStack> items = new ArrayList<>();
        // This stub reruns the generator on each call with empty parameters and keeps repeats,
        // whereas Minecraft builds contents once and throws on a duplicate item.
        displayItems.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        FILED.getOrDefault(key, List.of()).forEach(item -> items.add(new ItemStack(item)));
        return items;
    }

    public record ItemDisplayParameters() {}

    public interface Output {
        void accept(ItemLike item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator displayItems;

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(this);
        }
    }
}
