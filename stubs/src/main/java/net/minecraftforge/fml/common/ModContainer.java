// Stand-in for Forge 1.12.2's ModContainer, holding only what cnpcobj and the host use.
package net.minecraftforge.fml.common;

import java.io.File;

public interface ModContainer {
    String getModId();

    /** The folder or jar the mod was loaded from. */
    File getSource();
}
