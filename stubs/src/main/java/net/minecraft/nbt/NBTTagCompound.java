// Stand-in for Minecraft 1.12.2's NBTTagCompound: typed values by key; absent keys read as the game's defaults.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void func_74778_a(String key, String value) { values.put(key, value); }

    public void func_74776_a(String key, float value) { values.put(key, value); }

    public void func_74768_a(String key, int value) { values.put(key, value); }

    public void func_74757_a(String key, boolean value) { values.put(key, value); }

    public void func_74782_a(String key, NBTBase value) { values.put(key, value); }

    public boolean func_74764_b(String key) { return values.containsKey(key); }

    public void func_82580_o(String key) { values.remove(key); }

    public String func_74779_i(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : "";
    }

    public float func_74760_g(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).floatValue() : 0f;
    }

    public int func_74762_e(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    /**
     * Only a stored boolean reads as true here. The game keeps booleans as bytes, so its
     * getBoolean is also true for any nonzero number, and its func_74762_e gives 1 for a stored
     * true.
     */
    public boolean func_74767_n(String key) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : false;
    }

    public NBTTagCompound func_74775_l(String key) {
        Object v = values.get(key);
        return v instanceof NBTTagCompound ? (NBTTagCompound) v : new NBTTagCompound();
    }
}
