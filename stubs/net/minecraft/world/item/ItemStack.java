// Stand-in for the game's item stack.
package net.minecraft.world.item;

import java.util.Map;
import java.util.Objects;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0, null);

    private final Item item;
    private final Map<String, String> tag;
    private int count;

    public ItemStack(Item item, int count, Map<String, String> tag) {
        this.item = item;
        this.count = count;
        this.tag = tag;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.item == b.item && Objects.equals(a.tag, b.tag);
    }

    /**
     * Count alone decides here; the game also counts air as empty.
     */
    public boolean m_41619_() {
        return count <= 0;
    }

    public int m_41613_() {
        return count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    /**
     * Shares the tag map; the game copies the tag.
     */
    public ItemStack m_41777_() {
        return new ItemStack(item, count, tag);
    }

    public int m_41741_() {
        return item.maxStackSize();
    }

    public Item m_41720_() {
        return item;
    }

    public Map<String, String> m_41783_() {
        return tag;
    }

    public String toString() {
        return m_41619_() ? "empty" : count + " " + item.name();
    }
}
