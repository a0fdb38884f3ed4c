/*
 * Mod entry point whose constructor registers the network channel's packet type at load.
 */
package me.obdero.inventorycustomsortire;

import net.minecraftforge.fml.common.Mod;

@Mod(InventoryCustomSortire.MODID)
public class InventoryCustomSortire
{
    public static final String MODID = "inventorycustomsortire";

    public InventoryCustomSortire()
    {
        NetworkHandler.register();

    }
}
