// Stand-in for the loader's registries.
package net.minecraftforge.registries;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistries {
    public static final Registry BLOCKS = new Registry();

    /**
     * A writable map here, filled by put.
     */
    public static class Registry extends HashMap<Object, ResourceLocation> {
        public ResourceLocation getKey(Object block) {
            return get(block);
        }
    }
}
