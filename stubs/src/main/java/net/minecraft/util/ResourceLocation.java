// Stand-in for Minecraft 1.12.2's ResourceLocation: "domain:path", domain minecraft when absent, lower case.
package net.minecraft.util;

import java.util.Locale;
import java.util.Objects;

public class ResourceLocation {
    protected final String resourceDomain;
    protected final String resourcePath;

    public ResourceLocation(String domain, String path) {
        this.resourceDomain = (domain == null || domain.isEmpty() ? "minecraft" : domain).toLowerCase(Locale.ROOT);
        this.resourcePath = Objects.requireNonNull(path, "path").toLowerCase(Locale.ROOT);
    }

    public ResourceLocation(String location) {
        this(split(location)[0], split(location)[1]);
    }

    private static String[] split(String location) {
        int colon = location.indexOf(':');
        return colon < 0 ? new String[] {null, location}
                : new String[] {location.substring(0, colon), location.substring(colon + 1)};
    }

    public String func_110623_a() { return resourcePath; }

    public String func_110624_b() { return resourceDomain; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    /**
     * The hash is that of the joined "domain:path" string, not the game's 31 times the domain hash
     * plus the path hash; equal locations still hash alike.
     */
    @Override
    public int hashCode() { return toString().hashCode(); }

    @Override
    public String toString() { return resourceDomain + ":" + resourcePath; }
}
