// Stand-in for Minecraft 1.12.2's I18n: en_us from each loaded mod's assets/<modid>/lang/en_us.lang;
// an unknown key comes back as itself.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

public class I18n {
    /** format */
    public static String func_135052_a(String key, Object... parameters) {
        // The table is rebuilt on every call, while the game loads it at each resource reload.
        String text = load().getOrDefault(key, key);
        // A bad format throws here, while the game returns an error string.
        return parameters.length == 0 ? text : String.format(text, parameters);
    }

    private static Map<String, String> load() {
        Map<String, String> table = new HashMap<>();
        for (ModContainer mod : Loader.instance().getModList()) {
            ResourceLocation lang = new ResourceLocation(mod.getModId(), "lang/en_us.lang");
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    Minecraft.func_71410_x().func_110442_L().func_110536_a(lang).func_110527_b(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    int eq = line.indexOf('=');
                    if (eq > 0 && !line.startsWith("#")) {
                        table.put(line.substring(0, eq), line.substring(eq + 1));
                    }
                }
            } catch (IOException e) {
                // a mod without an en_us.lang adds no keys
            }
        }
        return table;
    }
}
