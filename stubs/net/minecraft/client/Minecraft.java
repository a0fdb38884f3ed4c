// Stand-in for the game's client.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Player f_91074_;
    public Level f_91073_;
    public HitResult f_91077_;
    public Object f_91080_; // the open screen

    /**
     * Fields here start null until set by hand.
     */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
